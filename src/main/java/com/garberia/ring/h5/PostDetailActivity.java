/*
 * Shows a post's detail page in a web view from the base class and connects it to native controls.
 * The bottom bar toggles collect and support and switches between all replies and the original
 * poster's replies only. Calls from the page (replyAlert, replySupport, replyComment, onPostState)
 * start server tasks or child screens. Task results arrive in m_jsonHandler, which updates the
 * buttons and calls back into the page's JavaScript. Actions that need a session first show a
 * login popup that stores a request code, and a successful login comes back through
 * onActivityResult to replay the action with the saved replyId and replySupportState.
 */
package com.garberia.ring.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsavan.ConstantInterface;
import com.soldelia.bbs.PostCollectCancelTask;
import com.soldelia.bbs.PostCollectTask;
import com.soldelia.bbs.PostShareTask;
import com.soldelia.bbs.PostSupportCancelTask;
import com.soldelia.bbs.PostSupportTask;
import com.soldelia.bbs.ReplySupportCancelTask;
import com.soldelia.bbs.ReplySupportTask;
import com.base.BaseActivity;
import com.dialog.LoginPopup;
import com.dialog.ShareResultPopup;
import com.garberia.R;
import com.garberia.ShareQqActivity;
import com.garberia.ShareWeiboActivity;
import com.garberia.user.SkinLoginActivity;
import com.garberia.wxapi.WXEntryActivity;
import com.util.EmotionUtils;

import org.apache.http.Header;

import umich.skin.dao.vo.json.bbs.JsonPostInfo;
import umich.skin.dao.vo.json.bbs.h5.JsonPostReplyInfo;
import umich.skin.dao.vo.json.bbs.h5.JsonReplyReplyInfo;
import umich.skin.dao.vo.json.bbs.h5.JsonReplySupportInfo;
import umich.skin.dao.vo.json.bbs.h5.JsonTopicSupportInfo;
import umich.skin.dao.vo.json.bbs.h5.JsonUserInfo;

public class PostDetailActivity extends BasePullRefreshWebViewActivity implements View.OnClickListener, LoginPopup.OnLoginPopupClickListener{

	/**
	 * Intent extra keys shared with the comment and report screens; RESULT_ID and RESULT_CONTENT
	 * are read back from a child's result data in onActivityResult.
	 */
	public static final String PARAM_POST_ID = "param_post_id";
	public static final String PARAM_REPLY_ID = "param_reply_id";
	public static final String RESULT_ID = "result_id";
	public static final String RESULT_CONTENT = "result_content";

	/**
	 * Request codes for startActivityForResult: 1 and 2 bring a new comment back to the page, and
	 * 3 to 8 name the action to replay once the login screen returns RESULT_OK.
	 */
	public static final int REQUEST_REPLY_REPLY = 1;
	public static final int REQUEST_REPLY = 2;
	public static final int REQUEST_LOGIN_COMMENT = 3;
	public static final int REQUEST_LOGIN_COLLECT = 4;
	public static final int REQUEST_LOGIN_SUPPORT = 5;
	public static final int REQUEST_LOGIN_ALERT = 6;
	public static final int REQUEST_LOGIN_REPLY_SUPPORT = 7;
	public static final int REQUEST_LOGIN_REPLY_COMMENT = 8;

	/**
	 * Channel tags used only by shareToService to choose the label added to the statistics text;
	 * they are separate from the request codes given to the share screens.
	 */
	private static final int SHARE_WEIXIN = 1;
	private static final int SHARE_SINA = 2;
	private static final int SHARE_MOMO = 3;
	private static final int SHARE_QQ = 4;
	private static final int SHARE_BEAN = 5;

