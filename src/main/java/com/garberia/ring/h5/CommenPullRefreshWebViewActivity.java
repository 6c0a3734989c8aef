/*
 * Generic pull-to-refresh web screen. onCreate sets the layout, then init sets the title from the
 * "param_title" extra, wires the back button and loads the page. init is protected so subclasses
 * can run super.init() and then add to it.
 */
package com.garberia.ring.h5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.R;

public class CommenPullRefreshWebViewActivity extends BasePullRefreshWebViewActivity implements
        View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pull_refresh_webview_activity);
        init();
    }

    protected void init() {
        TextView title = (TextView) findViewById(R.id.title);
        // Whatever this puts in the title can be overwritten by a subclass after super.init().
        title.setText(getIntent().getStringExtra("param_title"));

        ImageView back = (ImageView) findViewById(R.id.img_back);
        back.setOnClickListener(this);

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
