/*
 * Stand-in for the Sina Weibo SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.sina.weibo.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/** A button whose click authorises and answers its listener. */
public class LoginButton extends Button implements View.OnClickListener {
    private WeiboAuthListener listener;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setWeiboAuthInfo(WeiboAuth.AuthInfo authInfo, WeiboAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            WeiboAuth.authorize(listener);
        }
    }

    /**
     * Empty, where the SDK hands the result to its SsoHandler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
