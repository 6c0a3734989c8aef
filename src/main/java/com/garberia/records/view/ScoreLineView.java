/*
 * Draws a horizontal 0 to 100 scale: a line bitmap stretched between equal side margins, an
 * indicator bitmap placed at the score, and labels every 10 points below. setScore only stores the
 * value and requests a redraw, and onDraw computes every position from the current width.
 */
package com.garberia.records.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.R;

public class ScoreLineView extends View {
	private int score;
	
	private Bitmap indicator;
	private Bitmap line;
	private float paddingLeft;
	private float textHeight;
	private RectF rectLine;
	private Paint paint;

	public ScoreLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScoreLineView);
		// The two bitmaps come from the first two ScoreLineView styleable attributes in order:
		// indicator first, then line.
		indicator = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(0, -1));
		line = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(1, -1));
		typedArray.recycle();
		
		paddingLeft = getResources().getDimension(R.dimen.width_26);
		textHeight = getResources().getDimension(R.dimen.height_15);
		rectLine = new RectF();
		rectLine.left = paddingLeft;
		// The strip spans 0.8 to 1.2 of the indicator's height, which centres it on the
		// indicator's bottom edge because the indicator is drawn at y 0.
		rectLine.top = indicator.getHeight() * 4 / 5f;
		rectLine.bottom = indicator.getHeight() * 6 / 5f;
		paint = new Paint();
		paint.setColor(getResources().getColor(R.color.grey7));
		paint.setTextSize(getResources().getDimension(R.dimen.text_eighteen_size));
		paint.setAntiAlias(true);
	}

	public void setScore(int score) {
		this.score = score;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {	
		int width = getWidth();
		rectLine.right = width - paddingLeft;
		canvas.drawBitmap(line, null, rectLine, null);
		// With width 300, margin 26 and score 50, the position is 248 * 50 / 100 + 26 = 150, minus
		// half the indicator width to centre it.
		canvas.drawBitmap(indicator, (width - paddingLeft * 2) * score / 100 + paddingLeft - indicator.getWidth() / 2f, 0, null);
		// Eleven labels from 0 through 100, each centred on its tick; only the 100 label carries a
		// % sign.
		for (int i = 0; i <= 100; i += 10) {
			String str;
			if (i == 100) str = i + "%";
			else str = i + "";
			canvas.drawText(str, (width - paddingLeft * 2) * i / 100 + paddingLeft - paint.measureText(str) / 2, rectLine.bottom + textHeight, paint);
		}
	}
}
