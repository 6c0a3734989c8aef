/*
 * One shared instance draws a 200 by 80 image of four random characters and remembers them.
 * getCode returns the code from the most recent getBitmap call, so a typed answer should be
 * compared against it. Each getBitmap call replaces the stored code.
 */
package com.lorsavan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码：getBitmap 画出新的随机码，getCode 取得刚画出的码
 */
public class ImageCodeUtil {

	private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
	private static final int LENGTH = 4;
	private static ImageCodeUtil instance;

	private final Random random = new Random();
	private String code;

	public static synchronized ImageCodeUtil getInstance() {
		if (instance == null) {
			instance = new ImageCodeUtil();
		}
		return instance;
	}

	public Bitmap getBitmap() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		code = sb.toString();
		Bitmap bitmap = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(240, 240, 240));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(48);
		paint.setFakeBoldText(true);
		for (int i = 0; i < LENGTH; i++) {
			// Channels below 150 keep each character dark against the light grey background.
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			// Characters step 44 px across from x = 20 (20, 64, 108, 152), with the baseline
			// jittered between 56 and 65.
			canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 44, 56 + random.nextInt(10), paint);
		}
		for (int i = 0; i < 4; i++) {
			paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
			// Four lines of random colour with random ends anywhere in the image.
			canvas.drawLine(random.nextInt(200), random.nextInt(80), random.nextInt(200), random.nextInt(80), paint);
		}
		return bitmap;
	}

	/**
	 * Null until getBitmap has run once.
	 */
	public String getCode() {
		return code;
	}
}
