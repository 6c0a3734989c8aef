/*
 * Stand-in for the Sina Weibo SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
    boolean isWeiboAppSupportAPI();

    void registerWeiboDownloadListener(IWeiboDownloadListener listener);

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);

    boolean registerApp();

    boolean sendRequest(BaseRequest request);
}
