/*
 * Thin wrappers over android.util.Log that write every message under the single tag "LogUtils",
 * prefixing the caller's tag with an arrow: d("Main", "start") logs "Main-->start". LOGGER is a
 * compile-time constant, so setting it false silences all output.
 */
package com.util;

import android.util.Log;

/**
 * Log日志类
 *
 */
public class LogUtils {

	private static final String TAG = "LogUtils";
	private static final boolean LOGGER = true;

	public static void v(String tag, String msg) {
		if (LOGGER) {
			Log.v(TAG, tag + "-->" + msg);
		}
	}

	public static void d(String tag, String msg) {
		if (LOGGER) {
			Log.d(TAG, tag + "-->" + msg);
		}
	}

	public static void i(String tag, String msg) {
		if (LOGGER) {
			Log.i(TAG, tag + "-->" + msg);
		}
	}

	public static void w(String tag, String msg) {
		if (LOGGER) {
			Log.w(TAG, tag + "-->" + msg);
		}
	}
	
	public static void e(String tag, String msg) {
		if (LOGGER) {
			Log.e(TAG, tag + "-->" + msg);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (LOGGER) {
			Log.e(TAG, tag + "-->" + msg, tr);
		}
	}
}
