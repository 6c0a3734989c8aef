/*
 * Adds a dot at each entry of points and a straight line from each point to the previous one,
 * drawn after the base class drawing with its paints.
 */
package com.garberia.records.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;

import com.garberia.R;

public class WeekGraphView extends BaseGraphView{

	public WeekGraphView(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Point pre = null;
		for (Point p : points) {
			canvas.drawCircle(p.x, p.y, getDimen(R.dimen.width_5), paintPoint);
			if (pre != null) {
				canvas.drawLine(pre.x, pre.y, p.x, p.y, paintGraph);
			}
			pre = p;
		}
	}

}
