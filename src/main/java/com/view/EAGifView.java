/*
 * Plays a GIF from a raw resource: setMovieResource decodes it and resets the clock, onMeasure
 * sizes the view to the movie, and onDraw picks the frame from the time since the first draw and
 * asks to be redrawn 100 ms later.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放 GIF 资源
 */
public class EAGifView extends View {

	private Movie movie;
	private long start;

	public EAGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setMovieResource(int resId) {
		movie = Movie.decodeStream(getResources().openRawResource(resId));
		// Zero means no start time, so the next onDraw plays from the first frame again.
		start = 0;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (start == 0) {
			start = now;
		}
		// A zero duration counts as 1000 ms so the modulo never divides by zero; 2500 ms into a
		// 1000 ms movie shows the frame at 500 ms.
		int duration = movie.duration() > 0 ? movie.duration() : 1000;
		movie.setTime((int) ((now - start) % duration));
		movie.draw(canvas, 0, 0);
		// Keeps redrawing about ten times a second while a movie is set.
		postInvalidateDelayed(100);
	}
}
