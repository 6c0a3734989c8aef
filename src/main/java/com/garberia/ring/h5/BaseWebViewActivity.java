/*
 * Base for screens that host an H5 page in mWebView, which a subclass must assign before calling
 * loadWebView. loadWebView turns on scripts and DOM storage, installs InjectedChromeClient so the
 * page can call CommenJSFunction's static methods, and loads the app's root URL plus an optional
 * route from the intent. refreshComplete runs after each finished page load, and the reply methods
 * are empty hooks.
 */
package com.garberia.ring.h5;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;
import com.lorsavan.h5.CommenJSFunction;
import com.lorsavan.h5.WebViewAccessUtil;
import com.lorsavan.h5.js.InjectedChromeClient;

import java.io.Serializable;

/**
 * 显示 H5 页面的界面基类：页面经 HtmlInteractUtil 调用 CommenJSFunction，界面以 javascript: 调用页面
 */
public abstract class BaseWebViewActivity extends BaseActivity {

	protected WebView mWebView;

	/**
	 * 设置 WebView 并载入根页面加上 param_url 的路由
	 */
	protected void loadWebView() {
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Runs for every finished load, including later navigations inside the WebView.
				refreshComplete();
			}
		});
		// The bridge object appears in the page under APP_ObjectName once loading passes 25
		// percent progress.
		mWebView.setWebChromeClient(new InjectedChromeClient(CommenJSFunction.APP_ObjectName, CommenJSFunction.class));
		String route = getIntent().getStringExtra(CommenJSFunction.PARAM_URL);
		// Without a route extra, the root page itself is loaded.
		mWebView.loadUrl(getEaApp().getRootUrl() + (route == null ? "" : route));
	}

	/**
	 * 页面载入完成
	 */
	protected void refreshComplete() {
	}

	/**
	 * 执行页面的方法，参数以 json 传入
	 */
	public void loadJavaScriptFunc(String method, Serializable param) {
		// For example, method "show" with a null param runs javascript:show(); otherwise the
		// param's converted text becomes the only argument.
		mWebView.loadUrl("javascript:" + method + "(" + (param == null ? "" : WebViewAccessUtil.ObjectToString(param)) + ")");
	}

	/** 举报评论，由帖子界面实现 */
	public void replyAlert(String replyId) {
	}

	/** 点赞评论，由帖子界面实现 */
	public void replySupport(String replyId, int state) {
	}

	/** 回复评论，由帖子界面实现 */
	public void replyComment(String replyId) {
	}
}