	private View mainLayout;
	private TextView allTV;
	private TextView onlyLordTV;
	private TextView collectTV;
	private TextView supportTV;
	private LoginPopup loginPopup;
	private ShareResultPopup sharePopup;
	/**登录弹窗响应的请求码*/
	private int loginRequestCode;
	private String postId;
	/**
	 * Reply targeted by the latest reply action or login prompt; the reply support success cases
	 * report against it, and onActivityResult replays actions with it after login.
	 */
	private String replyId;
	/**
	 * Support state asked for by replySupport while login was still needed, replayed together with
	 * replyId after login.
	 */
	private int replySupportState;
	/**
	 * Filled by onPostState when the page reports this post; until then it is null, and share
	 * screens opened earlier receive that null.
	 */
	private String shareUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_detail_activity);
		init();
	}

	private void init(){
		// Every post task and the id check in onPostState use this value.
		postId = getIntent().getStringExtra("param_id");
		mainLayout = findViewById(R.id.main_layout);
		ImageView back = (ImageView)findViewById(R.id.img_back);
		back.setOnClickListener(this);

		allTV = (TextView)findViewById(R.id.all);
		onlyLordTV = (TextView)findViewById(R.id.only_lord);
		allTV.setOnClickListener(this);
		onlyLordTV.setOnClickListener(this);
		// The two filter views are a pair kept mutually exclusive in onClick, with all replies
		// selected at start.
		allTV.setSelected(true);

		collectTV = (TextView)findViewById(R.id.collect);
		collectTV.setOnClickListener(this);
		supportTV = (TextView)findViewById(R.id.support);
		supportTV.setOnClickListener(this);
		TextView share = (TextView)findViewById(R.id.share);
		share.setOnClickListener(this);
		TextView comment = (TextView)findViewById(R.id.comment);
		comment.setOnClickListener(this);
		// Both popups are built once and reused; this activity listens to the login popup, so its
		// buttons land in onOkClick and onCloseClick.
		loginPopup = new LoginPopup(this, this);
		sharePopup = new ShareResultPopup(this,listener);

		loadWebView();
	}

	@Override
	protected void initMessageHandler() {
		m_jsonHandler = new BaseActivity.MessageJsonHandler() {

			@Override
			public void onSuccessResult(int statusCode, Header[] headers,
					String content) {
				// The action ids are matched to the post and reply tasks started in
				// this class, so each branch stands for one task's successful reply. Failures
				// change nothing, so the buttons keep their previous state.
				switch (actionId) {
				case ConstantInterface.TOPIC_FAVORITE_SUCCESS:
					collectTV.setSelected(true);
					break;
				case ConstantInterface.TOPIC_FAVORITE_CANCEL_SUCCESS:
					collectTV.setSelected(false);
					break;
				case ConstantInterface.TOPIC_UP_SUCCESS:
					supportTV.setSelected(true);
					// The page gets the post id with state 1 for supported or 0 for cancelled
					// through upCallback, so it can match the native button.
					JsonTopicSupportInfo supportInfo = new JsonTopicSupportInfo();
					supportInfo.setTopicId(postId);
					supportInfo.setState(1);
					loadJavaScriptFunc("upCallback", supportInfo);
					break;
				case ConstantInterface.TOPIC_UP_CANCEL_SUCCESS:
					supportTV.setSelected(false);
					JsonTopicSupportInfo supportCancelinfo = new JsonTopicSupportInfo();
					supportCancelinfo.setTopicId(postId);
					supportCancelinfo.setState(0);
					loadJavaScriptFunc("upCallback", supportCancelinfo);
					break;
				case ConstantInterface.REPLY_UP_SUCCESS:
					// replyId is whatever the latest replySupport call stored, so the result is
					// reported to the page against that reply.
					JsonReplySupportInfo replySupportInfo = new JsonReplySupportInfo();
					replySupportInfo.setReplyId(replyId);
					replySupportInfo.setState(1);
					loadJavaScriptFunc("zanRCallback", replySupportInfo);
					break;
				case ConstantInterface.REPLY_UP_CANCEL_SUCCESS:
					JsonReplySupportInfo replySupportCancelInfo = new JsonReplySupportInfo();
					replySupportCancelInfo.setReplyId(replyId);
					replySupportCancelInfo.setState(0);
					loadJavaScriptFunc("zanRCallback", replySupportCancelInfo);
					break;
				}
			}
			
			@Override
			public void onFailResult(int errorCode, Header[] headers,
					String content) {
			}
		};
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			doFinish();
			break;
		case R.id.all:
			allTV.setSelected(true);
			onlyLordTV.setSelected(false);
			// seeAll and seeOnly are page JavaScript functions called with no argument; the page
			// itself does the filtering.
			loadJavaScriptFunc("seeAll", null);
			break;
		case R.id.only_lord:
			allTV.setSelected(false);
			onlyLordTV.setSelected(true);
			loadJavaScriptFunc("seeOnly", null);
			break;
		case R.id.collect:
			collectClicked();
			break;
		case R.id.support:
			supportClicked();
			break;
		case R.id.share:
			showWindow();
			break;
		case R.id.comment:
			commentClicked();
			break;
		}
	}
	/**
	 * 分享到服务器上
	 */
	private void shareToService(int type){
		// The statistics label is the share title string followed by the channel's name; for
		// example SHARE_QQ appends the QQ string, and an unknown type leaves just the title.
		PostShareTask postShareTask = new PostShareTask(this,m_jsonHandler);
		// A guest sends an empty session id rather than skipping the report.
		String sessionId = "";
		String statisticalType = getResources().getString(R.string.skin_share_title);
		StringBuilder sb = new StringBuilder(statisticalType);
		if(eaApp.getLoginState()){
			sessionId = eaApp.getCurUser().getSessionId(); 
		}
		if (type==SHARE_WEIXIN) {
			sb.append(getResources().getString(R.string.skin_login_otherlogin_Weixin));
		}else if (type==SHARE_SINA) {
			sb.append(getResources().getString(R.string.skin_share_micro_blog));
		}else if (type==SHARE_MOMO) {
			sb.append(getResources().getString(R.string.skin_share_mo_mo));
		}else if (type==SHARE_QQ) {
			sb.append(getResources().getString(R.string.skin_login_otherlogin_QQ));
		}else if (type==SHARE_BEAN) {
			sb.append(getResources().getString(R.string.skin_share_bean));
		}
		statisticalType = sb.toString();
		// Argument order is session, post id, label.
		postShareTask.execute(sessionId,postId,statisticalType);
	}
	private ShareResultPopup.ShareResultListener listener = new ShareResultPopup.ShareResultListener() {

		@Override
		public void weChatShare() {
			// Each channel opens its share screen with the current shareUrl and its own request
			// code, reports the share, then closes the popup. Both WeChat variants report as
			// SHARE_WEIXIN and both QQ variants as SHARE_QQ. None of these request codes has a
			// case in onActivityResult, so their results are ignored.
			doStartActivityForResult(PostDetailActivity.this, WXEntryActivity.class, 15,shareUrl);
			shareToService(SHARE_WEIXIN);
			sharePopup.dismiss();
		}

		@Override
		public void qqSpaceShare() {
			doStartActivityForResult(PostDetailActivity.this, ShareQqActivity.class, 22,shareUrl);
			shareToService(SHARE_QQ);
			sharePopup.dismiss();
		}

		@Override
		public void qqFriendShare() {
			doStartActivityForResult(PostDetailActivity.this, ShareQqActivity.class, 21,shareUrl);
			shareToService(SHARE_QQ);
			sharePopup.dismiss();
		}

		// Empty handler: choosing this channel does nothing and leaves the popup open.
		@Override
		public void moMoShare() {
		}

		@Override
		public void microBlogShare() {
			doStartActivityForResult(PostDetailActivity.this, ShareWeiboActivity.class, 25,shareUrl);
			shareToService(SHARE_SINA);
			sharePopup.dismiss();
		}

		@Override
		public void friendShare() {
			doStartActivityForResult(PostDetailActivity.this, WXEntryActivity.class, 16,shareUrl);
			shareToService(SHARE_WEIXIN);
			sharePopup.dismiss();
		}

		@Override
		public void beanShare() {
		}

		@Override
		public void close() {
			sharePopup.dismiss();
		}
	};

	private void showWindow(){
		sharePopup.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * 显示登录弹窗
	 */
	private void showLoginPopup(int titleId,int requestCode){
		// The code is stored before showing, so onOkClick can pass it to the login screen and
		// onActivityResult can replay the matching action.
		loginRequestCode = requestCode;
		loginPopup.setTitle(getString(titleId));
		loginPopup.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * 支持按钮点击事件
	 */
	private void supportClicked(){
		if (eaApp.getLoginState()) {
			// The button's selected state stands for the current support state, so a click sends
			// the opposite request; the view changes only when the handler gets the success reply.
			if (supportTV.isSelected()) {
				PostSupportCancelTask supportCancelTask = new PostSupportCancelTask(this,m_jsonHandler);
				supportCancelTask.execute(eaApp.getCurUser().getSessionId(),postId);
			}else {
				PostSupportTask supportTask = new PostSupportTask(this,m_jsonHandler);
				supportTask.execute(eaApp.getCurUser().getSessionId(),postId);
			}
		}else {
			showLoginPopup(R.string.post_detail_tip_support, REQUEST_LOGIN_SUPPORT);
		}
	}

	/**
	 * 收藏按钮点击事件
	 */
	private void collectClicked(){
		if (eaApp.getLoginState()) {
			if (collectTV.isSelected()) {
				PostCollectCancelTask collectCancelTask = new PostCollectCancelTask(this, m_jsonHandler);
				collectCancelTask.execute(eaApp.getCurUser().getSessionId(),postId);
			}else {
				PostCollectTask collectTask = new  PostCollectTask(this, m_jsonHandler);
				collectTask.execute(eaApp.getCurUser().getSessionId(),postId);
			}
		}else {
			showLoginPopup(R.string.post_detail_tip_collect,REQUEST_LOGIN_COLLECT);
		}
	}

	/**
	 * 评论按钮点击事件
	 */
	private void commentClicked(){
		if (eaApp.getLoginState()) {
			Intent intent = new Intent(this,CommentActivity.class);
			intent.putExtra(PARAM_POST_ID, postId);
			startActivityForResult(intent, REQUEST_REPLY);
		}else {
			showLoginPopup(R.string.post_detail_tip_comment, REQUEST_LOGIN_COMMENT);
		}
	}

	@Override
	public void replyAlert(String id) {
		if (eaApp.getLoginState()) {
			Intent intent = new Intent(this,ReportActivity.class);
			intent.putExtra(PostDetailActivity.PARAM_REPLY_ID, id);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_down, 0);
		}else {
			replyId = id;
			showLoginPopup(R.string.post_detail_tip_alert, REQUEST_LOGIN_ALERT);
		}
	}

	@Override
	public void replySupport(String id,int state) {
		// Stored before the login check because the success handler reads it when telling the page
		// which reply changed.
		replyId = id;
		if (eaApp.getLoginState()) {
			// state is the wanted state: 1 adds support, and any other value cancels it.
			if (state==1) {
				ReplySupportTask replyTask = new ReplySupportTask(this, m_jsonHandler);
				replyTask.execute(eaApp.getCurUser().getSessionId(),id);
			}else {
				ReplySupportCancelTask replyCancelTask = new ReplySupportCancelTask(this,m_jsonHandler);
				replyCancelTask.execute(eaApp.getCurUser().getSessionId(),id);
			}
		}else {
			replySupportState = state;
			showLoginPopup(R.string.post_detail_tip_support, REQUEST_LOGIN_REPLY_SUPPORT);
		}
	}

	@Override
	public void replyComment(String id) {
		if (eaApp.getLoginState()) {
			Intent intent = new Intent(this,CommentActivity.class);
			intent.putExtra(PARAM_REPLY_ID, id);
			startActivityForResult(intent, REQUEST_REPLY_REPLY);
			overridePendingTransition(R.anim.in_from_down, 0);
		}else {
			replyId = id;
			showLoginPopup(R.string.post_detail_tip_reply, REQUEST_LOGIN_REPLY_COMMENT);
		}
	}

	/**
	 * Called from the page with the post's collect state and support type; 1 selects the matching
	 * button and any other value clears it. Title and content are stored on the app object as the
	 * current post info.
	 */
	public void onPostState(String id,int state,int type,String title,String content) {

		/*
		 * 需要验证post_id是否相同
		 */
		if (postId.equals(id)) {
			// postId must be non-null here, since equals is called on it.
			if (state==1) {
				collectTV.setSelected(true);
			}else {
				collectTV.setSelected(false);
			}
			if (type==1) {
				supportTV.setSelected(true);
			}else {
				supportTV.setSelected(false);
			}
			JsonPostInfo postInfo = new JsonPostInfo();
			postInfo.setPostId(id);
			postInfo.setTitle(title);
			postInfo.setContent(content);
			eaApp.setCurPostInfo(postInfo);
			//TODO:需要修改
			shareUrl = "http://192.168.71.125:8893/share/t/" + id;
		}
	}
	/**
	 * Removes every occurrence of each key in EmotionUtils.emotionKeys, in array order; with keys
	 * "[a]" and "[b]", "x[a]y[b]" becomes "xy".
	 */
	private String filterEmotion(String content){
		String[] emotions;
		emotions = EmotionUtils.emotionKeys;
		for (int i = 0; i < emotions.length; i++) {
			content = content.replace(emotions[i], "");
		}
		return content;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled children change nothing, so a login screen closed without logging in drops the
		// pending action.
		if (resultCode==RESULT_OK) {
			switch (requestCode) {
			case REQUEST_REPLY_REPLY:
				// RESULT_ID is the new comment's id, while the parent reply's id is read back as
				// PARAM_REPLY_ID from the result data, so the comment screen must return it. The
				// current user's nickname is added so the page can show the author.
				String id = data.getStringExtra(RESULT_ID);
				String content = data.getStringExtra(RESULT_CONTENT);
				JsonReplyReplyInfo replyReplyInfo = new JsonReplyReplyInfo();
				replyReplyInfo.setContent(content);
				replyReplyInfo.setName(eaApp.getCurUser().getNickname());
				replyReplyInfo.setReplyId(data.getStringExtra(PARAM_REPLY_ID));
				replyReplyInfo.setId(id);
				loadJavaScriptFunc("replyRCallback", replyReplyInfo);
				break;
			case REQUEST_REPLY:
				// Reuses id and content declared in the case above, since all switch cases share
				// one scope; a top-level reply sends the page a full user object.
				id = data.getStringExtra(RESULT_ID);
				content = data.getStringExtra(RESULT_CONTENT);
				JsonPostReplyInfo postReplyInfo = new JsonPostReplyInfo();
				postReplyInfo.setContent(content);
				postReplyInfo.setReplyId(id);
				JsonUserInfo userInfo = new JsonUserInfo();
				userInfo.setId(eaApp.getCurUser().getUserName());
				userInfo.setName(eaApp.getCurUser().getNickname());
				userInfo.setPhoto(eaApp.getCurUser().getPhoto());
				postReplyInfo.setUser(userInfo);
				loadJavaScriptFunc("replyCallback", postReplyInfo);
				break;
			case REQUEST_LOGIN_COMMENT:
				// Login cases call the same entry points again; with login state now set, they
				// take the action branch instead of reopening the popup.
				commentClicked();
				break;
			case REQUEST_LOGIN_COLLECT:
				collectClicked();
				break;
			case REQUEST_LOGIN_SUPPORT:
				supportClicked();
				break;
			case REQUEST_LOGIN_ALERT:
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
	}

	@Override
	public void onOkClick() {
		loginPopup.dismiss();
		// Opens login with the code stored by showLoginPopup, so its result comes back to
		// onActivityResult.
		doStartActivityForResult(this, SkinLoginActivity.class, loginRequestCode);
	}

	@Override
	public void onCloseClick() {
		loginPopup.dismiss();
	}
}
