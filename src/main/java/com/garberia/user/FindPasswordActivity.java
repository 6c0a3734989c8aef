/*
 * Resets a password with a phone number, a new password, an on-screen image code and an SMS code.
 * The code button validates the phone and sends a request; when the shared JSON handler reports
 * that the SMS was sent, a one-second Timer starts. Each tick posts a message to m_handler, which
 * counts the button label down and re-arms it. The save button reads every field, checks it
 * locally, then sends the reset request, and the screen closes on success. mTimer, mTimerTask and
 * count are shared by the countdown, its handler and onDestroy.
 */
package com.garberia.user;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorsavan.ConstantInterface;
import com.soldelia.user.FindPasswordTask;
import com.soldelia.user.GetSmsTask;
import com.base.BaseActivity;
import com.lorsavan.ImageCodeUtil;
import com.lorsavan.RegularValidUtil;
import com.garberia.R;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;

public class FindPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView img_back;// 退回按钮
	private EditText findpwd_edit_tele;// 电话号码
	private EditText findpwd_edit_pwd;// 密码
	private EditText findpwd_edit_img;// 图像验证码
	private ImageView findpwd_img;// 图像
	private EditText findpwd_edit_code;// 手机验证码
	private Button findpwd_btn_code;// 获取验证码按钮
	private Button btn_save;// 保存按钮

	private String imgCode;// 图像验证码
	private String tempCode;// 输入验证

	private String mobile;
	private String password;
	private String smsCode;
	/**
	 * Created lazily by getSmsComplete and set back to null when the countdown ends, so a later
	 * SMS request builds a new Timer.
	 */
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	/**
	 * Seconds shown on the code button; it is reset to 60 whenever the countdown stops or the
	 * screen is destroyed.
	 */
	private int count = 60;
	private boolean isSms = false;// 是否发送短信

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skin_findpwd);
		init();
	}

	private void init() {

		img_back = (ImageView) findViewById(R.id.img_back);
		findpwd_edit_tele = (EditText) findViewById(R.id.findpwd_edit_tele);
		findpwd_edit_pwd = (EditText) findViewById(R.id.findpwd_edit_pwd);
		findpwd_edit_img = (EditText) findViewById(R.id.findpwd_edit_img);
		findpwd_img = (ImageView) findViewById(R.id.findpwd_img);
		findpwd_edit_code = (EditText) findViewById(R.id.findpwd_edit_code);
		findpwd_btn_code = (Button) findViewById(R.id.findpwd_btn_code);
		btn_save = (Button) findViewById(R.id.btn_save);

		img_back.setOnClickListener(this);
		findpwd_img.setOnClickListener(this);
		findpwd_btn_code.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		refreshImgCode();
	}

	/**
	 * Cancelling both objects here stops ticks from being posted after the screen is gone.
	 */
	public void onDestroy() {
		super.onDestroy();
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
		count = 60;
	}

	/**
	 * imgCode keeps the expected answer for the image now shown, and valid() compares the typed
	 * text against it, so the two must always be refreshed together.
	 */
	private void refreshImgCode() {
		findpwd_img.setImageBitmap(ImageCodeUtil.getInstance().getBitmap());
		imgCode = ImageCodeUtil.getInstance().getCode();
	}

	/**
	 * The phone number is read again at this point, and it passes the same two phone checks that
	 * valid() uses before any request is sent.
	 */
	private void getSms() {
		mobile = findpwd_edit_tele.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			showToastMessage(R.string.skin_register_tele_valid, Toast.LENGTH_LONG);
		} else if (!RegularValidUtil.isMobileNO(mobile)) {
			showToastMessage(R.string.skin_register_tele_valid1, Toast.LENGTH_LONG);
		} else {
			GetSmsTask task = new GetSmsTask(this, m_jsonHandler);
			task.execute(mobile);
		}
	}

	/**
	 * The button is disabled at once; the first tick comes 1000 ms later and then every 1000 ms.
	 */
	private void getSmsComplete() {
		findpwd_btn_code.setEnabled(false);
		if (mTimer == null) {
			mTimer = new Timer();
		}

		// A running countdown is left as it is, since a TimerTask cannot be scheduled twice; the
		// task is cleared together with the timer when the countdown ends.
		if (null == mTimerTask) {
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					// run() executes on the Timer's thread, so it only posts a message and all
					// view changes happen in m_handler.
					Message message = new Message();
					message.what = 1;
					m_handler.sendMessage(message);
				}
			};

			mTimer.schedule(mTimerTask, 1000, 1000);
		}
	}

	/**
	 * Relies on findPassword having just filled mobile, password, tempCode and smsCode; the checks
	 * run in order and only the first failure shows a toast. The image code must match exactly,
	 * including case.
	 */
	private boolean valid() {
		boolean isValid = false;
		if (TextUtils.isEmpty(mobile)) {
			showToastMessage(R.string.skin_register_tele_valid, Toast.LENGTH_LONG);
		} else if (!RegularValidUtil.isMobileNO(mobile)) {
			showToastMessage(R.string.skin_register_tele_valid1, Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(password)) {
			showToastMessage(R.string.skin_findpwd_pwd_hint, Toast.LENGTH_LONG);
		} else if (!tempCode.equals(imgCode)) {
			showToastMessage(R.string.skin_findpwd_img_vaild, Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(smsCode)) {
			showToastMessage(R.string.skin_findpwd_code_vaild, Toast.LENGTH_LONG);
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * The fields are read into members first because valid() reads the members, not the EditTexts.
	 */
	private void findPassword() {
		mobile = findpwd_edit_tele.getText().toString();
		password = findpwd_edit_pwd.getText().toString();
		tempCode = findpwd_edit_img.getText().toString();
		smsCode = findpwd_edit_code.getText().toString();
		if (valid()) {
			FindPasswordTask task = new FindPasswordTask(this, m_jsonHandler);
			// The reset request receives mobile, smsCode and password in that order.
			task.execute(mobile, smsCode, password);
		}
	}

	// ===============================线程 ==========================
	@Override
	protected void initMessageHandler() {
		m_handler = new MessageHandler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					findpwd_btn_code.setEnabled(false);
					// Trace: the first tick shows "60s" and leaves count at 59; the sixtieth shows
					// "1s" and leaves 0; the sixty-first re-enables the button, so it stays
					// disabled for about 61 seconds.
					if (count < 1) {
						findpwd_btn_code.setEnabled(true);
						findpwd_btn_code.setText(R.string.skin_findpwd_btn_code);
						if (null != mTimer) {
							mTimer.cancel();
							mTimer = null;
						}
						if (null != mTimerTask) {
							mTimerTask.cancel();
							mTimerTask = null;
						}
						count = 60;
						return;
					}
					// For example, count 42 shows "42s" and then becomes 41.
					findpwd_btn_code.setText(count + "s");
					count--;
					break;
				default:
					break;
				}
			}
		};

		m_jsonHandler = new MessageJsonHandler() {
			@SuppressWarnings("static-access")
			public void onSuccessResult(int statusCode, Header[] headers,
					String response) {
				switch (actionId) {
				// Only the SMS request's success starts the countdown.
				case ConstantInterface.GET_SMS_SUCCESS:// 获得短信验证码
					getSmsComplete();
					break;

				// The screen closes once the password is reset.
				case ConstantInterface.FIND_PWD_SUCCESS:// 重设密码
					finish();
					break;

				default:
					break;
				}
			}

			public void onFailResult(int statusCode, Header[] headers,
					String responseString) {
			}
		};
	}

	// =================================监听===============================
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			doFinish();
			break;

		case R.id.findpwd_img:
			refreshImgCode();
			break;

		case R.id.findpwd_btn_code:
			getSms();
			break;

		case R.id.btn_save:
			findPassword();
			break;

		default:
			break;
		}
	}
}
