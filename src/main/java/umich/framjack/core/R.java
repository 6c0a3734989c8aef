package umich.framjack.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
	public static final class color {
		public static final int com_sina_weibo_sdk_loginview_text_color = 0x7f060001;
	}
	public static final class dimen {
		public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 0x7f070010;
		public static final int com_sina_weibo_sdk_loginview_padding = 0x7f07000b;
		public static final int com_sina_weibo_sdk_loginview_padding_bottom = 0x7f07000f;
		public static final int com_sina_weibo_sdk_loginview_padding_left = 0x7f07000c;
		public static final int com_sina_weibo_sdk_loginview_padding_right = 0x7f07000d;
		public static final int com_sina_weibo_sdk_loginview_padding_top = 0x7f07000e;
		public static final int com_sina_weibo_sdk_loginview_text_size = 0x7f07000a;
	}
	public static final class drawable {
		public static final int com_sina_weibo_sdk_button_blue = 0x7f02000e;
		public static final int com_sina_weibo_sdk_button_grey = 0x7f02000f;
		public static final int com_sina_weibo_sdk_login_button_with_account_text = 0x7f020010;
		public static final int com_sina_weibo_sdk_login_button_with_frame_logo = 0x7f020011;
		public static final int com_sina_weibo_sdk_login_button_with_original_logo = 0x7f020012;
		public static final int com_sina_weibo_sdk_login_with_account_tex = 0x7f020013;
		public static final int ic_com_sina_weibo_sdk_button_blue_focused = 0x7f02003f;
		public static final int ic_com_sina_weibo_sdk_button_blue_normal = 0x7f020040;
		public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 0x7f020041;
		public static final int ic_com_sina_weibo_sdk_button_grey_focused = 0x7f020042;
		public static final int ic_com_sina_weibo_sdk_button_grey_normal = 0x7f020043;
		public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 0x7f020044;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 0x7f020045;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 0x7f020046;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 0x7f020047;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 0x7f020048;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 0x7f020049;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 0x7f02004a;
		public static final int ic_com_sina_weibo_sdk_login_with_text = 0x7f02004b;
		public static final int ic_com_sina_weibo_sdk_logo = 0x7f02004c;
		public static final int ic_launcher = 0x7f02004d;
	}
	public static final class string {
		public static final int app_name = 0x7f080009;
		public static final int com_sina_weibo_sdk_login = 0x7f08000b;
		public static final int com_sina_weibo_sdk_login_with_weibo_account = 0x7f08000a;
		public static final int com_sina_weibo_sdk_logout = 0x7f08000c;
	}
	public static final class style {
		public static final int AppTheme = 0x7f090000;
	}
}
