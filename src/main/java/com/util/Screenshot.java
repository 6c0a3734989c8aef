/*
 * Renders a view onto a white bitmap of its current size and writes it as a quality 90 JPEG to the
 * given path, creating parent folders first and printing IO errors instead of throwing them.
 */
package com.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图
 */
public class Screenshot {

	/**
	 * 把界面画成 JPEG 文件，文件夹不存在时创建
	 */
	public static void takeScreenshot(View view, String filePath) {
		// Math.max(1, ...) keeps createBitmap from getting a zero size before the view is laid
		// out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// JPEG has no alpha, so transparent parts of the view come out white.
		canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		File file = new File(filePath);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
