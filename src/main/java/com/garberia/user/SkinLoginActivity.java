/*
 * Signs a user in, either with a typed name and password or through a Weibo, QQ or WeChat account,
 * then stores the session and closes the screen. Password login goes from login() to LoginTask.
 * Each third-party path gets a token, either cached in AccessTokenKeeper or new from the SDK,
 * fetches the profile, and ends in startOtherLogin and OtherLoginAsyncTask. Both server replies
 * reach m_jsonHandler, which calls loginSuccess to build and store the current UserVO, start the
 * skin-data and head-picture downloads, and finish after half a second. The isOtherLogin flag, set
 * just before each request, tells updateUserInfo which name and fields to keep.
 */
package com.garberia.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsavan.ConstantInterface;
import com.soldelia.data.GetSkinDataTask;
import com.soldelia.user.GetHeadPictureAsynctask;
import com.soldelia.user.LoginTask;
import com.soldelia.user.OtherLoginAsyncTask;
import com.base.BaseActivity;
import com.lorsavan.PreferenceUtil;
import com.controller.ResultInfoController;
import com.controller.UserController;
import com.garberia.R;
import com.garberia.wxapi.WXEntryActivity;
import com.garberia.wxapi.WXToken;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.widget.LoginButton;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.util.AccessTokenKeeper;
import com.util.PictureUtil;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.UserLoginPreferencesInfo;
import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.json.data.JsonGetSkinDataRetInfo;
import umich.skin.dao.vo.json.data.JsonSkinDataInfo;
import umich.skin.dao.vo.json.user.JsonLoginRetInfo;
import umich.skin.dao.vo.json.user.JsonLoginThirdRetInfo;
import umich.skin.dao.vo.json.user.JsonOtherLoginInfo_v;
import umich.skin.dao.vo.json.user.JsonUserInfo;
import umich.skin.service.json.JsonUtil;

/**
 * <p>
 * Title: 用户登录
 * </p>
 * 
 */
public class SkinLoginActivity extends BaseActivity implements View.OnClickListener {

	private PreferenceUtil preferenceUtil;
	/**
	 * Loaded in init and later changed and saved by saveLoginInfo, so init must run before any
	 * login reply arrives.
	 */
	private UserLoginPreferencesInfo loginInfo;

	private ImageView img_back;
	private TextView btn_register, btn_find_pwd;

	private EditText skin_edit_name, skin_login_pwd;
	private ImageView photo_img, photo_bg;
	private Button btn_login;
	private CheckBox remeberpw;
	private RelativeLayout linear_third_login;
	private Button login_QQ, login_weixinBtn, login_weiboBtn;
	private LoginButton weiboHiddenBtn;

	/**
	 * File name of the head picture inside the app image directory; set in init from the stored
	 * user record and read by showImg.
	 */
	private String tempFileName;

	/**
	 * Taken from the launching intent's "REQUEST" extra; only used in init to decide whether the
	 * third-party buttons are shown.
	 */
	private int requestCode = 0;

	/**
	 * Mirrors the remember checkbox. It starts true, is replaced by the saved preference in init
	 * and is flipped in onClick; saveLoginInfo uses it to decide whether the password is stored.
	 */
	private boolean isRemeber = true;
	/**
	 * Last decoded head picture, kept so recyle can free it.
	 */
	private Bitmap photoBitmap = null;

	private UserController controller;
	private JsonOtherLoginInfo_v requestInfo;

	/**
	 * 是否第三方登陆
	 */
	private boolean isOtherLogin;
	/**
	 * A RESULT_OK from the registration screen under this code also closes this screen with
	 * RESULT_OK.
	 */
	private static final int REQUEST_REGISTER = 3;

	/**
	 * Copied from the text fields in login() and kept until the asynchronous reply reaches
	 * updateUserInfo and saveLoginInfo.
	 */
	private String userName, password;

