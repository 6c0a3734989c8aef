/*
 * Builds the app's main screen: a sliding menu holding a login fragment behind a three-page
 * ViewPager of ring, test and found fragments, with a top indicator kept in step with the pager.
 * Setup starts location updates when the network is up and requests system option info; a
 * successful reply is stored on the application and then loads the user's head picture, from a
 * cached file or by download. The test fragment is cleared whenever page 1 stops being visible and
 * resumed when it becomes visible again, both on page changes and on activity pause or resume.
 * Async task results come back through the two handlers built in initMessageHandler, and location
 * fixes lead to an address lookup whose result is stored as the current weather.
 */
package com.garberia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lorsavan.ConstantInterface;
import com.soldelia.system.SystemOptionTask;
import com.soldelia.user.GetHeadPictureAsynctask;
import com.soldelia.weather.GetAddressAsynctask;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.base.BaseActivity;
import com.base.BaseFragment;
import com.lorsavan.listeners.OnWeatherChangeListener;
import com.garberia.found.SkinFoundFragment;
import com.garberia.ring.SkinLoginFragment;
import com.garberia.ring.SkinRingFragment;
import com.garberia.test.SkinTestFragment;
import com.garberia.user.SkinLoginActivity;
import com.garberia.wxapi.WXToken;
import com.util.NetWorkUtil;
import com.view.SlidingMenu;
import com.view.TopIndicator;
import com.view.app.SlidingFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import umich.skin.dao.vo.WeatherInfo;
import umich.skin.dao.vo.json.system.OptionInfo;
import umich.skin.service.json.JsonUtil;

