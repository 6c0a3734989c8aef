/*
 * Shares text plus the launcher icon to Weibo according to the "CODE" intent extra. onCreate runs
 * init, which builds the auth and share API objects, registers a download-cancel handler, handles
 * any Weibo response in the launching intent, and reads "CODE", "SHARETEXT" and "REQUEST". If the
 * Weibo app supports the API, SSO authorization starts when the "istoken" preference is unset, and
 * sendToWeibo runs in the same step. Otherwise a toast is shown and the activity finishes.
 * Responses reach onResponse, which finishes on every error code; a valid authorization stores the
 * flag and the token.
 */
package com.garberia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.base.BaseActivity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.util.AccessTokenKeeper;
import com.util.ImageLoadUtil;

public class ShareWeiboActivity extends BaseActivity implements IWeiboHandler.Response{
	/**分享新浪微博*/
	private IWeiboShareAPI  mWeiboAPI = null;
	/**
	 * Private preferences file "Token"; its "istoken" key is written only by AuthDialogListener
	 * after a valid session.
	 */
	private SharedPreferences preferences;//保存是否已获取token
	private String defaultTemplate;
	private int requestCode;
	private String text;
	private String shareUrl;
	
	private  WeiboAuth mWeibo;
	private  SsoHandler mSsoHandler;
	private Oauth2AccessToken mAccessToken;
	private String NAME = "Token";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();	
		if(mWeiboAPI.isWeiboAppSupportAPI()){
			// The key defaults to false, so authorization runs until one valid token has been
			// stored.
			if(!preferences.getBoolean("istoken",false)){
				
				mSsoHandler = new SsoHandler(this, mWeibo);
				mSsoHandler.authorize(new AuthDialogListener(), null);
			}
	
			// Runs whether or not authorization was started just above.
			sendToWeibo();
		}else{
			Toast.makeText(this, R.string.weibo_toast, Toast.LENGTH_SHORT).show();
			finish();
		}
	
	}
	
	public void  sendToWeibo(){
		// Any exception thrown while building or sending a request closes the activity and shows
		// the share_fail toast.
		try {
			if (mWeiboAPI.isWeiboAppSupportAPI()) {
				// 23 sends eaApp's share text, 24 the system share string, and 25 the current
				// post, each with the icon image; any other code sends nothing and leaves the
				// activity open.
				switch (requestCode) {
				case 23:
					shareMulitMsg();
					break;
				case 24:
					shareUrl();
					break;
				case 25:
					sharePost();
					break;
				}
		
			}else{
				Toast.makeText(this, R.string.weibo_toast, Toast.LENGTH_SHORT).show();
				finish();
			}
		} catch (Exception e) {
			finish();
			Toast.makeText(this, R.string.share_fail, Toast.LENGTH_SHORT).show();
			
		}
	}
	public void init() {
		//新浪
		mWeibo = new WeiboAuth(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		mWeiboAPI =  WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		
		mWeiboAPI.registerWeiboDownloadListener(new IWeiboDownloadListener() { 

			@Override
			public void onCancel() {
				// Cancelling the Weibo app download closes this activity.
				ShareWeiboActivity.this.finish();
				Toast.makeText(ShareWeiboActivity.this, "取消下载", Toast.LENGTH_SHORT).show();
			}
		});
		// Passes the launching intent to the SDK with this activity as handler, so a response
		// carried in it reaches onResponse.
		mWeiboAPI.handleWeiboResponse(this.getIntent(), this);
		preferences= this.getSharedPreferences(NAME, MODE_PRIVATE);
		
		defaultTemplate = "";
		Intent intent = getIntent();
		// Missing "CODE" gives 0, which sendToWeibo's switch ignores.
		requestCode = intent.getIntExtra("CODE",0);
		text = intent.getStringExtra("SHARETEXT");
		shareUrl = intent.getStringExtra("REQUEST");
	}

	@Override  
    protected void onNewIntent(Intent intent) {  
        super.onNewIntent(intent);  
  
        // 接收微客户端博请求的数据。  
        // 当微博客户端唤起当前应用并进行分享时，该方法被调用。  
      
        mWeiboAPI.handleWeiboResponse(intent, this);  
       
       // Responses delivered while the activity is running arrive here and go to onResponse
       // through handleWeiboResponse.
       Log.i("tag", "onNetIntent");
    } 

	@Override
	protected void initMessageHandler() {
	}
	
	/**
	 * 分享内容到新浪微博
	 * */
	private void sharingToBlog(){
		shareMsg();
	}
	public  void shareMsg(){
		Log.i("tag","sharetext");
		// registerApp is called before each request built below.
		mWeiboAPI.registerApp();
		WeiboMessage msg = new WeiboMessage();
		msg.mediaObject = getTextObj();
		SendMessageToWeiboRequest req = new SendMessageToWeiboRequest();
		req.message = msg;
		// The current time in milliseconds serves as the transaction id of the request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		mWeiboAPI.sendRequest(req);
	}
	public void shareMulitMsg(){
		mWeiboAPI.registerApp();
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.textObject = getTextObj();
		weiboMessage.imageObject = getImageObj();
		SendMultiMessageToWeiboRequest req = new SendMultiMessageToWeiboRequest();
		req.multiMessage = weiboMessage;
		req.transaction = String.valueOf(System.currentTimeMillis());
		mWeiboAPI.sendRequest(req);
	}
	
	public void shareUrl(){
		mWeiboAPI.registerApp();
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.textObject = getUrlObj();
		weiboMessage.imageObject = getImageObj();
		SendMultiMessageToWeiboRequest req = new SendMultiMessageToWeiboRequest();
		req.multiMessage = weiboMessage;
		req.transaction = String.valueOf(System.currentTimeMillis());
		mWeiboAPI.sendRequest(req);
	}
	
	public void sharePost(){
		mWeiboAPI.registerApp();
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.textObject = getPostObj();
		weiboMessage.imageObject = getImageObj();
		SendMultiMessageToWeiboRequest req = new SendMultiMessageToWeiboRequest();
		req.multiMessage = weiboMessage;
		req.transaction = String.valueOf(System.currentTimeMillis());
		mWeiboAPI.sendRequest(req);
	}
	
	/**
	 * 创建文本消息对象
	 * 
	 * @return 文本消息对象
	 * */
	private TextObject getUrlObj() {
		String systemshare = getResources().getString(R.string.skin_system_share_content);
		// System text, a newline, then the URL; a missing "REQUEST" extra turns into the text
		// "null".
		String text =  systemshare + "\n" + shareUrl;
		TextObject textObject = new TextObject();
		textObject.text = text;
		return textObject;
	}
	/**
	 * 创建文本消息对象
	 * 
	 * @return 文本消息对象
	 * */
	private TextObject getTextObj() {
		String text =  eaApp.getShareTxt() + "\n" + shareUrl;
		TextObject textObject = new TextObject();
		textObject.text = text;
		return textObject;
	}
	
	private TextObject getPostObj() {
		// Post title, post content and URL, each on its own line.
		String text =  eaApp.getCurPostInfo().getTitle() + "\n" + eaApp.getCurPostInfo().getContent() + "\n" + shareUrl;
		TextObject textObject = new TextObject();
		textObject.text = text;
		return textObject;
	}
	/*
	 * 创建图片消息对象。
	 * 
	 * @return 图片消息对象。
	 * */
	private ImageObject getImageObj() {
		ImageObject imageObject = new ImageObject();
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		// 设置缩略图。
		Bitmap thumb = ImageLoadUtil.getRoundedCornerBitmap(bitmap,80);
		imageObject.setImageObject(thumb);
		return imageObject;
	}

	/**
	 * @see {@link IWeiboHandler.Response#onResponse}
	 * */
	@Override
	public void onResponse(BaseResponse baseResp) {
		Log.i("tag", "onResponse");
		// The switch has only a default case, so every error code, success included, finishes the
		// activity.
		switch (baseResp.errCode) {
		default:
			finish();
			break;
			
		}
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("tag", "OnactivityResult");
		// finish is called first, and the SSO callback still runs in this same call.
		ShareWeiboActivity.this.finish();
         if (mSsoHandler != null) {
             mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
       }
	}
	 /**
     * 微博认证授权回调类。
     * 1. SSO授权时，需要在onActivityResult中调用mSsoHandler.authorizeCallBack后，
     *    该回调才会被执行。
     * 2. 非SSO授权时，当授权结束后，该回调就会被执行。
     */
	class AuthDialogListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            String token = values.getString("access_token");
            String expire_in = values.getString("expires_in");
            Log.i("tag","expire_in is ----->"+expire_in);
            mAccessToken = new Oauth2AccessToken(token, expire_in);
            // The flag and token are saved only for a valid session, so a failed or invalid token
            // leaves istoken false and authorization runs again on the next launch.
            if (mAccessToken.isSessionValid()) {
                // 保存 Token 到 SharedPreferences
            	SharedPreferences.Editor editor=preferences.edit();
     		   editor.putBoolean("istoken", true);
     		  
     		   editor.commit();
                AccessTokenKeeper.keepAccessToken(ShareWeiboActivity.this, mAccessToken);
            }
        }

        @Override
        public void onCancel() {
        	// Cancelling authorization closes the activity, and a Weibo exception does the same.
        	ShareWeiboActivity.this.finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            ShareWeiboActivity.this.finish();
        }

    }
}