	/** 微博用户登录验证回调 */
	private AuthListener mLoginListener = new AuthListener();

	/** 腾讯的用户登录 */
	public static QQAuth mQQAuth;
	/**
	 * Runs the QQ login itself, while the static mQQAuth builds UserInfo queries and handles
	 * logout.
	 */
	private Tencent mTencent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up every view by id.
		setContentView(R.layout.skin_login);

		init();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. WeChat uses code 2, registration uses REQUEST_REGISTER, and
		// any other code goes to the hidden Weibo button so the SDK can finish its single sign-on.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case 2:
				// The token is read back from the keeper; if it is null, startQueryWXUserInfo
				// shows a failure toast.
				WXToken wxToken = AccessTokenKeeper.readWeixinAccessToken(this);
				startQueryWXUserInfo(wxToken);
				break;
			case REQUEST_REGISTER:
				setResult(RESULT_OK);
				doFinish();
				break;
			default:
				weiboHiddenBtn.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}

	private void init() {
		img_back = (ImageView) findViewById(R.id.img_back);
		btn_register = (TextView) findViewById(R.id.btn_register);

		photo_img = (ImageView) findViewById(R.id.photo_img);
		photo_bg = (ImageView) findViewById(R.id.photo_bg);

		skin_edit_name = (EditText) findViewById(R.id.skin_edit_name);
		skin_login_pwd = (EditText) findViewById(R.id.skin_login_pwd);
		btn_find_pwd = (TextView) findViewById(R.id.btn_find_pwd);
		remeberpw = (CheckBox) findViewById(R.id.checkBox);
		btn_login = (Button) findViewById(R.id.btn_login);

		linear_third_login = (RelativeLayout) findViewById(R.id.linear_third_login);
		login_QQ = (Button) findViewById(R.id.login_QQ);
		login_weixinBtn = (Button) findViewById(R.id.login_weixinBtn);
		login_weiboBtn = (Button) findViewById(R.id.login_weiboBtn);
		weiboHiddenBtn = (LoginButton) findViewById(R.id.login_weibo_hidden_btn);

		// Checked by default; replaced below when a saved user name exists.
		remeberpw.setChecked(true);
		/** 微博权限设定 */
		WeiboAuth.AuthInfo authInfo = new WeiboAuth.AuthInfo(SkinLoginActivity.this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		img_back.setOnClickListener(this);
		btn_register.setOnClickListener(this);
		btn_find_pwd.setOnClickListener(this);
		remeberpw.setOnClickListener(this);
		btn_login.setOnClickListener(this);

		login_QQ.setOnClickListener(this);
		login_weixinBtn.setOnClickListener(this);
		login_weiboBtn.setOnClickListener(this);

		// The hidden SDK button runs the Weibo OAuth flow and reports to mLoginListener; the
		// visible Weibo button starts it through performClick.
		weiboHiddenBtn.setWeiboAuthInfo(authInfo, mLoginListener);

		mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", this);
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

		preferenceUtil = new PreferenceUtil(this);
		controller = new UserController(this);

		// When the extra is missing the default is RESULT_FIRST_USER (1), so the third-party row
		// is shown; only a caller that passes RESULT_CANCELED (0) hides it.
		requestCode = getIntent().getIntExtra("REQUEST", RESULT_FIRST_USER);
		if (requestCode == RESULT_CANCELED) {
			// 1）若requestCode是RESULT_CANCELED,则需要将第三方登录去掉
			// 2）若requestCode不是RESULT_CANCELED,就要有第三方登录
			linear_third_login.setVisibility(View.GONE);
		}

		loginInfo = preferenceUtil.getLoginInfo();
		if (!TextUtils.isEmpty(loginInfo.getUserName())) {
			skin_edit_name.setText(loginInfo.getUserName());
			// The photo comes from the local user record; showImg draws it only if the file is
			// already on disk.
			UserVO user = controller.getUserInfo(loginInfo.getUserName());
			if (user != null && !TextUtils.isEmpty(user.getPhoto())) {
				tempFileName = user.getPhoto();
				showImg();
			}
			isRemeber = loginInfo.isRember();
			// Both calls keep the checkbox's selected and checked states equal to isRemeber,
			// because onClick later updates only the selected state.
			remeberpw.setSelected(isRemeber);
			remeberpw.setChecked(isRemeber);

			// The password is restored only when remember was on; otherwise saveLoginInfo stored
			// an empty string.
			if (isRemeber)
				skin_login_pwd.setText(loginInfo.getPassword());
		}
	}

	@Override
	protected void recyle() {
		super.recyle();
		// The isRecycled check prevents recycling the same bitmap twice.
		if (photoBitmap != null && !photoBitmap.isRecycled()) {
			photoBitmap.recycle();
		}
	}

	@Override
	protected void initMessageHandler() {
		m_handler = new MessageHandler() {
			public void handleMessage(android.os.Message msg) {
				Bundle bundle = msg.getData();
				String msgText = "";
				switch (msg.what) {
				// The head-picture download has finished, so the dialog is closed with an empty
				// message and showImg redraws from tempFileName.
				case ConstantInterface.GETUSERHEAD_SUCC:
					disProgressDialogWithoutToast(msgText);
					showImg();
					break;
				case ConstantInterface.PROGRESS_SHOW_NOPROGRESS:
					// 显示对话框，显示文本内容bundle.getString("msg")
					showProgressDialog(bundle);
					break;
				case ConstantInterface.USER_OFFLINE:
					msgText = bundle.getString("msg");
					showLogout(msgText);
					break;
				// Both network errors and head-picture failures close the dialog and show the text
				// sent in the bundle.
				case ConstantInterface.NETWORK_ERROR:
					// 关闭对话框，并给出提示，显示文本内容bundle.getString("msg")
					msgText = bundle.getString("msg");
					dismissProgressDialog(msgText);

					break;
				case ConstantInterface.GETUSERHEAD_FAIL:
					msgText = bundle.getString("msg");
					dismissProgressDialog(msgText);
					break;
				}
			}

		};

		// Success replies are routed by actionId, which decides how the JSON body is parsed.
		m_jsonHandler = new MessageJsonHandler() {

			@Override
			public void onFailResult(int statusCode, Header[] headers, String responseString) {

			}

			@Override
			public void onSuccessResult(int statusCode, Header[] headers, String response) {

				switch (actionId) {
				case ConstantInterface.LOGIN_SUCCESS:

					// A password-login reply already has the nested user shape that loginSuccess
					// reads.
					JsonLoginRetInfo retInfo = JsonUtil.readObjectFromJson(response, JsonLoginRetInfo.class);
					loginSuccess(retInfo);
					break;
				case ConstantInterface.GET_DATA_SUCCESS:
					// The reply is kept in m_response so the anonymous task can read it. Parsing
					// and the database inserts in saveSkinLocal then run off the UI thread.
					m_response = response;
					new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							JsonGetSkinDataRetInfo skinRetInfo = JsonUtil.readObjectFromJson(m_response, JsonGetSkinDataRetInfo.class);
							saveSkinLocal(skinRetInfo);

							return null;
						};
					}.execute();
					break;
				case ConstantInterface.LOGIN_THIRD_SUCCESS:
					// The third-party reply is flat. It is repacked into a JsonLoginRetInfo with a
					// nested JsonUserInfo so loginSuccess treats both login paths the same way.
					JsonLoginThirdRetInfo thirdRetInfo = JsonUtil.readObjectFromJson(response, JsonLoginThirdRetInfo.class);
					JsonLoginRetInfo loginRetInfo = new JsonLoginRetInfo();
					loginRetInfo.setSession(thirdRetInfo.getSession());

					JsonUserInfo userInfo = new JsonUserInfo();
					userInfo.setName(thirdRetInfo.getName());
					userInfo.setPhoto(thirdRetInfo.getPhoto());
					userInfo.setSummary(thirdRetInfo.getSummary());
					loginRetInfo.setUser(userInfo);

					loginSuccess(loginRetInfo);
					break;
				default:
					break;
				}
			}
		};
	}

	private void showImg() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = false;
		// The path is the image directory plus tempFileName; when the file does not exist nothing
		// changes and the placeholder stays visible.
		String imgFileName = eaApp.getImgDir() + File.separatorChar + tempFileName;
		File file = new File(imgFileName);
		if (file.exists()) {
			// The image is decoded at full size because inJustDecodeBounds is false. It is then
			// passed through PictureUtil.getPersonalhead, and the placeholder background is
			// hidden.
			photoBitmap = BitmapFactory.decodeFile(imgFileName, opts);
			photoBitmap = PictureUtil.getPersonalhead(photoBitmap);
			photo_img.setImageBitmap(photoBitmap);
			photo_bg.setVisibility(View.GONE);
		}
	}

	private boolean valid() {
		// The name is checked first, so only one toast appears. For example, with both fields
		// empty only the name message is shown.
		boolean isValid = true;
		if (TextUtils.isEmpty(userName)) {
			showToastMessage(R.string.skin_login_tele_valid, Toast.LENGTH_LONG);
			isValid = false;
		} else if (TextUtils.isEmpty(password)) {
			showToastMessage(R.string.skin_login_pwd_valid, Toast.LENGTH_LONG);
			isValid = false;
		}
		return isValid;
	}

	private void login() {
		// Both fields are read again on every press, so edits made after a failed attempt are
		// sent.
		userName = skin_edit_name.getText().toString();
		password = skin_login_pwd.getText().toString();
		if (valid()) {
			// Reset before the request so updateUserInfo keeps the typed name and password rather
			// than the profile name.
			isOtherLogin = false;
			LoginTask task = new LoginTask(this, m_jsonHandler);
			task.execute(userName, password, eaApp.getPhoneInfo().getImseCode());
		}
	}

	private void loginSuccess(JsonLoginRetInfo retInfo) {
		// Must run first, because it sets eaApp's current user, which GetSkinData and GetHeadPic
		// both read.
		updateUserInfo(retInfo);

		/**
		 * 1）获取皮肤检测的数据 2）获取头像数据
		 */
		GetSkinData();
		GetHeadPic();

		// 延迟500毫秒后关闭登录界面
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				setResult(RESULT_OK);
				doFinish();
			}

		}.execute();
	}

	private void GetHeadPic() {
		String fileName = eaApp.getCurUser().getPhoto();
		// A download starts only when the user has a photo name and that file is not already in
		// the image directory.
		if (fileName != null && !fileName.equals("")) {
			String imgFileName = eaApp.getImgDir() + File.separatorChar + fileName;
			File file = new File(imgFileName);
			if (!file.exists()) {

				GetHeadPictureAsynctask task = new GetHeadPictureAsynctask(this, m_handler);
				// executeOnExecutor with THREAD_POOL_EXECUTOR lets this run in parallel with the
				// skin-data task, instead of waiting on the default serial executor.
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, eaApp.getOptionInfo().getPhotoUrl(), fileName);
			}
		}
	}

	private void GetSkinData() {
		ResultInfoController control = new ResultInfoController(this);
		// The time flag stored locally for this user is passed to the task along with the current
		// user.
		String timeFlag = control.getTimeFlag(eaApp.getCurUser().getUserName());
		GetSkinDataTask bathTask = new GetSkinDataTask(this, m_jsonHandler, eaApp.getCurUser());
		bathTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, timeFlag);
	}

	public void saveSkinLocal(JsonGetSkinDataRetInfo info) {
		List<JsonSkinDataInfo> datas = info.getData();
		// An empty list inserts nothing. Otherwise one ResultInfoVO row is inserted per server
		// record, tagged with the current user name and with saveToServer set to 1.
		if (datas.size() > 0) {

			ResultInfoController contro = new ResultInfoController(this);
			for (JsonSkinDataInfo jsonSkinDataInfo : datas) {
				ResultInfoVO vo = new ResultInfoVO();
				vo.setName(eaApp.getCurUser().getUserName());
				vo.setScore(jsonSkinDataInfo.getScore());
				vo.setWaterScore(jsonSkinDataInfo.getSkin_t());
				vo.setOilScore(jsonSkinDataInfo.getSkin_g());
				vo.setElasticityScore(jsonSkinDataInfo.getSkin_e());
				vo.setCompare(jsonSkinDataInfo.getScore_previous());
				vo.setAvg(jsonSkinDataInfo.getScore_average());
				vo.setBodyParts(jsonSkinDataInfo.getSkin_position());
				vo.setSkinState(jsonSkinDataInfo.getWhen());
				vo.setArea(jsonSkinDataInfo.getArea());
				vo.setSaveToServer(1);
				vo.setDate(jsonSkinDataInfo.getTest_time());
				// A non-numeric overtake value throws NumberFormatException and ends the loop,
				// leaving the rows inserted so far in place.
				vo.setContent(Integer.parseInt(jsonSkinDataInfo.getOvertake()));
				vo.setResultId(jsonSkinDataInfo.getId());

				contro.insertResultInfo(vo);
			}

		}
	}

	private void updateUserInfo(JsonLoginRetInfo retInfo) {
		String name = retInfo.getUser().getName();
		String sessionId = retInfo.getSession();

		UserVO curUser = new UserVO();
		// A password login keeps the typed name and password. A third-party login uses the profile
		// name from the reply as the user name and stores no password.
		if (!isOtherLogin) {
			curUser.setUserName(userName);
			curUser.setPassword(password);
		} else {
			curUser.setUserName(name);
		}
		curUser.setEns(eaApp.getPhoneInfo().getImseCode());// IMEI码
		curUser.setSessionId(sessionId);
		curUser.setPhoto(retInfo.getUser().getPhoto());
		curUser.setTitle(name);
		curUser.setSignature(retInfo.getUser().getSummary());
		curUser.setOtherLogin(isOtherLogin);

		// Set before saving, and before loginSuccess starts the downloads that read it.
		eaApp.setCurUser(curUser);

		// Only password logins are written to preferences; third-party sessions go to the database
		// only.
		if (!isOtherLogin) {
			saveLoginInfo(curUser);
		}
		operationDb(curUser);
	}

	/**
	 * 保存登录账号密码等信息,在其他界面需要再次登录时使用
	 * 
	 * @param curUser
	 */
	public void saveLoginInfo(UserVO curUser) {
		loginInfo.setRember(isRemeber);
		loginInfo.setUserName(userName);
		loginInfo.setSessionId(curUser.getSessionId());
		// With remember off an empty password is saved, so init will not fill the password field
		// next time. For example, with isRemeber false the password saved is "".
		loginInfo.setPassword(isRemeber ? password : "");
		loginInfo.setTitle(curUser.getTitle());
		preferenceUtil.save(loginInfo);
	}

	public void operationDb(UserVO curUser) {
		// An upsert keyed by user name: a new row when none exists, otherwise an update. A null
		// name skips the database entirely.
		if (curUser.getUserName() != null) {
			UserVO vo = controller.getUserInfo(curUser.getUserName());
			try {
				if (vo == null) {
					controller.insertUserInfo(curUser);
				}else{
					controller.updateUser(curUser);
				}

			} catch (Exception e) {
				// A database failure does not reach the caller; it is posted to m_handler as
				// REFRESHEXCEPTION, with the exception message in obj.
				Message msg = new Message();
				msg.what = ConstantInterface.REFRESHEXCEPTION;
				msg.obj = e.getMessage();
				m_handler.sendMessage(msg);
			}
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			doFinish();
			break;
		case R.id.btn_login:
			login();
			break;
		case R.id.checkBox:
			// The flag is flipped by hand instead of being read from the checkbox, which toggles
			// its own checked state on click.
			isRemeber = !isRemeber;
			remeberpw.setSelected(isRemeber);
			break;
		case R.id.btn_register:
			// Opened for a result so that a successful registration also closes this screen.
			doStartActivityForResult(SkinLoginActivity.this, SkinRegisterActivity.class, REQUEST_REGISTER);
			break;
		case R.id.btn_find_pwd:
			doStartActivity(SkinLoginActivity.this, FindPasswordActivity.class);
			break;
		case R.id.login_QQ:
			startQQLogin();
			break;
		case R.id.login_weixinBtn:
			startWeixinLogin();
			break;
		case R.id.login_weiboBtn:
			startWeiboLogin();
			break;
		default:
			break;
		}
	}

	/**
	 * 开启微博登陆
	 */
	private void startWeiboLogin() {
		// A cached, valid token skips OAuth and goes straight to the profile query. Otherwise the
		// hidden SDK button starts authorisation, and the result arrives in AuthListener.
		Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(this);
		if (accessToken != null && accessToken.isSessionValid()) {
			startQueryWeiboUserInfo(accessToken.getToken(), accessToken.getUid());
		} else {
			weiboHiddenBtn.performClick();
		}
	}

	/**
	 * 开启QQ登陆
	 */
	private void startQQLogin() {
		// A cached, valid QQ token goes straight to the profile query.
		QQToken qqToken = AccessTokenKeeper.readQQAccessToken(this);
		if (qqToken != null && qqToken.isSessionValid()) {
			UserInfo mInfo = new UserInfo(this, mQQAuth, qqToken);
			startQueryQQUserInfo(mInfo);
		} else {

			// Without a session, the SDK login starts and reports to BaseUiListener. With one
			// already held, this press only logs out through mQQAuth and starts no login.
			if (!mTencent.isSessionValid()) {
				IUiListener listener = new BaseUiListener();
				mTencent.loginWithOEM(this, "all", listener, "10000144", "10000144", "xxxx");
			} else {
				mQQAuth.logout(this);
			}
		}
	}

	/**
	 * 开启微信登陆
	 */
	private void startWeixinLogin() {
		WXToken wxToken = AccessTokenKeeper.readWeixinAccessToken(this);
		// When a non-empty token exists, a valid one is queried directly and an expired one is
		// refreshed first. With no token, WXEntryActivity is opened under request code 2, which
		// onActivityResult handles.
		if (wxToken != null && !wxToken.token.equals("")) {
			if (wxToken.isSessionValid()) {
				startQueryWXUserInfo(wxToken);
			} else {
				startRefreshEXToken(wxToken);
			}
		} else {
			doStartActivityForResult(SkinLoginActivity.this, WXEntryActivity.class, 2);
		}
	}

	/**
	 * 得到微博用户信息
	 */
	private void startQueryWeiboUserInfo(String token, String uid) {
		QueryWeiboUserInfoTask task = new QueryWeiboUserInfoTask();
		// The profile request runs on a background thread; its result goes to startOtherLogin.
		task.execute(token, uid);
	}

	/**
	 * 刷新微信token
	 * 
	 * @param wxToken
	 */
	private void startRefreshEXToken(WXToken wxToken) {
		RefreshWXTokenTask task = new RefreshWXTokenTask();
		task.execute(wxToken.refresh_token);
	}

	/**
	 * doInBackground sets the profile fields and onPostExecute reads them; AsyncTask ensures they
	 * are visible on the UI thread.
	 */
	class QueryWeiboUserInfoTask extends AsyncTask<String, Boolean, Boolean> {

		String name, uid, gender, addr;

		@Override
		protected Boolean doInBackground(String... arg0) {
			String token = arg0[0];
			// uid is set before the try, so the open id still carries it when the request fails.
			uid = arg0[1];
			HttpURLConnection urlConnection = null;
			StringBuffer sb = new StringBuffer();
			String weatherURL = "https://api.weibo.com/2/users/show.json?source=" + "%27123%27" + "&access_token=" + token + "&uid=" + uid;
			try {
				URL url = new URL(weatherURL);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				InputStream in = urlConnection.getInputStream();
				InputStreamReader br = new InputStreamReader(in, "utf-8");
				int b = -1;
				// The body is read one character at a time and must be a single JSON object; any
				// failure lands in the catch.
				while ((b = br.read()) != -1) {
					sb.append((char) b);
				}
				Log.i("tag", "发送请求");
				String content = sb.toString();
				JSONObject jsonObj = new JSONObject(content);
				name = jsonObj.getString("screen_name");
				gender = jsonObj.getString("gender");
				addr = jsonObj.getString("city");
				// Weibo gender codes map to Chinese labels: "f" to 女, "m" to 男, anything else to
				// an empty string.
				if ("f".equals(gender)) {
					gender = "女";
				} else if ("m".equals(gender)) {
					gender = "男";
				} else {
					gender = "";
				}
				// The Boolean result is always null and onPostExecute ignores it. On failure,
				// name, gender and addr stay null.
				return null;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(Boolean result) {
			// The prefix keeps each provider's ids apart; for example, uid 123 becomes
			// "weibo_123".
			startOtherLogin("weibo_" + uid, name, gender, addr);
		}
	}

	class QueryWeixinUserInfoTask extends AsyncTask<String, Boolean, Boolean> {

		String name, openid, gender, addr;

		@Override
		protected Boolean doInBackground(String... arg0) {
			String token = arg0[0];
			// openid is set before the try, so onPostExecute still has it when the request fails.
			openid = arg0[1];
			// 获取微信用户数据
			HttpURLConnection urlConnection = null;
			StringBuffer sb = new StringBuffer();
			String requestUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid;
			try {
				URL url = new URL(requestUrl);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				InputStream in = urlConnection.getInputStream();
				InputStreamReader br = new InputStreamReader(in, "utf-8");
				int b = -1;
				while ((b = br.read()) != -1) {
					sb.append((char) b);
				}
				Log.i("tag", "发送请求");
				String content = sb.toString();
				JSONObject jsonObj = new JSONObject(content);
				name = jsonObj.getString("nickname");
				gender = jsonObj.getString("sex");
				addr = jsonObj.getString("city");
				// WeChat sex codes map the other way round: "1" to 男, "2" to 女, anything else to
				// an empty string.
				if ("1".equals(gender)) {
					gender = "男";
				} else if ("2".equals(gender)) {
					gender = "女";
				} else {
					gender = "";
				}
				return null;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(Boolean result) {
			// Prefixed with "wechat_" in the same way as the Weibo id.
			startOtherLogin("wechat_" + openid, name, gender, addr);
		}
	}

	class RefreshWXTokenTask extends AsyncTask<String, Boolean, Boolean> {

		WXToken wxtoken;

		@Override
		protected Boolean doInBackground(String... arg0) {

			String refresh_token = arg0[0];

			HttpURLConnection urlConnection = null;
			StringBuffer sb = new StringBuffer();
			String https = "https://api.weixin.qq.com/sns/oauth2/refresh_token?" + "appid=" + "YOUR_WEIXIN_APP_ID" + "&grant_type=authorization_code&refresh_token=" + refresh_token;
			try {
				URL url = new URL(https);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				InputStream in = urlConnection.getInputStream();
				InputStreamReader br = new InputStreamReader(in, "utf-8");
				int b = -1;
				while ((b = br.read()) != -1) {
					sb.append((char) b);
				}
				Log.i("tag", "发送请求");

				// The new token comes from the response body. If the request or parsing fails,
				// wxtoken stays null and startQueryWXUserInfo shows the failure toast.
				wxtoken = WXToken.parseAccessToken(sb.toString());

				return null;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(Boolean result) {
			// Runs even when the refresh failed, so the null check in startQueryWXUserInfo covers
			// that case.
			startQueryWXUserInfo(wxtoken);
		}
	}

	public void startQueryWXUserInfo(WXToken wxToken) {
		// Reached from onActivityResult, RefreshWXTokenTask and startWeixinLogin; a null token
		// stops the flow with a toast.
		if (wxToken != null) {
			String token = wxToken.token;
			String openid = wxToken.openid;
			QueryWeixinUserInfoTask task = new QueryWeixinUserInfoTask();
			task.execute(token, openid);
		} else {
			showToastMessage("微信登录失败，查询用户异常", Toast.LENGTH_LONG);
		}
	}

	/**
	 * 微博授权回调
	 */
	private class AuthListener implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
			// Only a valid token is kept and used; an invalid one ends the flow with no message.
			if (accessToken != null && accessToken.isSessionValid()) {
				// 保存Token
				AccessTokenKeeper.keepAccessToken(getApplicationContext(), accessToken);
				startQueryWeiboUserInfo(accessToken.getToken(), accessToken.getUid());
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(SkinLoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
			Toast.makeText(SkinLoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 得到腾讯认证后回调，保存token并查询用户信息
	 */
	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			// The token is read from mTencent, not from the response. Keeping it lets the next QQ
			// press skip login and lets BaseLoginUiListener read the open id.
			QQToken qqToken = mTencent.getQQToken();
			if (qqToken != null && qqToken.isSessionValid()) {
				AccessTokenKeeper.keepQQAccessToken(getApplicationContext(), qqToken);
				UserInfo userInfo = new UserInfo(SkinLoginActivity.this, mQQAuth, qqToken);
				startQueryQQUserInfo(userInfo);
			}
		}

		@Override
		public void onError(UiError arg0) {

		}

		@Override
		public void onCancel() {

		}

	}

	private void startQueryQQUserInfo(UserInfo mInfo) {
		// The query is asynchronous; the profile JSON arrives in BaseLoginUiListener.
		mInfo.getUserInfo(new BaseLoginUiListener());
	}

	private class BaseLoginUiListener implements IUiListener {
		// 腾讯回调Tencent返回一个json类型的字符串
		@Override
		public void onComplete(Object response) {
			// The QQ gender is passed on as received, unlike the mapped Weibo and WeChat values.
			JSONObject jsonObj = (JSONObject) response;
			try {
				String name = jsonObj.getString("nickname");
				String gender = jsonObj.getString("gender");
				String addr = jsonObj.getString("city");
				// The open id is read back from the keeper. Both paths into this listener run only
				// after a valid token was found there or stored there.
				QQToken qqToken = AccessTokenKeeper.readQQAccessToken(SkinLoginActivity.this);
				startOtherLogin("tencent_" + qqToken.getOpenId(), name, gender, addr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onError(UiError arg0) {

		}

		@Override
		public void onCancel() {
		}
	}

	private void startOtherLogin(String openId, String name, String gender, String addr) {
		// The profile is sent with the openId prefixed by provider, the area, the name and the
		// gender.
		requestInfo = new JsonOtherLoginInfo_v();
		requestInfo.setOpenid(openId);
		requestInfo.setArea(addr);
		requestInfo.setName(name);
		requestInfo.setGender(gender);

		// Set before the request so updateUserInfo uses the profile name and skips saving
		// preferences. The device code from the phone info is sent as the last argument.
		isOtherLogin = true;
		OtherLoginAsyncTask task = new OtherLoginAsyncTask(this, m_jsonHandler);
		task.execute(openId, name, gender, addr, eaApp.getPhoneInfo().getImseCode());
	}

}
