/*
 * Stand-in for the Sina Weibo SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** The Weibo app is taken as present; a sent share answers the handler with success (errCode 0). */
public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            private IWeiboHandler.Response handler;

            @Override
            public boolean isWeiboAppSupportAPI() {
                return true;
            }

            @Override
            public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                // Only keeps the handler for later shares, unlike the SDK, which reads Weibo's
                // reply from the intent.
                this.handler = handler;
                return false;
            }

            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(BaseRequest request) {
                final IWeiboHandler.Response target = handler;
                if (target != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            target.onResponse(new BaseResponse());
                        }
                    });
                }
                return true;
            }
        };
    }
}
