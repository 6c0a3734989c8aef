/*
 * Shows and edits the signed-in user's profile: name, signature, sex, age, city, skin impression
 * and head picture. initView wires the clicks and popups, fills the screen from the app's current
 * user, then starts GetUserInfoTask. Its JSON result is copied onto that UserVO, saved through
 * UserController and redrawn by initUserData. Each edit goes through modifyUserInfo, which sends
 * one key/value pair with the session id. MODIFY_USERINFO_SUCCESS then calls modifySuccess, which
 * either refetches the user after a photo change or copies the cached text fields onto curUser and
 * the views.
 */
package com.garberia.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsavan.ConstantInterface;
import com.soldelia.user.GetHeadPictureAsynctask;
import com.soldelia.user.GetUserInfoTask;
import com.soldelia.user.ModifyUserInfoTask;
import com.base.BaseActivity;
import com.controller.CityInfoController;
import com.controller.UserController;
import com.dialog.personalpage.AgePopup;
import com.dialog.personalpage.SkinFeaturesPopup;
import com.garberia.R;
import com.garberia.test.PostPhotoActivity;
import com.util.PictureUtil;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.Header;

import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.json.user.JsonGetUserRetInfo;
import umich.skin.dao.vo.json.user.JsonPersonInfo;
import umich.skin.service.json.JsonUtil;

