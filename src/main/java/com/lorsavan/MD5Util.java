/*
 * Hashes the UTF-8 bytes of text with MD5 and returns 32 lowercase hex characters. Both checked
 * exceptions are rethrown unchecked, because every Java platform must provide MD5 and UTF-8.
 */
package com.lorsavan;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密
 */
public class MD5Util {

	/**
	 * @return 小写十六进制的 MD5 值
	 */
	public static String encrypt(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask turns a negative byte into 0 to 255, so -1 prints as "ff".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
