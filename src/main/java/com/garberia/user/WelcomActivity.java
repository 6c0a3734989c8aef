/*
 * Acts as the app's start screen, showing a two-page swipe guide on first run or, on later runs,
 * checking for updates before logging in and opening SkinMainActivity. onCreate picks the mode
 * from a preference flag. In welcome mode, checkVersion sends a CheckVersionTask whose reply
 * reaches checkVersionComplete through m_jsonHandler, which may show an app-update or HTML-update
 * dialog. Dialog choices and download completions mostly lead on to connection(), which logs in
 * with the saved credentials or falls back to noConnection. The fields for versions and the HTML
 * package are filled from the version reply and read later by the dialog callbacks and m_handler.
 */
package com.garberia.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorsavan.ActivityCodeUtil;
import com.lorsavan.ConstantInterface;
import com.soldelia.data.GetSkinDataTask;
import com.soldelia.found.CheckVersionTask;
import com.soldelia.found.UpdateHtmlTask;
import com.soldelia.found.UpdateVersionTask;
import com.soldelia.user.LoginTask;
import com.base.BaseActivity;
import com.lorsavan.CommonViewpagerAdapter;
import com.lorsavan.PreferenceUtil;
import com.controller.ResultInfoController;
import com.controller.UserController;
import com.garberia.R;
import com.garberia.SkinMainActivity;
import com.util.NetWorkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.UserLoginPreferencesInfo;
import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.json.data.JsonGetSkinDataRetInfo;
import umich.skin.dao.vo.json.data.JsonSkinDataInfo;
import umich.skin.dao.vo.json.found.JsonCheckVersionRetInfo;
import umich.skin.dao.vo.json.user.JsonLoginRetInfo;
import umich.skin.service.json.JsonUtil;

/**
 * 
 * 欢迎界面和引导界面
 *
 */
public class WelcomActivity extends BaseActivity {

	/** 版本号 **/
	String curVersion = "";
	/**
	 * Server-side app version; stays empty unless the version reply carries app_v, so an empty
	 * value means no app update is offered.
	 */
	String updateVersion = "";
	/**
	 * Size of the update package, passed to UpdateVersionTask as a string.
	 */
	int fileSize = 0;

	/** HTML 包信息 **/
	private int htmlSize;
	/**
	 * Server timestamp string of the HTML package; parsed as a long to compare with
	 * eaApp.getHtmlTimeStamp(), used as the zip file name, and saved to preferences after a
	 * successful download.
	 */
	private String htmlTimeStamp;
	private String htmlUrl;

