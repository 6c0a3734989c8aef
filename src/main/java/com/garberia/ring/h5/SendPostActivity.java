/*
 * Collects a post's title, body, optional photos and optional video, then submits them with the
 * user's session id and the "param_id" extra from the launching intent. The bottom bar holder
 * drives three actions through a listener: opening the photo picker with the current list,
 * switching between the emotion panel and the soft keyboard, and opening the video screen when no
 * video is attached. Picker and video results come back through onActivityResult, which replaces
 * the photo list or records the video path and shows its preview image. Submission runs in a
 * background task whose outcome arrives as messages on the handler, and success closes the screen.
 */
package com.garberia.ring.h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.EmotionTextWatcher;
import com.adapter.SeletePhotoAdapter;
import com.lorsavan.ActivityCodeUtil;
import com.lorsavan.ConstantInterface;
import com.soldelia.bbs.SendPostTask;
import com.base.BaseActivity;
import com.garberia.R;
import com.garberia.test.PostPhotoActivity;
import com.garberia.test.PostVideoActivity;
import com.garberia.test.holder.PostContentHolder;
import com.view.MyGridView;

import java.io.File;
import java.util.ArrayList;

/**
 * 发表帖子
 */
public class SendPostActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener{
	
	/** 标题输入框 */
	private EditText titleET;
	
	/** 内容输入框 */
	private EditText contentET;
	
	/** 输入法管理类 */
	private InputMethodManager imm;
	
	/** 图片列表 */
	private ArrayList<String> photoList;
	
	/** 适配器 */
	private SeletePhotoAdapter photoAdapter;
	
	/** 底部功能栏 */
	private PostContentHolder postHolder;
	
	/** 打开照片页面请求码 */
	private final int REQUEST_PICTURE = 0;
	
	/** 打开视频页面请求码 */
	private final int REQUEST_VIDEO = 1;
	
    /** 视频区域 */
    private RelativeLayout preview_video_linear;
    
    /** 视频预览图 */
    private ImageView surfaceView;
    
    /** 视频路径 */
    private String videoPath;
    
    /** 底部功能栏点击监听 */
	private PostContentHolder.PostContentListener postListener = new PostContentHolder.PostContentListener() {
		
		@Override
		public void picturePost() {
			// Hides the emotion panel before leaving so it is not left open behind the picker.
			postHolder.showEmption(View.GONE);
			Intent intent  = new Intent(SendPostActivity.this, PostPhotoActivity.class);
			// Hands over the current selection so the picker starts from it, and its returned
			// "file_list" replaces the whole list in onActivityResult.
			intent.putStringArrayListExtra("file_list", photoList);
			startActivityForResult(intent, REQUEST_PICTURE);
			setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
		}
		
		@Override
		public void expressionPost() {
			// Works as a toggle so the panel and keyboard never show together: a visible panel is
			// hidden and the keyboard is shown for the focused box, otherwise the panel is shown
			// and the keyboard hidden.
			if(postHolder.isShowEmption()){
				postHolder.showEmption(View.GONE);
				imm.showSoftInput(postHolder.getInputBox(), InputMethodManager.SHOW_IMPLICIT);
			} else {
				postHolder.showEmption(View.VISIBLE);
				imm.hideSoftInputFromWindow(postHolder.getInputBox().
                        getWindowToken(), 0);
			}
		}

		@Override
		public void videoPost() {
			// A post holds one video: while videoPath is non-empty only a toast appears, and the
			// checkbox clears the path to allow a new one.
			if(!TextUtils.isEmpty(videoPath)){
				showToastMessage(R.string.skin_post_video_len, Toast.LENGTH_SHORT);
			} else {
				postHolder.showEmption(View.GONE);
				doStartActivityForResult(SendPostActivity.this, PostVideoActivity.class, REQUEST_VIDEO);
			}
		}
	};
	
	/** 删除图片时的回调接口 */
	private SeletePhotoAdapter.OnDeleteClickClass itemClick = new SeletePhotoAdapter.OnDeleteClickClass() {
		@Override
		public void OnDeleteClick(int Position) {
			// Position indexes photoList, the same list the adapter shows, so the adapter is
			// refreshed right after removal to keep the grid in step.
			photoList.remove(Position);
		    photoAdapter.setData(photoList);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_post_activity);
		init();
	}
	
