/*
 * Fills the shared vertical picker with one page per entry of the personal_page_age array and
 * converts between those entries and pager positions.
 */
package com.dialog.personalpage;

import android.view.View;
import android.widget.TextView;

import com.garberia.R;

import java.util.ArrayList;

public class AgeViewPagerHolder extends VerticalViewPagerHolder {

	/**
	 * Assigned by initViewList during the superclass constructor, so it must keep no initializer,
	 * which would run afterwards and reset it.
	 */
	private String[] items;

	public AgeViewPagerHolder(View parent) {
		super(parent);
	}

	@Override
	protected void initViewList() {
		items = context.getResources().getStringArray(R.array.personal_page_age);
		mViewList = new ArrayList<View>();
		for (String item : items) {
			View v = inflater.inflate(R.layout.agelist_item, null);
			TextView text = (TextView) v.findViewById(R.id.text);
			text.setText(item + context.getString(R.string.personal_page_age_unit));
			mViewList.add(v);
		}
	}

	public String getCurItem() {
		return items[mViewPager.getCurrentItem()];
	}

	/**
	 * An unmatched age selects index 0, and when entries repeat the last match wins.
	 */
	public void setCurAge(String age) {
		int index = 0;
		for (int i = 0; i < items.length; i++) {
			if (age.equals(items[i])) {
				index = i;
			}
		}
		mViewPager.setCurrentItem(index);
	}
}
