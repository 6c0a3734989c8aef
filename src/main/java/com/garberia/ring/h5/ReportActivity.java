/*
 * Takes a report text for one reply and sends it to the server. The reply id arrives as
 * PostDetailActivity.PARAM_REPLY_ID. Tapping the space view closes the screen without sending.
 */
package com.garberia.ring.h5;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsavan.ConstantInterface;
import com.soldelia.bbs.PostAlertTask;
import com.base.BaseActivity;
import com.garberia.R;

import org.apache.http.Header;

public class ReportActivity extends BaseActivity implements View.OnClickListener{

	private EditText inputBox;
	private String replyId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_activity);
		init();
	}

	private void init(){
		replyId = getIntent().getStringExtra(PostDetailActivity.PARAM_REPLY_ID);
		inputBox = (EditText)findViewById(R.id.input);
		TextView send = (TextView)findViewById(R.id.send);
		send.setOnClickListener(this);
		View space = findViewById(R.id.space);
		space.setOnClickListener(this);
	}

	@Override
	protected void initMessageHandler() {
		m_jsonHandler = new BaseActivity.MessageJsonHandler() {

			@Override
			public void onSuccessResult(int statusCode, Header[] headers,
					String content) {
				// POST_ALERT_SUCCESS is the report task's success. The screen closes only then. On failure
				// it stays open with the text still in place.
				switch (actionId) {
				case ConstantInterface.POST_ALERT_SUCCESS:
					finish();
					break;
				}
			}
			
			@Override
			public void onFailResult(int errorCode, Header[] headers,
					String content) {
			}
		};
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.out_to_down);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.space:
			finish();
			break;
		case R.id.send:
			PostAlertTask postAlertTask = new PostAlertTask(this, m_jsonHandler);
			// null fills the second slot because only a reply id is supplied; the text is sent as
			// typed, even when empty. A logged-in user is required, which PostDetailActivity
			// checks before opening this screen.
			postAlertTask.execute(eaApp.getCurUser().getSessionId(),null,replyId,inputBox.getText().toString());
			break;
		}
	}
}
