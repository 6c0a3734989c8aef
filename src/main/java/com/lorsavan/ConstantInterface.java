/*
 * Shared integer codes and string keys. Most codes are built as SUCCESS plus an offset, for
 * example LOGIN_SUCCESS = 1 + 288 = 289 and LOGIN_FAIL = 290, and related codes sit next to each
 * other. A few codes are written as hex literals instead: 0x21 to 0x24, which is 33 to 36.
 * EventManager implements this interface, so its code can use these names without qualification.
 * Its iType argument becomes Message.what, and the string keys here are ordinary text keys of the
 * kind its info maps carry.
 */
package com.lorsavan;

public interface ConstantInterface {
	/* 成功状态 */
	public final static int SUCCESS = 1;
	
	/* 登录成功 */
	public final static int LOGIN_SUCCESS = SUCCESS + 288;
	
	/* 登录失败 */
	public final static int LOGIN_FAIL = SUCCESS + 289;
	
	/* 登陆返回sessionid */
	public final static int LOGIN_SESSIONID = SUCCESS + 290;
	
	/* 登陆返回username */
	public final static int LOGIN_USERNAME = SUCCESS + 291;
	
	/* 登陆三方成功 */
	public final static int LOGIN_THIRD_SUCCESS = SUCCESS + 292;
	
	/* 用户注册成功 */
	public final static int REGIST_SUCCESS = SUCCESS + 272;

	/* 用户注册失败 */
	public final static int REGIST_FAIL = SUCCESS + 273;
	
	/* 值 */
	public static final String MESSAGE_KEY = "msg";
	/**
	 * Plain text keys. A writer and a reader of the same data must use the same constant, since
	 * the stored key is the literal string.
	 */
	public static final String MESSAGE_RESULTLIST = "resultList";
	public static final String MESSAGE_ISVALID = "isValid";
	public static final String MESSAGE_UPDATE = "update";
	/**
	 * The stored text is "pisition", not "position", so code that reads this entry must use the
	 * constant rather than typing the word out.
	 */
	public static final String MESSAGE_POSITION = "pisition";
	public static final String MESSAGE_FLAG = "flag";
	/**
	 * "ret", "flag" and "progress" are distinct keys; an entry put under one cannot be read back
	 * under another.
	 */
	public static final String MESSAGE_RET = "ret";
	public static final String MESSAGE_PROGRESS = "progress";
	
	/* 网络异常 */
	public final static int NETWORK_ERROR = 0x00000022;
	/* 刷新异常 */
	public final static int REFRESHEXCEPTION = 0x00000023;
	/* 退出系统 */
	public final static int SYSTEM_EXIT = 0x00000024;
	/* 展示数据成功 */
	public final static int TOPIC_SHOW_OFF_SUCCESS = SUCCESS + 768;
	/* 展示数据失败 */
	public final static int TOPIC_SHOW_OFF_FAIL = SUCCESS + 769;

	/* 保存数据成功 */
	public final static int SAVE_DATA_SUCCESS = SUCCESS + 768;
	/* 获得数据成功 */
	public final static int GET_DATA_SUCCESS = SUCCESS + 784;

	/* 分享数据成功 */
	public final static int SHARE_DATA_SUCCESS = SUCCESS + 801;
	/* 分享数据失败 */
	public final static int SHARE_DATA_FAIL = SUCCESS + 802;
	/* 删除数据成功 */
	public final static int DELETE_DATA_SUCCESS = SUCCESS + 800;

	/* 用户离线 */
	public final static int USER_OFFLINE = 0x00000021;
	
	
	/* 登录 */
	public final static String LOGIN = "login";
	/* 显示菜单 */
	public static final String SHOW_MENU = "show_menu";
	/* 隐藏菜单：点击中间区域 */
	public static final String CLOSE_MENU = "close_menu";
	/* 并发数量减１ */
	public static final String COUNT = "count";
	/* 获取图片 */
	public static final String GET_PICTURE = "get_picture";
	
	/* 获得短信成功 */
	public final static int GET_SMS_SUCCESS = SUCCESS + 304;
	/* 重置密码成功 */
	public final static int FIND_PWD_SUCCESS = SUCCESS + 306;

