/*
 * Tests account flows end to end on the app's screens against the AppServer stub: log-in,
 * third-party log-in, registration, password reset, profile edits, the profile photo, log-out and
 * a later run that logs in with saved credentials. Each test first gets an account from
 * TestAccounts.signUp, or clears it with eaApp.clearUserInfo to simulate a logged-out phone.
 * Results are judged by eaApp's current user and login state, PreferenceUtil's saved login, local
 * controllers, toasts and whether a screen finished. Success on the login screen finishes it, so
 * logIn() returns that screen for the caller to check.
 */
package com.garberia.user;

import static com.garberia.Screens.confirm;
import static com.garberia.Screens.takePhoto;
import static com.garberia.Screens.text;
import static com.garberia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.controller.ResultInfoController;
import com.controller.UserController;
import com.garberia.AppTest;
import com.garberia.R;
import com.garberia.SkinMainActivity;
import com.garberia.TestAccounts;
import com.garberia.ring.SkinSystemActivity;
import com.lorsavan.ImageCodeUtil;
import com.lorsavan.PreferenceUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.host.Host;
import stub.server.AppServer;
import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.UserVO;

/** Log-in, registration, the password reset, the profile, log-out and later runs, with the error paths these jobs check. */
public class AccountJobsTest extends AppTest {

	/**
	 * Types both fields and taps log in, then waits 1.5 seconds for the server's answer. Callers
	 * read isFinishing() on the returned screen: a finished screen means the log-in succeeded.
	 */
	private Activity logIn(String phone, String password) throws Exception {
		Activity login = Host.launch(new Intent(app, SkinLoginActivity.class));
		type(login, R.id.skin_edit_name, phone);
		type(login, R.id.skin_login_pwd, password);
		login.findViewById(R.id.btn_login).performClick();
		Host.settle(1500);
		return login;
	}

	/** A reading uploaded for the user now logged in, as ChooseStateActivity uploads it. */
	private void uploadReading() throws Exception {
		// The fixed date keeps this reading apart from any made at run time.
		ResultInfoVO reading = new ResultInfoVO();
		reading.setName(eaApp.getCurUser().getUserName());
		reading.setWaterScore(60);
		reading.setOilScore(40);
		reading.setDate("2026-12-01 08:00:00");
		eaApp.setCurResult(reading);
		// The class is named in full because it lives in the test package. The eyes_normal tap
		// saves and uploads the reading.
		Host.launch(new Intent(app, com.garberia.test.ChooseStateActivity.class)).findViewById(R.id.eyes_normal).performClick();
		// Waits for the result screen, so the upload has run before the caller goes on.
		Host.follow();
	}

	@Test
	public void logInKeepsTheUserSyncsTheRecordsAndTheMenuShowsTheUser() throws Exception {
		// signUp returns the new account's phone number, which is also its user name.
		String phone = TestAccounts.signUp(app, "secret1");
		uploadReading();
		String title = eaApp.getCurUser().getTitle();
		// a new phone: no local records, logged out
		eaApp.clearUserInfo();
		ResultInfoController records = new ResultInfoController(app);
		records.delete(records.getLastReusltId(phone).getId());

		Activity login = logIn(phone, "secret1");
		assertTrue(login.isFinishing());
		assertTrue(eaApp.getLoginState());
		assertEquals(phone, eaApp.getCurUser().getUserName());
		// The log-in is also saved in preferences, which a later run reads.
		assertEquals(phone, new PreferenceUtil(app).getLoginInfo().getUserName());
		// The title taken before log-out must match the one stored locally after log-in.
		assertEquals(title, new UserController(app).getUserInfo(phone).getTitle());
		assertEquals(1, records.selectRecentRecordList(phone, "01").size());

		Activity main = Host.launch(new Intent(app, SkinMainActivity.class));
		// The side menu shows the user's title, not the phone number.
		assertEquals(title, text(main.findViewById(R.id.menu), R.id.txt_name));
	}

