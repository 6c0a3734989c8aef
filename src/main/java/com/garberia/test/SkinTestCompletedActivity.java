/*
 * Shows the skin test result next to the current weather, and lets the user share, send or delete
 * it. initView binds the views and popups, then initData loads the result through
 * ResultInfoController, using the application's current-result value. It fills the tip, score
 * ring, compare badge and line views from that result. Sharing saves a screenshot of the result
 * panel and uploads it with ShareResultTask; the handler then opens the chosen platform's activity
 * with the returned URL, and shareType carries the choice between the two steps. finish() may show
 * a test-again tip before closing, guarded by popup_flag.
 */
package com.garberia.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsavan.ConstantInterface;
import com.soldelia.data.DeleteSkinDataTask;
import com.soldelia.data.ShareResultTask;
import com.base.BaseActivity;
import com.lorsavan.PreferenceUtil;
import com.controller.ResultInfoController;
import com.dialog.LoginPopup;
import com.dialog.ShareResultPopup;
import com.dialog.TestPopup;
import com.garberia.R;
import com.garberia.ShareQqActivity;
import com.garberia.ShareWeiboActivity;
import com.garberia.TestActivity;
import com.garberia.records.view.ScoreLineView;
import com.garberia.records.view.ScoreRingView;
import com.garberia.user.SkinLoginActivity;
import com.garberia.wxapi.WXEntryActivity;
import com.util.Screenshot;
import com.util.SkinAreaType;
import com.util.WeatherUtil;

import org.apache.http.Header;

import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.WeatherInfo;

/**
 * 皮肤测试完成界面
 */
