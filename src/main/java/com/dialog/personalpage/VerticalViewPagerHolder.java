/*
 * Base for pickers that show a list of views in a VerticalViewPager inside a given layout. The
 * constructor calls initView, which first has the subclass build mViewList. It then binds the
 * pager to an adapter serving those views and forwards touches from the surrounding layout to the
 * pager. The page change listener and refreshView keep only the current page marked selected.
 * Because initViewList runs inside this constructor, subclass fields it sets are assigned before
 * the subclass's own field initializers run.
 */
package com.dialog.personalpage;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garberia.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public abstract class VerticalViewPagerHolder {
	protected Context context;
	protected ViewGroup mContentView;
	protected LayoutInflater inflater;
	protected List<View> mViewList;
	protected VerticalViewPager mViewPager;

	public VerticalViewPagerHolder(View parent) {
		mContentView = (ViewGroup) parent;
		context = parent.getContext();
		inflater = LayoutInflater.from(context);

		if (mContentView != null) {
			initView();
		}
	}

	/**
	 * Order matters here: mViewList must exist before the adapter is attached, and mViewPager must
	 * be set before refreshView reads its current item.
	 */
	private void initView() {
		initViewList();
		mViewPager = (VerticalViewPager) mContentView.findViewById(R.id.view_pager);
		mViewPager.setAdapter(adapter);
		mViewPager.setOffscreenPageLimit(5);
		mViewPager.setOnPageChangeListener(onPageChangedListener);

		viewPagerLayout = (RelativeLayout) mContentView.findViewById(R.id.view_pager_layout);
		// Touches anywhere on the enclosing layout are passed to the pager, so a drag outside the
		// pager's own bounds still scrolls it.
		viewPagerLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mViewPager.dispatchTouchEvent(event);
			}
		});

		// Software layer type, set via reflection for platforms without setLayerType
		try {
			// If the method is absent, the empty NoSuchMethodException handler lets construction
			// go on, and other reflection failures are printed and likewise passed over.
			Method setLayerTypeMethod = View.class.getMethod("setLayerType", int.class, Paint.class);
			setLayerTypeMethod.invoke(viewPagerLayout, 1, null);
		} catch (NoSuchMethodException e) {
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		refreshView();
	}

	protected abstract void initViewList();

	private RelativeLayout viewPagerLayout;
	private VerticalViewPager.OnPageChangeListener onPageChangedListener = new VerticalViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			refreshView();
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			viewPagerLayout.invalidate();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			viewPagerLayout.invalidate();
		}
	};

	/**
	 * Serves mViewList entries directly as page objects, which is why isViewFromObject compares by
	 * identity.
	 */
	protected VerticalPagerAdapter adapter = new VerticalPagerAdapter() {

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mViewList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A failed addView is swallowed, and the view is still returned as the page.
			try {
				container.addView(mViewList.get(position));
			} catch (Exception e) {
			}
			return mViewList.get(position);
		}

		@Override
		public int getCount() {
			return mViewList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// item position is never kept, so pages are rebuilt on refresh
			return -2;
		}
	};

	/**
	 * Runs on setup and on every page selection; for example, with five views and current item 2,
	 * only view 2 ends up selected and views 0, 1, 3 and 4 are cleared.
	 */
	protected void refreshView() {
		int index = mViewPager.getCurrentItem();
		for (int i = 0; i < mViewList.size(); i++) {
			if (i == index) {
				mViewList.get(i).setSelected(true);
			} else {
				mViewList.get(i).setSelected(false);
			}
		}
	}
}
