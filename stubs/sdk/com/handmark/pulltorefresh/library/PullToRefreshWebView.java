/*
 * Stand-in for the Android-PullToRefresh library, with this app's onPullStart and onPullEndStart, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {
    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        // Ignores attrs, which the library passes on.
        return new WebView(context);
    }
}
