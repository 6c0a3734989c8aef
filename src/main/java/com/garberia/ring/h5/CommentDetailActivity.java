/*
 * Shows one comment thread in the pull-to-refresh web page and carries out the page's reply
 * actions: report, support or unsupport, and reply. Each action first checks
 * eaApp.getLoginState(). If logged out, it saves its arguments, records a request code and shows a
 * LoginPopup. OK on the popup starts SkinLoginActivity with that code, and a RESULT_OK return
 * makes onActivityResult call the same action again with the saved values. Support results come
 * back through m_jsonHandler and replies through REQUEST_REPLY_REPLY, and both are passed to the
 * page with loadJavaScriptFunc.
 */
package com.garberia.ring.h5;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorsavan.ConstantInterface;
import com.soldelia.bbs.ReplySupportCancelTask;
import com.soldelia.bbs.ReplySupportTask;
import com.base.BaseActivity;
import com.dialog.LoginPopup;
import com.garberia.R;
import com.garberia.user.SkinLoginActivity;

import org.apache.http.Header;

import umich.skin.dao.vo.json.bbs.h5.JsonReplyReplyInfo;
import umich.skin.dao.vo.json.bbs.h5.JsonReplySupportInfo;

public class CommentDetailActivity extends CommenPullRefreshWebViewActivity implements
        LoginPopup.OnLoginPopupClickListener {

    /**
     * Extra key shared with CommentActivity and ReportActivity for the reply being acted on.
     */
    public static final String PARAM_REPLY_ID = "param_reply_id";

    /**
     * Result keys CommentActivity fills: RESULT_ID with the new reply's id, RESULT_CONTENT with
     * the sent text.
     */
    public static final String RESULT_ID = "result_id";

    public static final String RESULT_CONTENT = "result_content";

    public static final int REQUEST_REPLY_REPLY = 1;

    /**
     * Codes 6 to 8 are only for login round trips; onActivityResult maps each one back to the
     * action that asked for login.
     */
    public static final int REQUEST_LOGIN_ALERT = 6;

    public static final int REQUEST_LOGIN_REPLY_SUPPORT = 7;

    public static final int REQUEST_LOGIN_REPLY_COMMENT = 8;

    private View mainLayout;

    private LoginPopup loginPopup;

    /**
     * Code of the action waiting on login; set by showLoginPopup and handed to the login screen by
     * onOkClick.
     */
    private int loginRequestCode;

    /**
     * Reply id of the latest action, read by the support handler and by login retries; a newer
     * action before a result arrives replaces it.
     */
    private String replyId;

    private int replySupportState;

    @Override
    protected void init() {
        // super.init() has already set the title from the extra and run loadWebView(); the title
        // is then replaced with the fixed string.
        super.init();
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.notice_comment_detail_title);

        mainLayout = findViewById(R.id.main_layout);

        loginPopup = new LoginPopup(this, this);
    }

    @Override
    protected void initMessageHandler() {
        this.m_jsonHandler = new BaseActivity.MessageJsonHandler() {

            @Override
            public void onFailResult(int statusCode, Header[] headers, String responseString) {
            }

            @Override
            public void onSuccessResult(int statusCode, Header[] headers, String responseString) {
                JsonReplySupportInfo support;
                switch (actionId) {
                    case ConstantInterface.REPLY_UP_SUCCESS:
                        support = new JsonReplySupportInfo();
                        support.setReplyId(replyId);
                        // REPLY_UP_SUCCESS is the finished support request, so the page is told state 1;
                        // REPLY_UP_CANCEL_SUCCESS, the cancel, gives state 0.
                        support.setState(1);
                        loadJavaScriptFunc("zanRCallback", support);
                        break;
                    case ConstantInterface.REPLY_UP_CANCEL_SUCCESS:
                        support = new JsonReplySupportInfo();
                        support.setReplyId(replyId);
                        support.setState(0);
                        loadJavaScriptFunc("zanRCallback", support);
                        break;
                }
            }
        };
    }

    /**
     * title is a string resource id; the popup is centred over mainLayout.
     */
    private void showLoginPopup(int title, int requestCode) {
        loginRequestCode = requestCode;
        loginPopup.setTitle(getString(title));
        loginPopup.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void replyAlert(String replyId) {
        if (eaApp.getLoginState()) {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra(PARAM_REPLY_ID, replyId);
            startActivity(intent);
            this.overridePendingTransition(R.anim.in_from_down, 0);
        } else {
            this.replyId = replyId;
            showLoginPopup(R.string.post_detail_tip_alert, REQUEST_LOGIN_ALERT);

        }
    }

    @Override
    public void replySupport(String replyId, int state) {
        // Stored even when logged in, because the success handler reads replyId to tell the page
        // which reply changed.
        this.replyId = replyId;
        if (eaApp.getLoginState()) {
            // Only 1 asks for support; any other value cancels, so state 2 would also run
            // ReplySupportCancelTask.
            if (state == 1) {
                ReplySupportTask task = new ReplySupportTask(this, m_jsonHandler);
                task.execute(eaApp.getCurUser().getSessionId(), replyId);
            } else {
                ReplySupportCancelTask task = new ReplySupportCancelTask(this, m_jsonHandler);
                task.execute(eaApp.getCurUser().getSessionId(), replyId);
            }
        } else {
            // Kept so the retry after login asks for the same support state.
            replySupportState = state;
            showLoginPopup(R.string.post_detail_tip_support, REQUEST_LOGIN_REPLY_SUPPORT);
        }
    }

    @Override
    public void replyComment(String replyId) {
        if (eaApp.getLoginState()) {
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra(PARAM_REPLY_ID, replyId);
            startActivityForResult(intent, REQUEST_REPLY_REPLY);
            this.overridePendingTransition(R.anim.in_from_down, 0);
        } else {
            this.replyId = replyId;
            showLoginPopup(R.string.post_detail_tip_reply, REQUEST_LOGIN_REPLY_COMMENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login screen or reply screen closed without RESULT_OK retries nothing and tells the
        // page nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_REPLY_REPLY:
                String id = data.getStringExtra(RESULT_ID);
                String content = data.getStringExtra(RESULT_CONTENT);

                JsonReplyReplyInfo reply = new JsonReplyReplyInfo();
                reply.setContent(content);
                reply.setName(eaApp.getCurUser().getNickname());
                // CommentActivity copies this id into its result from the extra set in
                // replyComment.
                reply.setReplyId(data.getStringExtra(PARAM_REPLY_ID));
                reply.setId(id);

                loadJavaScriptFunc("replyRCallback", reply);
                break;
            case REQUEST_LOGIN_ALERT:
                // Calls the action again: if the login state is now true it runs, otherwise the
                // popup shows again.
                replyAlert(replyId);
                break;
            case REQUEST_LOGIN_REPLY_SUPPORT:
                replySupport(replyId, replySupportState);
                break;
            case REQUEST_LOGIN_REPLY_COMMENT:
                replyComment(replyId);
                break;
        }
    }

    @Override
    public void onOkClick() {
        loginPopup.dismiss();
        // Passes the stored loginRequestCode so the result reaches the matching retry in
        // onActivityResult.
        doStartActivityForResult(this, SkinLoginActivity.class, loginRequestCode);
    }

    @Override
    public void onCloseClick() {
        loginPopup.dismiss();
    }
}
