/*
 * Reuses WeekGraphView unchanged, so month data is drawn entirely by the week graph's code.
 */
package com.garberia.records.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 月曲线：每天一个点，没有数据的一天为-1，点与点之间像周曲线一样连接
 */
public class MonthGraphView extends WeekGraphView {

	public MonthGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
