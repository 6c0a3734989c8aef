/*
 * Draws a translucent white ring segment whose length follows score, filled from one closed path
 * built in onDraw: outer arc, rounded end cap, inner arc back, then rounded start cap. setScore
 * redraws at once. startAnimation counts score up from 0 to the target on a Timer thread and posts
 * each redraw through a Handler, because invalidate must run on the UI thread.
 */
package com.garberia.records.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.R;

import java.util.Timer;
import java.util.TimerTask;

public class ScoreRingView extends View {
	private int score;			// the current score
	private int finalScore;		// the score to display at last
	private Handler handler;
	private Timer timer;
	
	private RectF rectOuter;
	private RectF rectInner;
	private RectF rectStart;
	private RectF rectStop;
	
	private Paint paint;
	private Path path;
	private float ringWidth;
	
	private Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			invalidate();
		}
	};
	

	public ScoreRingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setAlpha(102);	// 0.4
		paint.setStyle(Paint.Style.FILL);
		
		path = new Path();	
		ringWidth = context.getResources().getDimension(R.dimen.width_15);
		rectOuter = new RectF();
		rectInner = new RectF();
		rectStart = new RectF();
		rectStop = new RectF();
		
		// Created in the constructor, so it posts to the thread that built the view.
		handler = new Handler();
	}
	
	public void setScore(int s) {
		score = s;
		invalidate();
	}
	
	/**
	 * Start the score animation
	 */
	public void startAnimation(int s) {
		finalScore = s;
		score = 0;
		invalidate();
		if (timer == null) {
			timer = new Timer();
		}
		// The first tick comes after 800 ms, then one point every 30 ms, so a target of 80
		// finishes about 800 + 80 × 30 = 3200 ms after the call.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (score < finalScore) {
					score++;
					handler.post(refreshRunnable);
				} else {
					timer.cancel();
				}
			}
		}, 800, 30);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops pending ticks once the view leaves the window.
		if (timer != null) {
			timer.cancel();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		path.reset();
		int w = getWidth();
		int h = getHeight();
		// Dividing by 101 keeps even a score of 100 short of a full turn: 100 / 101 ≈ 0.99, a
		// sweep of about 356°.
		float percent = score / 101.0f;
		
		// draw the outer circle
		rectOuter.set(0, 0, w, h);	
		// Android arc angles run clockwise from 3 o'clock, so 270 is 12 o'clock and the negative
		// sweep runs counterclockwise.
		path.arcTo(rectOuter, 270, -360 * percent);
		
		// draw the circle at the end
		double alpha = 2 * Math.PI * (percent - 0.75);
		// Radius to the middle of the ring band, where the end cap is centred.
		float r = w / 2 - ringWidth / 2;
		float centerX = (float)(w / 2 + r * Math.cos(alpha));
		float centerY = (float)(h / 2 - r * Math.sin(alpha));
		rectStop.set(centerX - ringWidth / 2, centerY - ringWidth / 2, centerX + ringWidth / 2, centerY + ringWidth / 2);
		path.arcTo(rectStop, 270 - 360 * percent, -180);
		
		// draw the inner circle
		rectInner.set(ringWidth, ringWidth, w - ringWidth, h - ringWidth);
		// A positive sweep runs the inner edge back to the top.
		path.arcTo(rectInner, 270 - 360 * percent, 360 * percent);
		
		// draw the circle at the start
		rectStart.set(w / 2 - ringWidth / 2, 0, w / 2 + ringWidth / 2, ringWidth);
		// Half circle from the cap's bottom through its right side to its top, joining the inner
		// edge back to the outer start before close.
		path.arcTo(rectStart, 90, -180);
		
		path.close();
		canvas.drawPath(path, paint);
	}
}
