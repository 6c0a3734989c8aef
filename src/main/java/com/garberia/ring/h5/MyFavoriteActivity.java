/*
 * Shows the user's favourite posts in the pull-to-refresh web page, with an edit toggle in the
 * header. Each press of the toggle flips editState, swaps its text between edit and cancel, and
 * sends the new flag to the page's "myFavoriteEdit" script. removePost starts
 * PostCollectCancelTask, and on success the handler sends the saved postId to
 * "myFavoriteEditCallback".
 */
package com.garberia.ring.h5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsavan.ConstantInterface;
import com.soldelia.bbs.PostCollectCancelTask;
import com.base.BaseActivity;
import com.garberia.R;

import org.apache.http.Header;

import umich.skin.dao.vo.json.bbs.h5.JsonMyFavoriteEditInfo;
import umich.skin.dao.vo.json.bbs.h5.JsonMyFavoriteRemoveInfo;

public class MyFavoriteActivity extends BasePullRefreshWebViewActivity implements View.OnClickListener {

    /**
     * True while edit mode is on; starts false, so the first press turns it on.
     */
    private boolean editState;

    private TextView editTV;

    private String postId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pull_refresh_webview_activity);
        init();
    }

    private void init() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.skin_unlogin_collection);

        ImageView back = (ImageView) findViewById(R.id.img_back);
        back.setOnClickListener(this);

        // The header view with id post is used here as the edit button and made visible.
        editTV = (TextView) findViewById(R.id.post);
        editTV.setText(R.string.myfavorite_edit);
        editTV.setVisibility(View.VISIBLE);
        editTV.setOnClickListener(this);

        loadWebView();
    }

    @Override
    protected void initMessageHandler() {
        this.m_jsonHandler = new BaseActivity.MessageJsonHandler() {

            @Override
            public void onFailResult(int statusCode, Header[] headers, String responseString) {
            }

            @Override
            public void onSuccessResult(int statusCode, Header[] headers, String responseString) {

                switch (actionId) {
                    // Only this action is handled; other success ids and all failures are ignored,
                    // so the page hears nothing when a removal fails.
                    case ConstantInterface.TOPIC_FAVORITE_CANCEL_SUCCESS:
                        JsonMyFavoriteRemoveInfo myFavoriteRemove = new JsonMyFavoriteRemoveInfo();
                        myFavoriteRemove.setId(postId);
                        loadJavaScriptFunc("myFavoriteEditCallback", myFavoriteRemove);
                        break;
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                doFinish();
                break;
            case R.id.post:
                JsonMyFavoriteEditInfo myFavorite = new JsonMyFavoriteEditInfo();
                // Example: editState false, a press sets it true, shows the cancel text and sends
                // flag true; the next press reverses all three.
                if (editState) {
                    editState = false;
                    editTV.setText(R.string.myfavorite_edit);
                    myFavorite.setFlag(false);
                } else {
                    editState = true;
                    editTV.setText(R.string.myfavorite_cancel);
                    myFavorite.setFlag(true);
                }
                loadJavaScriptFunc("myFavoriteEdit", myFavorite);
                break;
        }

    }

    /**
     * Called to drop a post from favourites; the id is saved so the TOPIC_FAVORITE_CANCEL_SUCCESS handler can tell
     * the page which item to remove. A second call before the first ends changes that id.
     */
    public void removePost(String id) {
        postId = id;
        PostCollectCancelTask task = new PostCollectCancelTask(this, m_jsonHandler);
        task.execute(eaApp.getCurUser().getSessionId(), postId);
    }
}