	@Test
	public void logInRefusesEmptyFieldsAndAWrongPasswordAndKeepsNoUntickedPassword() throws Exception {
		String phone = TestAccounts.signUp(app, "secret1");
		eaApp.clearUserInfo();
		// An empty phone is refused locally, before any request is sent.
		logIn("", "secret1");
		assertEquals(app.getString(R.string.skin_login_tele_valid), ShadowToast.getTextOfLatestToast());
		logIn(phone, "");
		assertEquals(app.getString(R.string.skin_login_pwd_valid), ShadowToast.getTextOfLatestToast());
		// The server answers the wrong password, and the screen stays open.
		Activity login = logIn(phone, "wrong1");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(eaApp.getLoginState());

		// with remember password unticked, the password is not kept
		login.findViewById(R.id.checkBox).performClick();
		// The ticked box was clicked once above, so the password is no longer remembered.
		type(login, R.id.skin_login_pwd, "secret1");
		login.findViewById(R.id.btn_login).performClick();
		Host.settle(1500);
		assertTrue(login.isFinishing());
		assertFalse(new PreferenceUtil(app).getLoginInfo().isRember());
		// With remember off, an empty password is stored.
		assertEquals("", new PreferenceUtil(app).getLoginInfo().getPassword());
	}

	@Test
	public void qqWeiboAndWeChatLogTheUserInThroughLoginOther() throws Exception {
		Activity login = Host.launch(new Intent(app, SkinLoginActivity.class));
		login.findViewById(R.id.login_QQ).performClick();
		Host.settle(1500);
		assertTrue(eaApp.getLoginState());
		// The stub QQ log-in supplies this fixed user name.
		assertEquals("QQ用户", eaApp.getCurUser().getUserName());

		eaApp.clearUserInfo();
		login = Host.launch(new Intent(app, SkinLoginActivity.class));
		login.findViewById(R.id.login_weiboBtn).performClick();
		Host.settle(1500);
		assertTrue(eaApp.getLoginState());
		assertNotNull(eaApp.getCurUser().getSessionId());

		eaApp.clearUserInfo();
		login = Host.launch(new Intent(app, SkinLoginActivity.class));
		login.findViewById(R.id.login_weixinBtn).performClick();
		// The WeChat screen finishes on its own. Back returns to log-in, which finishes once the
		// user is logged in.
		Activity wechat = Host.follow();
		assertTrue(wechat.isFinishing());
		Host.back();
		assertTrue(eaApp.getLoginState());
		assertTrue(login.isFinishing());
	}

