/*
 * Stand-in for the Tencent QQ open SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;
    private long expiresAt;

    public QQToken(String openId, String accessToken, long expiresAt) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
