/*
 * Abstract base screen that wires each activity into shared app state and gives it common helpers
 * for starting screens, loading dialogs, toasts, language and logout. onCreate runs initActivity,
 * which fetches the application, lets the subclass build its handler, registers the screen in
 * ActivityContainer and applies the saved language; onDestroy undoes the registration. Network
 * calls go through MessageJsonHandler, whose callbacks open and close the loading dialog and split
 * replies into onSuccessResult or onFailResult. The loading dialog is tracked in wkPd and the
 * toast in a static shared by all screens, so the show and dismiss helpers act on those single
 * instances.
 */
package com.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsavan.ActivityCodeUtil;
import com.lorsavan.ActivityContainer;
import com.lorsavan.ConstantInterface;
import com.lorsavan.JsonOutMsg;
import com.lorsavan.PreferenceUtil;
import com.garberia.R;
import com.garberia.user.SkinLoginActivity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.util.NetWorkUtil;
import com.view.EAGifView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import umich.skin.dao.vo.enums.EnumJsonOutMsg;

public abstract class BaseActivity extends FragmentActivity{
	/**
	 * Dialog id that onCreateDialog maps to the horizontal update dialog.
	 */
	public static final int progress_dialog = 1;
	/**
	 * Static, so one Toast is reused across all screens: a new message replaces the text of the
	 * one on screen.
	 */
	public static Toast toast=null;
	/**
	 * Dialog id for the cancelable spinner built in onCreateDialog; the dismiss helpers remove
	 * this id by default.
	 */
	public static final int MY_INT = 0;
	/**
	 * Current loading dialog, held weakly; show helpers test it for null and cleared, and dismiss
	 * helpers swallow the exception when it is either.
	 */
	public WeakReference<ProgressDialog> wkPd; 
	/**
	 * Intent extra keys read by started screens; INTENT_REQUEST carries an int or a String
	 * depending on the overload used.
	 */
	public static final String INTENT_CODE = "CODE";
	public static final String INTENT_REQUEST = "REQUEST";
	
	protected EAApplication eaApp;
	/**
	 * Must be set by initMessageHandler before exit is called, since exit posts to it.
	 */
	protected MessageHandler m_handler;
	protected MessageJsonHandler m_jsonHandler;
	