public class UserSettingActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Cached values shown on screen; name, summary, city and cityCode are set before a request is
	 * sent and are only copied onto curUser in modifySuccess.
	 */
	private String name, summary, sex, age, city, skin, cityCode;

	private LinearLayout contentLayout;
	private ImageView img_back, img_phone;
	private TextView txt_name, txt_summary, txt_age, txt_city, txt_skin;
	private CheckBox checkBox_f, checkBox_m;
	private RelativeLayout linear_phone, linear_name, linear_summary,
			linear_age, linear_city, linear_skin;

	/**
	 * Set when a photo upload is sent, so that modifySuccess refetches the whole user (which
	 * carries the new photo name) instead of copying text fields; it is reset right after that
	 * refetch starts.
	 */
	private boolean isUpdatePhoto = false;
	private String imgFloder;
	/**
	 * File name of the head picture taken from curUser.getPhoto(); showImg joins it with imgFloder
	 * to build the local path it decodes.
	 */
	private String tempFileName;

	/**
	 * The same UserVO object returned by eaApp.getCurUser(), refreshed in initUserData and handed
	 * to each ModifyUserInfoTask.
	 */
	private UserVO curUser;

	/** 更改所在城市 */
	public static final int UPDATE_CITY = 4;

	/** 拍照、相册选取上传头像 */
	public static final int UPDATE_PHOTO = 5;

	/** 修改姓名 */
	public static final int UPDATE_NAME = 2;

	/** 修改签名 */
	public static final int UPDATE_SUMMARY = 3;

	/** 获取到的头像图片 */
	private Bitmap photoBitmap = null;

	private UserController userController;

	private CityInfoController cityController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting);

		initView();
	}

	private void initView() {
		contentLayout = (LinearLayout) findViewById(R.id.linear_user_setting_content);
		img_back = (ImageView) findViewById(R.id.img_back);
		linear_phone = (RelativeLayout) findViewById(R.id.linear_phone);
		img_phone = (ImageView) findViewById(R.id.img_phone);
		linear_name = (RelativeLayout) findViewById(R.id.linear_name);
		txt_name = (TextView) findViewById(R.id.txt_name);
		linear_summary = (RelativeLayout) findViewById(R.id.linear_summary);
		txt_summary = (TextView) findViewById(R.id.txt_summary);
		checkBox_f = (CheckBox) findViewById(R.id.checkBox_f);
		checkBox_m = (CheckBox) findViewById(R.id.checkBox_m);
		linear_age = (RelativeLayout) findViewById(R.id.linear_age);
		txt_age = (TextView) findViewById(R.id.txt_age);
		linear_city = (RelativeLayout) findViewById(R.id.linear_city);
		txt_city = (TextView) findViewById(R.id.txt_city);
		linear_skin = (RelativeLayout) findViewById(R.id.linear_skin);
		txt_skin = (TextView) findViewById(R.id.txt_skin);

		img_back.setOnClickListener(this);
		linear_phone.setOnClickListener(this);
		linear_name.setOnClickListener(this);
		linear_summary.setOnClickListener(this);
		checkBox_f.setOnClickListener(this);
		checkBox_m.setOnClickListener(this);
		linear_age.setOnClickListener(this);
		linear_city.setOnClickListener(this);
		linear_skin.setOnClickListener(this);

		userController = new UserController(this);
		cityController = new CityInfoController(this);

		// The listener fields are assigned by their field initializers when the activity is
		// constructed, so they are already set when the popups are built here.
		agePopup = new AgePopup(this, onAgePopupClickListener);
		skinFeaturePopup = new SkinFeaturesPopup(this,
				onSkinFeaturesPopupClickListener);
		
		// Showing the locally stored profile first gives the screen content at once; getUserInfo
		// then asks the server and, on success, initUserData runs again with the fresh values.
		initUserData();

		getUserInfo();
	}

	@Override
	protected void recyle() {
		super.recyle();
		// The head bitmap is freed only if one was decoded and not already recycled.
		if (photoBitmap != null && !photoBitmap.isRecycled()) {
			photoBitmap.recycle();
		}
	}

	private void getUserInfo() {
		// get the user's info
		GetUserInfoTask task = new GetUserInfoTask(this, m_jsonHandler);
		// The request carries only the session id; its JSON reply reaches
		// m_jsonHandler.onSuccessResult.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, eaApp
				.getCurUser().getSessionId());
	}

	/**
	 * Maps the server fields onto the local user: name to title, summary to signature, gender to
	 * sex, area to the city code and skinFeatures to skin impression, then persists the user and
	 * redraws the screen.
	 */
	private void getUserInfoComplete(String result) {
		// read the json object from server
		JsonGetUserRetInfo userInfo = JsonUtil.readObjectFromJson(result,
				JsonGetUserRetInfo.class);

		// get the person info
		JsonPersonInfo persionInfo = userInfo.getUser();

		// do not forget to store the user info in the local db
		UserVO vo = eaApp.getCurUser();
		vo.setTitle(persionInfo.getName());
		vo.setPhoto(persionInfo.getPhoto());
		vo.setSignature(persionInfo.getSummary());
		vo.setSex(persionInfo.getGender());
		vo.setAge(persionInfo.getAge());
		vo.setCity(persionInfo.getArea());
		vo.setSkinImpression(persionInfo.getSkinFeatures());

		// update the user in the db
		userController.updateUser(vo);

		initUserData();
	}

	private void initUserData() {
		curUser = eaApp.getCurUser();

		name = curUser.getTitle();
		txt_name.setText(name);
		summary = curUser.getSignature();
		// An empty signature, age, city or skin value leaves that text view as it was.
		if (!TextUtils.isEmpty(summary)) {
			txt_summary.setText(summary);
		}

		sex = curUser.getSex();
		getInitSex();

		age = curUser.getAge();
		if (!TextUtils.isEmpty(age)) {
			// The label is the stored age followed by the unit string, e.g. "25" plus the unit.
			txt_age.setText(age + getString(R.string.personal_page_age_unit));
		}

		cityCode = curUser.getCity();
		if (!TextUtils.isEmpty(cityCode)) {
			// The user stores a city code; the shown name is looked up from it, the reverse of
			// searchCityCode in onActivityResult.
			city = cityController.searchCityName(cityCode);
			txt_city.setText(city);
		}

		skin = curUser.getSkinImpression();
		if (!TextUtils.isEmpty(skin)) {
			txt_skin.setText(skin);
		}

		// get the user head's picture
		imgFloder = eaApp.getImgDir();

		tempFileName = curUser.getPhoto();
		// For example, imgFloder "/img" and photo "a.jpg" give the path "/img/a.jpg".
		if (tempFileName != null && !tempFileName.equals("")) {
			String imgFileName = imgFloder + File.separatorChar + tempFileName;
			File file = new File(imgFileName);
			// A picture already in the image directory is shown directly; otherwise it is
			// downloaded first and shown when GETUSERHEAD_SUCC arrives.
			if (file.exists()) {
				showImg();
			} else {
				GetHeadPictureAsynctask task = new GetHeadPictureAsynctask(
						this, m_handler);
				// The task receives the photo base URL and the file name; success arrives on
				// m_handler as GETUSERHEAD_SUCC.
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, eaApp
						.getOptionInfo().getPhotoUrl(), tempFileName);
			}
		}
	}

	/**
	 * 显示头像
	 */
	private void showImg() {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		String imgFileName = imgFloder + File.separatorChar + tempFileName;
		File file = new File(imgFileName);
		// If the file is still absent, the current head image is left unchanged.
		if (file.exists()) {
			photoBitmap = BitmapFactory.decodeFile(imgFileName, options);
			// The decoded bitmap is replaced by the PictureUtil.getPersonalhead result, and that
			// bitmap is kept in photoBitmap so recyle can free it.
			photoBitmap = PictureUtil.getPersonalhead(photoBitmap);
			img_phone.setImageBitmap(photoBitmap);
		}
	}

	/**
	 * "M" or "F" selects one box; any other value, including null, clears both.
	 */
	private void getInitSex() {
		if ("M".equals(sex)) {
			checkBox_m.setSelected(true);
			checkBox_f.setSelected(false);
		} else if ("F".equals(sex)) {
			checkBox_m.setSelected(false);
			checkBox_f.setSelected(true);
		} else {
			checkBox_m.setSelected(false);
			checkBox_f.setSelected(false);
		}
	}

	/**
	 * Draws the same selection as getInitSex, but also writes the sex onto curUser at once and
	 * sends it as "gender", without waiting for the server's answer as name and summary do.
	 */
	private void getSex() {
		if ("M".equals(sex)) {
			checkBox_m.setSelected(true);
			checkBox_f.setSelected(false);
		} else if ("F".equals(sex)) {
			checkBox_m.setSelected(false);
			checkBox_f.setSelected(true);
		} else {
			checkBox_m.setSelected(false);
			checkBox_f.setSelected(false);
		}
		
		curUser.setSex(sex);
		modifyUserInfo("gender", sex);
	}

	private void modifySuccess() {
		if (isUpdatePhoto) {
			getUserInfo();
			isUpdatePhoto = false;
		} else {
			// This branch runs for every non-photo success, including age, gender and skin edits,
			// so it copies whatever name, summary and city values are cached at that moment.
			curUser.setTitle(name);
			curUser.setSignature(summary);
			curUser.setCity(cityCode);
			txt_name.setText(name);
			txt_summary.setText(summary);
			txt_city.setText(city);
		}
	}

	@Override
	protected void initMessageHandler() {
		m_handler = new MessageHandler() {

			@Override
			public void handleMessage(android.os.Message msg) {
				Bundle data = msg.getData();
				int messageType = msg.what;
				// Stays empty on the success paths, so the dialog closes with no text.
				String message = "";
				switch (messageType) {
				// Successes end the progress dialog without a toast; failures end it with the
				// server message.
				case ConstantInterface.PROGRESS_SHOW_NOPROGRESS:
					showProgressDialog(data);
					break;
				case ConstantInterface.NETWORK_ERROR:
					message = data.getString("msg");
					dismissProgressDialog(message);
					break;

				case ConstantInterface.MODIFY_USERINFO_SUCCESS:
					disProgressDialogWithoutToast(message);
					modifySuccess();
					break;
				case ConstantInterface.MODIFY_USERINFO_FAIL:
					message = data.getString("msg");
					dismissProgressDialog(message);
					break;

				case ConstantInterface.GETUSERHEAD_SUCC:
					disProgressDialogWithoutToast(message);

					// show the img
					eaApp.getCurUser().setPhoto(tempFileName);
					showImg();
					break;
				case ConstantInterface.GETUSERHEAD_FAIL:
					message = data.getString("msg");
					dismissProgressDialog(message);
					break;
				default:
					break;
				}
			}
		};

		m_jsonHandler = new MessageJsonHandler() {
			@Override
			public void onSuccessResult(int statusCode, Header[] headers,
					String result) {
				// Only GETUSER_INFO_SUCCESS is handled; other results and every failure are
				// dropped.
				switch (actionId) {
				// Only the user info request is handled; other results and all
				// failures are ignored.
				case ConstantInterface.GETUSER_INFO_SUCCESS:
					getUserInfoComplete(result);
					break;
				default:
					break;
				}
			}

			@Override
			public void onFailResult(int statusCode, Header[] headers,
					String result) {
			}
		};
	}

	private AgePopup agePopup;
	private AgePopup.OnAgePopupClickListener onAgePopupClickListener = new AgePopup.OnAgePopupClickListener() {
		@Override
		public void onOkClick(String showingAge) {
			// The age is written onto curUser and the label before the server answers.
			curUser.setAge(showingAge);
			age = showingAge;
			// showingAge + 岁
			txt_age.setText(showingAge
					+ getString(R.string.personal_page_age_unit));
			
			modifyUserInfo("age", showingAge);
			agePopup.dismiss();
		}

		@Override
		public void onCloseClick() {
			agePopup.dismiss();
		}
	};

	private SkinFeaturesPopup skinFeaturePopup;
	private SkinFeaturesPopup.OnSkinFeaturesPopupClickListener onSkinFeaturesPopupClickListener = new SkinFeaturesPopup.OnSkinFeaturesPopupClickListener() {
		@Override
		public void onOkClick(String skinFeature) {
			curUser.setSkinImpression(skinFeature);
			txt_skin.setText(skinFeature);
			
			modifyUserInfo("skinFeatures", skinFeature);
			skinFeaturePopup.dismiss();
		}

		@Override
		public void onCloseClick() {
			skinFeaturePopup.dismiss();
		}
	};

	public void showAgeWindow() {
		agePopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
		// The popup is given the cached age after it is shown.
		agePopup.setCurAge(age);
	}

	public void showSkinFeatureWindow() {
		skinFeaturePopup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK is handled; the text pickers return their value in the "result" extra.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case UPDATE_NAME:
				name = data.getStringExtra("result");
				modifyUserInfo("name", name);
				break;

			case UPDATE_SUMMARY:
				summary = data.getStringExtra("result");
				modifyUserInfo("summary", summary);
				break;

			case UPDATE_CITY:
				city = data.getStringExtra("result");
				// The picker returns a city name, which is turned back into a code because "area"
				// is sent as a code.
				cityCode = cityController.searchCityCode(city);
				modifyUserInfo("area", cityCode);
				break;

			case UPDATE_PHOTO:
				// Only the first path in file_list is sent, under the key "p".
				if (data.getStringArrayListExtra("file_list") != null) {
					ArrayList<String> mTemp = data
							.getStringArrayListExtra("file_list");
					String temp = mTemp.get(0);
					isUpdatePhoto = true;

					modifyUserInfo("p", temp);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Uses plain execute rather than the thread pool; the task receives the session id, key and
	 * value, and reports through m_handler.
	 */
	private void modifyUserInfo(String key, String value) {
		ModifyUserInfoTask task = new ModifyUserInfoTask(this, m_handler, curUser);
		task.execute(eaApp.getCurUser().getSessionId(), key, value);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			doFinish();
			break;
		case R.id.linear_phone:
			// The photo picker starts with an empty file_list and a man_num of 1, and replies
			// through UPDATE_PHOTO.
			Intent intent = new Intent(this, PostPhotoActivity.class);
			ArrayList<String> file_list0 = new ArrayList<String>();
			intent.putStringArrayListExtra("file_list",
					file_list0);
			intent.putExtra("man_num", 1);
			startActivityForResult(intent, UPDATE_PHOTO);
			break;
		case R.id.linear_name:
			doStartActivityForResult(this, UpdateUserActivity.class, UPDATE_NAME);
			break;
		case R.id.linear_summary:
			doStartActivityForResult(this, UpdateUserActivity.class,
					UPDATE_SUMMARY);
			break;
		case R.id.checkBox_f:
			// The new sex is set first because getSex both draws and sends the current field.
			sex = "F";
			getSex();
			break;
		case R.id.checkBox_m:
			sex = "M";
			getSex();
			break;
		case R.id.linear_age:
			showAgeWindow();
			break;
		case R.id.linear_city:
			doStartActivityForResult(this, UpdateCityActivity.class, UPDATE_CITY);
			break;
		case R.id.linear_skin:
			showSkinFeatureWindow();
			break;
		default:
			break;
		}
	}
}
