/*
 * Wraps one private SharedPreferences file named "skin_pref". It holds login details, a language
 * id, a long under "html_t" and three boolean flags. Every write opens an editor and calls commit.
 * The flags read false until set, and the only setters here write true, so none of the flags can
 * be reset through this class.
 */
package com.lorsavan;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import umich.skin.dao.vo.UserLoginPreferencesInfo;

public class PreferenceUtil {
	/** 文件名称 */
	public final static String NAME = "skin_pref";
	
	public final static String HTML_T = "html_t";
	
	public final static String curLanguage = "curLanguage";

	/** 偏好文件中的用户名 */
	public final static String USERNAME = "userName";

	/** 偏好文件中的密码 */
	public final static String PASSWORD = "password";

	/** 偏好文件中的sessionId */
	public final static String SESSIONID = "sessionId";
	
	/** 偏好文件中的是否记住密码 */
	public final static String REMBER = "rember";
	
	/** 偏好文件中的title */
	public final static String TITLE = "title";
	
	/** 偏好文件中的欢迎界面是否显示 */
	public final static String ISWELCOME = "isWelcome";
    
	/** 偏好文件中的firstTest */
	public final static String FIRSTTEST = "FirstTest";//皮肤测试完成返回首页跳转提示
	
	/** 偏好文件中的第一次测试 */
	public final static String ISFIRSTTEST = "isFirstTest";
	
	/** 偏好文件中的用于保存空字符串 */
	private static final String DEFAULT_STRING = "";
	
	private SharedPreferences preferences;

	/** 操作模式 */
	public final static int MODE = Context.MODE_PRIVATE;

	/**
	 * 构造函数
	 * 
	 */
	public PreferenceUtil(Context context) {
		// MODE_PRIVATE limits the file to this app.
		this.preferences = context.getSharedPreferences(NAME, MODE);
	}
	
	 

	/**
	 * 保存数据
	 * 
	 * @param key 关键字
	 * @param value 值
	 * 
	 */
	public void saveBooleanInfo(String key, Boolean value) {
		SharedPreferences.Editor editor = this.preferences.edit();
		// A null Boolean value throws NullPointerException when it is unboxed for putBoolean.
		editor.putBoolean(key, value);
		// commit writes synchronously before returning, so it blocks the calling thread until the
		// file is saved.
		editor.commit();
	}

	/**
	 * 查找登录信息
	 * @return
	 */
	public UserLoginPreferencesInfo getLoginInfo() {
		// Keys that were never saved read as "" for the strings and false for the remember flag.
		UserLoginPreferencesInfo info = new UserLoginPreferencesInfo();
		info.setUserName(preferences.getString(USERNAME, DEFAULT_STRING));
		info.setPassword(preferences.getString(PASSWORD, DEFAULT_STRING));
		info.setSessionId(preferences.getString(SESSIONID, DEFAULT_STRING));
		info.setTitle(preferences.getString(TITLE, DEFAULT_STRING));
		info.setRember(preferences.getBoolean(REMBER, false));
		return info;
	}

	/**
	 * 保存用户的登录信息
	 * 
	 * @param info
	 *            登录信息
	 * 
	 */
	public void save(UserLoginPreferencesInfo info) {
		SharedPreferences.Editor prefEditor = this.preferences.edit();

		// A null info blanks all the stored strings but sets the remember flag to true, not false.
		if (null == info) {
			prefEditor.putString(USERNAME, DEFAULT_STRING);
			prefEditor.putString(PASSWORD, DEFAULT_STRING);
			prefEditor.putString(SESSIONID, DEFAULT_STRING);
			prefEditor.putBoolean(REMBER, true);
			prefEditor.putString(TITLE, DEFAULT_STRING);
		} else {
			// An empty or null user name keeps the stored one, and a null password keeps the
			// stored one. But "" does overwrite the password: info("", "") leaves the user name
			// unchanged and clears the password.
			if (!TextUtils.isEmpty(info.getUserName())) {
				prefEditor.putString(USERNAME, info.getUserName());
			}
			if (null != info.getPassword()) {
				prefEditor.putString(PASSWORD, info.getPassword());
			}
			String sessionId = info.getSessionId();
			// The session id and title are always written, with null turned into "", so they
			// replace any earlier values.
			if(TextUtils.isEmpty(sessionId)){
				sessionId = "";
			}
			prefEditor.putString(SESSIONID, sessionId);
			boolean isRember = info.isRember();
			prefEditor.putBoolean(REMBER, isRember);
			
			String title = info.getTitle();
			if(TextUtils.isEmpty(title)){
				title = "";
			}
			prefEditor.putString(TITLE, title);
		}

		// 提交后保存好数据
		prefEditor.commit();
	}

	//保存语种
	public void saveLanguage(String languageId) {
		//如果为空的话，什么都不处理
		if(TextUtils.isEmpty(languageId))
			return;
		
		SharedPreferences.Editor prefEditor = this.preferences.edit();
		prefEditor.putString(curLanguage, languageId);
		// 提交后保存好数据
		prefEditor.commit();
	}

	//获取语种
	public String getLanguage() {
		// "99" is returned when no language was ever saved. saveLanguage ignores empty ids, so a
		// saved language cannot be cleared back to this default.
		return preferences.getString(curLanguage, "99");
	}
	
	public void saveHtmlT(long html_t) {
		SharedPreferences.Editor prefEditor = this.preferences.edit();
		prefEditor.putLong(HTML_T, html_t);
		// 提交后保存好数据
		prefEditor.commit();
	}

	public long getHtmlT() {
		// Returns 0 when saveHtmlT was never called.
		return preferences.getLong(HTML_T, 0);
	}
	
	/**
	 * 是否欢迎界面显示
	 * 
	 * @return
	 */
	public boolean isWelcome() {
		return getBooleanValue(ISWELCOME);
	}

	/**
	 * 是否第一次使用测试
	 * 
	 * @return
	 */
	public boolean isFirstTest() {
		return getBooleanValue(ISFIRSTTEST);
	}

	/**
	 * 测试完成后是否弹出提示
	 * 
	 * @return
	 */
	public boolean FirstTest() {
		// Reads the key "FirstTest", which is separate from "isFirstTest" read by isFirstTest;
		// setTestFirstTest sets this one.
		return getBooleanValue(FIRSTTEST);
	}
	
	/**
	 * 查找Boolean对应的数据值
	 * 
	 * @param key 关键字
	 * @return 值
	 */
	public boolean getBooleanValue(String key) {
		return this.preferences.getBoolean(key, false);
	}
	
	/**
	 * 设置欢迎画面已展示
	 */
	public void setFirstLogin() {
		// Writes ISWELCOME, so isWelcome() returns true from then on.
		this.saveBooleanInfo(ISWELCOME, true);
	}
	
	/**
	 * 设置第一次测试
	 */
	public void setFirstTest() {
		this.saveBooleanInfo(ISFIRSTTEST, true);
	}

	/**
	 * 设置测试完成后弹窗提示
	 */
	public void setTestFirstTest() {
		this.saveBooleanInfo(FIRSTTEST, true);
	}
}
