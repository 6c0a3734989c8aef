/*
 * Draws four value series on a 0 to 100 scale: onDraw paints the axis labels and two axis lines,
 * then sets the shared stroke and fill colour and calls drawGraph once per series. drawGraph turns
 * each value into a screen point in one shared list of Point objects, then draws a dot, a straight
 * segment or a smooth curve, depending on how many points there are. For the curve, drawCurve fits
 * a cubic spline to the x and y coordinates separately through calculate and samples each segment
 * into short lines. init must supply all four arrays before the view draws, since drawGraph reads
 * each array's length.
 */
package com.garberia.records.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.R;

import java.util.LinkedList;
import java.util.List;

public class TotalGraphView extends View {
	private Context context;
	private Paint paintText;
	private int paddingLeft;//左侧留白
	private int paddingTop;//上方留白
	private Paint paintLine;//线
	private Paint paintGraph;//曲线
	private Paint paintPoint;//点
	private int width;
	private int height;
	private float textSize;

	/**
	 * Number of straight pieces each spline segment is split into; a higher value gives a smoother
	 * curve but more lineTo calls.
	 */
	private static final int STEPS = 12;
	/**
	 * Screen points of the series being drawn; drawGraph reuses and resizes this list for each
	 * series, so it only describes the last series drawn.
	 */
	private List<Point> points;
	/**
	 * The coordinates are split out so that calculate can fit x and y as two independent
	 * sequences.
	 */
	private List<Integer> points_x;
	private List<Integer> points_y;
	private Path curvePath;

	private int[] dataList1;
	private int[] dataList2;
	private int[] dataList3;
	private int[] dataList4;

	public TotalGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		paddingLeft = getDimen(R.dimen.width_35);
		paddingTop = getDimen(R.dimen.height_15);

		points=new LinkedList<Point>();
		points_x = new LinkedList<Integer>();
		points_y = new LinkedList<Integer>();
		curvePath = new Path();

