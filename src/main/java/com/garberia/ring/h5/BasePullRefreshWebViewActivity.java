/*
 * Adds pull-to-refresh to the base web screen: loadWebView takes the WebView from the
 * PullToRefreshWebView and registers this class as its listener. Top pulls then reach the page's
 * "pageTop" script and bottom pulls its "pageBottom" script.
 */
package com.garberia.ring.h5;

import android.webkit.WebView;

import com.garberia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public abstract class BasePullRefreshWebViewActivity extends BaseWebViewActivity implements
        PullToRefreshBase.OnRefreshListener<WebView> {

    protected PullToRefreshWebView mPullRefreshWebView;

    /**
     * Set by onPullStart and cleared by onPullEndStart, so onRefresh knows whether the last pull
     * began at the top.
     */
    private boolean isPullTop;

    @Override
    protected void loadWebView() {
        mPullRefreshWebView = (PullToRefreshWebView) findViewById(R.id.pull_refresh_webview);
        mPullRefreshWebView.setOnRefreshListener(this);
        // Assigned before super.loadWebView() so that call runs with mWebView already holding the
        // wrapped view.
        mWebView = mPullRefreshWebView.getRefreshableView();
        super.loadWebView();
    }

    @Override
    protected void refreshComplete() {
        super.refreshComplete();

        mPullRefreshWebView.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        // The refresh indicator is closed at once, before and regardless of any script call.
        mPullRefreshWebView.onRefreshComplete();
        if (isPullTop) {
            loadJavaScriptFunc("pageTop", null);
        }
    }

    @Override
    public void onPullStart() {
        isPullTop = true;
    }

    @Override
    public void onPullEndStart() {
        loadJavaScriptFunc("pageBottom", null);
        isPullTop = false;
    }
}
