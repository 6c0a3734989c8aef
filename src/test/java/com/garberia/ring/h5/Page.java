package com.garberia.ring.h5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.garberia.R;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONArray;
import org.json.JSONObject;

/** Test helper: drives the app's H5 bridge as the page's script does, and reads the page calls back. */
public final class Page {
	private Page() {
	}

	/**
	 * The pull-to-refresh wrapper holds the WebView when the layout has one; otherwise the page is
	 * the plain webview.
	 */
	public static WebView of(View root) {
		View pull = root.findViewById(R.id.pull_refresh_webview);
		return pull != null ? ((PullToRefreshWebView) pull).getRefreshableView() : (WebView) root.findViewById(R.id.webview);
	}

	public static WebView of(Activity screen) {
		return of(screen.getWindow().getDecorView());
	}

	/** What the page's HtmlInteractUtil.func(args) does: a prompt to the WebView's chrome client. Returns the answer. */
	public static String call(WebView page, String func, Object... args) throws Exception {
		JSONObject message = new JSONObject().put("obj", "HtmlInteractUtil").put("func", func).put("args", new JSONArray(args));
		// The confirm callback does nothing, because the answer is read back from the result once
		// the prompt handler returns.
		JsPromptResult result = new JsPromptResult(done -> { });
		page.getWebChromeClient().onJsPrompt(page, page.getUrl(), message.toString(), "", result);
		return result.getStringResult();
	}

	/** The argument of the app's last call into the page, which must be to func. */
	public static com.alibaba.fastjson.JSONObject arg(WebView page, String func) {
		String last = last(page);
		String prefix = "javascript:" + func + "(";
		if (last == null || !last.startsWith(prefix)) {
			throw new AssertionError("expected a call to " + func + ", was " + last);
		}
		// This drops the prefix and the closing parenthesis, so it only works when the call's
		// single argument is one JSON object.
		return com.alibaba.fastjson.JSON.parseObject(last.substring(prefix.length(), last.length() - 1));
	}

	/** The last URL or javascript: call the app loaded into the page. */
	public static String last(WebView page) {
		// Robolectric's shadow records every loadUrl, including javascript: calls into the page.
		return shadowOf(page).getLastLoadedUrl();
	}
}
