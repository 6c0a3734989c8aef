/*
 * Names of script functions that native code calls inside the loaded pages, plus one helper that
 * turns a Serializable object into JSON text. Each name must match a function defined by the page,
 * or that call reaches nothing; getUserInfo in CommenJSFunction, for example, replies through
 * userInfoCallback.
 */
package com.lorsavan.h5;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 类描述：与webview中JS交互的相关方法
 */
public class WebViewAccessUtil {

    // 下拉刷新
    public static final String JS_PageTop_METHOD = "pageTop";

    // 上拉加载
    public static final String JS_PageBottom_METHOD = "pageBottom";

    // 顶
    public static final String JS_UpCallback_METHOD = "upCallback";

    // 回复
    public static final String JS_ReplyCallback_METHOD = "replyCallback";

    // 查看楼主
    public static final String JS_seeOnly_METHOD = "seeOnly";

    // 查看全部
    public static final String JS_seeAll_METHOD = "seeAll";

    // 最新主题
    public static final String JS_HomeLast_METHOD = "homeLast";

    // 热门主题
    public static final String JS_HomeHot_METHOD = "homeHot";

    // 跳转连接
    public static final String JS_urlJump_METHOD = "urlJump";

    // 用户信息
    public static final String JS_userInfoCallback_METHOD = "userInfoCallback";

    // 显示搜索框
    public static final String JS_ShowSearch_METHOD = "showSearch";

    // 点击回复
    public static final String JS_replyRCallback_METHOD = "replyRCallback";

    // 点击点赞
    public static final String JS_zanRCallback_METHOD = "zanRCallback";

    // 点击我的收藏界面-编辑按钮
    public static final String JS_myFavoriteEditCallback_METHOD = "myFavoriteEditCallback";

    // 点击我的收藏界面-完成按钮
    public static final String JS_myFavoriteEdit_METHOD = "myFavoriteEdit";

    /**
     * The object goes through fastjson's toJSON and the result is cast to JSONObject. The input
     * must therefore serialize to a JSON object, such as a bean or map. A value that turns into a
     * string, number or array makes the cast throw ClassCastException.
     */
    public static String ObjectToString(Serializable jsonInfo) {
        JSONObject jsonObject    = (JSONObject) JSONObject.toJSON(jsonInfo);

        return jsonObject.toString();
    }
}
