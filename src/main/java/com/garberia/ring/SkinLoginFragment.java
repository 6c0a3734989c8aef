/*
 * Shows the profile tab in either a logged-out or a logged-in layout, and drives third-party
 * sign-in through Weibo, QQ and WeChat. Each provider path first reuses a stored token if it is
 * still valid; otherwise it runs that SDK's authorization. It then fetches the user's profile and
 * hands an openid, name, gender and city to startOtherLogin. The server reply arrives in the
 * shared m_jsonHandler, which turns it into a login result, stores the user in eaApp and the
 * database, redraws this view and then requests the user's skin records, which are saved locally
 * on a worker thread. The host is told about events through sendMsg keys such as login and
 * get_picture.
 */
package com.garberia.ring;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsavan.ActivityCodeUtil;
import com.lorsavan.ConstantInterface;
import com.soldelia.data.GetSkinDataTask;
import com.soldelia.user.OtherLoginAsyncTask;
import com.base.BaseFragment;
import com.controller.ResultInfoController;
import com.controller.UserController;
import com.garberia.R;
import com.garberia.ring.h5.CommenPullRefreshWebViewActivity;
import com.garberia.ring.h5.MyFavoriteActivity;
import com.garberia.user.UserSettingActivity;
import com.garberia.wxapi.WXEntryActivity;
import com.garberia.wxapi.WXToken;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.widget.LoginButton;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.util.AccessTokenKeeper;
import com.util.PictureUtil;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.json.data.JsonGetSkinDataRetInfo;
import umich.skin.dao.vo.json.data.JsonSkinDataInfo;
import umich.skin.dao.vo.json.user.JsonLoginRetInfo;
import umich.skin.dao.vo.json.user.JsonLoginThirdRetInfo;
import umich.skin.dao.vo.json.user.JsonOtherLoginInfo_v;
import umich.skin.dao.vo.json.user.JsonUserInfo;
import umich.skin.service.json.JsonUtil;

/**
 * Every clickable view found in initView registers this fragment as its listener, so all taps
 * arrive in the single onClick below.
 */
