/*
 * Fills the shared vertical picker with one page per user_setting_skin_array entry, shown as is,
 * and returns the entry at the pager's current position.
 */
package com.dialog.personalpage;

import android.view.View;
import android.widget.TextView;

import com.garberia.R;

import java.util.ArrayList;

public class SkinFeaturesHolder extends VerticalViewPagerHolder {

	/**
	 * Set by initViewList inside the superclass constructor, so it has no initializer that could
	 * overwrite it afterwards.
	 */
	private String[] items;

	public SkinFeaturesHolder(View parent) {
		super(parent);
	}

	@Override
	protected void initViewList() {
		items = context.getResources().getStringArray(R.array.user_setting_skin_array);
		mViewList = new ArrayList<View>();
		for (String item : items) {
			View v = inflater.inflate(R.layout.agelist_item, null);
			TextView text = (TextView) v.findViewById(R.id.text);
			text.setText(item);
			mViewList.add(v);
		}
	}

	public String getCurItem() {
		return items[mViewPager.getCurrentItem()];
	}
}