	/** 初始化参数 */
	private void init(){
		// Must exist before the adapter is built from it further down.
		photoList = new ArrayList<String>();
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getIntent().getStringExtra("param_title"));
		ImageView back = (ImageView) findViewById(R.id.img_back);
		back.setOnClickListener(this);
        TextView send = (TextView) findViewById(R.id.send);
        send.setOnClickListener(this);
        titleET = (EditText) findViewById(R.id.input_title);
        contentET = (EditText) findViewById(R.id.input_content);
        // Both boxes report focus so the bottom bar's input box follows whichever one was focused
        // last, and the title box is the starting target.
        titleET.setOnFocusChangeListener(this);
        titleET.addTextChangedListener(new EmotionTextWatcher(SendPostActivity.this, titleET));
        contentET.setOnFocusChangeListener(this);
        
        imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View bottomBar = findViewById(R.id.bottombar);
        postHolder = new PostContentHolder(SendPostActivity.this, bottomBar, postListener);
        postHolder.setInputBox(titleET);
        photoAdapter = new SeletePhotoAdapter(SendPostActivity.this, photoList, itemClick);
        MyGridView select_gridView = (MyGridView)findViewById(R.id.select_gridView);
        select_gridView.setAdapter(photoAdapter);
        
        preview_video_linear = (RelativeLayout) findViewById(R.id.preview_video_linear);
        surfaceView = (ImageView) findViewById(R.id.preview_video);
        // Clicking this checkbox discards the attached video (see onClick).
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox);
        checkBox.setOnClickListener(this);
	}

	@Override
	protected void initMessageHandler() {
		m_handler = new MessageHandler(){
			@Override
			public void handleMessage(Message msg) {
				Bundle newBundle = msg.getData();
				int msgId = msg.what;
				String info = "";
				switch (msgId) {
				// info is still empty here, so no message text is passed on success.
				case ConstantInterface.SEND_POST_SUCCESS:// 发表成功
					disProgressDialogWithoutToast(info);
					doFinish();
					break;
				case ConstantInterface.SEND_POST_FAIL:// 发表失败
					info = newBundle.getString("msg");
					dismissProgressDialog(info);
					break;
				case ConstantInterface.NETWORK_ERROR:
					info = newBundle.getString("msg");
					dismissProgressDialog(info);
					break;
				case ConstantInterface.PROGRESS_SHOW_NOPROGRESS:
					showProgressDialog(newBundle);
					break;
				default:
					break;
				}
			}
		};
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			doFinish();
			break;
		case R.id.send:
			sendPost();
			break;
		case R.id.checkBox:
			// Clearing to "" hides the preview and lets videoPost open the video screen again, and
			// sendPost then passes the empty string.
			videoPath = "";
			preview_video_linear.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	private void sendPost(){
		String title = titleET.getText().toString();
		String content = contentET.getText().toString();
		// The title is checked first, so only the first missing field is reported.
		if(TextUtils.isEmpty(title)){
			showToastMessage(R.string.skin_show_off_eidt_hint, Toast.LENGTH_LONG);
		} else if(TextUtils.isEmpty(content)){
			showToastMessage(R.string.skin_show_off_eidt_content_hint, Toast.LENGTH_LONG);
		} else {
			String session = eaApp.getCurUser().getSessionId();
			SendPostTask task = new SendPostTask(SendPostActivity.this, m_handler, photoList);
			// Parameter order is session, title, content, "param_id", videoPath, and videoPath is
			// null if no video was ever attached or "" if one was removed.
			task.execute(session, title, content, getIntent().getStringExtra("param_id"), videoPath);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_PICTURE:
			// Without returned data the current photo list stays as it was.
			if(data != null){
				photoList.clear();
				// Replaces rather than appends, since the picker was given the old list and
				// returns the full selection.
				photoList.addAll(data.getStringArrayListExtra("file_list"));
				photoAdapter.setData(photoList);
			}
			break;
		case REQUEST_VIDEO:
			if(data != null){
				// The preview area is shown before the image file is checked, so it stays visible
				// even when no preview bitmap can be set.
				preview_video_linear.setVisibility(View.VISIBLE);
				videoPath = data.getStringExtra("param_path");
				String imagePath = data.getStringExtra("param_image_path");
				 File imgFile = new  File(imagePath);
				 if(imgFile.exists()){
					 BitmapFactory.Options options = new BitmapFactory.Options();
					 // false means the full bitmap is decoded, not just its size.
					 options.inJustDecodeBounds = false;
					 Bitmap bmp = BitmapFactory.decodeFile(imagePath,options);
					 surfaceView.setImageBitmap(bmp);
				}
				
			} else {
				preview_video_linear.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus moves the input box, and losing focus leaves the last target.
		if(hasFocus){
			postHolder.setInputBox((EditText) v);
		}
	}
}
