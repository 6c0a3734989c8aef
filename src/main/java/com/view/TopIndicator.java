/*
 * A horizontal strip of three equally wide text tabs on a pink background; a tap reports the tab's
 * index to the listener, and setTabsDisplay marks one tab through selected state and text colour.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.R;

/**
 * 主界面顶部的三个标签：肌肤圈、测试、发现
 */
public class TopIndicator extends LinearLayout {

	public interface OnTopIndicatorListener {
		void onIndicatorSelected(int index);
	}

	private static final int[] LABELS = { R.string.top_ring, R.string.top_test, R.string.top_found };
	/**
	 * One TextView for each label, with the same index as LABELS and as the listener's index.
	 */
	private final TextView[] tabs = new TextView[LABELS.length];
	private OnTopIndicatorListener listener;

	public TopIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setBackgroundColor(getResources().getColor(R.color.pink));
		for (int i = 0; i < LABELS.length; i++) {
			// A final copy so each click listener reports its own tab instead of the loop
			// variable.
			final int index = i;
			tabs[i] = new TextView(context);
			tabs[i].setText(LABELS[i]);
			tabs[i].setGravity(Gravity.CENTER);
			tabs[i].setTextSize(17);
			tabs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A click does not change the highlight; the listener has to call
					// setTabsDisplay for that.
					if (listener != null) {
						listener.onIndicatorSelected(index);
					}
				}
			});
			// Width 0 with weight 1 splits the row equally among the tabs.
			addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Starts with the first tab marked.
		setTabsDisplay(null, 0);
	}

	public void setOnTopIndicatorListener(OnTopIndicatorListener listener) {
		this.listener = listener;
	}

	/**
	 * 标出当前标签
	 */
	public void setTabsDisplay(Activity activity, int index) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
			// The chosen tab is opaque white and the others are white at alpha 0x99, about 60%.
			tabs[i].setTextColor(i == index ? 0xFFFFFFFF : 0x99FFFFFF);
		}
	}
}
