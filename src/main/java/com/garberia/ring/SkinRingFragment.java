/*
 * Hosts a pull-to-refresh WebView that loads the app's root URL, with a type selector popup and
 * the user's head picture above it. Native controls drive the page by calling its JavaScript
 * functions through loadJavaScriptFunc: a popup item calls homeLast or homeHot, a pull from the
 * top calls showSearch and then pageTop on refresh, and a pull from the bottom calls pageBottom.
 * Each resume resets the head picture to the default and, for a logged-in user, replaces it with
 * the stored photo file when that file exists. Tapping the picture passes a show_menu message to
 * mCallBack.
 */
package com.garberia.ring;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.BaseFragment;
import com.lorsavan.h5.CommenJSFunction;
import com.lorsavan.h5.js.InjectedChromeClient;
import com.dialog.DetailsDatePopup;
import com.garberia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.util.PictureUtil;

import java.io.File;

import umich.skin.dao.vo.UserVO;

/**
 * 皮环首页Fragment
 */
public class SkinRingFragment extends BaseFragment implements View.OnClickListener,
		PopupWindow.OnDismissListener,PullToRefreshBase.OnRefreshListener<WebView>{

	private View rootView;
	private UserVO curUser;

	private TextView choose_type;
	private DetailsDatePopup datePopup;

	private ImageView img_photo;

	private String imgFloder;
	private String tempFileName;
	
	private PullToRefreshWebView mPullRefreshWebView;  
	private WebView mWebView;
	/**
	 * Set to true by onPullStart and to false by onPullEndStart, then read by onRefresh to decide
	 * whether to call pageTop.
	 */
	private boolean isPullTop;//是否是下拉上滑

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.skin_ring, container, false);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initView reads rootView, which onCreateView has already set by the time this lifecycle
		// step runs.
		initView();
	}

	/** 组件初始化 */
	private void initView() {
		img_photo = (ImageView) rootView.findViewById(R.id.img_photo);
		img_photo.setOnClickListener(this);
		choose_type = (TextView) rootView.findViewById(R.id.choose_type);
		choose_type.setOnClickListener(this);

		// Selections go to listener below, and closing the popup calls onDismiss on this fragment.
		datePopup = new DetailsDatePopup(mActivity.get(), listener,
				getResources().getStringArray(R.array.skin_ring_type),
				R.layout.sort_type);
		datePopup.setOnDismissListener(this);
		
		mPullRefreshWebView = (PullToRefreshWebView) rootView.findViewById(R.id.pull_refresh_webview);
		mPullRefreshWebView.setOnRefreshListener(this);
		
        mWebView = mPullRefreshWebView.getRefreshableView();       
		mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
		// Colour 0 is fully transparent, so whatever lies behind the WebView shows through the
		// page background.
		mWebView.setBackgroundColor(0);
		
		mWebView.getSettings().setDefaultTextEncodingName("utf-8"); 
        mWebView.getSettings().setJavaScriptEnabled(true);  
        mWebView.setWebViewClient(new SampleWebViewClient()); 
  
        mWebView.setWebChromeClient(new InjectedChromeClient("HtmlInteractUtil",  CommenJSFunction.class));  
        mWebView.getSettings().setDomStorageEnabled(true);
		
		String appCachePath = mActivity.get().getCacheDir().getAbsolutePath();
		mWebView.getSettings().setAppCachePath(appCachePath);
		mWebView.getSettings().setAllowFileAccess(true );
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.loadUrl(mActivity.get().getEaApp().getRootUrl()); 
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 设置用户信息
		setUserInfo();
	}
	
	/** 如果用户已登陆，显示用户信息，否则显示默认信息*/
	public void setUserInfo(){
		
		// The default head is set first, so a logged-out user, a missing photo file or a failed
		// decode does not keep the previous picture.
		img_photo.setImageResource(R.drawable.personal_page_userhead);
		
		if(eaApp.getLoginState()){
			initUserData();
		}
	}
	
	/** 初始化当前用户数据 */
	public void initUserData() {
		curUser = eaApp.getCurUser();

		imgFloder = eaApp.getImgDir();

		// imgFloder and tempFileName are saved here for showImg; GetHeadPic reads the same values
		// again from eaApp for its existence check.
		tempFileName = curUser.getPhoto();
		GetHeadPic();
	}

	/** 获得头像图片 */
	private void GetHeadPic() {// 获取头像图片
		String fileName = eaApp.getCurUser().getPhoto();
		// With no photo name, the default head stays in place.
		if (fileName == null || fileName.equals("")) {
			return;
		}
		String imgFileName = eaApp.getImgDir() + File.separatorChar
				+ fileName;
		File file = new File(imgFileName);
		if (file.exists()) { // 如果本地已经存在,读取
			showImg();
		}
	}

	/** 显示头像 */
	private void showImg() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds false, decodeFile returns the full bitmap and not only its size.
		options.inJustDecodeBounds = false;
		String imgFileName = imgFloder + File.separatorChar + tempFileName;
		File file = new File(imgFileName);
		if (file.exists()) { // 若该文件存在
			Bitmap bmp = PictureUtil.getPersonalhead(BitmapFactory
					.decodeFile(imgFileName, options));
			// A null result leaves the default head in place.
			if (null != bmp) {
				img_photo.setImageBitmap(bmp);
			}
		}
	}
	
	/** 执行JavaScript方法*/
	protected void loadJavaScriptFunc(String method,String param){
		// Calls method with param as one quoted string argument; a null param becomes the text
		// null through string concatenation, so loadJavaScriptFunc("pageTop", null) loads
		// javascript:pageTop('null').
		mWebView.loadUrl("javascript:"+method+"('"+param+"')");
	}
	
	@Override
	protected void initMessageHandler() {
		
	}
	
	@Override
	public void onStateChanged(Message msg) {
		
	}
	
	public void sendMsg(String msgkey){
		// The key is stored under the name msg in the message data before it goes to mCallBack.
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("msg", msgkey);
		msg.setData(data);
		mCallBack.onChanged(msg);
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Position 0 shows the newest label and calls homeLast, position 1 the hot label and
			// homeHot; any other position only closes the popup.
			datePopup.dismiss();
			switch (position) {
			case 0:
				choose_type.setText(R.string.skin_ring_new);
				loadJavaScriptFunc("homeLast", null);
				break;
			case 1:
				choose_type.setText(R.string.skin_ring_hot);
				loadJavaScriptFunc("homeHot", null);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.choose_type:// 选择记录类型
			// Tapping the type label shows the type popup; its item listener switches the listing.
			datePopup.showAsDropDown(choose_type);
			break;
		case R.id.img_photo:
			sendMsg("show_menu");
			break;
		default:
			break;
		}
	}

	@Override
	public void onDismiss() {
		// Puts the down arrow back on the type label each time the popup closes.
		choose_type.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.skin_ring_down_arrow, 0);
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// The refresh indicator is stopped straight away instead of after a page load; only a pull
		// that started at the top then calls pageTop.
		mPullRefreshWebView.onRefreshComplete();
		
		if(isPullTop){
			loadJavaScriptFunc("pageTop", null);
		}
	}
	
	@Override
	public void onPullStart() {
		loadJavaScriptFunc("showSearch", null);
		isPullTop = true;
	}
	
	@Override
	public void onPullEndStart() {
		loadJavaScriptFunc("pageBottom", null);
		isPullTop = false;
	}

	/**
	 * 自定义WebViewClient类
	 */
	private class SampleWebViewClient extends
			WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading navigated URLs itself, so links in the
			// page leave the loaded page in place.
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			// Also stops the refresh indicator when a page finishes loading.
			mPullRefreshWebView.onRefreshComplete();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	}
}