	private PreferenceUtil preUtil;
	private ViewPager viewpager; // 滑动页面
	private ArrayList<View> pageViews;
	private ImageView imageview;  
    private ImageView[] imageviews; // 图片组  
    private ViewGroup group;  
	private CommonViewpagerAdapter adapter;
	private UserLoginPreferencesInfo loginInfo;
	/**
	 * Preference flag read in onCreate; false selects the guide layout and also tells recyleBitmap
	 * that guide views exist to be cleared.
	 */
	private boolean welcome;
	private ViewGroup contentView;
	private ViewGroup main;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preUtil = new PreferenceUtil(this);
		welcome=preUtil.isWelcome();
		if (!welcome) {
			setContentView(R.layout.skin_welcom);
			initViewGuide();
		} else {
			setContentView(R.layout.welcome);
			initViewWelcome();
		}
	}


	private void initViewWelcome() {
		// loginInfo must be loaded before either branch, because connection() and noConnection()
		// both read the saved user name and password from it.
		loginInfo = preUtil.getLoginInfo();
		boolean isConnected = NetWorkUtil.isConnectInternet(this);
		if (isConnected) {
			checkVersion();
		} else {
			noConnection();
		}
	}

	/**
	 * 版本更新 检测
	 */
	private void checkVersion() {
		// Kept in curVersion so checkVersionComplete can compare against it; the same "v"-prefixed
		// string is sent along with the stored HTML timestamp.
		curVersion = getVersionCode();
		CheckVersionTask task = new CheckVersionTask(this, m_jsonHandler);
		task.execute(new String[] { getVersionCode(),
				eaApp.getHtmlTimeStamp() + "" });
	}

	/**
	 * Confirm downloads the package as skin_<updateVersion>.apk into eaApp.getpDir(), and
	 * completion comes back to m_handler as UPDATE_VERSION_SUCCESS. Cancel falls through to the
	 * same HTML-package check that checkVersionComplete makes.
	 */
	private void doUpdate(final String downloadUrl) {
		/** 升级 **/
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.skin_system_version);
		builder.setMessage(R.string.skin_system_version_info);
		builder.setPositiveButton(R.string.btn_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String updateFileName = "skin_" + updateVersion + ".apk";
						UpdateVersionTask task = new UpdateVersionTask(
								WelcomActivity.this, m_handler);
						task.execute(new String[] { eaApp.getpDir(),
								updateFileName, downloadUrl, fileSize + "" });
					}
				}); // 设置对话框的确定按钮
		builder.setNegativeButton(R.string.btn_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						/** 取消 **/
						if (!TextUtils.isEmpty(htmlTimeStamp)&& Long.parseLong(htmlTimeStamp)>eaApp.getHtmlTimeStamp()) {
							doUpdateHtml(htmlUrl);
						}else{
							connection();
						}
					}
				}); // 设置对话框的取消按钮
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	

	// HTML 界面更新提醒
	private void doUpdateHtml(final String url) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.skin_system_html_version);
		builder.setMessage(R.string.skin_system_html_version_info);
		builder.setPositiveButton(R.string.btn_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						UpdateHtmlTask task = new UpdateHtmlTask(WelcomActivity.this,m_handler);
						// Parameter order is directory, size, zip file name, URL; completion
						// arrives at m_handler as UPDATE_HTML_SUCCESS.
						task.execute(new String[]{eaApp.getpDir(),htmlSize+"",htmlTimeStamp+".zip",htmlUrl});
					}
				}); // 设置对话框的确定按钮
		builder.setNegativeButton(R.string.btn_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						connection();
					}
				}); // 设置对话框的取消按钮
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void doSetup(String apkFileName) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		String type = "application/vnd.android.package-archive";
		intent.setDataAndType(Uri.fromFile(new File(apkFileName)), type);
		startActivityForResult(intent, 0);
	}

	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	private String getVersionCode() {
		String version = "";
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = "v" + info.versionName;
		} catch (Exception e) {

		}
		return version;
	}

	/**
	 * The app update takes priority: the HTML package is offered only when no newer app exists, or
	 * after the user cancels the app update.
	 */
	private void checkVersionComplete(String response) {
		JsonCheckVersionRetInfo retInfo = JsonUtil.readObjectFromJson(response,
				JsonCheckVersionRetInfo.class);
		
		htmlTimeStamp = retInfo.getHtml_t();
		htmlSize=retInfo.getHtml_size();
		htmlUrl=retInfo.getHtml_path();
		if (!TextUtils.isEmpty(retInfo.getApp_v())) {
			updateVersion=retInfo.getApp_v();
			fileSize=retInfo.getApp_siez();
		} 
		
		// Example: updateVersion "v1.2.4" against curVersion "v1.2.3" reads as 1.24 > 1.23, so the
		// app-update dialog is shown.
		if (!TextUtils.isEmpty(updateVersion)&&comparisonVersion(updateVersion, curVersion)) {
			doUpdate(retInfo.getApp_path());
		} else {
			if (!TextUtils.isEmpty(htmlTimeStamp) && Long.parseLong(htmlTimeStamp) > eaApp.getHtmlTimeStamp()) {
				doUpdateHtml(htmlUrl);
			} else {
				connection();
			}
		}
	}

	// 版本比较
	public boolean comparisonVersion(String serVer, String sysVer) {
		boolean flag = false;
		try {
			String serVersionText = serVer.replace("v", "");
			String sysVersionText = sysVer.replace("v", "");
			// The server's version reads as the local one does below: 1.2.3 as 1.23.
			int serDot = serVersionText.indexOf('.') + 1;
			float serVersion = Float.parseFloat(serVersionText.substring(0, serDot)
					+ serVersionText.substring(serDot).replace(".", ""));
			String[] sysVerTemp = sysVersionText.split("\\.");
			int sysLength = sysVerTemp.length;
			String sysStr = "";
			for (int i = 0; i < sysLength; i++) {
				if (i == 0) {
					sysStr = sysVerTemp[i] + ".";
				} else {
					sysStr = sysStr + sysVerTemp[i];
				}
			}
			float sysVersion = Float.parseFloat(sysStr);
			// Example: server "v2.0" reads 2.0 and local "v1.9.9" reads 1.99, so flag becomes
			// true.
			if (serVersion > sysVersion) {
				flag = true;
			}
		} catch (Exception e) {
			Log.d("tag", "比较是否需要更新出错");
		}

		return flag;
	}

	/**
	 * Login needs both a saved user name and password. The LoginTask reply returns through
	 * m_jsonHandler as LOGIN_SUCCESS, and a failure goes to noConnection.
	 */
	private void connection() {
		if (!TextUtils.isEmpty(loginInfo.getUserName())
				&& !TextUtils.isEmpty(loginInfo.getPassword())) {
			LoginTask task = new LoginTask(this, m_jsonHandler);
			task.execute(new String[] { loginInfo.getUserName(),
					loginInfo.getPassword(), eaApp.getPhoneInfo().getImseCode() });
		}else{
			noConnection();
		}
	}

	/**
	 * Offline path: waits one second off the main thread, then on the UI thread restores the
	 * current user from saved preferences if "remember" is set, and opens the main screen in every
	 * case.
	 */
	private void noConnection() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				if (!TextUtils.isEmpty(loginInfo.getUserName())
						&& !TextUtils.isEmpty(loginInfo.getPassword())) {
					if (loginInfo.isRember()) {
						UserController controller = new UserController(WelcomActivity.this);
						UserVO curUser = controller.getUserInfo(loginInfo.getUserName());
						// With no local database record, a new UserVO is filled from the saved
						// login data alone.
						if(curUser == null){
							curUser = new UserVO();
						}
						curUser.setUserName(loginInfo.getUserName());
						curUser.setPassword(loginInfo.getPassword());
						curUser.setEns(eaApp.getPhoneInfo().getImseCode());
						curUser.setSessionId(loginInfo.getSessionId());
						curUser.setTitle(loginInfo.getTitle());
						eaApp.setCurUser(curUser);
					}
				}
				doStartActivity(WelcomActivity.this, SkinMainActivity.class);
				dofinish();
			}
		}.execute();
	}

	/**
	 * Calls finish() before setAnim so the right-to-left transition applies to this activity's
	 * exit.
	 */
	private void dofinish() {
		finish();
		setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}

	/**
	 * Builds the guide with two pages and one indicator dot per page, the first dot pink. The
	 * start button is looked up in the page at index 1, so a change in page count or order must
	 * update that index.
	 */
	private void initViewGuide() {

		LayoutInflater inflater = getLayoutInflater();

		group = (ViewGroup)findViewById(R.id.viewgroup);  
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		contentView=(ViewGroup) findViewById(R.id.linear_welcom);
		pageViews = new ArrayList<View>();
		pageViews.add(inflater.inflate(R.layout.skin_welcom_one, null));
		pageViews.add(inflater.inflate(R.layout.skin_welcom_two, null));
        // 创建imageviews数组，大小是要显示的图片的数量  
        imageviews = new ImageView[pageViews.size()];  
        for (int i = 0; i < pageViews.size(); i++) {  
        	LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  
                    LinearLayout.LayoutParams.WRAP_CONTENT);  
        	// The 9 is a right margin in pixels that spaces the dots apart.
        	lParams.setMargins(0, 0, 9, 0);
        	imageview = new ImageView(this);  
        	imageview.setLayoutParams(lParams);  
        	imageviews[i] = imageview;  
            if (i == 0) {  
                imageviews[i].setBackgroundResource(R.drawable.dot_pink);  
            } else {  
                imageviews[i].setBackgroundResource(R.drawable.dot_gray);  
            }  
		
           group.addView(imageviews[i]);  
        }
		

		adapter = new CommonViewpagerAdapter(this,pageViews);
		viewpager.setAdapter(adapter);
		viewpager.setOnPageChangeListener(new GuidePageChangeListener());
		Button startBtn=(Button) pageViews.get(1).findViewById(R.id.btn_start);
		startBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				doStartActivity(WelcomActivity.this, SkinMainActivity.class);
				// Stores the first-login preference before finishing, so later launches can take
				// the welcome path.
				preUtil.setFirstLogin();
				dofinish();
			}
		});

	}

	/**
	 * Keeps the indicator dots in step with the swiped page; only page selection is handled.
	 */
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			  // Marks the selected dot pink and turns every other dot gray; imageviews has one
			  // entry per page, so position is always a valid index.
			  for (int i = 0; i < imageviews.length; i++) {  
	                imageviews[position].setBackgroundResource(R.drawable.dot_pink);  
	                if (position != i) {  
	                    imageviews[i].setBackgroundResource(R.drawable.dot_gray);  
	                }  
	            }  
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}

	/**
	 * updateUserInfo must run first because GetSkinDataTask reads eaApp.getCurUser(). The main
	 * screen opens right away, and the skin data reply arrives afterwards through m_jsonHandler.
	 */
	private void loginSuccess(JsonLoginRetInfo retInfo) {
		// 更新个人信息
		updateUserInfo(retInfo);
		// 获取皮肤评测信息
		GetSkinData();
		doStartActivity(this, SkinMainActivity.class);
		dofinish();
	}

	/** 取皮肤诊断结果 **/
	private void GetSkinData() {
		ResultInfoController control = new ResultInfoController(this);
		// The time flag comes from local results for the saved user name and is the task's only
		// parameter.
		String timeFlag = control.getTimeFlag(loginInfo.getUserName());
		// 服务器获取数据
		GetSkinDataTask task = new GetSkinDataTask(this, m_jsonHandler,
				eaApp.getCurUser());
		// Uses the thread-pool executor so this task runs alongside other AsyncTasks instead of
		// waiting in the default serial queue.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new String[] { timeFlag });
	}

	/** 更新用户信息 **/
	private void updateUserInfo(JsonLoginRetInfo retInfo) {
		String name = retInfo.getUser().getName();
		String sessionId = retInfo.getSession();

		UserVO curUser = new UserVO();
		curUser.setUserName(loginInfo.getUserName());
		curUser.setPassword(loginInfo.getPassword());
		curUser.setEns(eaApp.getPhoneInfo().getImseCode());
		curUser.setSessionId(sessionId);
		curUser.setPhoto(retInfo.getUser().getPhoto());
		curUser.setTitle(name);
		curUser.setSignature(retInfo.getUser().getSummary());
		curUser.setOtherLogin(false);
		
		eaApp.setCurUser(curUser);
		saveLoginInfo(curUser);
		operationDb(curUser);
	}

	/**
	 * 登录信息更新
	 */
	public void saveLoginInfo(UserVO curUser) {
		// Setting "remember" lets a later offline start in noConnection restore this user without
		// a server login.
		loginInfo.setRember(true);
		loginInfo.setUserName(curUser.getUserName());
		loginInfo.setSessionId(curUser.getSessionId());
		loginInfo.setPassword(curUser.getPassword());
		loginInfo.setTitle(curUser.getTitle());
		preUtil.save(loginInfo);
	}

	// 用于保存个人信息到数据库
	public void operationDb(UserVO curUser) {
		// Inserts or updates the local user row by user name; rows are skipped when the name is
		// null.
		UserController controller = new UserController(this);
		if (curUser.getUserName() != null) {
			UserVO exitUser = controller.getUserInfo(curUser.getUserName());
			try {
				if (exitUser == null) {
					controller.insertUserInfo(curUser);
				} else {
					controller.updateUser(curUser);
				}
			} catch (Exception e) {
				// A database error is posted to m_handler as REFRESHEXCEPTION, which this
				// activity's handler switch has no case for.
				Message msg = new Message();
				msg.what = ConstantInterface.REFRESHEXCEPTION;
				msg.obj = e.getMessage();
				m_handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Runs on an AsyncTask background thread and writes one ResultInfoVO per server entry, each
	 * marked as already saved to the server; an empty list stores nothing.
	 */
	public void saveSkinLocal(JsonGetSkinDataRetInfo info) {
		List<JsonSkinDataInfo> data = info.getData();
		if (data.size() > 0) {
			ResultInfoController contro = new ResultInfoController(this);
			for (JsonSkinDataInfo jsonSkinDataInfo : data) {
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
				// overtake must be a numeric string; a parse error stops the loop, and rows
				// inserted earlier stay in place.
				vo.setContent(Integer.parseInt(jsonSkinDataInfo.getOvertake()));
				vo.setResultId(jsonSkinDataInfo.getId());
				contro.insertResultInfo(vo);
			}
		} else {
			return;
		}
	}

	@Override
	protected void initMessageHandler() {
		// Dispatches HTTP replies by actionId; the version check, login and skin-data results each
		// continue the start-up flow.
		m_jsonHandler = new MessageJsonHandler() {
			@Override
			public void onSuccessResult(int statusCode, Header[] headers,
					String response) {
				switch (actionId) {
				// 版本更新检测
				case ConstantInterface.CHECK_VERSION_SUCCESS:
					checkVersionComplete(response);
					break;
				// 登录
				case ConstantInterface.LOGIN_SUCCESS:
					JsonLoginRetInfo retInfo = JsonUtil.readObjectFromJson(
							response, JsonLoginRetInfo.class);
					loginSuccess(retInfo);
					break;
				// 皮肤评测数据
				case ConstantInterface.GET_DATA_SUCCESS:
					// Stored in a field so the anonymous background task can read the reply;
					// parsing and saving then run off the main thread.
					m_response = response;
					new AsyncTask<Void, Void, Void>() {

						@Override
						protected Void doInBackground(Void... params) {
							JsonGetSkinDataRetInfo skinRetInfo = JsonUtil
									.readObjectFromJson(m_response,
											JsonGetSkinDataRetInfo.class);
							saveSkinLocal(skinRetInfo);
							return null;
						}

					}.execute();
					break;
				default:
					break;
				}
			}

			@Override
			public void onFailResult(int statusCode, Header[] headers,
					String responseString) {
				// A failed version check or login falls back to the offline start, while a failed
				// skin-data fetch is ignored.
				switch (actionId) {
				case ConstantInterface.CHECK_VERSION_SUCCESS:
					noConnection();
					break;
				case ConstantInterface.LOGIN_SUCCESS:
					noConnection();
					break;
				default:
					break;
				}
			}
		};
		// Receives progress and completion messages from the download tasks and updates the
		// progress dialog.
		m_handler = new MessageHandler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle bundledata = msg.getData();
				String info;
				switch (msg.what) {
				// Closes the progress dialog with its message and then continues to login.
				case ConstantInterface.PROGRESS_SHOWMESSAGE:
					info = bundledata.getString("msg");
					dismissProgressDialog(info, progress_dialog);
					connection();
					break;
				// Only closes the dialog; no login or navigation follows from this case.
				case ConstantInterface.NETWORK_ERROR:
					info = bundledata.getString("msg");
					dismissProgressDialog(info, progress_dialog);
					break;
				case ConstantInterface.PROGRESS_SHOW_PROGRESS:
					showProgressDialog(progress_dialog, bundledata);
					break;
				case ConstantInterface.PROGRESS_CHANGE_PROGRESS:
					String progress = bundledata.get("progress").toString();
					// Progress arrives as a long-formatted string and is narrowed to int for the
					// dialog.
					int pg = (int) Long.parseLong(progress);
					wkPd.get().setProgress(pg);
					wkPd.get().setMessage((String) msg.getData().get("msg"));
					break;
				// 安装包下载完成
				case ConstantInterface.UPDATE_VERSION_SUCCESS:
					disProgressDialogWithoutToast("");
					// The message payload carries the path of the downloaded package handed to the
					// installer; login then proceeds at once.
					doSetup((String) msg.getData().get("msg"));
					connection();
					break;
				// HTML 包下载完成
				case ConstantInterface.UPDATE_HTML_SUCCESS:
					disProgressDialogWithoutToast("");
					// Saves the new timestamp so the next check does not offer the same package,
					// and points the app root URL at h5/index.html in the app's files directory.
					preUtil.saveHtmlT(Long.parseLong(htmlTimeStamp));
					eaApp.setRootUrl("file://"+getFilesDir()+"/h5/index.html");
					connection();
					break;	
				default:
					break;
				}
			}
		};

	}
	
	/**
	 * 释放引导页视图
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		recyleBitmap();
	}
	/**
	 * Only the guide mode creates pageViews, viewpager, contentView and adapter, so welcome mode
	 * skips straight to System.gc(). Any exception during cleanup is printed.
	 */
	protected void recyleBitmap() {
		try {
			if(!welcome) {
				//清理View层
				for(View tempView : pageViews) {
					ViewGroup tempViewGroup = (ViewGroup) tempView;
					tempViewGroup.removeAllViews();
					tempViewGroup = null;
					tempView = null;
				}
				//清理ArrayList
				pageViews.clear();
				//清理Viewpager
				viewpager.removeAllViews();
				//清理contentView
				contentView.removeAllViews();
				contentView = null;
				viewpager = null;
				pageViews.clear();
				
				//清理adapter
				adapter.recyle();
				adapter = null;
				//清理ArrayList completely
				pageViews = null;
			}
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
