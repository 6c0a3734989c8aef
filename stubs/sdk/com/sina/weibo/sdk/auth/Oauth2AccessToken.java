/*
 * Stand-in for the Sina Weibo SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
    private String uid = "";
    private String token = "";
    private long expiresTime;

    public Oauth2AccessToken() {
    }

    public Oauth2AccessToken(String token, String expiresIn) {
        this.token = token;
        if (expiresIn != null && !expiresIn.equals("0")) {
            expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
    }

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        if (values == null) {
            return null;
        }
        Oauth2AccessToken accessToken = new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in"));
        accessToken.uid = values.getString("uid");
        return accessToken;
    }

    public boolean isSessionValid() {
        return token != null && token.length() > 0 && expiresTime > System.currentTimeMillis();
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
