/*
 * Lets the user pick gallery images or take a photo, and returns the chosen paths to the caller as
 * a string list under FILE_LIST. The grid shows a camera tile ("0") followed by the paths from
 * PhotoUtil.listAlldir. A tap either toggles a path in filelist or, when MAX_NUM is 1, starts a
 * single-image pipeline. That pipeline and every camera shot run convertBmp to write a half-size,
 * EXIF-rotated copy, then cutPhoto for a 660 by 660 square crop, whose result (request 101) is
 * added to the list. The shared sdcardTempFile moves to a new timestamped path at each step, so
 * initTempFilePath must run before each write target is handed out.
 */
package com.garberia.test;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.ImgsAdapter;
import com.base.BaseActivity;
import com.garberia.R;
import com.util.CameraUtil;
import com.util.PhotoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PostPhotoActivity  extends BaseActivity implements View.OnClickListener{
	
	public static final String FILE_LIST = "file_list";//photo path list
	/**
	 * Read in initView; when absent the limit is 9, and a value of 1 selects single-image crop
	 * mode.
	 */
	public static final String MAX_NUM = "man_num";//max photo number
	
	private static final int FLAG_TAKE = 0;
	
	private ImageView img_back;//返回
	private TextView txt_ok;//确定
	private List<String> locallist;//local image path list
	private GridView gridView;//照片列表
	private ArrayList<String> filelist;//照片集合
	private ImgsAdapter imgsAdapter;//图片 适配器
	/**
	 * Reassigned by initTempFilePath, so it names either the source or the target, depending on
	 * the pipeline step.
	 */
	private File sdcardTempFile;
	private String tempFileName;
	private String imgFloder;//图片保存的文件夹
	/**
	 * Second resolution, so each name is 14 digits plus ".png".
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");//图片 文件 格式
	private PhotoUtil util;
	private int maxSize;
	private int crop = 660;//裁剪输出尺寸
	/**
	 * 图片点击
	 */
	ImgsAdapter.OnItemClickClass onItemClickClass = new ImgsAdapter.OnItemClickClass() {   
        @Override  
        public void OnItemClick(View v, int Position,CheckBox checkBox) {  
            // Index 0 is the camera sentinel "0" added in initData.
            String filapath = locallist.get(Position);
            Log.d("filapath", filapath);
            // The camera tile works only below the limit; otherwise the message's "%%" is replaced
            // by the limit, e.g. 9.
            if(filapath.equals("0")){
            	//Camera
            	if(filelist.size() < maxSize){
            		takePhoto(FLAG_TAKE);
            	}
            	else{
            		String str = getString(R.string.skin_post_picture_len);
            		showToastMessage(str.replace("%%", "" + maxSize), Toast.LENGTH_LONG);
            	}
            }else{ 
            	//发表的照片只返回一张  
            	if(maxSize==1){ 
            		// The tapped file is the source; convertBmp leaves sdcardTempFile on its
            		// rotated copy, so the Uri below names the copy.
            		sdcardTempFile = new File(filapath);
                	
                	convertBmp();
            		Uri uri = Uri.fromFile(sdcardTempFile);
            		 
            		// Fresh path for the crop output, read back by savePhotoToServer.
            		initTempFilePath();
            		cutPhoto(uri);
                	
            	 }else{
            	 	// The checkbox state mirrors membership in filelist; adding is refused at the
            	 	// limit.
            	 	if(checkBox.isSelected()){
            			checkBox.setSelected(false);
            			filelist.remove(filapath);
            		 }else{
            			//  图片集
            			if(filelist.size() < maxSize){
            				checkBox.setSelected(true);
            				filelist.add(filapath);
            			 }else{
            				String str = getString(R.string.skin_post_picture_len);
            				showToastMessage(str.replace("%%", "" + maxSize), Toast.LENGTH_LONG);
            				
            			 }
            		 }
            	 }
            }
        }  
    };  

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_photo_grally);
		initView();
		
	}
	
	/**
	 * 初始化基本控件
	 */
	private void initView() {
		img_back = (ImageView)findViewById(R.id.img_back);
		txt_ok = (TextView)findViewById(R.id.txt_ok);
		gridView = (GridView)findViewById(R.id.gridView);
		img_back.setOnClickListener(this);
		txt_ok.setOnClickListener(this);
		imgFloder = eaApp.getImgDir();
		maxSize = getIntent().getIntExtra(MAX_NUM, 9);
		if(maxSize==1){
			// Single mode returns from the crop callback, so no confirm button is needed.
			txt_ok.setVisibility(View.GONE);
		}
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		filelist = new ArrayList<String>();
		// Starts from the caller's picks so they stay checked and count toward the limit.
		filelist.addAll(getIntent().getStringArrayListExtra(FILE_LIST));
		 
		util = new PhotoUtil(this);
		locallist = new ArrayList<String>();
		locallist.add("0");
		locallist.addAll(util.listAlldir());
		
		imgsAdapter = new ImgsAdapter(this, locallist ,filelist ,onItemClickClass, maxSize);
		gridView.setAdapter(imgsAdapter);
		
	}


	@Override
	protected void initMessageHandler(){
		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			//返回
			doFinish();
			break;

		case R.id.txt_ok:
			//确定
			if(filelist.size() == 0){
				// A result is set only when something is selected.
				showToastMessage(R.string.skin_post_picture_info, Toast.LENGTH_LONG);
			}
			else{
				Intent intent = new Intent();
				intent.putStringArrayListExtra(FILE_LIST, filelist);
				setResult(RESULT_OK,intent);
				doFinish();
			}
			break;
		}
	}
	/**
	 * 得到照片路径
	 */
	public void initTempFilePath() {
		Date curDate = new Date(System.currentTimeMillis());
		tempFileName = formatter.format(curDate) + ".png";//格式yyyyMMddHHmmss.png
		
		String photoPath = imgFloder + File.separator + tempFileName;
		sdcardTempFile = new File(photoPath);
		
	}
	
	/**
	 * 调用相机
	 */
	private void take(){
		// The camera writes to the fresh path set by takePhoto; the result arrives as request 100.
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 指定调用相机拍照后照片的储存路径
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(sdcardTempFile));
		cameraIntent.putExtra("android.intent.extra.screenOrientation", true);
		startActivityForResult(cameraIntent, 100);
	}
	
	/**
	 * 调用相机的条件
	 * @param flag
	 */
	private void takePhoto(int flag){
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			showToastMessage(R.string.photo_dialog_sd, Toast.LENGTH_LONG);
		  } else {
				initTempFilePath();
				if(flag == FLAG_TAKE){
					// 打开相机，进行拍摄并存储
					boolean isOK = CameraUtil.checkCamera();
					if(!isOK){
						showToastMessage(R.string.photo_dialog_camera_fail, Toast.LENGTH_LONG);
					}
					take();
				}
		}
	}


	/**
	 * 拍照回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled camera or crop returns change nothing.
		if(resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
				am.killBackgroundProcesses("com.android.camera");  
				// Order matters: the camera file is rewritten to a new path, the Uri is taken from
				// that copy, then another path is made for the crop output.
				convertBmp();
				Uri uri = Uri.fromFile(sdcardTempFile);
				initTempFilePath();
				cutPhoto(uri);
				break;
			case 101:
				//裁剪回调
				savePhotoToServer();
				break;
			}
		}
	}

	/**
	 * 矫正图片
	 */
	public void convertBmp() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Half width and height, e.g. 4000 by 3000 decodes as 2000 by 1500.
		opts.inSampleSize= 2;
	    Bitmap cbitmap = BitmapFactory.decodeFile(sdcardTempFile.getAbsolutePath(), opts );
		int degree = readPictureDegree(sdcardTempFile.getAbsolutePath());
	    Bitmap bm = rotaingImageView( degree, cbitmap);
	    saveBitmap(bm);
	}
	
	private void saveBitmap(Bitmap mBitmap) {
		try {
			// Moves the target to a new name so the source, already decoded and its EXIF read, is
			// not overwritten.
			initTempFilePath();
			FileOutputStream outStream = new FileOutputStream(sdcardTempFile);
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);			
			outStream.close();
		} catch (IOException e) {
		}
	}
	
	/**
	 * Normal, missing or mirrored orientation tags and read failures all give 0.
	 */
	public static int readPictureDegree(String path) {
        int degree  = 0;
        try {
                ExifInterface exifInterface = new ExifInterface(path);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
        } catch (IOException e) {
                e.printStackTrace();
        }
        return degree;
	}
	
	/**
	 * A 90 or 270 degree turn swaps the sides, so 2000 by 1500 becomes 1500 by 2000.
	 */
	public Bitmap rotaingImageView(int angle , Bitmap bitmap) {
		//旋转图片 动作   
		Matrix matrix = new Matrix();;   
		System.out.println("angle1=" + angle);
		matrix.postRotate(angle);   
		System.out.println("angle2=" + angle);
		// 创建新的图片   
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, 
		bitmap.getWidth(), bitmap.getHeight(), matrix, true);   
		return resizedBitmap;   
		}
	
	/**
	 * Precondition: sdcardTempFile already names the output file, since the crop is asked to write
	 * there rather than return data; it answers as request 101.
	 */
	public void cutPhoto(Uri uri) {		

		Intent intent = new Intent("com.android.camera.action.CROP");
		
		// 调用系统图片裁剪功能进行照片裁剪
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");

		// aspectX aspectY是宽高的比例，这里设置的是正方形
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		
		// outputX outputY是裁剪图片宽高
		intent.putExtra("outputX", crop);
		intent.putExtra("outputY", crop);
		intent.putExtra("return-data", false);
		
		// 裁剪结果输出到临时文件
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(sdcardTempFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 输出格式
		startActivityForResult(intent, 101);
	}
	
	/**
	 * 返回裁剪后的照片路径
	 */
	private void savePhotoToServer() {
		
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        
        // Same name cutPhoto wrote to, so this is the cropped image.
        String imgFileName = imgFloder + File.separatorChar + tempFileName;
        
		// Added after any gallery picks; the full list returns to the caller.
		filelist.add(imgFileName);
		Intent intent = new Intent();
		intent.putStringArrayListExtra(FILE_LIST, filelist);
		setResult(RESULT_OK,intent);
		doFinish();
	}
}
