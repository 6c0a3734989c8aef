/*
 * Stand-in for the Sina Weibo SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Sign-in is a service that is not rebuilt: an authorisation answers the listener with the uid,
 * a token and its expiry for the local stand-in account, on the main thread.
 */
public class WeiboAuth {
    /** The stand-in account's uid. */
    public static final String STANDIN_UID = "standin_weibo_user";

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }

    public static class AuthInfo {
        public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        }
    }

    /**
     * Answers without any sign-in dialog or Weibo app, unlike the SDK.
     */
    public static void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", STANDIN_UID);
        values.putString("access_token", "weibo-" + System.currentTimeMillis());
        values.putString("expires_in", "157679999");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }
}
