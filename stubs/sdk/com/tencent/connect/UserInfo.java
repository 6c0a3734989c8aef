/*
 * Stand-in for the Tencent QQ open SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

/** Answers the nickname, gender and city of the stand-in account. */
public class UserInfo {
    public UserInfo(Context context, QQAuth auth, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        // Has no "ret" field, which the SDK's reply carries.
        JSONObject reply = new JSONObject();
        try {
            reply.put("nickname", "QQ用户");
            reply.put("gender", "女");
            reply.put("city", "杭州");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Tencent.answerOnMain(listener, reply);
    }
}
