/*
 * Stand-in for the Sina Weibo SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
