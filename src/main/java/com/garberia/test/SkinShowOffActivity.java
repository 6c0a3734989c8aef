/*
 * Composes a post that pairs the current skin-test result with a title, text, picked photos and an
 * optional video, and sends it through SkinShowOffTask. initData fills the result panel from
 * eaApp's current result and puts the result image path first in photoFileList. Photos come back
 * from PostPhotoActivity into photoList, and the video path comes from PostVideoActivity. On send,
 * photoFileList is trimmed to that first entry and refilled from photoList, and m_handler finishes
 * the screen when the task reports success. PostContentHolder is handed whichever of the two text
 * fields last gained focus.
 */
package com.garberia.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.EmotionTextWatcher;
import com.adapter.SeletePhotoAdapter;
import com.lorsavan.ActivityCodeUtil;
import com.lorsavan.ConstantInterface;
import com.soldelia.data.SkinShowOffTask;
import com.base.BaseActivity;
import com.garberia.R;
import com.garberia.records.view.ScoreLineView;
import com.garberia.records.view.ScoreRingView;
import com.garberia.test.holder.PostContentHolder;
import com.util.SkinAreaType;
import com.view.MyGridView;

import java.io.File;
import java.util.ArrayList;

import umich.skin.dao.vo.ResultInfoVO;

/**
 * 肌肤秀
 *
 */
