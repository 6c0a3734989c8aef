/*
 * Keeps all three login tokens in one private preferences file, each provider under its own key
 * prefix: weibo_, qq_ and wx_. Saving for one provider leaves the others untouched. A read returns
 * null only when that provider's token key is absent. Missing companion fields fall back to empty
 * text or 0.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garberia.wxapi.WXToken;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.connect.auth.QQToken;

/**
 * 保存和读取微博、QQ、微信的授权token；没有保存时读取结果为null
 */
public class AccessTokenKeeper {

	private static final String PREFERENCES_NAME = "com_garberia_access_token";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static void keepAccessToken(Context context, Oauth2AccessToken token) {
		// commit writes synchronously, so the calling thread waits until the values are stored.
		prefs(context).edit().putString("weibo_uid", token.getUid()).putString("weibo_token", token.getToken())
				.putLong("weibo_expires", token.getExpiresTime()).commit();
	}

	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences pref = prefs(context);
		// Only the key's presence is checked, so an expired token is still returned and callers
		// must check expiry themselves.
		if (!pref.contains("weibo_token")) {
			return null;
		}
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(pref.getString("weibo_uid", ""));
		token.setToken(pref.getString("weibo_token", ""));
		token.setExpiresTime(pref.getLong("weibo_expires", 0));
		return token;
	}

	public static void keepQQAccessToken(Context context, QQToken token) {
		prefs(context).edit().putString("qq_openid", token.getOpenId()).putString("qq_token", token.getAccessToken())
				.putLong("qq_expires", token.getExpiresAt()).commit();
	}

	public static QQToken readQQAccessToken(Context context) {
		SharedPreferences pref = prefs(context);
		if (!pref.contains("qq_token")) {
			return null;
		}
		return new QQToken(pref.getString("qq_openid", ""), pref.getString("qq_token", ""), pref.getLong("qq_expires", 0));
	}

	public static void keepWeixinAccessToken(Context context, WXToken token) {
		prefs(context).edit().putString("wx_openid", token.openid).putString("wx_token", token.token)
				.putString("wx_refresh_token", token.refresh_token).putLong("wx_expires", token.expiresTime).commit();
	}

	public static WXToken readWeixinAccessToken(Context context) {
		SharedPreferences pref = prefs(context);
		if (!pref.contains("wx_token")) {
			return null;
		}
		WXToken token = new WXToken();
		token.openid = pref.getString("wx_openid", "");
		token.token = pref.getString("wx_token", "");
		token.refresh_token = pref.getString("wx_refresh_token", "");
		// Falls back to 0 when missing, which WXToken.isSessionValid treats as expired.
		token.expiresTime = pref.getLong("wx_expires", 0);
		return token;
	}
}
