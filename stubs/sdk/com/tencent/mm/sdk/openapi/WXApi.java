/*
 * Stand-in for the WeChat app and its open SDK, which no registry here serves.
 * Sign-in is a service that is not rebuilt; see README.md (stubs/sdk).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/** Authorises the local stand-in account and takes shares, answering at once. */
public class WXApi {
    /** The stand-in account's open id. */
    public static final String STANDIN_OPENID = "standin_wechat_user";

    /** WeChat's token reply, as JSON text, for the stand-in account. */
    public static String authorize(Context context) {
        long now = System.currentTimeMillis();
        return "{\"access_token\":\"wx-" + now + "\",\"expires_in\":7200,\"refresh_token\":\"wxr-" + now
                + "\",\"openid\":\"" + STANDIN_OPENID + "\",\"scope\":\"snsapi_userinfo\"}";
    }

    /** Shares the page at url to a chat, or to moments when timeline is true. */
    public static boolean share(Context context, String url, boolean timeline) {
        return url != null;
    }
}