		initPaints();

	}

	private void initPaints(){
		textSize = getResources().getDimension(R.dimen.text_eighteen_size);		
		paintText = new Paint();
		paintText.setColor(getResources().getColor(R.color.grey7));
		paintText.setTextSize(textSize);
		paintText.setAntiAlias(true);
		paintLine = new Paint();
		paintLine.setColor(getResources().getColor(R.color.grey8));
		paintLine.setStrokeWidth(getDimen(R.dimen.width_2));
		paintLine.setAntiAlias(true);
		paintGraph= new Paint();
		paintGraph.setStyle(Paint.Style.STROKE);
		paintGraph.setStrokeWidth(getDimen(R.dimen.width_4));
		paintGraph.setAntiAlias(true);
		paintPoint=new Paint();
		paintPoint.setStyle(Paint.Style.FILL);
		paintPoint.setAntiAlias(true);
	}
	
	private void setColor(int color){
		paintGraph.setColor(color);
		paintPoint.setColor(color);
	}

	/**
	 * Only the array references are stored and a redraw is requested; onDraw reads the arrays on
	 * every draw, so later changes to their contents show at the next redraw.
	 */
	public void init(int[] dataList1, int[] dataList2,int[]dataList3,int[]dataList4) {
		this.dataList1 = dataList1;
		this.dataList2 = dataList2;
		this.dataList3 = dataList3;
		this.dataList4 = dataList4;
		invalidate();
	}

	private int getDimen(int Id) {
		return (int) context.getResources().getDimension(Id);
	}

	/**
	 * Maps 0 to the baseline at height - paddingTop and 100 to paddingTop, in integer arithmetic;
	 * e.g. height 300, paddingTop 15, value 50 gives 270 * 50 / 100 + 15 = 150.
	 */
	private int getY(int value) {
		return (height - paddingTop * 2) * (100 - value) / 100 + paddingTop;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The size is read on every draw, so the plot follows the current bounds of the view.
		height = getHeight();
		width = getWidth();

		canvas.drawText("100", 0, paddingTop + textSize / 2, paintText);
		canvas.drawText("50", 0, height / 2 + textSize / 2, paintText);
		canvas.drawText("0", 10, height - paddingTop + textSize / 2, paintText);
		canvas.drawLine(paddingLeft, paddingTop, paddingLeft, height-paddingTop, paintLine);
		canvas.drawLine(paddingLeft, height-paddingTop, width-paddingLeft, height-paddingTop, paintLine);

		setColor(context.getResources().getColor(R.color.green));
		drawGraph(canvas, dataList1);
		
		setColor(context.getResources().getColor(R.color.lightblue));
		drawGraph(canvas, dataList2);
		
		setColor(context.getResources().getColor(R.color.lightyellow));
		drawGraph(canvas, dataList3);
		
		setColor(context.getResources().getColor(R.color.pink2));
		drawGraph(canvas, dataList4);
	}

	private void drawGraph(Canvas canvas, int[] dataList) {
		if (dataList.length > 0) {
			for (int i = 0; i < dataList.length; i++) {
				Point p;
				if (points.size() > i) {
					p = points.get(i);
				} else {
					p = new Point();
					points.add(p);
				}
				p.y = getY(dataList[i]);
				// Values are right-aligned on a ten-slot grid, and the last one lands on width -
				// paddingLeft; e.g. width 400, paddingLeft 35, four values: i = 0 gives 330 * 6 /
				// 9 + 35 = 255, and i = 3 gives 330 + 35 = 365.
				p.x = (width - paddingLeft * 2) * (i + 10 - dataList.length) / 9
						+ paddingLeft;
			}
			// Drops points left over from a longer, earlier series, so the size checks below match
			// this series.
			while (points.size() > dataList.length) {
				points.remove(points.size() - 1);
			}

			// Clears the path of the previous series, because drawCurve only appends to it.
			curvePath.reset();
			if (points.size() == 1) {
				canvas.drawCircle(points.get(0).x,
						points.get(0).y, getDimen(R.dimen.width_5), paintPoint);
			} else if (points.size() == 2) {
				canvas.drawLine(points.get(0).x,
						points.get(0).y, points.get(1).x,
						points.get(1).y, paintGraph);
			} else if (points.size() > 2) {
				drawCurve(canvas);
			}


		}


	}

	private void drawCurve(Canvas canvas) {
		points_x.clear();
		points_y.clear();
		for (int i = 0; i < points.size(); i++) {
			points_x.add(points.get(i).x);
			points_y.add(points.get(i).y);
		}
		// 三次样条插值，x、y 坐标分别计算

		List<Cubic> calculate_x = calculate(points_x);
		List<Cubic> calculate_y = calculate(points_y);
		Cubic cubic_x = calculate_x.get(0);
		Cubic cubic_y = calculate_y.get(0);

		// eval(0) of the first segment is the first point; each segment then adds STEPS pieces
		// with u from 1/12 to 1, so every segment ends exactly on the next data point.
		curvePath.moveTo(cubic_x.eval(0), cubic_y.eval(0));
		for (int i = 0; i < calculate_x.size(); i++) {
			for (int j = 1; j <= STEPS; j++) {
				float u = j / (float) STEPS;
				curvePath.lineTo(calculate_x.get(i).eval(u), calculate_y.get(i).eval(u));
			}
		}
		canvas.drawPath(curvePath, paintGraph);

	}

	/**
	 * Solves the tridiagonal system of a natural cubic spline for the slope D at each of the n + 1
	 * values: the gamma and delta loops sweep forward and the D loop substitutes back. Equal
	 * spacing gives straight lines: 0, 10, 20 yields D = 10, 10, 10 and c = d = 0. Needs at least
	 * two values; returns n segments.
	 */
	private List<Cubic> calculate(List<Integer> x) {
		int n = x.size() - 1;
		float[] gamma = new float[n + 1];
		float[] delta = new float[n + 1];
		float[] D = new float[n + 1];
		gamma[0] = 0.5F;
		for (int i = 1; i < n; i++) {
			gamma[i] = 1 / (4 - gamma[i - 1]);
		}
		gamma[n] = 1 / (2 - gamma[n - 1]);
		delta[0] = 3 * (x.get(1) - x.get(0)) * gamma[0];
		for (int i = 1; i < n; i++) {
			delta[i] = (3 * (x.get(i + 1) - x.get(i - 1)) - delta[i - 1])
					* gamma[i];
		}
		delta[n] = (3 * (x.get(n) - x.get(n - 1)) - delta[n - 1]) * gamma[n];

		D[n] = delta[n];
		for (int i = n - 1; i >= 0; i--) {
			D[i] = delta[i] - gamma[i] * D[i + 1];
		}

		List<Cubic> cubics = new LinkedList<Cubic>();
		for (int i = 0; i < n; i++) {
			float a = x.get(i);
			float b = D[i];
			// c and d make each segment run from x(i) at u = 0 to x(i+1) at u = 1, with slopes
			// D[i] and D[i+1] at its ends, so neighbouring segments join without a kink.
			float c = 3 * (x.get(i + 1) - x.get(i)) - 2 * D[i] - D[i + 1];
			float d = 2 * (x.get(i) - x.get(i + 1)) + D[i] + D[i + 1];

			Cubic cubic = new Cubic(a, b, c, d);
			cubics.add(cubic);
		}
		return cubics;
	}

	private class Cubic {
		float a, b, c, d; /* a + b*u + c*u^2 +d*u^3 */

		public Cubic(float a, float b, float c, float d) {
			this.a = a;
			this.b = b;
			this.c = c;
			this.d = d;
		}

		/** evaluate cubic */
		public float eval(float u) {
			// Horner form of a + b*u + c*u^2 + d*u^3.
			return (((d * u) + c) * u + b) * u + a;
		}

	}

}
