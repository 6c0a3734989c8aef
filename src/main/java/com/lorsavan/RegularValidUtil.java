/*
 * Two text checks: a mobile-number pattern test, and extraction of the first dotted group of four
 * numbers; null input gives false or the empty result.
 */
package com.lorsavan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularValidUtil {

	/**
	 * 是否大陆手机号：1开头，第二位3至9，共11位
	 */
	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 从网页文本中取出第一个IP地址，没有时为空字符串
	 */
	public static String getIp(String html) {
		Matcher m = Pattern.compile("(\\d{1,3}\\.){3}\\d{1,3}").matcher(html == null ? "" : html);
		return m.find() ? m.group() : "";
	}
}
