/*
 * Stacks every page the adapter creates as a child in a single column and shows them by scrolling
 * the whole group. The current page sits centred with its neighbours visible above and below.
 * setAdapter builds all pages up front, onMeasure fixes itemHeight from the first child, and
 * onLayout places the children around the vertical middle. Touch drags move the scroll offset, and
 * release snaps to the nearest page. The scroll offset is kept at currentItem times itemHeight.
 */
package com.dialog.personalpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 竖直翻页的选择轮：当前页在中间，上下露出相邻的页，拖动后停在最近的一页
 */
public class VerticalViewPager extends ViewGroup {

	public interface OnPageChangeListener {
		void onPageSelected(int position);

		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageScrollStateChanged(int state);
	}

	private VerticalPagerAdapter adapter;
	private OnPageChangeListener listener;
	private int currentItem;
	private int itemHeight;
	/**
	 * The previous touch Y, so each move scrolls by the finger's change since the last event.
	 */
	private float lastY;

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(VerticalPagerAdapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Every page is created at once and none is destroyed later.
			adapter.instantiateItem(this, i);
		}
		currentItem = 0;
		requestLayout();
	}

	public void setOffscreenPageLimit(int limit) {
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int item) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		// Clamps into range. For example, with 5 pages, 9 becomes 4 and -2 becomes 0.
		item = Math.max(0, Math.min(adapter.getCount() - 1, item));
		// Scrolls even when the page is unchanged, which re-snaps after a drag that ends on the
		// same page; the listener fires only on a change.
		scrollTo(0, item * itemHeight);
		if (item != currentItem) {
			currentItem = item;
			if (listener != null) {
				listener.onPageSelected(item);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			// Width is forced to the group's width, and UNSPECIFIED lets each child pick its own
			// height.
			getChildAt(i).measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		}
		// Every page is laid out at the first child's height, whatever its own measured height.
		itemHeight = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Centres page 0. For example, a 600 px group with 200 px items gives top 200, so page i
		// spans 200+200i to 400+200i.
		int top = (b - t - itemHeight) / 2;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(0, top + i * itemHeight, r - l, top + (i + 1) * itemHeight);
		}
		// Reapplies the scroll because itemHeight can change between layouts.
		scrollTo(0, currentItem * itemHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Ignores touches before measurement, which keeps the divisions by itemHeight below from
		// dividing by zero.
		if (adapter == null || itemHeight == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			if (listener != null) {
				// Uses 1 for dragging and 0 for idle, the same values ViewPager uses.
				listener.onPageScrollStateChanged(1);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int max = (adapter.getCount() - 1) * itemHeight;
			// Moving the finger up raises the scroll. The result is clamped between 0 and the last
			// page's offset, for example 0 to 800 for 5 pages of 200 px.
			int y = (int) Math.max(0, Math.min(max, getScrollY() + lastY - event.getY()));
			scrollTo(0, y);
			lastY = event.getY();
			if (listener != null) {
				// For example, y = 450 with 200 px pages reports page 2, offset 0.25 and 50 px.
				listener.onPageScrolled(y / itemHeight, (y % itemHeight) / (float) itemHeight, y % itemHeight);
			}
			break;
		default:
			// Up, cancel and any other action snap to the nearest page. For example, 450/200 =
			// 2.25 rounds to 2 and 520/200 = 2.6 rounds to 3.
			setCurrentItem(Math.round(getScrollY() / (float) itemHeight));
			if (listener != null) {
				listener.onPageScrollStateChanged(0);
			}
			break;
		}
		return true;
	}
}
