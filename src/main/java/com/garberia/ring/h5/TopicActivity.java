/*
 * Shows a topic page in a pull-to-refresh web view and adds a post button. Tapping post opens
 * SendPostActivity with this screen's title and id extras when the user is logged in, or else
 * shows a login popup. The popup's OK button starts the login screen for a result, and RESULT_OK
 * from it calls sendPost again so the user goes on to the compose screen.
 */
package com.garberia.ring.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dialog.LoginPopup;
import com.garberia.R;
import com.garberia.user.SkinLoginActivity;
import com.lorsavan.ActivityCodeUtil;

/**
 * 话题展示
 */
public class TopicActivity extends BasePullRefreshWebViewActivity implements View.OnClickListener, LoginPopup.OnLoginPopupClickListener{
	
	/** 主页面 */
	private View mainLayout;
	
	/** 登录提示框 */
	private LoginPopup loginPopup;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the shared pull-to-refresh web view layout, and loadWebView is called once init has
		// wired the views.
		setContentView(R.layout.pull_refresh_webview_activity);
		init();
	}
	
	/** 初始化参数 */
	private void init(){
		mainLayout = findViewById(R.id.main_layout);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getIntent().getStringExtra("param_title"));
		ImageView back = (ImageView) findViewById(R.id.img_back);
		back.setOnClickListener(this);
        TextView post = (TextView) findViewById(R.id.post);
        post.setVisibility(View.VISIBLE);
        post.setOnClickListener(this);
        loginPopup = new LoginPopup(TopicActivity.this, this);
		loadWebView();
	}

	@Override
	protected void initMessageHandler() {
		
	}
	
	/** 发布话题 */
	private void sendPost(){
		if(eaApp.getLoginState()){
			Intent intent = new Intent(TopicActivity.this, SendPostActivity.class);
			// Forwards both extras, and SendPostActivity shows the title and sends the id with the
			// post.
			intent.putExtra("param_title", getIntent().getStringExtra("param_title"));
			intent.putExtra("param_id", getIntent().getStringExtra("param_id"));
			startActivity(intent);
			setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
		} else {
			loginPopup.setTitle(getString(R.string.topic_tip_post));
			// mainLayout is kept only as the anchor for centring this popup.
			loginPopup.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			doFinish();
			break;
		case R.id.post:
			sendPost();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any RESULT_OK triggers a retry without checking requestCode, and the login screen is the
		// only one started for a result here.
		if(resultCode == RESULT_OK){
			sendPost();
		}
	}

	@Override
	public void onOkClick() {
		loginPopup.dismiss();
		// Request code 1 marks the login screen, though onActivityResult does not check it.
		doStartActivityForResult(TopicActivity.this, SkinLoginActivity.class, 1);
	}

	@Override
	public void onCloseClick() {
		loginPopup.dismiss();
	}
}
