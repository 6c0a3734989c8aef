package com.garberia.records.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Line chart of values on a 0–100 scale, with a dashed average line and labels on the lowest and
 * highest points. Negative values are gaps.
 */
public class BaseGraphView extends View {
	protected Context context;

	protected int paddingLeft;		// the distance of the graph's beginning point from the left edge
	protected int paddingRight;		// the distance of the graph's ending point from the right edge
	protected int paddingHeight;	// the space left at the bottom for text
	protected int width;			// the width of this view
	protected int height;			// the height of the drawing area
	protected int average;			// the average value of the data 
	protected int[] dataList;		// the data list. -1 means that there is no data
	protected int minValue;			// the min value
	protected int minIndex;			// the min data point in the graph
	protected int maxValue;			// the max value
	protected int maxIndex;			// the max data point in the graph
	
	protected Paint paintText;
	protected Paint paintGraph;
	protected Paint paintLine;
	protected Paint paintPoint;
	protected Paint paintAvg;

	/**
	 * a list of data points
	 */
	protected List<Point> points;
	
	/**
	 * Constructor for xml
	 */
	public BaseGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		paddingLeft = getDimen(R.dimen.width_45);
		paddingHeight = getDimen(R.dimen.height_20);
		paddingRight = getDimen(R.dimen.width_20);
		points = new LinkedList<Point>();
		initPaints();
	}
	
	/**
	 * init different kinds of paint
	 */
	protected void initPaints() {
		paintText = new Paint();
		paintText.setColor(getResources().getColor(R.color.grey7));
		paintText.setTextSize(getResources().getDimension(R.dimen.text_eighteen_size));
		paintText.setAntiAlias(true);
		
		paintLine = new Paint();
		paintLine.setColor(getResources().getColor(R.color.grey8));
		paintLine.setStrokeWidth(getDimen(R.dimen.width_2));
		paintLine.setAntiAlias(true);
		
		paintGraph = new Paint();
		paintGraph.setStyle(Paint.Style.STROKE);
		paintGraph.setStrokeWidth(getDimen(R.dimen.width_4));
		paintGraph.setAntiAlias(true);
		
		paintPoint = new Paint();
		paintPoint.setStyle(Paint.Style.FILL);
		paintPoint.setAntiAlias(true);
		
		paintAvg = new Paint();
		paintAvg.setStyle(Paint.Style.STROKE);
		paintAvg.setColor(getResources().getColor(R.color.grey8));
		paintAvg.setStrokeWidth(getDimen(R.dimen.width_3));
		paintAvg.setAntiAlias(true);
		// Dashes are 4 px on, 3 px off.
		PathEffect effects = new DashPathEffect(new float[]{4,3}, 0);
		paintAvg.setPathEffect(effects);
	}

	/**
	 * Must be called before the view first draws, since onDraw reads dataList.length. The array is
	 * kept, not copied.
	 */
	public void init(int[] dataList, int average, int color) {
		this.dataList = dataList;
		this.average = average;
		paintGraph.setColor(color);
		paintPoint.setColor(color);
		invalidate();
	}
	
	/**
	 * get the dimension from id
	 */
	protected int getDimen(int Id) {
		return (int)context.getResources().getDimension(Id);
	}
	
	/**
	 * get the corresponding y coordinate based on the data point
	 */
	private int getY(int value) {
		// Maps 100 to paddingHeight and 0 to height. With height 180 and paddingHeight 20, a value
		// of 50 gives 90 + 20 = 110.
		return (height - paddingHeight) * (100 - value) / 100 + paddingHeight;
	}
	
	/**
	 *  get the position of the text at the data point using different arrangements
	 */
	private float getTextX(int pointX, String str) {
		float textLen = paintText.measureText(str); 
		float x = pointX - textLen / 2;
		// Keeps the label between the y axis and the right edge.
		if (x < paddingLeft) x = paddingLeft;
		else if (x > width - textLen) x = width - textLen;
		return x;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {		
		// height must be set before any getY call below.
		height = getHeight() - paddingHeight;
		width = getWidth();
		
		/* draw the average number and line */
		canvas.drawText(average + "%", 0, getY(average) + paintText.getTextSize() / 2, paintText);
		canvas.drawLine(paddingLeft, 0, paddingLeft, height, paintLine);
		canvas.drawLine(paddingLeft, height, width - paddingRight, height, paintLine);
		canvas.drawLine(paddingLeft, getY(average), width - paddingRight, getY(average), paintAvg);
		
		points.clear();
		minIndex = 0;
		maxIndex = 0;
		for (int i = 0; i < dataList.length; i++) {
			if (dataList[i] >= 0) {
				Point p = new Point();
				p.y = getY(dataList[i]);
				// A single value is drawn centred. Otherwise x uses the index over the whole
				// array, so gaps keep their slots.
				if (dataList.length == 1) 
					p.x = (width - paddingLeft - paddingRight) / 2 + paddingLeft;
				else p.x = (width - paddingLeft - paddingRight) * i / (dataList.length - 1) + paddingLeft;
				points.add(p);
				// The first point compares against itself and seeds both min and max. Larger y
				// means a lower value, and the ties go to the later point.
				if (p.y >= points.get(minIndex).y) { minIndex = points.indexOf(p); minValue = dataList[i]; }
				if (p.y <= points.get(maxIndex).y) { maxIndex = points.indexOf(p); maxValue = dataList[i]; }
			}
		}	
		if (points.size() != 0) {
			/* draw the min value */
			String str = minValue + "%";
			float x = getTextX(points.get(minIndex).x, str);
			// The min label sits below its point and the max label sits above.
			canvas.drawText(str, x, points.get(minIndex).y + getDimen(R.dimen.height_20), paintText);
			/* draw the max value */
			str = maxValue + "%";
			x = getTextX(points.get(maxIndex).x, str);
			canvas.drawText(str, x, points.get(maxIndex).y - getDimen(R.dimen.height_8), paintText);
		}
	}
}
