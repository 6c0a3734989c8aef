/*
 * Stand-in for the Tencent QQ open SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

/**
 * Sign-in is a service that is not rebuilt: a login answers with a token for the local stand-in
 * account, and a share answers complete.
 */
public class Tencent {
    /** The stand-in account's open id. */
    public static final String STANDIN_OPENID = "standin_qq_user";
    public QQToken token;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return token != null && token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void loginWithOEM(Activity activity, String scope, final IUiListener listener, String a, String b, String c) {
        token = new QQToken(STANDIN_OPENID, "qq-" + System.currentTimeMillis(), System.currentTimeMillis() + 7776000000L);
        final JSONObject reply = new JSONObject();
        try {
            reply.put("openid", token.getOpenId());
            reply.put("access_token", token.getAccessToken());
            reply.put("expires_in", 7776000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        answerOnMain(listener, reply);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Answers complete at once; the SDK opens QQ.
        answerOnMain(listener, new JSONObject());
    }

    /**
     * Empty, where the SDK hands QQ's result to the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void answerOnMain(final IUiListener listener, final Object reply) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(reply);
            }
        });
    }
}