public class SkinLoginFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private LinearLayout linear_unlogin;
    private Button btn_login;
    private Button btn_qq;
    private Button btn_weixin;
    private Button btn_webo;
    private LinearLayout linear_login;
    private ImageView userhead;
    private TextView txt_name;
    private TextView txt_signature;
    private LinearLayout linear_btn_login;
    private TextView txt_post;
    private TextView txt_collection;
    private TextView txt_partner;
    private TextView txt_setting;
    private UserVO curUser;
    /**
     * Invisible Weibo SDK login button: startWeiboLogin clicks it in code so the SDK runs its own
     * authorization and reports to mLoginListener.
     */
    private LoginButton weiboHiddenBtn;
    /**
     * Static, and replaced each time initView runs; it builds QQ UserInfo queries and performs the
     * QQ logout.
     */
    public static QQAuth mQQAuth;
    private Tencent mTencent;
    /**
     * Request code passed when opening SkinSystemActivity, so that result can be told apart from
     * the WeChat request, which uses code 2.
     */
    public final int REQUEST_SYSTEM = 8;
    /**
     * Holds the shown avatar so onDestroy can recycle it; it stays null until showImg finds a
     * photo file.
     */
    private Bitmap photoBitmap = null;
    private UserController controller;
    /**
     * Created at field initialization so it already exists when initView hands it to the hidden
     * Weibo button.
     */
    private AuthListener mLoginListener = new AuthListener();
    // 其它登录使用
    private JsonOtherLoginInfo_v requestInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.skin_unlogin_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here rather than in onCreateView because it uses mActivity for the SDK
        // setup and the controller.
        initView();
    }

    /**
     * Setup order: views first, then listeners, then the SDK objects and controller, and
     * setUserInfo last, because initUserData writes into the views found here.
     */
    private void initView() {
        linear_unlogin = rootView.findViewById(R.id.linear_unlogin);
        btn_login = rootView.findViewById(R.id.btn_login);
        btn_qq = rootView.findViewById(R.id.btn_qq);
        btn_weixin = rootView.findViewById(R.id.btn_weixin);
        btn_webo = rootView.findViewById(R.id.btn_webo);
        linear_login = rootView.findViewById(R.id.linear_login);
        userhead = rootView.findViewById(R.id.userhead);
        txt_name = rootView.findViewById(R.id.txt_name);
        txt_signature = rootView.findViewById(R.id.txt_signature);
        linear_btn_login = rootView.findViewById(R.id.linear_btn_login);
        txt_post = rootView.findViewById(R.id.txt_post);
        txt_collection = rootView.findViewById(R.id.txt_collection);
        txt_partner = rootView.findViewById(R.id.txt_partner);
        txt_setting = rootView.findViewById(R.id.txt_setting);
        weiboHiddenBtn = (LoginButton) rootView.findViewById(R.id.login_weibo_hidden_btn);
        //设置点击事件监听
        btn_login.setOnClickListener(this);
        btn_qq.setOnClickListener(this);
        btn_weixin.setOnClickListener(this);
        btn_webo.setOnClickListener(this);
        linear_login.setOnClickListener(this);
        txt_post.setOnClickListener(this);
        txt_collection.setOnClickListener(this);
        txt_partner.setOnClickListener(this);
        txt_setting.setOnClickListener(this);
		
		/*传入参数，依次为AppKey、reDirectUrl、Scope*/
        WeiboAuth.AuthInfo mAuthInfo = new WeiboAuth.AuthInfo(mActivity.get(), "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Binds the app key, redirect URL and scope list to the hidden button together with
        // mLoginListener, so a later performClick starts authorization with these values.
        weiboHiddenBtn.setWeiboAuthInfo(mAuthInfo, mLoginListener);

        // QQAuth serves token-based profile queries and logout, while the Tencent instance below
        // performs the interactive login in startQQLogin; both use the same app id.
        mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", mActivity.get());
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity.get());

        controller = new UserController(mActivity.get());

        setUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard skips the case where no photo was ever shown and avoids recycling a bitmap
        // twice.
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
        }
    }

    /**
     * Public so the host can redraw after the login state changes; updateUserInfo also calls it
     * after a third-party login.
     */
    public void setUserInfo() {
        setState(eaApp.getLoginState());
    }

    /**
     * Logged in shows the profile header and the row of post, collection, partner and setting
     * links; logged out shows only the login buttons block.
     */
    private void setState(boolean isLogin) {
        if (isLogin) {// 已登录
            linear_unlogin.setVisibility(View.GONE);
            linear_login.setVisibility(View.VISIBLE);
            linear_btn_login.setVisibility(View.VISIBLE);
            initUserData();
        } else {// 未登录
            linear_unlogin.setVisibility(View.VISIBLE);
            linear_login.setVisibility(View.GONE);
            linear_btn_login.setVisibility(View.GONE);
        }
    }

    /**
     * The signature line is shown only when it is non-empty. The default head image is set with
     * FIT_CENTER before showImg runs, so a missing photo file leaves the default visible.
     */
    private void initUserData() {
        curUser = eaApp.getCurUser();
        txt_name.setText(curUser.getNickname());
        String summary = curUser.getSignature();
        if (TextUtils.isEmpty(summary)) {
            txt_signature.setVisibility(View.GONE);
        } else {
            txt_signature.setVisibility(View.VISIBLE);
        }
        txt_signature.setText(summary);
        userhead.setScaleType(ImageView.ScaleType.FIT_CENTER);
        userhead.setImageResource(R.drawable.skin_unlogin_head_img);
        showImg();
    }

    /**
     * Builds the path from the image directory and the user's photo name: for example, directory
     * /img and photo a.jpg give /img/a.jpg. An existing file is decoded, reshaped by
     * PictureUtil.getPersonalhead and shown with FIT_XY. A null or empty name, or a missing file,
     * leaves the current image in place.
     */
    public void showImg() {
        String fileName = eaApp.getCurUser().getPhoto();
        if (fileName != null && !fileName.equals("")) {
            // 已经存在，直接显示
            String imgFileName = eaApp.getImgDir() + File.separatorChar + fileName;//照片路径
            File file = new File(imgFileName);
            if (file.exists()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // With inJustDecodeBounds false the pixels are actually decoded, not only the
                // image size.
                opts.inJustDecodeBounds = false;
                photoBitmap = BitmapFactory.decodeFile(imgFileName, opts);
                photoBitmap = PictureUtil.getPersonalhead(photoBitmap);
                userhead.setScaleType(ImageView.ScaleType.FIT_XY);
                if (photoBitmap != null) {
                    userhead.setImageBitmap(photoBitmap);
                }
            }
        }
    }

    @Override
    protected void initMessageHandler() {
        // The handler is shared: OtherLoginAsyncTask and GetSkinDataTask both receive
        // m_jsonHandler, and actionId tells which of the two requests produced this response.
        m_jsonHandler = mActivity.get().new MessageJsonHandler() {
            @Override
            public void onSuccessResult(int statusCode, org.apache.http.Header[] headers, String response) {
                switch (actionId) {
                    case ConstantInterface.LOGIN_THIRD_SUCCESS:// 第三方登录
                        // The third-party reply is reshaped into the ordinary login structure (a
                        // session plus name, photo and summary), so loginSuccess handles it like
                        // any other login.
                        JsonLoginThirdRetInfo thirdRetInfo = JsonUtil.readObjectFromJson(response, JsonLoginThirdRetInfo.class);
                        JsonLoginRetInfo loginRetInfo = new JsonLoginRetInfo();
                        loginRetInfo.setSession(thirdRetInfo.getSession());
                        JsonUserInfo userInfo = new JsonUserInfo();
                        userInfo.setName(thirdRetInfo.getName());
                        userInfo.setPhoto(thirdRetInfo.getPhoto());
                        userInfo.setSummary(thirdRetInfo.getSummary());
                        loginRetInfo.setUser(userInfo);
                        loginSuccess(loginRetInfo);
                        break;
                    case ConstantInterface.GET_DATA_SUCCESS:// 皮肤数据
                        // The response is kept in the m_response field for the worker thread to
                        // read, so JSON parsing and the database inserts in saveSkinLocal run off
                        // the UI thread.
                        m_response = response;
                        new Thread(new Runnable() {
                            public void run() {
                                JsonGetSkinDataRetInfo retInfo = (JsonGetSkinDataRetInfo) JsonUtil.readObjectFromJson(m_response, JsonGetSkinDataRetInfo.class);
                                saveSkinLocal(retInfo);
                            }
                        }).start();
                        break;
                    default:
                        break;
                }
            }

            // Failures of either request are ignored, so the view keeps its current state.
            @Override
            public void onFailResult(int statusCode, org.apache.http.Header[] headers, String responseString) {

            }
        };
    }

    /**
     * Order matters: updateUserInfo stores the new current user in eaApp first, and GetSkinData
     * then reads that user's name and object back from eaApp.
     */
    private void loginSuccess(JsonLoginRetInfo retInfo) {
        updateUserInfo(retInfo);
        GetSkinData();
    }

    /**
     * Reads the time flag kept for this user by ResultInfoController and passes it as the task
     * argument. The thread-pool executor lets the task run without queuing behind other AsyncTasks
     * on the default serial executor.
     */
    private void GetSkinData() {
        ResultInfoController control = new ResultInfoController(mActivity.get());
        String timeFlag = control.getTimeFlag(eaApp.getCurUser().getUserName());
        GetSkinDataTask data = new GetSkinDataTask(mActivity.get(), m_jsonHandler, eaApp.getCurUser());
        data.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, timeFlag);
    }

    /**
     * Runs on the worker thread started in the handler. Each returned record becomes a
     * ResultInfoVO filed under the current user's name and is inserted. Every record is marked
     * saveToServer 1. An empty list inserts nothing.
     */
    public void saveSkinLocal(JsonGetSkinDataRetInfo retInfo) {
        List<JsonSkinDataInfo> JdataList = retInfo.getData();
        if (JdataList.size() > 0) {
            ResultInfoController contro = new ResultInfoController(mActivity.get());
            for (JsonSkinDataInfo jsonSkinDataInfo : JdataList) {
                ResultInfoVO resultInfoVO = new ResultInfoVO();
                resultInfoVO.setName(eaApp.getCurUser().getUserName());
                resultInfoVO.setScore(jsonSkinDataInfo.getScore());
                // Mapping: skin_t goes to the water score, skin_g to the oil score and skin_e to
                // the elasticity score; score_previous becomes compare and score_average becomes
                // avg.
                resultInfoVO.setWaterScore(jsonSkinDataInfo.getSkin_t());
                resultInfoVO.setOilScore(jsonSkinDataInfo.getSkin_g());
                resultInfoVO.setElasticityScore(jsonSkinDataInfo.getSkin_e());
                resultInfoVO.setCompare(jsonSkinDataInfo.getScore_previous());
                resultInfoVO.setAvg(jsonSkinDataInfo.getScore_average());
                resultInfoVO.setBodyParts(jsonSkinDataInfo.getSkin_position());
                resultInfoVO.setSkinState(jsonSkinDataInfo.getWhen());
                resultInfoVO.setArea(jsonSkinDataInfo.getArea());
                resultInfoVO.setSaveToServer(1);
                resultInfoVO.setDate(jsonSkinDataInfo.getTest_time());
                // overtake arrives as a string and is parsed to an int; for example, "35" becomes
                // 35. A non-numeric value throws NumberFormatException on the worker thread and
                // stops the remaining inserts.
                resultInfoVO.setContent(Integer.parseInt(jsonSkinDataInfo.getOvertake()));
                resultInfoVO.setResultId(jsonSkinDataInfo.getId());
                contro.insertResultInfo(resultInfoVO);
            }
        }
    }


    /**
     * 更新user表
     *
     * @param retInfo
     */
    private void updateUserInfo(JsonLoginRetInfo retInfo) {
        // 更新user表
        String usrName = retInfo.getUser().getName();
        String sessionId = retInfo.getSession();
        // A fresh UserVO replaces the current user instead of editing the old one. The user name
        // also serves as the title, ens takes the device code from the phone info, and otherLogin
        // marks the account as a third-party one.
        UserVO curUser = new UserVO();
        curUser.setUserName(usrName);
        curUser.setEns(eaApp.getPhoneInfo().getImseCode());
        curUser.setSessionId(sessionId);
        curUser.setPhoto(retInfo.getUser().getPhoto());
        curUser.setTitle(usrName);
        curUser.setSignature(retInfo.getUser().getSummary());
        curUser.setOtherLogin(true);
        // setCurUser must precede setUserInfo, because initUserData and showImg read the user back
        // from eaApp.
        eaApp.setCurUser(curUser);
        operationDb(curUser);
        setUserInfo();
        //发送msg通知更新头像
        sendMsg("get_picture");
    }

    // ----------------------- 数据库操作 --------------------------------

    public void operationDb(UserVO curUser) {
        // A user without a name cannot be looked up, so nothing is written.
        if (curUser.getUserName() == null) {
            return;
        }
        // Looks the user up by name, inserts when absent and updates otherwise. Any database
        // exception is swallowed, and the in-memory user set by the caller stays in place.
        UserVO userVO = controller.getUserInfo(curUser.getUserName());
        try {
            if (userVO == null) {
                controller.insertUserInfo(curUser);
            } else {
                controller.updateUser(curUser);
            }
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Messages sent to this fragment are ignored.
     */
    @Override
    public void onStateChanged(Message msg) {

    }

    /**
     * 通过回调发送消息
     *
     * @param msgkey
     */
    public void sendMsg(String msgkey) {
        // The key is stored under "msg" in the message data and delivered to mCallBack, so the
        // host decides what "login" or "get_picture" triggers.
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msgkey);
        msg.setData(bundle);
        mCallBack.onChanged(msg);
    }

    @Override
    public void onClick(View v) {
        // btn_login is passed to the host through sendMsg, the three provider buttons start their
        // login flows here, and the remaining items open screens through the host activity.
        switch (v.getId()) {
            case R.id.btn_login:
                sendMsg("login");
                break;
            case R.id.btn_qq:
                startQQLogin();
                break;
            case R.id.btn_weixin:
                startWeixinLogin();
                break;
            case R.id.btn_webo:
                startWeiboLogin();
                break;
            case R.id.linear_login:
                mActivity.get().doStartActivity(getActivity(), UserSettingActivity.class);
                break;
            case R.id.txt_post:

                // The web screen receives a hash route and a title; the collection screen below
                // receives only its route.
                Intent webIntent2 = new Intent(getActivity(), CommenPullRefreshWebViewActivity.class);
                webIntent2.putExtra("param_url", "#/myTopic");
                webIntent2.putExtra("param_title", getString(R.string.skin_unlogin_post));
                mActivity.get().startActivity(webIntent2);
                // setAnim is called right after startActivity so the right-to-left transition
                // applies to this launch.
                mActivity.get().setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
                break;
            case R.id.txt_collection:
                Intent myFavoriteIntent = new Intent(getActivity(), MyFavoriteActivity.class);
                myFavoriteIntent.putExtra("param_url", "#/myFavorite");
                mActivity.get().startActivity(myFavoriteIntent);
                mActivity.get().setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
                break;
            case R.id.txt_partner:
                mActivity.get().doStartActivity(getActivity(), SkinPartnerActivity.class);
                break;
            case R.id.txt_setting:
                // REQUEST_SYSTEM lets the host match the result coming back from the system
                // settings screen.
                mActivity.get().doStartActivityForResult(getActivity(), SkinSystemActivity.class, REQUEST_SYSTEM);
                break;
        }
    }

    // ---------------------------------------------------------------------------------
    // ------------------------ 各种授权 ----------------------------------------
    // ---------------------------------------------------------------------------------

    /**
     * 微博登录
     */
    private void startWeiboLogin() {
        // A stored Weibo token that is still valid skips authorization and goes straight to the
        // profile query. Otherwise a click on the hidden SDK button starts authorization, whose
        // outcome comes back through AuthListener.
        Oauth2AccessToken accessToken = AccessTokenKeeper
                .readAccessToken(mActivity.get());
        if (accessToken != null && accessToken.isSessionValid()) {
            // 已存在授权信息
            startQueryWeiboUserInfo(accessToken.getToken(),
                    accessToken.getUid());
        } else {
            weiboHiddenBtn.performClick();
        }
    }

    /**
     * Qq登录
     */
    private void startQQLogin() {
        // There are three cases. A valid saved token queries the profile at once. With no valid
        // saved token and no live Tencent session, loginWithOEM starts and reports to
        // BaseUiListener. With a live Tencent session but no valid saved token, the code only logs
        // out of QQAuth, so the user has to tap again.
        QQToken qqToken = AccessTokenKeeper
                .readQQAccessToken(mActivity.get());
        if (qqToken != null && qqToken.isSessionValid()) {
            // 已登录
            UserInfo mInfo = new UserInfo(mActivity.get(), mQQAuth, qqToken);
            startQueryQQUserInfo(mInfo);
        } else {
            if (!mTencent.isSessionValid()) {
                IUiListener listener = new BaseUiListener();
                mTencent.loginWithOEM(mActivity.get(), "all", listener, "10000144",
                        "10000144", "xxxx");
            } else {
                mQQAuth.logout(mActivity.get());
            }
        }
    }

    /**
     * 微信登录
     */
    private void startWeixinLogin() {
        // A null or empty token opens WXEntryActivity with request code 2, and setWeixinResult1
        // later reads the stored token and continues. A valid token goes straight to the profile
        // query, and an expired one is refreshed first.
        WXToken token = AccessTokenKeeper.readWeixinAccessToken(mActivity.get());
        if (token == null || token.token.equals("")) {
            mActivity.get().doStartActivityForResult(mActivity.get(), WXEntryActivity.class, 2);
        } else {
            if (token.isSessionValid()) {// 有效
                startQueryWXUserInfo(token);
            } else {// 过期
                startRefreshEXToken(token);
            }
        }
    }

    /***
     * 查询新浪微博个人信息
     *
     * @param token
     * @param uid
     */
    private void startQueryWeiboUserInfo(String token, String uid) {
        // Each call builds a new task because an AsyncTask instance can be executed only once.
        QueryWeiboUserInfoTask task = new QueryWeiboUserInfoTask();
        task.execute(token, uid);
    }

    /***
     * 微信的token过期时刷新token
     */
    private void startRefreshEXToken(WXToken token) {
        RefreshWXTokenTask task = new RefreshWXTokenTask();
        // Only the refresh token is sent; when it finishes, the task hands the parsed token to
        // startQueryWXUserInfo.
        task.execute(token.refresh_token);
    }

    /***
     * 开始查询微信个人信息
     */
    public void startQueryWXUserInfo(WXToken token) {
        // A null token, for example when the refresh request threw, shows a failure toast instead
        // of querying.
        if (token != null) {
            String access_token = token.token;
            String openid = token.openid;
            QueryWeixinUserInfoTask task = new QueryWeixinUserInfoTask();
            task.execute(access_token, openid);
        } else {
            mActivity.get().showToastMessage("微信登录失败，查询用户异常",
                    1);
        }

    }

    /**
     * 开始查询qq个人信息
     */
    private void startQueryQQUserInfo(UserInfo mInfo) {
        // The profile arrives in BaseLoginUiListener as a JSON object.
        mInfo.getUserInfo(new BaseLoginUiListener());
    }

    /**
     * 其他方式登录
     */
    private void startOtherLogin(String openId, String name, String gender, String addr) {
        // requestInfo keeps the request fields in the fragment. The task receives the same values,
        // plus the device code, as execute arguments, together with m_jsonHandler, whose
        // LOGIN_THIRD_SUCCESS case completes the login.
        requestInfo = new JsonOtherLoginInfo_v();
        requestInfo.setOpenid(openId);
        requestInfo.setArea(addr);
        requestInfo.setName(name);
        requestInfo.setGender(gender);
        OtherLoginAsyncTask otherLoginTask = new OtherLoginAsyncTask(mActivity.get(), m_jsonHandler);
        otherLoginTask.execute(openId, name, gender, addr, eaApp.getPhoneInfo().getImseCode());
    }

    /***
     * 微信登录回来的结果
     */
    public void setWeixinResult1() {
        // Reads back the token that the WeChat flow saved, then queries the profile; a null token
        // ends in the failure toast.
        WXToken token = AccessTokenKeeper.readWeixinAccessToken(mActivity.get());
        startQueryWXUserInfo(token);
    }

    public void setWeixinResult2(int requestCode, int resultCode, Intent data) {
        // Forwards an activity result to the hidden Weibo button so the SDK can finish an
        // authorization that returned through an activity.
        weiboHiddenBtn.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 微博认证授权回调类。授权成功后保存 Token 并查询微博个人信息。
     */
    private class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            Oauth2AccessToken mAccessToken = Oauth2AccessToken
                    .parseAccessToken(values);
            // Only a parsed and valid token is saved and used; any other result ends the Weibo
            // flow without a message.
            if (mAccessToken != null && mAccessToken.isSessionValid()) {
                // 保存 Token
                AccessTokenKeeper.keepAccessToken(mActivity.get().getApplicationContext(), mAccessToken);
                // 查询微博个人信息
                startQueryWeiboUserInfo(mAccessToken.getToken(),
                        mAccessToken.getUid());
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // SDK errors are shown to the user as a short toast with the exception message.
            mActivity.get().showToastMessage(e.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel() {
            // Cancelling authorization shows a short toast.
            mActivity.get().showToastMessage("授权取消", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 基础授权监听类
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // The response argument is not read. The token comes from mTencent and is saved so
            // later startQQLogin calls can skip authorization, then it is used for the profile
            // query.
            QQToken qqToken = mTencent.getQQToken();
            // 如果授权信息有效 生成 UserInfo
            if (qqToken != null && qqToken.isSessionValid()) {
                // 首先保存QQToken
                AccessTokenKeeper.keepQQAccessToken(mActivity.get().getApplicationContext(), qqToken);
                // 查询个人资料
                UserInfo info = new UserInfo(mActivity.get(), mQQAuth, qqToken);
                startQueryQQUserInfo(info);
            }
        }

        /**
         * Cancel and error end the QQ flow without any message.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError e) {
        }

    }

    /**
     * 基础登录监听类
     */
    private class BaseLoginUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // A missing nickname, gender or city key throws JSONException, which is only logged,
            // so no login request is sent. The openid comes from the saved QQ token, prefixed with
            // tencent_.
            JSONObject jsonObj = (JSONObject) response;
            try {
                String name = jsonObj.getString("nickname");
                String gender = jsonObj.getString("gender");
                String addr = jsonObj.getString("city");
                // 开始其他登录
                QQToken qqToken = AccessTokenKeeper
                        .readQQAccessToken(mActivity.get());
                startOtherLogin("tencent_" + qqToken.getOpenId(), name, gender, addr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel() {
        }

        /**
         * QQ profile errors are ignored, like a cancel.
         */
        @Override
        public void onError(UiError e) {
        }

    }

    // -------------------------------------------------------------------------------------
    // ----------------------------获取用户信息-------------------------
    // -------------------------------------------------------------------------------------

    /***
     * 新浪微博个人信息
     */
    class QueryWeiboUserInfoTask extends AsyncTask<String, Boolean, Boolean> {

        /**
         * Written in doInBackground and read in onPostExecute on the UI thread; they stay null if
         * the request or the parsing throws.
         */
        String gender;
        String name;
        String addr;
        String uid;

        @Override
        protected Boolean doInBackground(String... args) {
            // Arguments arrive in the order given by startQueryWeiboUserInfo: the access token
            // first, then the uid.
            String accessToken = args[0];
            uid = args[1];
            HttpURLConnection httpconn = null;
            StringBuffer buf = new StringBuffer();
            // The token and uid are appended to the query string as given, with no encoding.
            String weatherURL = "https://api.weibo.com/2/users/show.json?source=%27123%27&access_token="
                    + accessToken + "&uid=" + uid;
            URL url = null;
            try {
                url = new URL(weatherURL);
                httpconn = (HttpURLConnection) url.openConnection();
                httpconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                InputStream inputStream = httpconn.getInputStream();
                InputStreamReader b = new InputStreamReader(inputStream, "utf-8");
                int ch;
                // Reads one character at a time until read returns -1 at the end of the stream.
                while ((ch = b.read()) != -1) {
                    buf.append((char) ch);
                }
                Log.i("tag", "发送请求");
                String content = buf.toString();
                JSONObject jsonObj = new JSONObject(content);
                name = jsonObj.getString("screen_name");
                gender = jsonObj.getString("gender");
                addr = jsonObj.getString("city");
                // Weibo gender codes: f becomes the Chinese word for female, m the word for male,
                // and anything else an empty string.
                if ("f".equals(gender)) {
                    gender = "女";
                } else if ("m".equals(gender)) {
                    gender = "男";
                } else {
                    gender = "";
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                if (httpconn != null) {
                    httpconn.disconnect();
                }
            }
            // The return value is always null, and onPostExecute does not look at it.
            return null;
        }

        /**
         * Prefixing weibo_ keeps ids from different providers apart when they are sent through the
         * same openid argument.
         */
        public void onPostExecute(Boolean result) {
            // 开始其他登录
            startOtherLogin("weibo_" + uid, name, gender, addr);
        }
    }

    /**
     * 刷新微信token
     */
    class RefreshWXTokenTask extends AsyncTask<String, Boolean, Boolean> {
        /**
         * Stays null when the request or WXToken.parseAccessToken throws, which leads to the
         * failure toast in startQueryWXUserInfo.
         */
        WXToken wxtoken;

        @Override
        protected Boolean doInBackground(String... params) {
            String refresh_token = (String) params[0];

            HttpURLConnection httpconn = null;
            StringBuffer buf = new StringBuffer();
            // Only the refresh token is appended; the app id and grant type are fixed in the URL.
            String https = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WEIXIN_APP_ID&grant_type=authorization_code&refresh_token="
                    + refresh_token;
            URL url = null;
            try {
                url = new URL(https);
                httpconn = (HttpURLConnection) url.openConnection();

                httpconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                InputStream inputStream = httpconn.getInputStream();
                InputStreamReader b = new InputStreamReader(inputStream, "utf-8");
                int ch;
                while ((ch = b.read()) != -1) {
                    buf.append((char) ch);
                }
                Log.i("tag", "发送请求");
                String content = buf.toString();

                // The whole reply body is handed to WXToken.parseAccessToken.
                this.wxtoken = WXToken.parseAccessToken(content);

            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                if (httpconn != null) {
                    httpconn.disconnect();
                }
            }
            return null;
        }

        public void onPostExecute(Boolean result) {
            // Runs on the UI thread and continues with the profile query using the refreshed
            // token.
            startQueryWXUserInfo(wxtoken);
        }

    }

    // 查询微信用户信息
    class QueryWeixinUserInfoTask extends AsyncTask<String, Boolean, Boolean> {
        /**
         * Filled in the background and read in onPostExecute; they stay null if the request or the
         * parsing throws.
         */
        String gender;
        String name;
        String addr;
        String openid;

        @Override
        protected Boolean doInBackground(String... params) {
            String accessToken = (String) params[0];
            openid = (String) params[1];
            HttpURLConnection httpconn = null;
            StringBuffer buf = new StringBuffer();
            // The profile request passes the access token and openid as query parameters.
            String URL = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
            URL url = null;
            try {
                url = new URL(URL);
                httpconn = (HttpURLConnection) url.openConnection();
                httpconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                InputStream inputStream = httpconn.getInputStream();
                InputStreamReader b = new InputStreamReader(inputStream, "utf-8");
                int ch;
                while ((ch = b.read()) != -1) {
                    buf.append((char) ch);
                }
                Log.i("tag", "发送请求");
                String content = buf.toString();
                JSONObject jsonObj = new JSONObject(content);
                name = jsonObj.getString("nickname");
                gender = jsonObj.getString("sex");
                addr = jsonObj.getString("city");
                // WeChat sex codes, read as strings: 1 becomes the Chinese word for male, 2 the
                // word for female, and anything else an empty string.
                if ("1".equals(gender)) {
                    gender = "男";
                } else if ("2".equals(gender)) {
                    gender = "女";
                } else {
                    gender = "";
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                if (httpconn != null) {
                    httpconn.disconnect();
                }
            }
            return null;
        }

        /**
         * Prefixing wechat_ keeps WeChat openids apart from the Weibo and QQ ids sent through the
         * same login request.
         */
        public void onPostExecute(Boolean result) {
            // 开始其他登录
            startOtherLogin("wechat_" + openid, name, gender, addr);
        }

    }


}
