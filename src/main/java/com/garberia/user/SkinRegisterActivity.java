/*
 * Registers an account from a phone number and a password entered twice. A click on register
 * copies the fields into members, validates them, then sends them with a gender string and the
 * device code from eaApp. When the JSON handler gets the registration result, the reply is parsed
 * and combined with the submitted values into a UserVO. That UserVO becomes the current user, is
 * saved to preferences and is written to the local user table. The screen then closes with
 * RESULT_OK. The clause link opens ClauseActivity.
 */
package com.garberia.user;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsavan.ConstantInterface;
import com.soldelia.user.RegistTask;
import com.base.BaseActivity;
import com.lorsavan.PreferenceUtil;
import com.lorsavan.RegularValidUtil;
import com.controller.UserController;
import com.garberia.R;

import org.apache.http.Header;

import umich.skin.dao.vo.UserLoginPreferencesInfo;
import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.json.user.JsonRegistRetInfo;
import umich.skin.service.json.JsonUtil;

public class SkinRegisterActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView img_back;// 退回按钮
	private EditText register_tele;// 电话号码
	private EditText register_pwd;// 密码
	private EditText register_config_pwd;// 确认密码
	private Button btn_register;// 注册按钮
	private TextView txt_clause;// 协议条款

	private String tele;
	private String password;
	private String confimPwd;
	/**
	 * Nothing in this class changes this flag, so register() always sends the first of the two
	 * gender strings.
	 */
	private boolean ismale = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skin_register);
		init();
	}

	private void init() {
		img_back = (ImageView) findViewById(R.id.img_back);
		register_tele = (EditText) findViewById(R.id.register_tele);
		register_pwd = (EditText) findViewById(R.id.register_pwd);
		register_config_pwd = (EditText) findViewById(R.id.register_config_pwd);
		btn_register = (Button) findViewById(R.id.btn_register);
		txt_clause = (TextView) findViewById(R.id.txt_clause);

		img_back.setOnClickListener(this);
		btn_register.setOnClickListener(this);
		txt_clause.setOnClickListener(this);
	}

	/**
	 * The checks run in order and stop at the first failure, each with its own toast. For example,
	 * "12345" passes the empty check but fails the length check, since at least 6 characters are
	 * required. The confirmation must then match exactly.
	 */
	private boolean valid() {
		boolean isValid = true;
		if (TextUtils.isEmpty(tele)) {
			showToastMessage(R.string.skin_register_tele_valid, Toast.LENGTH_LONG);
			isValid = false;
		} else if (!RegularValidUtil.isMobileNO(tele)) {
			showToastMessage(R.string.skin_register_tele_valid1, Toast.LENGTH_LONG);
			isValid = false;
		} else if (TextUtils.isEmpty(password)) {
			showToastMessage(R.string.skin_register_pwd_valid, Toast.LENGTH_LONG);
			isValid = false;
		} else if (password.length() < 6) {
			showToastMessage(R.string.skin_register_pwd_short, Toast.LENGTH_LONG);
			isValid = false;
		} else if (TextUtils.isEmpty(confimPwd)) {
			showToastMessage(R.string.skin_register_confimpwd_valid, Toast.LENGTH_LONG);
			isValid = false;
		} else if (!password.equals(confimPwd)) {
			showToastMessage(R.string.skin_register_doublepwd_valid, Toast.LENGTH_LONG);
			isValid = false;
		}
		return isValid;
	}

	/**
	 * tele and password stay in members after this call; updateUserInfo later reads these members
	 * rather than the EditTexts.
	 */
	private void register() {
		String gender = ismale ? "男" : "女";
		tele = register_tele.getText().toString();
		password = register_pwd.getText().toString();
		confimPwd = register_config_pwd.getText().toString();
		if (valid()) {
			RegistTask registTask = new RegistTask(this, m_jsonHandler);
			// The task receives phone, password, gender and the device code, in that order.
			registTask.execute(tele, password, gender, eaApp.getPhoneInfo()
					.getImseCode());
		}
	}

	@Override
	protected void initMessageHandler() {
		m_jsonHandler = new MessageJsonHandler() {
			@SuppressWarnings("static-access")
			public void onSuccessResult(int statusCode, Header[] headers,
										String response) {
				switch (actionId) {
				case ConstantInterface.REGIST_SUCCESS:// 注册
					// The raw response is parsed into JsonRegistRetInfo before it is used; only
					// REGIST_SUCCESS is handled, and other action ids do nothing.
					JsonRegistRetInfo retInfo = JsonUtil.readObjectFromJson(
							response, JsonRegistRetInfo.class);
					loginSuccess(retInfo);
					break;
				default:
					break;
				}
			}

            @Override
            public void onFailResult(int statusCode, Header[] headers, String responseString) {

            }
        };
	}

	// ==========================json数据返回=========================
	private void loginSuccess(JsonRegistRetInfo retInfo) {
		updateUserInfo(retInfo);
		setResult(RESULT_OK);
		doFinish();
	}

	/**
	 * The session and display name come from the server reply, and the phone, password and device
	 * code come from the submitted form.
	 */
	private void updateUserInfo(JsonRegistRetInfo retInfo) {
		String sessionId = retInfo.getSession();
		UserVO curUser = new UserVO();
		curUser.setUserName(tele);
		curUser.setPassword(password);
		curUser.setEns(eaApp.getPhoneInfo().getImseCode());
		curUser.setSessionId(sessionId);
		curUser.setTitle(retInfo.getName());
		eaApp.setCurUser(curUser);
		saveLoginInfo(curUser);
		// 把用户信息拷贝到本地数据库
		operationDb(curUser);
	}

	/**
	 * The login is always stored with the remember flag set, so the new user's credentials persist
	 * in preferences.
	 */
	public void saveLoginInfo(UserVO curUser) {
		UserLoginPreferencesInfo loginInfo = new UserLoginPreferencesInfo();
		loginInfo.setUserName(curUser.getUserName());
		loginInfo.setSessionId(curUser.getSessionId());
		loginInfo.setPassword(curUser.getPassword());
		loginInfo.setTitle(curUser.getTitle());
		loginInfo.setRember(true);
		PreferenceUtil pu = new PreferenceUtil(this);
		pu.save(loginInfo);
	}

	// ==========================数据库操作=========================
	public void operationDb(UserVO curUser) {
		UserController control = new UserController(this);
		if (curUser.getUserName() != null) {
			UserVO user = control.getUserInfo(curUser.getUserName());
			if (null == user) {
				try {
					control.insertUserInfo(curUser);
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = ConstantInterface.REFRESHEXCEPTION;
					msg.obj = e.getMessage();
					m_handler.sendMessage(msg);
				}
			} else {
				try {
					control.updateUser(curUser);
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = ConstantInterface.REFRESHEXCEPTION;
					msg.obj = e.getMessage();
					m_handler.sendMessage(msg);
				}
			}
		}
	}

	// =================================监听===============================
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			doFinish();
			break;

		case R.id.btn_register:
			register();
			break;

		case R.id.txt_clause:
			doStartActivity(this, ClauseActivity.class);
			break;
		default:
			break;
		}
	}

}
