/*
 * Static helpers that each take a WebView and act on the activity hosting it. Most cast the
 * WebView's context to one specific activity type and then either start another screen with an
 * Intent or pass the request to a method on that activity. Because of these casts, a method called
 * from a WebView inside a different activity throws ClassCastException. getUserInfo sends data
 * back to the page through the activity's loadJavaScriptFunc, using a callback name from
 * WebViewAccessUtil. The three PARAM keys below are the extras that the started screens receive.
 */
package com.lorsavan.h5;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;

import com.base.BaseActivity;
import com.garberia.ring.h5.BaseWebViewActivity;
import com.garberia.ring.h5.CommenPullRefreshWebViewActivity;
import com.garberia.ring.h5.CommenWebViewActivity;
import com.garberia.ring.h5.MyFavoriteActivity;
import com.garberia.ring.h5.PlayVideoActivity;
import com.garberia.ring.h5.PostDetailActivity;
import com.garberia.ring.h5.ShowPictureActivity;
import com.garberia.ring.h5.TopicActivity;
import com.lorsavan.ActivityCodeUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.json.bbs.h5.JsonGetUserInfo;

public class CommenJSFunction {

    public static final String APP_ObjectName = "HtmlInteractUtil";

    /**
     * 将帖子标题放入传入参数的key
     */
    public static final String PARAM_TITLE = "param_title";

    /**
     * 将帖子ID放入传入参数的key
     */
    public static final String PARAM_ID = "param_id";

    /**
     * 将帖子二级连接放入参数的key
     */
    public static final String PARAM_URL = "param_url";

    /**
     * 跳转到下一级界面
     * @param webView
     * @param type 0:跳转话题页面 1:跳转帖子详情页面  2:跳转连接页面  其他:没有目标页面
     * @param title
     * @param id
     * @param url
     * @param loadMore 连接类型 1为下拉刷新和上提加载
     */
    public static void gotoNext(WebView webView, int type, String title, String id, String url, int loadMore) {

        // The host must be a BaseActivity, because setAnim below is defined there.
        BaseActivity context = (BaseActivity) (webView.getContext());
        Intent intent = new Intent();
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        // Types 0 and 1 also pass the id. Type 2 picks one of two web view screens by loadMore, so
        // type 2 with loadMore 1 opens the pull-refresh screen. Any other type returns here, so no
        // screen starts and no animation is set.
        switch (type) {
            case 0:
                intent.putExtra(PARAM_ID, id);
                intent.setClass(context, TopicActivity.class);
                break;
            case 1:
                intent.putExtra(PARAM_ID, id);
                intent.setClass(context, PostDetailActivity.class);
                break;
            case 2:
                if (loadMore == 1) {
                    intent.setClass(context, CommenPullRefreshWebViewActivity.class);
                } else {
                    intent.setClass(context, CommenWebViewActivity.class);
                }
                break;
            default:
                return;
        }
        context.startActivity(intent);
        // Reached only after a screen was started, since the default branch returns before
        // startActivity.
        context.setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
    }

    /**
     *  举报
     * @param webView
     * @param topicId
     * @param replyId
     * @param content
     */
    public static void report(WebView webView, String topicId, String replyId, String content) {

        // The host must be a BaseWebViewActivity; the report is handed to it keyed by the reply
        // id.
        BaseWebViewActivity context = (BaseWebViewActivity) (webView.getContext());
        context.replyAlert(replyId);
    }

    /**
     * 设置回复和帖子的顶的状态
     * @param webView
     * @param replyId
     * @param state
     */
    public static void up(WebView webView, String replyId, int state) {

        // state is passed through unchanged, and replySupport decides what each value means.
        BaseWebViewActivity context = (BaseWebViewActivity) (webView.getContext());
        context.replySupport(replyId, state);

    }

    /**
     * 点击回复按钮
     * @param webView
     * @param replyId
     */
    public static void reply(WebView webView, String replyId) {

        // Hands the reply id to the host activity, which decides how the reply is entered.
        BaseWebViewActivity context = (BaseWebViewActivity) (webView.getContext());
        context.replyComment(replyId);
    }

    public static void showErrorInfo(WebView webView, String info) {

        // Shows the text supplied by the page as a short toast on the WebView's context.
        Toast.makeText(webView.getContext(), info, Toast.LENGTH_SHORT).show();

    }

    /**
     * 获得用户相关信息
     * @param webView
     */
    public static void getUserInfo(WebView webView) {

        BaseWebViewActivity context = (BaseWebViewActivity) (webView.getContext());

        JsonGetUserInfo getUserInfo = new JsonGetUserInfo();
        // Needs a current user; a null result here would throw NullPointerException on the next
        // line.
        UserVO userVO = context.getEaApp().getCurUser();
        getUserInfo.setSession(userVO.getSessionId());
        getUserInfo.setName(userVO.getNickname());
        // The id field is filled from the user name, not from a separate id value.
        getUserInfo.setId(userVO.getUserName());
        getUserInfo.setPhoto(userVO.getPhoto());

        // Sends the filled object to the page through the userInfoCallback script function.
        context.loadJavaScriptFunc(WebViewAccessUtil.JS_userInfoCallback_METHOD, getUserInfo);
    }

    /**
     * 检测帖子状态
     * 
     * @param webView
     * @param postId
     * @param favorite
     * @param like
     * @param topicTitle 话题的帖子名称
     * @param topicContent 话题的正文内容
     */
    public static void postStat(WebView webView, String postId, int favorite, int like, String topicTitle,
        String topicContent) {

        // Works only inside PostDetailActivity. The favorite and like flags, with the topic title
        // and content, are passed on to onPostState.
        PostDetailActivity context = (PostDetailActivity) (webView.getContext());
        context.onPostState(postId, favorite, like, topicTitle, topicContent);
    }

    public static void browserPicture(WebView webView, String urlList, int curIndex) {

        // Uses the plain Context, so any host activity works here, unlike the casting methods
        // above.
        Context context = webView.getContext();
        try {
            // urlList must be JSON array text. For example, ["a.jpg","b.jpg"] with curIndex 1
            // opens the viewer on the second picture, passed as "urls" and "index".
            JSONArray jsonarray = new JSONArray(urlList);
            ArrayList<String> urls = new ArrayList<String>();
            for (int i = 0; i < jsonarray.length(); i++) {
                urls.add(jsonarray.getString(i));
            }
            Intent intent = new Intent(context, ShowPictureActivity.class);
            intent.putStringArrayListExtra("urls", urls);
            intent.putExtra("index", curIndex);
            context.startActivity(intent);
        }
        catch (JSONException e) {
            // Malformed JSON only prints the stack trace, and no viewer opens.
            e.printStackTrace();
        }
    }

    /**
     * 播放视频
     * @param webView
     * @param url
     */
    public static void playVideo(WebView webView, String url) {

        Context context = webView.getContext();
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("url", url);
        // Like browserPicture, this needs no particular host activity; the URL goes to
        // PlayVideoActivity under the "url" extra.
        context.startActivity(intent);
    }

    /**
     * 移除收藏帖子
     * @param webView
     * @param postId
     */
    public static void removeFavorite(WebView webView, String postId) {

        // Valid only when the host is MyFavoriteActivity, which removes the post from its list.
        MyFavoriteActivity context = (MyFavoriteActivity) (webView.getContext());
        context.removePost(postId);
    }
}
