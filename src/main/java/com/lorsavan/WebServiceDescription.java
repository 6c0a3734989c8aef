/*
 * Holds the relative request paths the app sends to its server, grouped by area: user account and
 * profile, messages, skin data, forum topics and replies, app and page version checks, feedback,
 * system options and a questionnaire. Two entries, the photo ones, are bare names rather than
 * slash paths. DOWNLOADUNIT is the only number, 262144, which is 256 × 1024. The class has no
 * behavior and only supplies constants.
 */
package com.lorsavan;

/**
 * Each value must match a path the server accepts, so renaming one changes every call site that
 * sends it. These are compile-time constants, so Java copies them into the classes that use them.
 * A changed value only reaches another class once that class is recompiled.
 */
public class WebServiceDescription
{
	/**
	 * 下载单位
	 */
	public static final int DOWNLOADUNIT = 262144;

	// 注册接口
	public static final String REGISTER = "user/reg";

	// 获取验证码
	public static final String GETSMS = "user/verifyCode";

	// 重置密码
	public static final String FINDPASSWORD = "user/changePassword";

	// 登录
	public static final String LOGIN = "user/login";

	// 第三方登录
	public static final String LOGIN_OTHER_METHOD = "user/loginOther";

	// 获取头像方法名
	public static final String GETUSERPHOTO_METHOD = "getUserPhoto";

	// 修改头像方法名
	public static final String UPDATEUSERPHOTO_METHOD = "updateUserPhoto";

	// 查看用户
	public static final String GET_USER_INFO = "user/info";

	// 修改个人资料
	public static final String MODIFY_USERINFO = "user/set";

	// 获取系统消息
	public static final String SYSTEM_NOTICE = "msg/listSystem";

	// 获取用户消息
	public static final String USER_NOTICE = "msg/listUser";

	// 删除用户消息
	public static final String DELETE_USER_NOTICE = "msg/del";
	
	// 删除所有皮肤数据
	public static final String DELETE_SKIN_DATA = "skin/del";

	// 获取所有皮肤数据
	public static final String GET_SKIN_DATA = "skin/get";

	// 保存所有皮肤数据
	public static final String SAVE_SKIN_DATA = "skin/post";
	
	//共享皮肤数据
	public static final String SHARE_SKIN_DATA = "skin/share";

	// 发帖
	public static final String SEND_POST = "bbs/topic/post";

	// 回帖
	public static final String POST_REPLY = "bbs/reply/post";

	// 转发
	public static final String POST_SHARE = "bbs/topic/share";

	// 举报
	public static final String POST_ALERT = "bbs/alert";

	// 顶贴
	public static final String TOPIC_UP = "bbs/topic/up";

	// 取消顶贴
	public static final String TOPIC_UP_CANCEL = "bbs/topic/up/cancel";

	// 收藏贴子
	public static final String TOPIC_FAVORITE = "bbs/topic/favorite";

	// 取消收藏贴子
	public static final String TOPIC_FAVORITE_CANCEL = "bbs/topic/favorite/cancel";

	// 晒皮肤
	public static final String TOPIC_SHOW_OFF = "bbs/topic/skin";

	// 楼顶
	public static final String REPLY_UP = "bbs/reply/up";

	// 取消楼顶
	public static final String REPLY_UP_CANCEL = "bbs/reply/up/cancel";

	// 回复回复
	public static final String REPLY_REPLY = "bbs/reply/re";

	// 检测新版本
	public static final String UPDATE_VERSION = "update/app";

	// 反馈
	public static final String FEEDBACK = "feedback";
	
	// H5版本
	public static final String CHECK_VERSION = "update/check";
	// H5版本
	public static final String UPDATE_HTML = "update/html";

	// 获取系统参数
	public static final String SYSTEM_OPTION = "sys/option";

	// 用户问卷调查
	public static final String INVESTIGATE = "sq";
}
