/*
 * Holds one authorization in public fields, filled from the JSON reply by parseAccessToken or from
 * preferences by AccessTokenKeeper. isSessionValid needs a nonempty token that has not passed
 * expiresTime.
 */
package com.garberia.wxapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权token
 */
public class WXToken {

	public String token = "";
	public String openid = "";
	public String refresh_token = "";
	/** 过期时间（毫秒） */
	public long expiresTime;

	public boolean isSessionValid() {
		return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
	}

	/**
	 * 解析微信返回的token信息
	 * @param json 微信返回的json
	 * @return token，解析失败时为null
	 */
	public static WXToken parseAccessToken(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			WXToken wxToken = new WXToken();
			wxToken.token = obj.getString("access_token");
			wxToken.openid = obj.getString("openid");
			// refresh_token is optional. A missing access_token, openid or expires_in throws
			// JSONException, so parsing returns null.
			wxToken.refresh_token = obj.optString("refresh_token");
			// Converts expires_in seconds to an absolute time in milliseconds. For example, 7200
			// becomes now plus 7,200,000.
			wxToken.expiresTime = System.currentTimeMillis() + obj.getLong("expires_in") * 1000;
			return wxToken;
		} catch (JSONException e) {
			return null;
		}
	}
}
