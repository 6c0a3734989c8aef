/*
 * Does its work in onCreate and then finishes without showing anything. A CODE of 0 with REQUEST 2
 * runs login and stores the parsed token. Any nonzero CODE shares the REQUEST text, to the
 * timeline for 11, 14 or 16 and to a friend otherwise. RESULT_OK is set only when login or sharing
 * succeeds.
 */
package com.garberia.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.WXApi;
import com.util.AccessTokenKeeper;

/**
 * 微信登录与分享（附加信息 CODE、REQUEST 同 BaseActivity）。请求码2为登录；10、13、15分享给好友，11、14、16分享到朋友圈，分享地址在 REQUEST 中。
 */
public class WXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int code = getIntent().getIntExtra("CODE", 0);
		// REQUEST is read as an int for login but as a string for sharing, so its extra type
		// depends on the case.
		if (code == 0 && getIntent().getIntExtra("REQUEST", 0) == 2) {
			WXToken token = WXToken.parseAccessToken(WXApi.authorize(this));
			if (token != null) {
				AccessTokenKeeper.keepWeixinAccessToken(this, token);
				setResult(RESULT_OK);
			}
		} else if (code != 0) {
			boolean timeline = code == 11 || code == 14 || code == 16;
			if (WXApi.share(this, getIntent().getStringExtra("REQUEST"), timeline)) {
				setResult(RESULT_OK);
			}
		}
		finish();
	}
}
