/*
 * Serves a list of views as ViewPager pages, and each view is also its own page key.
 * instantiateItem adds the view to the container, and destroyItem removes it. The context argument
 * is not kept. recyle empties the list, which is the same object the caller passed in.
 */
package com.lorsavan;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 每个 View 一页的 ViewPager 适配器
 */
public class CommonViewpagerAdapter extends PagerAdapter {

	private ArrayList<View> views;

	public CommonViewpagerAdapter(Context context, ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * 释放页面
	 */
	public void recyle() {
		// Also empties the caller's list, since it is the same object; notifyDataSetChanged then
		// tells the pager the count is zero.
		views.clear();
		notifyDataSetChanged();
	}
}
