/*
 * Draws A to Z in equal cells down the view and maps each touch to the letter under the finger,
 * calling the listener only when that letter changes; current holds the last reported index and
 * resets when the finger lifts.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的 A 到 Z 字母条，报告手指所在的字母
 */
public class MyLetterListView extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchingLetterChangedListener listener;
	/**
	 * -1 means nothing has been reported in this gesture, so the first letter touched is always
	 * announced.
	 */
	private int current = -1;

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each letter gets an equal slice; the text is 70% of the slice with its baseline at 80%,
		// so a height of 520 gives cells of 20, size 14 and A at y 16.
		float cell = getHeight() / (float) LETTERS.length;
		paint.setTextSize(cell * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Scales y to a cell index: y 130 of 520 gives 6.5, cut to 6, which is G; indices outside
		// 0 to 25 are ignored below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			current = -1;
		} else if (index != current && index >= 0 && index < LETTERS.length) {
			current = index;
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[index]);
			}
		}
		// Consumes every event so the rest of the gesture keeps arriving here.
		return true;
	}
}