public class SkinShowOffActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Request codes matched in onActivityResult.
	 */
	private final int REQUEST_PICTURE = 0;
	private final int REQUEST_VIDEO = 1;
	
	private ImageView img_back;
	private ImageView surfaceView;
	private TextView btn_send;//发表
	private EditText edit_title;
	private EditText edit_content;
	private MyGridView select_gridView;
	private RelativeLayout preview_video_linear;
	private LinearLayout post_content_linear;
	private CheckBox checkBox;
	private LinearLayout linear_result;
	private TextView tip;//提示
	private TextView time;//时间
	private ScoreRingView scoreRing;
	private TextView score;
	private RelativeLayout layout;
	private TextView compare;//比较值
	private TextView avg;//平均值
	private ScoreLineView water;
	private ScoreLineView oil;
	private ScoreLineView elasticity;
	
	/**
	 * Paths returned by PostPhotoActivity, shown in the grid by photoAdapter.
	 */
	private ArrayList<String> photoList;
	/**
	 * Upload list: the result image at index 0, then a copy of photoList taken at send time.
	 */
	private ArrayList<String> photoFileList;
	private SeletePhotoAdapter photoAdapter;
	private PostContentHolder postHolder;
	private ResultInfoVO resultInfo;//测试结果
	
	private String videoPath;
	private InputMethodManager imm;
	/**
	 * Added once in initData and kept at index 0 of photoFileList on every send.
	 */
	private String resultFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/skin_eading/temp/resultImg.jpeg";//测试结果图片路径
	
	
	/**
	 * 删除之前选择的图片或者视频
	 */
	private SeletePhotoAdapter.OnDeleteClickClass itemClick = new SeletePhotoAdapter.OnDeleteClickClass() {
		
		@Override
		public void OnDeleteClick(int Position) {
			
			// Removes by grid position, then resets the adapter data so the grid redraws to match.
			photoList.remove(Position);
			
			photoAdapter.setData(photoList);
		}
	};
	
	/**
	 * 显示 表情 图片 视频 监听
	 */
	private PostContentHolder.PostContentListener postListener = new PostContentHolder.PostContentListener() {
		
		@Override
		public void videoPost() {
			postHolder.showEmption(View.GONE);
			imm.showSoftInput(edit_content, InputMethodManager.SHOW_IMPLICIT);
			// The chosen video comes back as REQUEST_VIDEO.
			doStartActivityForResult(SkinShowOffActivity.this, PostVideoActivity.class, REQUEST_VIDEO);
		}
		
		@Override
		public void picturePost() {
			postHolder.showEmption(View.GONE);
			imm.showSoftInput(edit_content, InputMethodManager.SHOW_IMPLICIT);
			Intent intent = new Intent(SkinShowOffActivity.this, PostPhotoActivity.class);
			// Hands over the current picks so they start checked; the returned list replaces
			// photoList whole, and at most 8 can be chosen.
			intent.putStringArrayListExtra(PostPhotoActivity.FILE_LIST, photoList);
			intent.putExtra(PostPhotoActivity.MAX_NUM, 8);
			startActivityForResult(intent, REQUEST_PICTURE);
			setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
		}
		
		@Override
		public void expressionPost() {
			// Shows either the emotion panel or the keyboard on the current input box, hiding the
			// other.
			if(postHolder.isShowEmption()){
				postHolder.showEmption(View.GONE);
				imm.showSoftInput(postHolder.getInputBox(), InputMethodManager.SHOW_IMPLICIT);
			}else{
				postHolder.showEmption(View.VISIBLE);
				imm.hideSoftInputFromWindow(postHolder.getInputBox().getWindowToken(), 0);
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skin_show_off);
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() { 
		img_back = (ImageView)findViewById(R.id.img_back);
		btn_send = (TextView)findViewById(R.id.btn_send);
		edit_title = (EditText)findViewById(R.id.edit_title);
		edit_content = (EditText)findViewById(R.id.edit_content);
		select_gridView = (MyGridView)findViewById(R.id.select_gridView);
		preview_video_linear = (RelativeLayout)findViewById(R.id.preview_video_linear);
		surfaceView = (ImageView)findViewById(R.id.preview_video);
		checkBox = (CheckBox)findViewById(R.id.checkBox);
		post_content_linear = (LinearLayout)findViewById(R.id.post_content_linear);
		linear_result = (LinearLayout)findViewById(R.id.linear_result);
		tip = (TextView)findViewById(R.id.tip);
		time = (TextView)findViewById(R.id.time);
		scoreRing = (ScoreRingView)findViewById(R.id.score_ring);
		score = (TextView)findViewById(R.id.score);
		layout = (RelativeLayout)findViewById(R.id.compare_layout);
		compare = (TextView)findViewById(R.id.compare);
		avg = (TextView)findViewById(R.id.avg);
		water = (ScoreLineView)findViewById(R.id.water_line);
		oil = (ScoreLineView)findViewById(R.id.oil_line);
		elasticity = (ScoreLineView)findViewById(R.id.elasticity_line);
		
		preview_video_linear.setVisibility(View.GONE);
		
		postHolder = new PostContentHolder(this, post_content_linear, postListener);
		// The title field is the target until another field gains focus.
		postHolder.setInputBox(edit_title);
		
		img_back.setOnClickListener(this);
		btn_send.setOnClickListener(this);
		checkBox.setOnClickListener(this);
		imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	
		edit_title.setOnFocusChangeListener(this);
		edit_title.addTextChangedListener(new EmotionTextWatcher(this, edit_title));
		edit_content.setOnFocusChangeListener(this);
		
		// Must exist before initData, which adds to photoFileList.
		photoList = new ArrayList<String>();
		photoFileList = new ArrayList<String>();
		photoAdapter = new SeletePhotoAdapter(this, photoList, itemClick);
		select_gridView.setAdapter(photoAdapter);
		initData();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		resultInfo = eaApp.getCurResult();
		String str = getString(R.string.record_tip);
		// Fills the tip template's placeholders from the current result.
		str = str.replace("(state)", getString(SkinAreaType.getSkinStateName(resultInfo.getSkinState())));
		str = str.replace("(score)", "" + resultInfo.getScore());
		str = str.replace("(pass)", "" + resultInfo.getContent());
		
		int compareValue = resultInfo.getCompare();
		// The comparison shows only within -100 to 100: -12 gives the down wording with "12", 30
		// gives the up wording with "30", and 150 removes the record_tip_compare text from the
		// tip.
		boolean inShow = compareValue <= 100 && compareValue >= -100;
		if(inShow){
			if(compareValue < 0){
				str = str.replace("(updown)", getString(R.string.record_tip_down));
				str = str.replace("(compare)", "" + (0-compareValue));
			}
			else{
				str = str.replace("(updown)", getString(R.string.record_tip_up));
				str = str.replace("(compare)", "" + compareValue);
			}
		}
		else{
			str = str.replace(getString(R.string.record_tip_compare), "");
		}
		tip.setText(str);
		
		// Characters 11 to 15 of the date, e.g. HH:mm when it reads yyyy-MM-dd HH:mm:ss; a string
		// shorter than 16 characters throws.
		str = getString(R.string.record_time) + resultInfo.getDate().substring(11, 16);
		time.setText(str);
		
		scoreRing.startAnimation(resultInfo.getScore());
		score.setText("" + resultInfo.getScore());
		
		if(inShow){
			layout.setVisibility(View.VISIBLE);
			// Signed label: -12 stays "-12", 7 becomes "+7", 0 becomes "+0".
			str = compareValue<0 ? (""+compareValue) : ("+" + compareValue);
			compare.setText(str);
		}else{
			layout.setVisibility(View.GONE);
		}
		avg.setText("" + resultInfo.getAvg());
		water.setScore(resultInfo.getWaterScore());
		oil.setScore(resultInfo.getOilScore());
		elasticity.setScore(resultInfo.getElasticityScore());
		
		photoFileList.add(resultFilePath);
	}

	@Override
	protected void initMessageHandler() {
		// Drives the progress dialog around SkinShowOffTask: errors and failures pass the
		// message's "msg" text to dismissProgressDialog, while success closes the dialog without a
		// toast and finishes the screen.
		m_handler = new MessageHandler() {
			public void handleMessage(Message msg) {
				Bundle data = msg.getData();
				String info = "";
				switch(msg.what){
					case ConstantInterface.PROGRESS_SHOW_NOPROGRESS:
						showProgressDialog(data);//ProgressDialog
						break;
					case ConstantInterface.NETWORK_ERROR:
						info = data.getString("msg");
						dismissProgressDialog(info);
						break;
					case ConstantInterface.TOPIC_SHOW_OFF_SUCCESS:
						disProgressDialogWithoutToast(info);
						//finish 
						doFinish();
						break;
					case ConstantInterface.TOPIC_SHOW_OFF_FAIL:
						info = data.getString("msg");
						dismissProgressDialog(info);//关闭ProgressDialog
						break;	
				}
			}
		};
	}
	
	/**
	 * 发表 肌肤秀
	 */
	private void SendShowOff(){
		String title = edit_title.getText().toString();
		String content = edit_content.getText().toString();
		// The title is checked first, so one hint shows per tap.
		if(TextUtils.isEmpty(title)){
			showToastMessage(R.string.skin_show_off_eidt_hint, Toast.LENGTH_LONG);
		}else if(TextUtils.isEmpty(content)){
			showToastMessage(R.string.skin_show_off_eidt_content_hint, Toast.LENGTH_LONG);
		}else{
			String session = eaApp.getCurUser().getSessionId();
			//1.图片
			photoFileList.subList(1, photoFileList.size()).clear();
			photoFileList.addAll(photoList);
			SkinShowOffTask task = new SkinShowOffTask(this, m_handler, photoFileList);
			// videoPath is null if no video was picked and "" once cancelled with the checkbox.
			task.execute(session, title, content, videoPath);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			doFinish();
			break;
		case R.id.checkBox:
			//取消视频
			videoPath = "";
			// Clearing the path is what drops the video from the next send.
			preview_video_linear.setVisibility(View.GONE);
			break;
			
		case R.id.btn_send:
			//发表
			SendShowOff();
			break;

		default:
			break;
		}
	}
	
	/**
	 * 调用选择图片和调用视频的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches only on whether data is present, whatever the result code.
		switch (requestCode) {
		case REQUEST_PICTURE:
			if(data != null){
				photoList.clear();
				// Replaces rather than appends, since PostPhotoActivity started from these picks
				// and returns the full list.
				photoList.addAll(data.getStringArrayListExtra(PostPhotoActivity.FILE_LIST));
				photoAdapter.setData(photoList);
			}
			break;
		case REQUEST_VIDEO:
			if(data!=null){
				preview_video_linear.setVisibility(View.VISIBLE);
				// "param_path" carries the video; "param_image_path" is a preview image shown only
				// if that file exists, otherwise the old preview stays.
				videoPath = data.getStringExtra("param_path");
				
				String imagePath = data.getStringExtra("param_image_path");
				File file = new File(imagePath);
				if(file.exists()){
		        	BitmapFactory.Options opts = new BitmapFactory.Options();
		            opts.inJustDecodeBounds = false;
		        	Bitmap bmp = BitmapFactory.decodeFile(imagePath, opts);
		        	surfaceView.setImageBitmap(bmp);
		        }
			}else{
				preview_video_linear.setVisibility(View.GONE);
			}
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			// Both registered views are EditTexts, so the cast holds; the focused one becomes
			// PostContentHolder's input box.
			postHolder.setInputBox((EditText)v);
		}
	}
	
	
}
