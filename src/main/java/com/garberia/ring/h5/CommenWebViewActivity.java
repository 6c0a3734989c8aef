/*
 * Plain web screen without pull-to-refresh. onCreate sets the layout, then init sets the title
 * from the "param_title" extra, wires the back button, takes the layout's WebView into mWebView
 * and loads it.
 */
package com.garberia.ring.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.R;

public class CommenWebViewActivity extends BaseWebViewActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commen_webview_activity);
        init();
    }

    private void init() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("param_title"));

        ImageView back = (ImageView) findViewById(R.id.img_back);
        back.setOnClickListener(this);

        // Set before loadWebView() so that call runs with this layout's WebView, as the
        // pull-to-refresh base does with its wrapped view.
        mWebView = (WebView) findViewById(R.id.webview);

        loadWebView();
    }

    @Override
    protected void initMessageHandler() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                doFinish();
                break;
        }
    }

}
