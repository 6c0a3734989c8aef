/*
 * Holds the process-wide state of the skin app. On creation it builds file paths under external
 * storage, picks where the HTML front end loads from, and sets up push, image paths, the database
 * path and the stored language. It then creates a location client whose listener forwards each fix
 * to the main activity's weather listener. Screens share session objects through this class
 * (current user, test result, weather, options, forum post), and most of them are created empty on
 * first read. The path fields, the preference helper and skinValueRandoms are set only in
 * onCreate, so members that use them rely on it having run.
 */
package com.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.lorsavan.ActivityContainer;
import com.lorsavan.PreferenceUtil;
import com.lorsavan.ResourcesUtil;
import com.lorsavan.SkinDataUtil;
import com.lorsavan.listeners.OnWeatherChangeListener;
import com.controller.CityInfoController;
import com.garberia.R;
import com.garberia.SkinMainActivity;
import com.util.FileOperation;
import com.util.ImageSave;
import com.util.ImageUtil;
import com.util.NetWorkUtil;

import java.io.File;
import java.util.Locale;

import umich.skin.dao.util.DBHelper;
import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.WeatherInfo;
import umich.skin.dao.vo.info.PhoneInfo;
import umich.skin.dao.vo.info.WebServiceInfo;
import umich.skin.dao.vo.json.bbs.JsonPostInfo;
import umich.skin.dao.vo.json.system.OptionInfo;

public class EAApplication extends Application {
	public final String LOCAL_APP = "localapp";
	public final String NET_PIC = "netpic";
	public final String APP_CACHE = "appcache";
	public final String RES_IMAGE = "resimage";
	/**
	 * Folder name placed under the external storage root; every path field below is built from it.
	 */
	private final String pName = "skin_eading";
	private final String DEFAULTDBFOLDER = "db";
	private final String DEFAULTDBNAME = "eading_skin.dat";
	private final String IMGDIRNAME = "img";
	/**
	 * Texts shown for water and oil scores in getShareTxt, loaded from a string array in init;
	 * null until onCreate has run.
	 */
	public String[] skinValueRandoms = null;

	private String SDCardPath;

	/**
	 * Always ends with a separator, so children are appended directly, as in ImgDir = pDir +
	 * "img".
	 */
	public String pDir;

	private String ImgDir;

	private String local_appicon_folder;

	private String net_pic_folder;

	private String res_image_folder;

	private String app_cache_folder;

	private String DBPath;

	/**
	 * 当前用户
	 */
	private UserVO curUser;

	/**
	 * 当前测试结果
	 */
	private ResultInfoVO curResult;
	
	/**
	 * 当前天气信息
	 */
	private WeatherInfo curWeather;
	
	/**
	 * 当前配置信息
	 */
	private OptionInfo optionInfo;
	
	/**
	 * 当前bbs内容
	 */
	private JsonPostInfo curPostInfo;

	/**
	 * 手机信息
	 */
	private PhoneInfo phoneInfo;

	/**
	 * Web Service信息
	 */
	private WebServiceInfo wsInfo;

	/**
	 * 本地配置工具类
	 */
	private PreferenceUtil util;

	private String rootUrl;

	/**
	 * Threshold for the HTML version number kept in preferences; onCreate and getHtmlTimeStamp
	 * both compare the stored value against it.
	 */
	private final long HTML_TIME_STAMP = 20150505000000L;

	private OnWeatherChangeListener onWeatherChangeListener;
	
	public EAApplication() {

	}

	/**
	 * Attaches the given context as the base, so Context calls on this instance are delegated to
	 * it without the system attaching one.
	 */
	public EAApplication(Context base) {
		super();
		attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Created first because the rootUrl choice and init both read stored preferences through
		// it.
		util = new PreferenceUtil(this);

		SDCardPath = Environment.getExternalStorageDirectory().getPath();

		// Example: with a storage root of /sdcard, pDir is "/sdcard/skin_eading/" and DBPath
		// becomes "/sdcard/skin_eading/db/eading_skin.dat".
		pDir = SDCardPath + File.separator + pName + File.separator;

		DBPath = pDir + DEFAULTDBFOLDER + File.separator + DEFAULTDBNAME;

		ImgDir = pDir + IMGDIRNAME;

		local_appicon_folder = ImgDir + File.separator + LOCAL_APP;

		net_pic_folder = ImgDir + File.separator + NET_PIC;

		res_image_folder = ImgDir + File.separator + RES_IMAGE;

		app_cache_folder = pDir + APP_CACHE;

		// Only a stored version strictly greater than the threshold switches to the copy in the
		// app files directory; an equal or smaller value keeps the bundled asset page.
		if (util.getHtmlT() > HTML_TIME_STAMP) {
			// 从文件加载
			rootUrl = "file://" + getFilesDir() + "/h5/index.html";
		} else {
			// 从本地加载
			rootUrl = "file:///android_asset/index.html";
		}

		JPushInterface.init(this);

		ImageUtil.initImagePath(local_appicon_folder, net_pic_folder,
				res_image_folder);

		ImageSave.ALBUM_PATH = ImgDir + File.separator;

		// The database and image folders are created before init, which hands DBPath to DBHelper.
		FileOperation.createDir(pDir + File.separator + DEFAULTDBFOLDER);
		FileOperation.createDir(ImgDir);

		init();
		// myListener is a field initializer, so it already exists when it is registered here; the
		// client is not started in this method.
		mLocationClient = new LocationClient(this);
		mLocationClient.setAK(key);
		mLocationClient.registerLocationListener(myListener);
		mGeofenceClient = new GeofenceClient(this);
	}

