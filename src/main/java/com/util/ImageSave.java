/*
 * Writes a bitmap as a JPEG at quality 90 to ALBUM_PATH followed by fileName, creating the parent
 * folders first. The stream is closed even if compressing throws.
 */
package com.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片保存到相册目录
 */
public class ImageSave {

	/** 相册目录，以分隔符结尾 */
	public static String ALBUM_PATH = "";

	public static void saveFile(Bitmap bm, String fileName) throws IOException {
		File file = new File(ALBUM_PATH + fileName);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
	}
}