	@Test
	public void registrationChecksItsFieldsShowsTheTermsAndLogsIn() throws Exception {
		Activity register = Host.launch(new Intent(app, SkinRegisterActivity.class));
		// Each row is phone, password, confirmation and the toast expected: a short phone, a short
		// password and passwords that differ.
		String[][] refused = { { "12345", "secret1", "secret1", app.getString(R.string.skin_register_tele_valid1) },
				{ TestAccounts.newPhone(), "abc", "abc", app.getString(R.string.skin_register_pwd_short) },
				{ TestAccounts.newPhone(), "secret1", "secret2", app.getString(R.string.skin_register_doublepwd_valid) } };
		for (String[] entry : refused) {
			type(register, R.id.register_tele, entry[0]);
			type(register, R.id.register_pwd, entry[1]);
			type(register, R.id.register_config_pwd, entry[2]);
			register.findViewById(R.id.btn_register).performClick();
			assertEquals(entry[3], ShadowToast.getTextOfLatestToast());
		}
		register.findViewById(R.id.txt_clause).performClick();
		// Tapping the terms opens ClauseActivity.
		assertEquals(ClauseActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

		String phone = TestAccounts.signUp(app, "secret1");
		assertEquals(phone, eaApp.getCurUser().getUserName());
		eaApp.clearUserInfo();
		register = Host.launch(new Intent(app, SkinRegisterActivity.class));
		type(register, R.id.register_tele, phone);
		type(register, R.id.register_pwd, "secret2");
		type(register, R.id.register_config_pwd, "secret2");
		register.findViewById(R.id.btn_register).performClick();
		Host.settle(1000);
		// The duplicate is refused by the server, so its toast only appears after the wait. The
		// old password still works below.
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		assertTrue(logIn(phone, "secret1").isFinishing());
	}

	@Test
	public void findPasswordSendsAnSmsCodeAndSetsTheNewPassword() throws Exception {
		String phone = TestAccounts.signUp(app, "secret1");
		eaApp.clearUserInfo();
		Activity find = Host.launch(new Intent(app, FindPasswordActivity.class));
		type(find, R.id.findpwd_edit_tele, phone);
		// tapped twice before the first answer: one countdown runs
		find.findViewById(R.id.findpwd_btn_code).performClick();
		find.findViewById(R.id.findpwd_btn_code).performClick();
		Host.settle(1500);
		// The code button stays disabled while the countdown runs.
		assertFalse(find.findViewById(R.id.findpwd_btn_code).isEnabled());
		// The stub server keeps the SMS code it sent for the phone.
		String sms = AppServer.smsCode(phone);
		assertNotNull(sms);

		type(find, R.id.findpwd_edit_pwd, "newpass1");
		type(find, R.id.findpwd_edit_img, "wrong");
		type(find, R.id.findpwd_edit_code, sms);
		find.findViewById(R.id.btn_save).performClick();
		// The wrong image code is refused at once, with no server call.
		assertEquals(app.getString(R.string.skin_findpwd_img_vaild), ShadowToast.getTextOfLatestToast());
		// The image code comes from ImageCodeUtil's shared instance.
		type(find, R.id.findpwd_edit_img, ImageCodeUtil.getInstance().getCode());
		// Picks a six-digit code that differs from the one sent.
		type(find, R.id.findpwd_edit_code, "000000".equals(sms) ? "111111" : "000000");
		find.findViewById(R.id.btn_save).performClick();
		Host.settle(1000);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		type(find, R.id.findpwd_edit_code, sms);
		find.findViewById(R.id.btn_save).performClick();
		Host.settle(1000);
		assertTrue(find.isFinishing());

		// The old password now fails, and the new one logs in.
		assertFalse(logIn(phone, "secret1").isFinishing());
		assertTrue(logIn(phone, "newpass1").isFinishing());
	}

	@Test
	public void profileShowsTheServersValuesAndSendsEachChange() throws Exception {
		TestAccounts.signUp(app, "secret1");
		Activity settings = Host.launch(new Intent(app, UserSettingActivity.class));
		String title = eaApp.getCurUser().getTitle();
		assertEquals(title, text(settings, R.id.txt_name));

		settings.findViewById(R.id.linear_name).performClick();
		Activity edit = Host.follow();
		// The name is saved in the edit screen and shown when returning to settings.
		type(edit, R.id.edit_name, "小美");
		edit.findViewById(R.id.txt_ok).performClick();
		settings = Host.back();
		assertEquals("小美", text(settings, R.id.txt_name));

		settings.findViewById(R.id.checkBox_f).performClick();
		Host.settle(1000);
		// Choosing F selects the box once the server answers.
		assertTrue(settings.findViewById(R.id.checkBox_f).isSelected());

		settings.findViewById(R.id.linear_city).performClick();
		Activity cities = Host.follow();
		type(cities, R.id.edit_search, "杭州");
		// The Enter key runs the city search, and the first match is then picked.
		cities.findViewById(R.id.edit_search).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
		ListView list = (ListView) cities.findViewById(R.id.city_list);
		list.performItemClick(null, 0, 0);
		settings = Host.back();
		assertEquals("杭州市", text(settings, R.id.txt_city));

		settings.findViewById(R.id.linear_age).performClick();
		// Confirms the age picker with its preset value.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ok).performClick();
		Host.settle(1000);

		// the server now holds each change: the profile read back shows them
		settings = Host.launch(new Intent(app, UserSettingActivity.class));
		assertEquals("小美", text(settings, R.id.txt_name));
		assertEquals("杭州市", text(settings, R.id.txt_city));
		// Sex is stored as "F". Choosing the city also changes the weather's city.
		assertEquals("F", eaApp.getCurUser().getSex());
		assertNotNull(eaApp.getCurUser().getAge());
		assertEquals("杭州市", eaApp.getCurWeather().getCity());
	}

	@Test
	public void profilePhotoFromTheCameraIsCroppedSentAndShownInTheMenu() throws Exception {
		TestAccounts.signUp(app, "secret1");
		Activity main = Host.launch(new Intent(app, SkinMainActivity.class));
		main.findViewById(R.id.linear_login).performClick();
		Activity settings = Host.follow();
		// takePhoto feeds a camera picture through the crop flow for the phone row.
		takePhoto(settings, R.id.linear_phone);
		Host.settle(1500);

		// the server has the cropped photo: the profile read back downloads it
		String photo = eaApp.getCurUser().getPhoto();
		// The saved file name starts with head_ and lies in the app's image directory.
		assertTrue(photo.startsWith("head_"));
		Bitmap head = BitmapFactory.decodeFile(eaApp.getImgDir() + File.separator + photo);
		// The crop gives a 660-pixel square.
		assertEquals(660, head.getWidth());
		assertEquals(660, head.getHeight());
		// Finishing settings makes back return to the main screen.
		settings.finish();
		main = Host.back();
		Drawable shown = ((ImageView) main.findViewById(R.id.menu).findViewById(R.id.userhead)).getDrawable();
		assertEquals(660, ((BitmapDrawable) shown).getBitmap().getWidth());
	}

	@Test
	public void logOutFromTheSystemScreenLeavesTheMenuLoggedOut() throws Exception {
		TestAccounts.signUp(app, "secret1");
		FragmentActivity main = (FragmentActivity) Host.launch(new Intent(app, SkinMainActivity.class));
		// Logged in, the menu shows the logged-in block.
		assertEquals(View.VISIBLE, main.findViewById(R.id.linear_login).getVisibility());
		main.findViewById(R.id.txt_setting).performClick();
		Activity system = Host.follow();
		assertEquals(SkinSystemActivity.class, system.getClass());
		system.findViewById(R.id.btn_exit).performClick();
		// Confirms the log-out dialog.
		confirm();
		assertFalse(eaApp.getLoginState());
		Host.back();
		// Back on the main screen, the menu has swapped to the logged-out block.
		assertEquals(View.VISIBLE, main.findViewById(R.id.linear_unlogin).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.linear_login).getVisibility());
	}

	@Test
	public void laterRunLogsInAgainWithTheSavedCredentials() throws Exception {
		String phone = TestAccounts.signUp(app, "secret1");
		String firstSession = eaApp.getCurUser().getSessionId();
		// a later run: the guide was seen, the credentials are saved, nobody is in memory yet
		new PreferenceUtil(app).setFirstLogin();
		UserVO nobody = new UserVO();
		nobody.setUserName("");
		// A user with an empty name counts as logged out, as the next line checks.
		eaApp.setCurUser(nobody);
		assertFalse(eaApp.getLoginState());
		// Starts the app the way the launcher does.
		Host.launcher(WelcomActivity.class);
		Intent main = Host.awaitStarted(10000);
		assertEquals(SkinMainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(eaApp.getLoginState());
		assertEquals(phone, eaApp.getCurUser().getUserName());
		// A new session id shows that the saved credentials were sent again.
		assertFalse(firstSession.equals(eaApp.getCurUser().getSessionId()));
	}
}
