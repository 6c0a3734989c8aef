/*
 * Stand-in for the Tencent QQ open SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.tencent.connect.auth;

import android.content.Context;

import com.tencent.tauth.Tencent;

public class QQAuth {
    final Tencent tencent;

    private QQAuth(Tencent tencent) {
        this.tencent = tencent;
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(Tencent.createInstance(appId, context));
    }

    public void logout(Context context) {
        tencent.token = null;
    }
}
