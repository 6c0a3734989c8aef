/*
 * Prepares pictures for upload and display: getimage decodes a file subsampled so its longer side
 * is at most 800 pixels, saveFile writes a bitmap as a JPEG into the temp directory, and
 * getPersonalhead cuts a centred circle out of a bitmap.
 */
package com.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传图片的压缩与保存，头像的裁剪
 */
public class PictureUtil {

	/** 上传图片的最大边长 */
	private static final int MAX_SIDE = 800;

	/**
	 * 读取图片并缩小到最大边长以内
	 */
	public static Bitmap getimage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills only outWidth and outHeight and does not allocate pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample until the longer side fits; a 3000 by 2000 image goes 3000, 1500,
		// 750, so the sample is 4 and the result is about 750 by 500.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 保存到临时目录，返回文件路径
	 */
	public static String saveFile(Bitmap bitmap, String name) throws IOException {
		File file = new File(System.getProperty("java.io.tmpdir"), name);
		FileOutputStream out = new FileOutputStream(file);
		try {
			// JPEG at quality 80; the finally block closes the stream even when compress throws.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} finally {
			out.close();
		}
		return file.getAbsolutePath();
	}

	/**
	 * 圆形头像，传入null时返回null
	 */
	public static Bitmap getPersonalhead(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// The square takes the shorter side, and left and top centre it in the source, so a 400 by
		// 300 bitmap uses columns 50 to 350.
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
		// SRC_IN keeps bitmap pixels only where the circle was drawn, so the corners stay
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		int left = (bitmap.getWidth() - side) / 2;
		int top = (bitmap.getHeight() - side) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(0, 0, side, side), paint);
		return output;
	}
}
