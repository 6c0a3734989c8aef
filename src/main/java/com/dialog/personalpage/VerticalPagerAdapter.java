/*
 * Abstract page source for VerticalViewPager, with the same callbacks as the support-library
 * PagerAdapter.
 */
package com.dialog.personalpage;

import android.view.View;
import android.view.ViewGroup;

/**
 * VerticalViewPager 的页面适配器
 */
public abstract class VerticalPagerAdapter {

	public abstract int getCount();

	/**
	 * The return value is ignored by VerticalViewPager; the page must add itself to the container,
	 * and pages are created in position order.
	 */
	public abstract Object instantiateItem(ViewGroup container, int position);

	public abstract void destroyItem(ViewGroup container, int position, Object object);

	public abstract boolean isViewFromObject(View view, Object object);

	public int getItemPosition(Object object) {
		return -1;
	}
}