	protected boolean isExit;
	/**
	 * One builder shared by showLogout; each call overwrites its message, title and button.
	 */
	protected  AlertDialog.Builder dialog = null;
	private AlertDialog logoutDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity(savedInstanceState);
	}

	protected abstract void initMessageHandler();

	@Override
	public void onSaveInstanceState(Bundle bundle){
		super.onSaveInstanceState(bundle);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			      // Subclass cleanup runs first, then the decor views are dropped so the window no
			      // longer references the view tree; any exception is only printed so destruction
			      // finishes.
			      recyle();
			      ViewGroup vp = (ViewGroup) getWindow().getDecorView();
			      vp.removeAllViews();
			      System.gc();
			      // Pairs with addActivity in initActivity.
			      ActivityContainer.getInstance().remove(this);
		    } catch (Exception ex) {
			      System.out.println(ex.getMessage());
		    }
	}	

    /**
     * Inner class, so each handler holds its activity.
     */
    public abstract class MessageHandler extends Handler {
		 public abstract void handleMessage(Message msg);
    };
    
    public abstract class MessageJsonHandler extends JsonHttpResponseHandler {
    	protected  String m_response;
    	/**
    	 * Stored for subclasses; nothing in this class reads it.
    	 */
    	protected  int actionId;
    	
    	public int getActionId() {
			return actionId;
		}

		public void setActionId(int actionId) {
			this.actionId = actionId;
		}

		@Override
    	public void onStart(){
    		// The spinner opens before the connectivity check, and onFinish closes it.
    		showProgressDialog("");
    		boolean isConnected = NetWorkUtil.isConnectInternet(BaseActivity.this);
    		if(!isConnected){
    			String tip = getResources().getString(R.string.tip_network);
    			showToastMessage(tip, Toast.LENGTH_LONG);
    			// When offline the subclass gets the failure path with status 0, no headers and an
    			// empty body; the request itself is not cancelled here.
    			onFailResult(0,null,"");
    		}
    	}
    	
    	@Override
    	public void onSuccess(int statusCode, Header[] headers,JSONObject response){
    		super.onSuccess(statusCode, headers, response);
    		Log.d("BaseHttpTask", "onSuccess:" + response.toString());
    		String msg ="";
    		try {
				// A reply without a msg field leaves msg as an empty string, which is then
				// compared like any other code.
				msg = response.getString("msg");
			} catch (JSONException e) {
				e.printStackTrace();
			}
    		// A 200 reply is still a failure when its msg code is not the success code; the code
    		// is turned into a tip and the raw JSON passed to onFailResult.
    		if(!EnumJsonOutMsg.SUCCESS.getCode().equals(msg)){
    			showToastMessage(JsonOutMsg.getCompleteTipInfo(msg), Toast.LENGTH_LONG);
    			onFailResult(statusCode,headers,response.toString());
    		}else{
    			onSuccessResult(statusCode,headers,response.toString());
    		}
    	}
    	
    	@Override
    	public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable){
    		super.onFailure(statusCode, headers, responseString, throwable);
    		// The HTTP status code is used as the lookup key for the tip text; the subclass then
    		// sees status 0, no headers and an empty body.
    		showToastMessage(JsonOutMsg.getCompleteTipInfo("" + statusCode), Toast.LENGTH_LONG);
    		onFailResult(0,null,"");
    	}
    	
    	@Override
    	public void onFinish(){
    		disProgressDialogWithoutToast("");
    	};
    	public abstract void onFailResult(int statusCode,Header[] headers,String response);
    	public abstract void onSuccessResult(int statusCode,Header[] headers,String response);
    };
    
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through doFinish so the closing transition plays; super.onKeyDown is never
		// called and false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doFinish();
       }
      return false;
    }
	
	/**
	 * Double-press exit. The first call sets isExit and posts SYSTEM_EXIT two seconds later, and
	 * the subclass handler is expected to reset isExit when it arrives. A second call before that
	 * clears all screens and kills the process.
	 */
	public void exit(){
		if (!isExit) {
		      isExit = true;
		      Toast.makeText(getApplicationContext(), getString(R.string.exit_tip), Toast.LENGTH_SHORT).show();
		      m_handler.sendEmptyMessageDelayed(ConstantInterface.SYSTEM_EXIT, 2000);
		  } else {
				clear();
		      	System.exit(0);
		  }
	}

	/**
	 * 实现自己的回收方法
	 */
	protected void recyle() {
			 					   
	}

	private void initActivity(Bundle savedInstanceState) {
		// eaApp is set before initMessageHandler so a subclass handler can use it.
		eaApp = (EAApplication)getApplication();
		initMessageHandler();	
		ActivityContainer.getInstance().addActivity(this);
		// Builder used later by showLogout.
		dialog = new AlertDialog.Builder(this);
		initLanguage();
	}
	
	protected void initLanguage(){
		PreferenceUtil util = new PreferenceUtil(this);
		String languageId = util.getLanguage();
		// Stored "0" gives Chinese and "1" English; any other value follows the system locale and
		// is saved back as "99".
		if(languageId.equals("0")){
			setLanguage(Locale.SIMPLIFIED_CHINESE);
			util.saveLanguage("0");
		}else if(languageId.equals("1")){
			setLanguage(Locale.ENGLISH);
			util.saveLanguage("1");;
		}else{	//跟进当前系统语言环境确定语言类型
			setLanguage(Locale.getDefault());
			util.saveLanguage("99");
		}
	}
	
	/**
	 * 设置语言类型
	 * @param languageId
	 */
	public void setLanguage(Locale languageId){
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();	//获得设置对象
		DisplayMetrics dm = resources.getDisplayMetrics();	//获得屏幕参数：主要是分辨率，像素等。
		config.locale = languageId;	//语言
		// Strings looked up after this call use the new locale; views already built keep their
		// text.
		resources.updateConfiguration(config, dm);
	}

	public EAApplication getEaApp() {
		return eaApp;
	}

	public void setEaApp(EAApplication eaApp) {
		this.eaApp = eaApp;
	}
	
	public void showToastMessage(String msg,int type) {
		try {
			   if (toast == null)
				   toast = Toast.makeText(getApplicationContext(), msg, type);
			   else
				   toast.setText(msg);
			  toast.setDuration(type);
			  toast.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
    }
			
	public void showToastMessage(int msg,int type) {
		try {
			   if (toast == null)
				   toast = Toast.makeText(getApplicationContext(), msg, type);
			   else
				   toast.setText(msg);
			  toast.setDuration(type);
			  toast.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	public void setAnim(int animId){
		
		  // Left-to-right is the back transition and right-to-left the forward one. Any other value
		  // turns the transition off.
		  if(animId==ActivityCodeUtil.ANIM_LEFT_RIGHT){
			  overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		  }else if(animId==ActivityCodeUtil.ANIM_RIGHT_LEFT){
			  overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		  }else if(animId==ActivityCodeUtil.ANIM_TOP_BOTTOM){
			  overridePendingTransition(R.anim.in_from_top, R.anim.out_to_down);
		  }else if(animId==ActivityCodeUtil.ANIM_BOTTOM_TOP){
			  overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
		  }else{
			  overridePendingTransition(0, 0);
		  }
	}
	
	public void doStartActivity(Context context,Class<?> clazz){
		// The left-to-right value passed here is ignored by the overload it calls.
		doStartActivity(context,clazz, ActivityCodeUtil.ANIM_LEFT_RIGHT);
	}
	
	/**
	 * The animId argument is ignored, and every start uses the forward transition ANIM_RIGHT_LEFT. The same
	 * holds for all doStartActivity and doStartActivityForResult overloads below.
	 */
	public void doStartActivity(Context context,Class<?> clazz,int animId){
		Intent intent0 = new Intent(context,clazz);
		startActivity(intent0);
		// overridePendingTransition only affects the transition just requested, so setAnim must
		// follow startActivity.
		setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	public void doStartActivity(Context context,Class<?> clazz,int animId,boolean withflag){
		Intent intent0 = new Intent(context,clazz);
		if(withflag){
			// CLEAR_TOP closes any screens above an existing instance of clazz.
			intent0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		startActivity(intent0);
		setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	public void doStartActivity(Context context,Class<?> clazz,String key,Serializable value){
		doStartActivity(context,clazz,key,value, ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	public void doStartActivity(Context context,Class<?> clazz,String key,Serializable value,int animId){
		Intent intent0 = new Intent(context,clazz);
		Bundle bundle = new Bundle();
		bundle.putSerializable(key, value);
		intent0.putExtras(bundle);
		startActivity(intent0);
		setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	public void doStartActivityForResult(Context context,Class<?> clazz,int requestCode){
		doStartActivityForResult(context,clazz, requestCode, ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	public void doStartActivityForResult(Context context,Class<?> clazz,int requestCode,int animId){
		Intent intent0 = new Intent(context,clazz);
		// The request code travels as an int extra under INTENT_REQUEST.
		intent0.putExtra(INTENT_REQUEST, requestCode);
		startActivityForResult(intent0,requestCode);
		setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	public void doStartActivityForResult(Context context,Class<?> clazz,int requestCode,String key,Serializable value){
		doStartActivityForResult(context, clazz, requestCode, key, value,ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	public void doStartActivityForResult(Context context,Class<?> clazz,int requestCode,String key,Serializable value,int animId){
		Intent intent0 = new Intent(context,clazz);
		Bundle bundle = new Bundle();
		bundle.putSerializable(key, value);
		intent0.putExtras(bundle);
		startActivityForResult(intent0,requestCode);
		setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	protected void doStartActivityForResult(Context context,Class<?> clazz,int requestCode,String requestParam){
		doStartActivityForResult(context,clazz,requestCode,requestParam,ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	protected void doStartActivityForResult(Context context,Class<?> clazz,int requestCode,String requestParam,int animId){
		Intent intent0 = new Intent(context,clazz);
		// Here INTENT_REQUEST carries a String and the code moves to INTENT_CODE, so the started
		// screen must read the key by the matching type.
		intent0.putExtra(INTENT_REQUEST, requestParam);
		intent0.putExtra(INTENT_CODE, requestCode);
		startActivityForResult(intent0,requestCode);
		setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
	}
	
	public void showProgressDialog(Bundle data){
		 String info = data.getString("msg");
		 // A new dialog is built only if none is held, it was collected, or it is no longer
		 // showing, so overlapping requests share one spinner.
		 if(wkPd==null||wkPd.get()==null||(!wkPd.get().isShowing())){
		      ProgressDialog pd = createLoadingDialog(this,info);
			  wkPd = new WeakReference<ProgressDialog>(pd);
		}
	}
 
	public void showProgressDialog(String msg){ 
		if(wkPd==null||wkPd.get()==null||(!wkPd.get().isShowing())){
	      ProgressDialog pd = createLoadingDialog(this,msg);
		  wkPd = new WeakReference<ProgressDialog>(pd);
		}
	}
	
	public void dismissProgressDialog(String info){ 
		// Removes a managed dialog from onCreateDialog as well as the one in wkPd, since either
		// may be showing.
		removeDialog(MY_INT);
		try{
			wkPd.get().dismiss();
		}catch(Exception e){
		}
		// A null or empty info closes the dialog without a toast.
		if(info!=null&&(!info.equals(""))){
			showToastMessage(info,Toast.LENGTH_SHORT);
		}
	}
	
	
	public void dismissProgressDialog(int id){ 
		removeDialog(MY_INT);
		try{
			wkPd.get().dismiss();
		}catch(Exception e){
		}
		// Zero means no toast; any other value is a string resource id.
		if(id!=0){
			showToastMessage(id,Toast.LENGTH_SHORT);
		}
	}
	
	protected void dismissProgressDialog(String info,int dialogId){ 
		removeDialog(dialogId);
		try{
		wkPd.get().dismiss();
		}catch(Exception e){
		}
		showToastMessage(info,Toast.LENGTH_SHORT);
	}
	
	public void disProgressDialogWithoutToast(String info){ 
		try{
			wkPd.get().dismiss();
		}catch(Exception e){
		}
		removeDialog(MY_INT);
	}
	
	public void showProgressDialog(int id,Bundle data){
		// id is not used; this always shows the horizontal update dialog.
		showLoadingProgressDialog(data);
	}
	
	protected void showLoadingProgressDialog(Bundle data){
		ProgressDialog pd = new ProgressDialog(this);
		wkPd = new WeakReference<ProgressDialog>(pd);
		// data must hold a non-null "msg" string.
		String info = data.getString("msg").toString();
		pd.setTitle("在线更新");
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage(info);
		pd.setMax(100);
		pd.setProgress(1);
		/* 进度值：默认为0 */
		pd.setSecondaryProgress(0);
		// Not cancelable, so it stays up until one of the dismiss helpers closes it.
		pd.setCancelable(false);
		pd.show();
	}
	
	@Override
	  protected Dialog onCreateDialog(int id,Bundle data) {
		  Dialog dialog = null;
		  String info = data.getString("msg");
		  // Reached through showDialog with a bundle; each branch stores its dialog in wkPd so the
		  // dismiss helpers reach it.
		  if(id==MY_INT){
			    ProgressDialog progressDialog = new ProgressDialog(this);
				progressDialog.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
				dialog  = progressDialog;
				wkPd = new WeakReference<ProgressDialog>(progressDialog);
				progressDialog.setMessage(info);
				progressDialog.setCancelable(true);
		  }else{
			  if(id==progress_dialog){
				  ProgressDialog pd = new ProgressDialog(this);
				  wkPd = new WeakReference<ProgressDialog>(pd);
				  info = data.getString("msg").toString();
				  pd.setTitle("在线更新");
				  /* 设置风格为长形 */
				  pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				  pd.setMessage(info);
				  pd.setMax(100);
				  pd.setProgress(1);
				  /* 进度值：默认为0 */
				  pd.setSecondaryProgress(0);
				  pd.setCancelable(false);
				  pd.show();
			  }
			  // For ids other than MY_INT, the returned dialog comes from the framework's
			  // one-argument onCreateDialog.
			  dialog = super.onCreateDialog(id);
		  }
		 return dialog; 
	  }
	
	public static ProgressDialog createLoadingDialog(Context context, String msg) {
		
		View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_view); 
		EAGifView spaceshipImage = (EAGifView)v.findViewById(R.id.img);
		TextView view = (TextView)v.findViewById(R.id.tipTextView);
		spaceshipImage.setMovieResource(R.drawable.common_prog_loading);
		spaceshipImage.requestLayout();
		AnimationUtils.loadAnimation(context, R.anim.load_animation);
		ProgressDialog loadingDialog = new ProgressDialog(context, R.style.loading_dialog); 
		// 透明度
		Window window = loadingDialog.getWindow();  
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0.8 alpha leaves the dialog window partly transparent.
        lp.alpha = 0.8f; 
        window.setAttributes(lp);
		loadingDialog.setCancelable(false);
		// Window features must be requested before show builds the content.
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		try{
			// A failing show is logged and the dialog is still returned.
			loadingDialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}		 
		// Set after show so the custom layout replaces the default progress content built during
		// show.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));		
		return loadingDialog;
	}
		
    protected void disProgressDialogWithoutToast(int id){
    	 try{
    			wkPd.get().dismiss();
    		}catch(Exception e){
    		}
  		// Unlike the String variant, the managed dialog removed is the given id.
  		removeDialog(id);
  	}
    
    public void clear(){
    	// Clears every registered screen, then the application's own state.
    	ActivityContainer.getInstance().exit();
        eaApp.clear();
    }
    
    public void doFinish(){
    	 finish();
    	 // Called after finish so the back transition applies to this close.
    	 setAnim(ActivityCodeUtil.ANIM_LEFT_RIGHT);
    }
	
	public void showLogout(String info){
		// A logout dialog already showing is kept, so several expired requests show one dialog.
		if(logoutDialog == null || !logoutDialog.isShowing()){
			try{
				dialog.setCancelable(false);
				dialog.setMessage(info).setTitle(getString(R.string.logout_title));
				dialog.setPositiveButton(getString(R.string.logout_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								logout();
							}
						});
				logoutDialog = dialog.show();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	protected void logout(){
			// User info is cleared before the login screen opens.
			eaApp.clearUserInfo();
			doStartActivity(this, SkinLoginActivity.class);
    }
	
	/**
	 * 判断语言类型
	 * @return
	 */
	public boolean isChiniese(){
		String language = eaApp.getLanguageType();
		// Only an exact match with Simplified Chinese's locale string, "zh_CN", returns true; a
		// null type returns false.
		if (Locale.SIMPLIFIED_CHINESE.toString().equals(language)){	//中文环境
			return true;
		}else{
			return false;
		}
	}
}
