/*
 * Collects a message, plus an optional QQ number and phone, and sends them with a FeedbackTask.
 * The back image and the send button both go through onClick; send runs saveFeedback, which checks
 * the input before it starts the task with m_jsonHandler. That handler shows a success toast and
 * closes the screen when actionId is SUCCESS, and does nothing on failure.
 */
package com.garberia.ring;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorsavan.ConstantInterface;
import com.soldelia.found.FeedbackTask;
import com.base.BaseActivity;
import com.lorsavan.RegularValidUtil;
import com.garberia.R;

import org.apache.http.Header;

/**
 * 商业合作交互主页面
 */
public class SkinPartnerActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView img_back;
	private Button btn_send;
	private EditText edit_content;
	private EditText edit_qq;
	private EditText edit_tele;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skin_partner);
		
		initView();
	}
	
	/** 组件初始化 */
	private void initView(){
		img_back= (ImageView) findViewById(R.id.img_back);
		btn_send= (Button) findViewById(R.id.btn_send);
		edit_content=(EditText) findViewById(R.id.edit_content);
		edit_qq = (EditText) findViewById(R.id.edit_qq);
		edit_tele= (EditText) findViewById(R.id.edit_tele);
		
		img_back.setOnClickListener(this);
		btn_send.setOnClickListener(this);
	}
	
	@Override
	protected void initMessageHandler() {
		// The handler stored here is passed to every FeedbackTask created in saveFeedback.
		m_jsonHandler=new BaseActivity.MessageJsonHandler() {
			
			@Override
			public void onSuccessResult(int statusCode, Header[] headers,
					String response) {
				// Only SUCCESS gives feedback: a toast, then the screen closes. Other actions do
				// nothing.
				switch (actionId) {
				case ConstantInterface.SUCCESS:
					showToastMessage(R.string.skin_partner_success, Toast.LENGTH_LONG);
					doFinish();
					break;
				default:
					break;
				}
			}
			
			// A failed send shows no message, and the screen stays open with the typed text.
			@Override
			public void onFailResult(int statusCode, Header[] headers,
					String responseString) {
				
			}
		};
	}
	
	/** 提交商业合作信息*/
	private void saveFeedback(){                      
		String content=edit_content.getText().toString();
		String qq = edit_qq.getText().toString();
		String phone = edit_tele.getText().toString();
		// Content is required; the phone is checked only when it is filled in, and the QQ field is
		// sent as typed. When both checks fail, only the content toast is shown.
		if (TextUtils.isEmpty(content)) {
			showToastMessage(R.string.skin_partner_content_empty, Toast.LENGTH_LONG);
		}else if(!TextUtils.isEmpty(phone) && !RegularValidUtil.isMobileNO(phone)){
			showToastMessage(R.string.skin_register_tele_valid1, Toast.LENGTH_LONG);
		}else {
			FeedbackTask feedTask=new FeedbackTask(SkinPartnerActivity.this, m_jsonHandler);
			// The task receives the three strings in the order content, QQ, phone.
			feedTask.execute(content,qq,phone);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			doFinish();
			break;
		case R.id.btn_send:
			saveFeedback();
			break;
		default:
			break;
		}
	}

}