public class SkinTestCompletedActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Request code for the login screen; on RESULT_OK, onActivityResult goes on to
	 * SkinShowOffActivity.
	 */
	private static final int REQUEST_LOGIN = 6;

	/*** 温度 **/
	private TextView txt_temperature;
	/*** 城市 **/
	private TextView txt_city;
	/** 天气情况 **/
	private TextView txt_weather_info;
	/** 天气质量情况 **/
	private TextView txt_weather_quality;
	/** 返回按钮 **/
	private ImageView img_back;
	/** 删除按钮 **/
	private ImageView btn_delete;
	/*** 发送按钮 ***/
	private Button btn_send;
	/*** 分享按钮 ****/
	private Button btn_share;
	/*** 提示 **/
	private TextView txt_tip;
	/*** 内容界面 **/
	private LinearLayout linear_result_content;
	/** 皮肤状态 **/
	private TextView tip;
	/** 时间 **/
	private TextView time;
	/** 评分环 **/
	private ScoreRingView scoreRing;
	/** 评分 **/
	private TextView score;
	/** 对比布局 **/
	private RelativeLayout layout;
	/**　对比　**/
	private TextView compare;
	/** 平均值 **/
	private TextView avg;
	/** 水份线 **/
	private ScoreLineView water;
	/** 油份线 **/
	private ScoreLineView oil;
	/** 弹性线 **/
	private ScoreLineView elasticity;
	/** 保存截取的图像文件**/
	private String resultFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/skin_eading/temp/resultImg.jpeg";
	/** 弹窗 **/
	private TestPopup tipPopup;
	/** 记录本次测试结果 **/
	private ResultInfoVO resultInfo;
	/** 控制类 **/
	private ResultInfoController control;
	/** 天气信息 **/
	private WeatherInfo weatherInfo;
	/**
	 * Asks a logged-out user to log in before sending the result; its OK button opens
	 * SkinLoginActivity with REQUEST_LOGIN.
	 */
	private LoginPopup loginPopup;
	/** 分享窗口 **/
	private ShareResultPopup sharePopup;
	
	/** 微信分享 */
	private static final int SHARE_WEIXIN = 0x01;
	/** 朋友分享 **/
	private static final int SHARE_FRIEND = 0x02;
	/** 微博分享 **/
	private static final int SHARE_SINA = 0x03;
	/** 陌陌分享 **/
	private static final int SHARE_MOMO = 0x04;
	/** QQ分享 **/
	private static final int SHARE_QQ = 0x05;
	/** ＱＺＯＮＥ分享 */
	private static final int SHARE_QZONE = 0x06;
	/** bean 分享 **/
	private static final int SHARE_BEAN = 0x05;
	
	/**
	 * Platform chosen in shareToService and read again in shareThirdProject once the upload
	 * succeeds, since the success message only carries the URL.
	 */
	private int shareType;
	
	/** 偏好设置 ****/
	private PreferenceUtil preUtil;
	
	/** 提示窗口是否已关闭 **/
	private boolean popup_flag;
	
	/**
	 * Root view that the login, share and tip popups are anchored to through showAtLocation.
	 */
	private View mContentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, which looks up every view by id.
		setContentView(R.layout.skin_test_completed);
		initView();
	}
	
	/**
	 * 初始化界面
	 */
	private void initView() {
		// Starts false so that the first finish() call checks whether the test tip should be
		// shown.
		popup_flag = false;
		preUtil = new PreferenceUtil(this);
		tipPopup = new TestPopup(this,OnTestPopupClickListener);
		mContentView = findViewById(R.id.test_completed_linear);
		txt_temperature = (TextView) findViewById(R.id.txt_temperature);
		txt_city = (TextView) findViewById(R.id.txt_city);
		txt_weather_info = (TextView) findViewById(R.id.txt_weather_info);
		txt_weather_quality = (TextView) findViewById(R.id.txt_weather_quality);
		img_back = (ImageView) findViewById(R.id.img_back);
		btn_delete = (ImageView) findViewById(R.id.btn_delete);
		btn_send = (Button) findViewById(R.id.btn_send);
		btn_share = (Button) findViewById(R.id.btn_share);
		txt_tip = (TextView) findViewById(R.id.txt_tip);
		linear_result_content = (LinearLayout) findViewById(R.id.linear_result_content);
		
		tip = (TextView) findViewById(R.id.tip);
		time = (TextView) findViewById(R.id.time);
		scoreRing = (ScoreRingView) findViewById(R.id.score_ring);
		score = (TextView) findViewById(R.id.score);
		layout = (RelativeLayout) findViewById(R.id.compare_layout);
		compare = (TextView) findViewById(R.id.compare);
		avg = (TextView) findViewById(R.id.avg);
		water = (ScoreLineView) findViewById(R.id.water_line);
		oil = (ScoreLineView) findViewById(R.id.oil_line);
		elasticity = (ScoreLineView) findViewById(R.id.elasticity_line);
		
		img_back.setOnClickListener(this);
		btn_delete.setOnClickListener(this);
		btn_send.setOnClickListener(this);
		btn_share.setOnClickListener(this);
		
		// Created before initData, which needs it to load the result and its acidity.
		control = new ResultInfoController(this);
		
		loginPopup = new LoginPopup(this,OnLoginPopupClickListener);
		
		initData();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		// Both values come from the application object: the last weather fetched and the result to
		// show.
		weatherInfo = eaApp.getCurWeather();
		resultInfo = control.selectById(eaApp.getCurResult());

		// When no city is known, the weather fields keep their layout defaults.
		if (!TextUtils.isEmpty(weatherInfo.getCity())) {
			txt_temperature.setText(weatherInfo.getTemp_cur() + "℃");
			txt_city.setText(weatherInfo.getCity());
			txt_weather_info.setText(WeatherUtil.getWeatherCN(weatherInfo
					.getWeather_state_code()));
			txt_weather_quality.setText(weatherInfo.getUv() + " "
					+ weatherInfo.getAir());
		}
		// Fills the (state), (score) and (pass) placeholders of the record tip; for example, a
		// score of 80 replaces (score) with "80".
		String tipValue = getString(R.string.record_tip)
		.replace("(state)",
				getString(SkinAreaType.getSkinStateName(resultInfo.getSkinState())))
				.replace("(score)", resultInfo.getScore() + "")
				.replace("(pass)", resultInfo.getContent() + "");
		int value = resultInfo.getCompare();
		// Compare values outside -100..100 are treated as having no comparison: that sentence is
		// cut from the tip and the badge below is hidden. For example, -12 uses the down wording
		// with 12, while 150 drops the sentence.
		if(value > 100 || value < -100){
			tipValue = tipValue.replace(getString(R.string.record_tip_compare), "");
		}else if(value < 0){
			tipValue = tipValue.replace("(updown)", getString(R.string.record_tip_down)).replace("(compare)", (-value) + "");
		}else{
			tipValue = tipValue.replace("(updown)", getString(R.string.record_tip_up)).replace("(compare)", value + "");
		}
		tip.setText(tipValue);
		// Takes characters 11 to 15, the HH:mm part of the yyyy-MM-dd HH:mm:ss format the test
		// fragment writes; a date shorter than 16 characters throws
		// StringIndexOutOfBoundsException.
		time.setText(getString(R.string.record_time) + resultInfo.getDate().substring(11, 16));
		scoreRing.startAnimation(resultInfo.getScore());
		score.setText(resultInfo.getScore() + "");
		if(value > 100 || value < -100){
			layout.setVisibility(View.GONE);
		}else{
			layout.setVisibility(View.VISIBLE);
			// Non-negative values get an explicit plus sign, and negatives already carry their
			// minus: 5 gives "+5", 0 gives "+0" and -5 gives "-5".
			compare.setText(value < 0 ? (value+"") : ("+" + value));
		}
		avg.setText(resultInfo.getAvg()+"");
		water.setScore(resultInfo.getWaterScore());
		oil.setScore(resultInfo.getOilScore());
		elasticity.setScore(resultInfo.getElasticityScore());

		// A positive acidity picks the second completion tip; zero or below picks the first.
		int acidity = control.getSkinAcidity(resultInfo);
		if (acidity > 0) {
			txt_tip.setText(R.string.test_completed_tip2);
		} else {
			txt_tip.setText(R.string.test_completed_tip1);
		}

	}
	
	/** 登录弹窗事件监听器 **/
	private LoginPopup.OnLoginPopupClickListener OnLoginPopupClickListener = new LoginPopup.OnLoginPopupClickListener() {
		
		@Override
		public void onOkClick() {
			// A successful login returns through onActivityResult with REQUEST_LOGIN, which then
			// opens the show-off screen.
			doStartActivityForResult(SkinTestCompletedActivity.this, SkinLoginActivity.class, REQUEST_LOGIN);
			loginPopup.dismiss();
		}
		
		@Override
		public void onCloseClick() {
			loginPopup.dismiss();
		}
	};
	
	/**
	 * 显示并初始化用户登陆窗口
	 */
	public void showLoginWindow() {
		loginPopup.showAtLocation(mContentView,
				Gravity.CENTER, 0, 0);
		loginPopup.setTitle(getResources().getString(R.string.skin_share_login_info));
	}
	
	/** popup分享事件监听器 **/
	private ShareResultPopup.ShareResultListener listener = new ShareResultPopup.ShareResultListener() {
		@Override
		public void weChatShare() {
			// Each platform callback first starts the upload and then closes the popup; the
			// platform activity opens only after the upload succeeds.
			shareToService(SHARE_WEIXIN);
			sharePopup.dismiss();
		}
		
		@Override
		public void moMoShare() {
		}
		
		@Override
		public void microBlogShare() {
			shareToService(SHARE_SINA);
			sharePopup.dismiss();
		}
		
		@Override
		public void friendShare() {
			shareToService(SHARE_FRIEND);
			sharePopup.dismiss();
		}
		
		@Override
		public void qqSpaceShare() {
			shareToService(SHARE_QZONE);
			sharePopup.dismiss();
		}
		
		@Override
		public void qqFriendShare() {
			shareToService(SHARE_QQ);
			sharePopup.dismiss();
		}
		
		@Override
		public void close() {
			sharePopup.dismiss();
		}
		
		@Override
		public void beanShare() {
		}
	};

	/**
	 * Without a login, the session and result ids stay empty strings and the upload goes out
	 * without them.
	 */
	private void shareToService(int type){
		this.shareType = type;
		ShareResultTask task= new ShareResultTask(this, m_handler);
		String sessionId = "";
		String skinId = "";
		String title = getResources().getString(R.string.skin_share_title);
		StringBuilder sb = new StringBuilder(title);
		if(eaApp.getLoginState()){
			sessionId = eaApp.getCurUser().getSessionId();
			skinId = resultInfo.getResultId();
		}
		// Both WeChat types share one title suffix, and QQ and QZone share another.
		if(type == SHARE_WEIXIN || type == SHARE_FRIEND){
			sb.append(getResources().getString(R.string.skin_login_otherlogin_Weixin));
		}else if(type == SHARE_SINA){
			sb.append(getResources().getString(R.string.skin_share_micro_blog));
		}else if(type == SHARE_QQ || type == SHARE_QZONE){
			sb.append(getResources().getString(R.string.skin_login_otherlogin_QQ));
		}else if(type == SHARE_MOMO){		//陌陌的分享
			sb.append(getResources().getString(R.string.skin_share_mo_mo));
		}else if(type == SHARE_BEAN){
			sb.append(getResources().getString(R.string.skin_share_bean));
		}
		title = sb.toString();
		// The screenshot is written to resultFilePath before the task gets that path, and every
		// share overwrites the same file.
		Screenshot.takeScreenshot(linear_result_content, resultFilePath);
		// Parameters are passed in the order session id, result id, title, image path; the outcome
		// comes back as messages to m_handler.
		task.execute(new String[]{sessionId, skinId, title, resultFilePath});
	}
	
	@Override
	protected void initMessageHandler() {
		// Receives ShareResultTask's progress and result messages on the UI thread.
		m_handler = new MessageHandler(){

			@Override
			public void handleMessage(Message msg) {
				Bundle bundle = msg.getData();
				String msgStr = "";
				switch (msg.what) {
				case ConstantInterface.PROGRESS_SHOW_NOPROGRESS:
					showProgressDialog(bundle);
					break;
				case ConstantInterface.SHARE_DATA_SUCCESS:
					// On success, the bundle's msg holds the share URL, which is passed to the
					// activity picked by shareType.
					String shareUrl = bundle.getString("msg");
					disProgressDialogWithoutToast(msgStr);
					shareThirdProject(shareUrl);
					break;
				// Failure and network error are handled alike, closing the progress dialog with
				// the bundle's message.
				case ConstantInterface.SHARE_DATA_FAIL:
					msgStr = bundle.getString("msg");
					dismissProgressDialog(msgStr);
					break;
				case ConstantInterface.NETWORK_ERROR:
					msgStr = bundle.getString("msg");
					dismissProgressDialog(msgStr);
					break;
				default:
					break;
				}
			}
		};
		
		m_jsonHandler = new MessageJsonHandler() {			
			@Override
			public void onSuccessResult(int statusCode, Header[] headers, String responseString) {
				// Only DELETE_DATA_SUCCESS, the server-side delete, is handled. The local record is deleted
				// only after the server reports success.
				switch (actionId) {
				case ConstantInterface.DELETE_DATA_SUCCESS:
					deleteComplete();
					break;
				}
				
			}
			
			@Override
			public void onFailResult(int statusCode, Header[] headers, String responseString) {
				
			}
		};
	}
	
	private void deleteComplete(){
		// Deletes the local row by its own id, which is separate from the server result id, and
		// then leaves the screen.
		control.delete(resultInfo.getId());
		doFinish();
	}
	
	
	
	/**
	 * 点击删除确认进行删除
	 */
	private void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.delete_tip);
		builder.setMessage(R.string.delete_msg2);
		builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The server delete runs only when the user is logged in and the result has a
				// server id, and then deleteComplete waits for m_jsonHandler. Otherwise only the
				// local record is removed at once.
				if(eaApp.getLoginState() && !TextUtils.isEmpty(resultInfo.getResultId())){
					DeleteSkinDataTask task = new DeleteSkinDataTask(SkinTestCompletedActivity.this, m_jsonHandler);
					task.execute(new String[]{eaApp.getCurUser().getSessionId(), resultInfo.getResultId()});
				}else{
					deleteComplete();
				}
				
			}
		});
		builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * 显示分享窗口
	 */
	public void showWindow() {
		// A new popup bound to listener is built on every call.
		sharePopup= new ShareResultPopup(this,listener);
		sharePopup.showAtLocation(mContentView,Gravity.CENTER, 0, 0);
	}
	
	/** 分享到第三方平台 **/
	private void shareThirdProject(String shareUrl){
		// Each platform opens with its own request code, and 10 and 11 come back through
		// onActivityResult. Any other shareType opens nothing.
		if(shareType == SHARE_WEIXIN){
			doStartActivityForResult(SkinTestCompletedActivity.this, WXEntryActivity.class, 10, shareUrl);
		}else if(shareType == SHARE_FRIEND){
			doStartActivityForResult(SkinTestCompletedActivity.this, WXEntryActivity.class, 11, shareUrl);
		}else if(shareType == SHARE_SINA){
			doStartActivityForResult(SkinTestCompletedActivity.this, ShareWeiboActivity.class, 23, shareUrl);
		}else if(shareType == SHARE_QQ){
			 doStartActivityForResult(SkinTestCompletedActivity.this, ShareQqActivity.class, 17, shareUrl);
		}else if(shareType == SHARE_QZONE){
			doStartActivityForResult(SkinTestCompletedActivity.this, ShareQqActivity.class, 18, shareUrl);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			doFinish();
			break;
		case R.id.btn_send:
			// The screenshot is saved whether or not the user must log in first.
			Screenshot.takeScreenshot(linear_result_content, resultFilePath);
			if(eaApp.getLoginState()){
				doStartActivity(this, SkinShowOffActivity.class);
			}else{
				showLoginWindow();
			}
			break;
		case R.id.btn_share:
			showWindow();
			break;
		case R.id.btn_delete:
			showDeleteDialog();
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed returns are ignored for every request code.
		if(resultCode !=RESULT_OK){
			return;
		}
		switch (requestCode) {
		case REQUEST_LOGIN:
			doStartActivity(this, SkinShowOffActivity.class);
			break;
		case 10:
			// A successful return for 10 or 11 starts WXEntryActivity again with the same code,
			// this time without a URL.
			doStartActivityForResult(SkinTestCompletedActivity.this, WXEntryActivity.class, 10);
			break;
		case 11:
			doStartActivityForResult(SkinTestCompletedActivity.this, WXEntryActivity.class, 11);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void finish() {
		// Once the tip has been closed, finish goes straight through. Otherwise, when FirstTest()
		// returns false the tip is shown instead and the screen stays open behind it.
		if(popup_flag){
			super.finish();
		}else{
			boolean isFirst = preUtil.FirstTest();
			if (!isFirst) {
				showTipWindow();
			} else {
				super.finish();
			}
		}
	}
	
	
	/*******
	 * 提示框
	 */
	private TestPopup.OnTestPopupClickListener OnTestPopupClickListener = new TestPopup.OnTestPopupClickListener() {

		@Override
		public void onOkClick() {
			// Starts a new test and leaves this screen open; popup_flag stays false, so the next
			// finish can show the tip again.
			doStartActivityForResult(SkinTestCompletedActivity.this, TestActivity.class, 1);
			tipPopup.dismiss();
		}

		@Override
		public void onCloseClick() {
			// Set before finish() so that the override skips the tip and really closes.
			popup_flag = true;
			tipPopup.dismiss();
			finish();
			
		}
	};

	private void showTipWindow() {
		tipPopup.showAtLocation(mContentView, Gravity.CENTER, 0, 0);
	}

}