	/* 进度条显示*/
	public final static int PROGRESS_SHOW_NOPROGRESS = 1;//显示无进度条，不可取消
	/**
	 * The progress codes are plain numbers, not SUCCESS plus an offset: 1 to 9 and 16 to 18. So 17
	 * and 18 (0x11, 0x12) are variants of the no-progress display that sit after 16.
	 */
	public final static int PROGRESS_SHOW_NOPROGRESS2 = 17;//显示无进度条，可取消
	public final static int PROGRESS_SHOW_NOPROGRESSSUCC = 18;//显示无进度条,成功
	/**
	 * Value 2 dismisses whatever progress display is shown, whichever of the show codes opened it.
	 */
	public final static int PROGRESS_DISMISS = 2;//取消显示进度条
	public final static int PROGRESS_CHANGE_NOPROGRESS = 3;//改变为无进度条
	public final static int PROGRESS_SHOWMESSAGE = 4;//显示内容
	public final static int PROGRESS_SUCCESS = 5;//显示成功
	public final static int PROGRESS_SHOW_PROGRESS = 6;//显示有进度条，可取消
	public final static int PROGRESS_CHANGE_PROGRESS = 7;//改变为有进度条
	public final static int PROGRESS_SHOWNEXTPROGRESS = 8;//显示跳转后有进度条，可取消
	public final static int PROGRESS_DISMISSNEXTPROGRESS = 9;//取消跳转后的进度条显示
	/**
	 * 16 is 0x10, the first value of the second block; new progress codes should avoid every value
	 * already used in 1 to 9 and 16 to 18.
	 */
	public final static int PROGRESS_SHOWUPDATEMESSAGE = 16;//显示更新内容
	
	/* 获取用户头像成功 */
	public final static int GETUSERHEAD_SUCC = SUCCESS + 352;

	/* 获取用户头像失败 */
	public final static int GETUSERHEAD_FAIL = SUCCESS + 353;

	/* 获取用户头像异常 */
	public final static int GETUSERHEAD_EXCEPTION = SUCCESS + 354;

	/* 上传头像成功 */
	public final static int UPLOADHEAD_SUCC = SUCCESS + 336;

	/* 上传头像失败 */
	public final static int UPLOADHEAD_FAIL = SUCCESS + 337;

	/* 上传头像异常 */
	public final static int UPLOADHEAD_EXCEPTION = SUCCESS + 338;

	/* 获得城市成功 */
	public final static int GETADDRESSSUCCESS = SUCCESS + 2320;
	/* 获得城市失败 */
	public final static int GETADDRESSFAIL = SUCCESS + 2321;

	/* 获得城市异常 */
	public final static int GETCITYEXCEPTION = SUCCESS + 2322;

	/* 获得天气异常 */
	public final static int GETWEATHEREXCEPTION = SUCCESS + 2323;

	/* 冒个泡成功 */
	public final static int POST_ALERT_SUCCESS = SUCCESS + 516;

	/* 顶帖子成功 */
	public final static int TOPIC_UP_SUCCESS = SUCCESS + 514;

	/* 取消顶帖子成功 */
	public final static int TOPIC_UP_CANCEL_SUCCESS = SUCCESS + 515;

	/* 回复顶回帖成功 */
	public final static int REPLY_UP_SUCCESS = SUCCESS + 517;

	/* 取消回复顶回帖成功 */
	public final static int REPLY_UP_CANCEL_SUCCESS = SUCCESS + 518;

	/* 回复回帖成功 */
	public final static int REPLY_REPLY_SUCCESS = SUCCESS + 519;

	/* 收藏帖子成功 */
	public final static int TOPIC_FAVORITE_SUCCESS = SUCCESS + 512;

	/* 取消收藏帖子成功 */
	public final static int TOPIC_FAVORITE_CANCEL_SUCCESS = SUCCESS + 513;

	/* 回帖成功 */
	public final static int POST_REPLY_SUCCESS = SUCCESS + 520;

	/* 发帖成功 */
	public final static int SEND_POST_SUCCESS = SUCCESS + 527;
	
	/* 发帖失败 */
	public final static int SEND_POST_FAIL = SUCCESS + 528;
	
	/* 获得用户信息成功 */
	public final static int GETUSER_INFO_SUCCESS = SUCCESS + 368;
	
	/* 修改用户信息成功 */
	public final static int MODIFY_USERINFO_SUCCESS = SUCCESS + 320;
	
	/* 修改用户信息失败 */
	public final static int MODIFY_USERINFO_FAIL = SUCCESS + 321;
	
	/* 系统公告获取成功 */
	public final static int NOTICE_SYSTEM_SUCCESS = SUCCESS + 1792;
	
	/* 公共站内信成功 */
	public final static int NOTICE_USER_SUCCESS = SUCCESS + 1793;
	
	/* 删除站内信成功 */
	public final static int NOTICE_DELETE_SUCCESS = SUCCESS + 1794;
	
	/* 检测新版本成功 */
	public final static int CHECK_VERSION_SUCCESS = SUCCESS + 2048;
	
	/* 更新最新版本数据成功 */
	public final static int UPDATE_VERSION_SUCCESS = SUCCESS + 2049;
	
	/* 更新html */
	public final static int UPDATE_HTML_SUCCESS = SUCCESS + 2050;
}
