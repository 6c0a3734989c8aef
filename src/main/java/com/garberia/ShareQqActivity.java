/*
 * Performs one QQ or Qzone share, chosen by the "CODE" intent extra, and then closes. onCreate
 * creates the Tencent instance and then init reads "CODE" and the "REQUEST" URL and dispatches to
 * one of six builders. Each builder fills a Bundle with title, summary, target URL, app name and a
 * fixed image URL and calls shareToQQ; the Qzone variants add cflag 1. Content comes from eaApp's
 * share text, a fixed system share string, or eaApp's current post. onActivityResult hands
 * returned results to the Tencent instance, whose listener does nothing with any outcome.
 */
package com.garberia;

import android.content.Intent;
import android.os.Bundle;

import com.base.BaseActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareQqActivity extends BaseActivity{


    /*分享qq+qzone*/
    private Tencent mTencent;
    /**
     * Filled from the "REQUEST" extra in init; it is null if the extra is absent and is sent as
     * targetUrl by every builder.
     */
    private String shareUrl;
    Bundle shareParams = null;
    private final  String photoUrl = "http://203.0.113.10:8893//file//photo//skin_icon.png";
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tencent类是SDK的主要实现类，开发者可通过Tencent类访问腾讯开放的OpenAPI。
        // 其中APP_ID是分配给第三方应用的appid，类型为String。
    	mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    	// Must run after createInstance, because every share builder calls mTencent.
    	init();
        
    }  
    public void onDestroy(){
    	super.onDestroy();
    	
    }
    private void init(){
    	Intent intent = getIntent();
    	// A missing "CODE" gives 0, which falls to the default branch: nothing is shared and the
    	// activity does not finish.
    	int requestCode = intent.getIntExtra("CODE",0);
    	shareUrl = intent.getStringExtra("REQUEST");
  		// 根据请求码选择分享方式
  		switch(requestCode){
  		  // Codes 17 and 18 share eaApp's text, 19 and 20 the system share string, and 21 and 22
  		  // the current post; in each pair the first goes to QQ and the second to Qzone.
  		  case 17:
  			  shareToQQ();
  			  break;
  		  case 18:
  			  shareToQzone();
  			  break;
  		  case 19:
  			  shareToQQByApp();
  			  break;
  		  case 20:
  			  shareToQzoneByApp();
  			  break;
  		  case 21:
  			  shareToQQByPost();
  			  break;
  		  case 22:
  			  shareToQzoneByPost();
  			  break;
  		  default:
  			  break;
  		}
    }
    
    /* 分享到QQ */
    private void shareToQQ(){
    	String app_name = getResources().getString(R.string.app_name);
    	String title = app_name;
    	// The summary is eaApp's share text, a newline, then the skin_share_txt string.
    	String summary = eaApp.getShareTxt() + "\n" 
    			+ getResources().getString(R.string.skin_share_txt);
    	Bundle params = new Bundle();
    	// All six builders send req_type 1; only cflag tells the Qzone ones apart.
    	params.putInt("req_type", 1);
    	params.putString("title", title);//必填
    	params.putString("summary", summary);//选填
    	params.putString("targetUrl", shareUrl);//必填
    	params.putString("appName", app_name);//选填
    	params.putString("imageUrl", photoUrl);
    	mTencent.shareToQQ(this, params, qqShareListener);
    	// The activity closes as soon as the request has been handed to the SDK.
    	this.doFinish();
    }
    
  
    
    private void shareToQQByApp(){
    	String app_name = getResources().getString(R.string.app_name);
    	String title = app_name;
    	String summary = getResources().getString(R.string.skin_system_share_content);
    	Bundle params = new Bundle();
    	params.putInt("req_type", 1);
    	params.putString("title", title);//标题
    	params.putString("summary", summary);//消息内容摘要
    	params.putString("targetUrl", shareUrl);//内容连接
    	params.putString("appName", app_name);//选填
    	params.putString("imageUrl", photoUrl);
    	mTencent.shareToQQ(this, params, qqShareListener);
    	this.doFinish();
    }
    
    private void shareToQQByPost(){
    	String app_name = getResources().getString(R.string.app_name);
    	// Title and summary come from eaApp's current post rather than from resources.
    	String title = eaApp.getCurPostInfo().getTitle();
    	String summary = eaApp.getCurPostInfo().getContent();
    	Bundle params = new Bundle();
    	params.putInt("req_type", 1);
    	params.putString("title", title);//标题
    	params.putString("summary", summary);//消息内容摘要
    	params.putString("targetUrl", shareUrl);//内容连接
    	params.putString("appName", app_name);//选填
    	params.putString("imageUrl", photoUrl);
    	mTencent.shareToQQ(this, params, qqShareListener);
    	this.doFinish();
    }
    private void shareToQzone(){
    	String title = getResources().getString(R.string.app_name);
    	String summary = eaApp.getShareTxt() + "\n" 
    			+ getResources().getString(R.string.skin_share_txt);
    	Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//必填
        params.putString("summary", summary);//选填
        params.putString("targetUrl", shareUrl);//必填
        // appName reuses title, which here is already the app name.
        params.putString("appName", title);//选填
        params.putString("imageUrl",photoUrl);
        
        //分享额外选项：自动打开QQ空间
        params.putInt("cflag", 1);
        // The same shareToQQ call as in the QQ builders; the cflag value set above makes this a
        // Qzone share.
        mTencent.shareToQQ(this, params, qqShareListener);
        this.doFinish();
    }
   
    private void shareToQzoneByApp(){
    	String title = getResources().getString(R.string.app_name);
    	String summary = getResources().getString(R.string.skin_system_share_content);
    	Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//必填
        params.putString("summary", summary);//选填
        params.putString("targetUrl", shareUrl);//必填
        params.putString("appName", title);//选填
        params.putString("imageUrl",photoUrl);
        
        //分享额外选项：自动打开QQ空间
        params.putInt("cflag", 1);
    	mTencent.shareToQQ(this, params, qqShareListener);
    	this.doFinish();
    }
    private void shareToQzoneByPost(){
    	String app_name = getResources().getString(R.string.app_name);
    	String title = eaApp.getCurPostInfo().getTitle();
    	String summary = eaApp.getCurPostInfo().getContent();
    	Bundle params = new Bundle();
    	params.putInt("req_type", 1);
    	params.putString("title", title);//标题
    	params.putString("summary", summary);//消息内容摘要
    	params.putString("targetUrl", shareUrl);//内容连接
    	params.putString("appName", app_name);//选填
    	params.putString("imageUrl", photoUrl);
    	// The post variant also sets cflag 1, so it goes to Qzone like the other two Qzone
    	// builders.
    	params.putInt("cflag", 1);
    	mTencent.shareToQQ(this, params, qqShareListener);
    	this.doFinish();
    }
    
    /**
     * QQ分享对返回结果的处理.
     * **/
    IUiListener qqShareListener = new IUiListener() {
        // All three callbacks are empty, so a cancelled, finished or failed share gives the user
        // no feedback here.
        @Override
        public void onCancel() {
        }
        @Override
        public void onComplete(Object response) {
        }
        @Override
        public void onError(UiError e) {
        }
    };

	@Override
	protected void initMessageHandler() {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returned results go to the Tencent instance so that the SDK, not this activity, handles
		// them.
		mTencent.onActivityResult(requestCode, resultCode, data);
		
	}
   
}