	/** 初始化其他内容 */
	private void init() {
		/** 手机配置信息保存至本地中 */
		PhoneInfo info = new PhoneInfo();
		NetWorkUtil.getPhoneInfo(getApplicationContext(), info);
		setPhoneInfo(info);

		// Depends on DBPath having been computed earlier in onCreate.
		DBHelper.initDBPath(getDBPath());

		String languageId = util.getLanguage();

		// Any stored id other than "0" or "1" falls to the system locale and is rewritten as "99",
		// which getLanguageType then maps to the system language.
		if (languageId.equals("0")) {
			// 中文简体
			setLanguage(Locale.SIMPLIFIED_CHINESE);
			util.saveLanguage("0");
		} else if (languageId.equals("1")) {
			// 英语
			setLanguage(Locale.ENGLISH);
			util.saveLanguage("1");
		} else {
			// 系统默认
			setLanguage(Locale.getDefault());
			util.saveLanguage("99");
		}
		// Reads the id just saved and applies the same locale again through refreshLanguage.
		initLanguage();

		/** 加载资源 */
		ResourcesUtil.init(getApplicationContext());
		
		// Read after the locale is applied, so the array comes in the chosen language.
		skinValueRandoms = getResources().getStringArray(R.array.skin_value_random);
	}

	/**
	 * 初始化语言信息
	 */
	public void initLanguage() {
		String languageId = util.getLanguage();

		if (languageId.equals("0")) {
			// 中文简体
			refreshLanguage(Locale.SIMPLIFIED_CHINESE);
		} else if (languageId.equals("1")) {
			// 英语
			refreshLanguage(Locale.ENGLISH);
		} else {
			// 系统默认
			refreshLanguage(Locale.getDefault());
		}
	}

	/**
	 * 设置语言种类
	 * 
	 * @param languageId
	 *            语言
	 */
	public void setLanguage(Locale languageId) {
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// Changes the shared configuration of the application Resources, so later string lookups
		// here use this locale.
		config.locale = languageId;
		resources.updateConfiguration(config, dm);
	}

	/**
	 * 刷新语言信息
	 * 
	 * @param languageId
	 *            语言
	 */
	public void refreshLanguage(Locale languageId) {
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		config.locale = languageId;
		resources.updateConfiguration(config, dm);
	}

	/**
	 * 获得html的更新时间戳
	 * 
	 * @return HTML_TIME_STAMP = 20150505000000L;
	 */
	public long getHtmlTimeStamp() {
		// Returns the larger of the constant and the stored value; for example a stored 0 gives
		// the constant.
		return HTML_TIME_STAMP > util.getHtmlT() ? HTML_TIME_STAMP : util
				.getHtmlT();
	}

	public PhoneInfo getPhoneInfo() {
		return phoneInfo;
	}

	public void setPhoneInfo(PhoneInfo phoneInfo) {
		this.phoneInfo = phoneInfo;
	}

	public WebServiceInfo getWsInfo() {
		return wsInfo;
	}

	public void setWsInfo(WebServiceInfo wsInfo) {
		this.wsInfo = wsInfo;
	}

	public String getpDir() {
		return pDir;
	}

	public void setpDir(String pDir) {
		this.pDir = pDir;
	}

	public String getDBPath() {
		return DBPath;
	}

	public void setDBPath(String dBPath) {
		DBPath = dBPath;
	}

	public String getImgDir() {
		return ImgDir;
	}

	public void setImgDir(String imgDir) {
		ImgDir = imgDir;
	}

	public String getRootUrl() {
		return rootUrl;
	}

	public void setRootUrl(String rootUrl) {
		this.rootUrl = rootUrl;
	}

	public UserVO getCurUser() {
		// Never returns null; a fresh user with an empty name counts as logged out in
		// getLoginState.
		if (curUser == null) {
			curUser = new UserVO();
			curUser.setUserName("");
		}
		return curUser;
	}

	public void setCurUser(UserVO curUser) {
		// Because the held object is kept, references returned earlier by getCurUser see the
		// copied values.
		if (this.curUser == null) {
			this.curUser = new UserVO();
		}
		// The passed user's values are copied into the held instance, which stays the same object.
		curUser.copyTo(this.curUser);
	}

