/*
 * Composes a reply to either a post or another reply and returns it to the caller. The emotion
 * button swaps the keyboard for an emoji grid. Send uses ReplyReplyTask when the intent carries
 * PARAM_REPLY_ID and PostReplyTask otherwise, both with the shared m_jsonHandler. On success the
 * handler puts the new id, the sent text and, for a reply to a reply, the reply id into a result
 * Intent. It then sets RESULT_OK and closes with a slide-down animation.
 */
package com.garberia.ring.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.EmotionAdapter;
import com.lorsavan.ConstantInterface;
import com.soldelia.bbs.PostReplyTask;
import com.soldelia.bbs.ReplyReplyTask;
import com.base.BaseActivity;
import com.garberia.R;

import org.apache.http.Header;

import umich.skin.dao.vo.json.bbs.JsonPostReplyRetInfo;
import umich.skin.service.json.JsonUtil;

public class CommentActivity extends BaseActivity implements View.OnClickListener {
    private EditText inputBox;

    private ImageView emotion;

    private GridView gridView;

    /**
     * Text captured when send is pressed; the success handler returns this, so edits made after
     * sending are not reported.
     */
    private String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);
        init();
    }

    private void init() {
        inputBox = (EditText) findViewById(R.id.input);

        TextView send = (TextView) findViewById(R.id.send);
        send.setOnClickListener(this);

        View space = findViewById(R.id.space);
        space.setOnClickListener(this);

        emotion = (ImageView) findViewById(R.id.emotion);
        emotion.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.gridview);
        // The adapter gets the input box and is also the item-click listener, so grid taps reach
        // code that holds a reference to the box.
        EmotionAdapter emotionAdapter = new EmotionAdapter(this);
        emotionAdapter.setInputBox(inputBox);
        gridView.setAdapter(emotionAdapter);
        gridView.setOnItemClickListener(emotionAdapter);
    }

    @Override
    protected void initMessageHandler() {
        // actionId tells which request finished: a reply to a reply or a reply to a post.
        this.m_jsonHandler = new MessageJsonHandler() {

            @Override
            public void onFailResult(int statusCode, Header[] headers, String responseString) {

            }

            @Override
            public void onSuccessResult(int statusCode, Header[] headers, String responseString) {
                Intent data = new Intent();
                switch (actionId) {
                    case ConstantInterface.REPLY_REPLY_SUCCESS:
                        data.putExtra(CommentDetailActivity.PARAM_REPLY_ID,
                                getIntent().getStringExtra(CommentDetailActivity.PARAM_REPLY_ID));
                        // falls through: a reply to a reply also returns the new id and content
                    case ConstantInterface.POST_REPLY_SUCCESS:
                        JsonPostReplyRetInfo result = JsonUtil.readObjectFromJson(responseString,
                                JsonPostReplyRetInfo.class);
                        data.putExtra(CommentDetailActivity.RESULT_ID, result.getId());
                        data.putExtra(CommentDetailActivity.RESULT_CONTENT, content);
                        setResult(RESULT_OK, data);
                        finish();
                        break;
                }
            }
        };
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish(), so every close path, including the space tap and a
        // successful send, slides out downward with no enter animation.
        this.overridePendingTransition(0, R.anim.out_to_down);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.space:
                // Closes without calling setResult, so the caller receives RESULT_CANCELED and
                // adds nothing.
                finish();
                break;
            case R.id.emotion:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Selected means the grid is showing. Hiding the grid makes the box focusable in
                // touch mode again before requestFocus and showSoftInput. Showing it hides the
                // keyboard and turns that focus off, so tapping the box does not raise the
                // keyboard over the grid.
                if (emotion.isSelected()) {
                    emotion.setSelected(false);
                    gridView.setVisibility(View.GONE);
                    inputBox.setFocusableInTouchMode(true);
                    inputBox.requestFocus();
                    imm.showSoftInput(inputBox, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    emotion.setSelected(true);
                    gridView.setVisibility(View.VISIBLE);
                    imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
                    inputBox.setFocusableInTouchMode(false);
                    inputBox.clearFocus();
                }
                break;
            case R.id.send:
                // Captured before the request starts so the success handler can return the exact
                // text that was sent.
                content = inputBox.getText().toString();
                String replyId = getIntent().getStringExtra(CommentDetailActivity.PARAM_REPLY_ID);
                // Example: an extra "param_reply_id" of "r9" runs ReplyReplyTask(session, "r9",
                // content) and returns. A missing or empty extra falls through to PostReplyTask
                // with the "param_post_id" extra.
                if (!TextUtils.isEmpty(replyId)) {
                    ReplyReplyTask task = new ReplyReplyTask(this, m_jsonHandler);
                    task.execute(eaApp.getCurUser().getSessionId(), replyId, content);
                    return;
                }
                String postId = getIntent().getStringExtra("param_post_id");
                PostReplyTask task = new PostReplyTask(this, m_jsonHandler);
                task.execute(eaApp.getCurUser().getSessionId(), postId, content);
                break;
        }
    }

}
