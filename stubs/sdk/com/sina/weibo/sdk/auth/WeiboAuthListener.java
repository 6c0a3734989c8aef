/*
 * Stand-in for the Sina Weibo SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