	public ResultInfoVO getCurResult() {
		if (curResult == null) {
			curResult = new ResultInfoVO();
		}
		return curResult;
	}

	public void setCurResult(ResultInfoVO curResult) {
		this.curResult = curResult;
	}
	
	
	public void setOnWeatherChangedListener(OnWeatherChangeListener onWeatherChangeListener){
		this.onWeatherChangeListener = onWeatherChangeListener;
	}
	
	/**
	 * Takes the weather listener from the registered main activity on each fix, then stops the
	 * client so location updates end after the first delivered fix; any exception is printed and
	 * the fix is dropped.
	 */
	public void logMsg(final BDLocation location) {
		try {
			SkinMainActivity activity = (SkinMainActivity)ActivityContainer.getInstance().getActivity(SkinMainActivity.class);
			setOnWeatherChangedListener(activity.getOnWeatherChangeListener());
			onWeatherChangeListener.onWeatherLocationChanged(location);
			mLocationClient.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public WeatherInfo getCurWeather() {
		if (curWeather == null) {
			curWeather = new WeatherInfo();
			// getLoginState goes through getCurUser, so curUser is non-null when its city is read
			// below.
			if(getLoginState()){
				if(TextUtils.isEmpty(curUser.getCity())){
					curWeather.setCity("大连市");
					curWeather.setCityCode("210200");
				}else{
					CityInfoController cityInfoControl = new CityInfoController(getApplicationContext());
					curWeather.setCity(cityInfoControl.searchCityName(curUser.getCity()));
					// The user's city is stored as a city code; the name comes from the city lookup.
					String cityCode = curUser.getCity();
					curWeather.setCityCode(cityCode);
				}
			}else{
				curWeather.setCity("大连市");
				curWeather.setCityCode("210200");
			}
			// Fixed starting temperature and state code until real weather is set through
			// setCurWeather.
			curWeather.setTemp_cur("10");
			curWeather.setWeather_state_code(31);
		}
		return curWeather;
	}

	public void setCurWeather(WeatherInfo curWeather) {
		this.curWeather = curWeather;
	}

	public void clear() {

	}

	public void clearUserInfo() {
		// An empty user name makes getLoginState return false from here on.
		curUser = new UserVO();
		curUser.setUserName("");
		util.save(null);
		util.setFirstLogin();
	}

	public String getLanguageType() {
		String ret = "zh_CN";
		String languageId = util.getLanguage();
		// "0" and any id other than "1" or "99" keep the default "zh_CN".
		if (languageId.equals("1")) {
			ret = "en";
		} else if (languageId.equals("99")) {
			ret = Locale.getDefault().getLanguage();
		}
		return ret;
	}

	/**
	 * Builds two lines: the overall score with its unit, then the water and oil texts picked from
	 * skinValueRandoms by the index SkinDataUtil.getRandom returns for each score.
	 */
	public String getShareTxt() {
		String str = "";
		ResultInfoVO resultInfo = getCurResult();
		str += getResources().getString(R.string.skin_record_result_scord)
				+ resultInfo.getScore()
				+ getResources().getString(R.string.weibo_score);
		str += "\n";
				
		str += getResources().getString(R.string.skin_record_water_scord) 
				+ skinValueRandoms[SkinDataUtil.getRandom(resultInfo.getWaterScore())];
		str += " "
				+ getResources().getString(R.string.skin_record_oil_scord) + 
				skinValueRandoms[SkinDataUtil.getRandom(resultInfo.getOilScore())];
		return str;
	}

	public OptionInfo getOptionInfo() {
		if(optionInfo==null){
			optionInfo = new OptionInfo();
		}
		return optionInfo;
	}

	public JsonPostInfo getCurPostInfo() {
		return curPostInfo;
	}

	public void setCurPostInfo(JsonPostInfo curPostInfo) {
		this.curPostInfo = curPostInfo;
	}

	public void setOptionInfo(OptionInfo optionInfo) {
		this.optionInfo = optionInfo;
	}
	
	/**
	 * Login is judged only by a non-empty user name on the current user.
	 */
	public boolean getLoginState(){
		return !TextUtils.isEmpty(getCurUser().getUserName());
	}
	/*
	 * 定位部分
	 */
	public LocationClient mLocationClient = null;
	public GeofenceClient mGeofenceClient;
	public MyLocationListenner myListener = new MyLocationListenner();
	public NotifyLister mNotifyer = null;
	public Vibrator mVibrator01;
	private String key = "YOUR_BAIDU_LOCATION_AK";

	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null fixes are ignored, so logMsg runs only with a real location.
			if (location == null)
				return;
			logMsg(location);
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	public class NotifyLister extends BDNotifyListener {
		@Override
		public void onNotify(BDLocation mlocation, float distance) {
		}
	}
}