public class SkinMainActivity extends SlidingFragmentActivity  implements
		BaseFragment.CallBacks {

	private ViewPager mViewPager = null;
	private TabPagerAdapter adapter = null;
	private SkinLoginFragment menuFragment = null;	 
	private SkinRingFragment ringFragment = null;
	private SkinTestFragment testFragment = null;
	private SkinFoundFragment foundFragment = null;
	/**
	 * Order is fixed as ring, test, found, so page index 1 always means the test fragment
	 * everywhere below.
	 */
	private List<Fragment> fragmentList = null;
	private SlidingMenu mSlidingMenu;
	private TopIndicator mTopIndicator;
	/**
	 * Set only when setup jumps straight to page 1; the first onPageSelected consumes it and
	 * records the page without clearing or resuming the test fragment.
	 */
	private boolean isinit = false;
	/**
	 * Last selected page, compared in onPageSelected to tell when page 1 is entered or left.
	 */
	private int curIndex = 0;
	/**
	 * Request code whose OK result toggles the sliding menu in onActivityResult.
	 */
	public final int REQUEST_SYSTEM = 8;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_skin_main);
		setBehindContentView(R.layout.frame_menu);
		initView();
	}

	private void initView() {
		mTopIndicator = ((TopIndicator) findViewById(R.id.top_indicator));
		mTopIndicator.setOnTopIndicatorListener(topIndicatorListener );
				
		mSlidingMenu = getSlidingMenu();
		mSlidingMenu.setBackgroundColor(Color.TRANSPARENT);
		mSlidingMenu.setMode(0);
		mSlidingMenu.setTouchModeAbove(1);
		mSlidingMenu.setBehindOffsetRes(R.dimen.width_120);
		mSlidingMenu.setFadeDegree(0.35f);
		mSlidingMenu.setTouchModeAbove(1);
		mSlidingMenu.setSlidingEnabled(true);

		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		menuFragment = new SkinLoginFragment();

		// The menu fragment must exist before onResume, which calls setUserInfo on it.
		fragmentTransaction.replace(R.id.menu, menuFragment);
		fragmentTransaction.commit();

		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		
		fragmentList = new ArrayList<Fragment>();
		ringFragment = new SkinRingFragment();		 
		fragmentList.add(ringFragment);
		testFragment = new SkinTestFragment ();
		AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// The same audio manager is checked below for a wired headset.
		testFragment.init(audioManager);
		fragmentList.add(testFragment);
		foundFragment = new SkinFoundFragment();
		fragmentList.add(foundFragment);

		// The adapter constructor registers pageChangeListener on mViewPager, so mViewPager must
		// already be assigned here.
		adapter = new TabPagerAdapter(
				getSupportFragmentManager());
		
		mViewPager.setAdapter(adapter);
		
		// With a wired headset plugged in, the screen opens on the test page; isinit stops that
		// first selection from being treated as a user page change.
		if (audioManager.isWiredHeadsetOn()){
			isinit = true;
			mViewPager.setCurrentItem(1);
		}
		
		setLocationOption();
		
		// The reply arrives in m_jsonHandler, which stores the option info and then fetches the
		// head picture.
		getSystemOptionInfo();
	}

	private void getSystemOptionInfo(){
		SystemOptionTask task=new SystemOptionTask(SkinMainActivity.this, m_jsonHandler);		 
		task.execute();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void clear() {
		// The test fragment is cleared before the base class clears its own state.
		testFragment.clear();
		super.clear();
		
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// The sliding menu can be dragged open only from page 0.
			mSlidingMenu.setSlidingEnabled(false);
			if (position == 0)
				mSlidingMenu.setSlidingEnabled(true);

			mTopIndicator.setTabsDisplay(SkinMainActivity.this, position);
			
			// Example: moving from page 1 to 2 clears the test fragment and sets curIndex to 2;
			// moving back from 2 to 1 resumes it; moving between 0 and 2 does neither.
			if (isinit){
				isinit = false;
				curIndex = position;
			}
			else{
				if (curIndex != position){
					if (curIndex == 1){
						testFragment.clear();
					}else
					{
						if (position == 1){
							testFragment.resume();
						}
					}
					curIndex = position;
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};
	
	private TopIndicator.OnTopIndicatorListener topIndicatorListener =  new TopIndicator.OnTopIndicatorListener() {
		
		@Override
		public void onIndicatorSelected(int index) {
			// Selecting a tab moves the pager, and the resulting onPageSelected then updates the
			// indicator display.
			mViewPager.setCurrentItem(index);						
		}
	};

	/**
	 * Serves the three fragments from fragmentList by position; getCount fixes the page count at
	 * three.
	 */
	private class TabPagerAdapter extends FragmentStatePagerAdapter {
		
		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
			mViewPager.setOnPageChangeListener(pageChangeListener);

		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
			case 0:
				 
				return fragmentList.get(0);
			case 1:
				
				return fragmentList.get(1);
			case 2:
				return fragmentList.get(2);
			default:
				return fragmentList.get(position);
			}
		}
		
		@Override
		public int getCount() {
			return 3;
		}
	}

	private LocationClient mLocClient;
	
	/**
	 * Location updates start only when a network connection is present; any exception is logged
	 * and leaves the client unstarted.
	 */
	private void setLocationOption() {
		try {
			// The location client is shared through the application object rather than created
			// here.
			mLocClient = eaApp.mLocationClient;

			boolean netavailable = NetWorkUtil.isConnectInternet(this);

			if (netavailable) {
				LocationClientOption option = new LocationClientOption();
				option.setServiceName("com.baidu.location.service_v2.9");
				option.setOpenGps(false);
				// 返回全部地址信息
				option.setAddrType("all");
				// 返回的定位结果是百度经纬度，默认值gcj02
				option.setCoorType("bd09ll");
				// 设置发起定位请求的间隔时间为3000ms
				option.setScanSpan(3000);
				// 网络定位优先
				option.setPriority(2);

				// 最多返回10个POI
				option.setPoiNumber(10);

				option.setPoiExtraInfo(false);
				// 破开缓存，每次都获取最新的数据
				option.disableCache(true);
				mLocClient.setLocOption(option);
				mLocClient.start();
			}
		} catch (Exception ex) {
			Log.d("tag", "定位出错！");
		}
	}
	
	@Override
	protected void initMessageHandler() {
		// Handles UI messages posted by the async tasks; every message except GETUSERHEAD_SUCC and
		// SYSTEM_EXIT reads its payload from the "msg" key of the bundle.
		m_handler = new BaseActivity.MessageHandler() {
			@Override
			public void handleMessage(Message msg) {
				int what = msg.what;
				Bundle bundledata = msg.getData();
				String info = "";
				switch (what) {
				case ConstantInterface.USER_OFFLINE:
					info = bundledata.getString("msg");
					showLogout(info);
					break;
				case ConstantInterface.PROGRESS_SHOW_NOPROGRESS:
					showProgressDialog(bundledata);
					break;
				case ConstantInterface.NETWORK_ERROR:
					info = bundledata.getString("msg");
					dismissProgressDialog(info);
					break;
				// GETUSERHEAD_SUCC ends the progress dialog without a toast, since info stays empty in
				// this case, then refreshes the head picture in the menu and ring pages.
				case ConstantInterface.GETUSERHEAD_SUCC:
					disProgressDialogWithoutToast(info);
					showImg();
					break;
				case ConstantInterface.GETUSERHEAD_FAIL:
					info = bundledata.getString("msg");
					dismissProgressDialog(info);
					
					break;
				case ConstantInterface.SYSTEM_EXIT:
					// Resets the exit flag inherited from the base activity.
					isExit = false;
					break;
					
				case ConstantInterface.GETADDRESSSUCCESS:
					// The looked-up address comes back as a serialized WeatherInfo and is stored
					// on the application for other screens.
					WeatherInfo weatherInfo = (WeatherInfo) bundledata
							.getSerializable("msg");
					eaApp.setCurWeather(weatherInfo);
					break;
				}
			}
		};
		
		m_jsonHandler = new BaseActivity.MessageJsonHandler() {
			@Override
			public void onSuccessResult(int statusCode, Header[] headers,
					String response) {
				// Only SUCCESS is handled: the option info is stored before GetPicFromServer
				// runs, because that method reads the photo URL from it.
				switch (actionId) {
				case ConstantInterface.SUCCESS:
					OptionInfo retInfo = JsonUtil.readObjectFromJson(
							response, OptionInfo.class);
					eaApp.setOptionInfo(retInfo);
					
					GetPicFromServer();
				}
			}

			@Override
			public void onFailResult(int statusCode, Header[] headers,
					String responseString) {
				 
			}
		};
	}
 	
	/**
	 * Each location fix starts a new address lookup on the thread pool executor, reporting back
	 * through m_handler.
	 */
	private OnWeatherChangeListener onWeatherChangeListener = new OnWeatherChangeListener() {

		@Override
		public void onWeatherLocationChanged(BDLocation location) {
			GetAddressAsynctask getAddressAsynctask = new GetAddressAsynctask(SkinMainActivity.this,
					m_handler);
			getAddressAsynctask.setLocationInfo(location);
			getAddressAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new String[0]);
		}
	};
	
	
	/**
	 * Lets other components register for location callbacks that feed this screen's address
	 * lookup.
	 */
	public OnWeatherChangeListener getOnWeatherChangeListener(){
		return onWeatherChangeListener;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back closes the app only when the sliding menu is hidden; for the back key the method
		// returns false either way, while other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (!mSlidingMenu.isMenuShowing()) {
				exit();
			}
		} else
			ret = super.onKeyDown(keyCode, event);

		return ret;
	}
	
		 
	@Override
	public void onChanged(Message msg) {
		// Fragments signal actions through a string under "msg": "show_menu" toggles the menu,
		// "login" opens the login screen and "get_picture" reloads the head picture.
		String what = msg.getData().getString("msg");
		if (what.equals("show_menu")) // 显示menu
		{
			toggle();
		} else if (what.equals("login")) {
			doStartActivityForResult(SkinMainActivity.this,
					SkinLoginActivity.class, 0);
		}
		else if (what.equals("get_picture")) {
			GetPicFromServer();
		}
	}
	
	/**
	 * Does nothing when the user has no photo name; otherwise uses the cached file if it decodes,
	 * else downloads it with the option info's photo URL and the photo name.
	 */
	public void GetPicFromServer() {
		String fileName = eaApp.getCurUser().getPhoto();
		if (fileName == null || fileName.equals(""))
			return;

		// Example: photo "a.jpg" is looked up as the image directory followed by the separator and
		// "a.jpg".
		String imgFileName = eaApp.getImgDir() + File.separatorChar + fileName;
		File file = new File(imgFileName);
		if (file.exists()) {
			// 已经下载过，不用再次下载了
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;

			Bitmap photoBitmap = BitmapFactory.decodeFile(imgFileName, options);
			// A file that exists but fails to decode falls through to a fresh download.
			if (photoBitmap != null) {
				showImg();
				return;
			}
		}

		// 如果没有下载过，则去下载
		GetHeadPictureAsynctask screenImageTask = new GetHeadPictureAsynctask(
				SkinMainActivity.this, m_handler);
		screenImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new String[] { eaApp.getOptionInfo().getPhotoUrl(),
						eaApp.getCurUser().getPhoto() });
	}

	/**
	 * Refreshes the head picture in the menu and the user data on the ring page.
	 */
	private void showImg(){
		menuFragment.showImg();
		ringFragment.initUserData();
	}
	
	@Override	
	public void onResume(){		
		super.onResume();
		menuFragment.setUserInfo();
		
		// The picture is fetched only once option info holds a photo URL, since the download needs
		// it.
		if(TextUtils.isEmpty( eaApp.getOptionInfo().getPhotoUrl())==false){
			GetPicFromServer();
		}
		
		// Resumes the test fragment only if it is the visible page, matching the clear in onPause.
		if (mViewPager.getCurrentItem() == 1){
			testFragment.resume();
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
		if (mViewPager.getCurrentItem() == 1){
			testFragment.clear();
		}
	}

	/**
	 * Passes the token straight to the menu fragment, which runs the user info query.
	 */
	public void startQueryWXUserInfo(WXToken wxToken) {
		menuFragment.startQueryWXUserInfo(wxToken);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only OK results are handled: code 2 goes to setWeixinResult1, REQUEST_SYSTEM toggles the
		// menu, and any other code goes to setWeixinResult2 with the full result.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2:
				// 微信登录返回
				menuFragment.setWeixinResult1();
				break;
			case REQUEST_SYSTEM:
				toggle();
				break;			
			default:
				menuFragment.setWeixinResult2(requestCode, resultCode, data);
				break;
			}
		}
	}

}
