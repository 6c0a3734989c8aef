/*
 * Side menu container: behind holds the menu and above holds the content, added in that order so
 * the content draws on top. showMenu slides the content right by the screen width minus
 * behindOffset and shows the menu; showContent slides it back and hides the menu. Horizontal drags
 * longer than twice the touch slop are intercepted to open or close it, and while it is open a tap
 * on the uncovered strip of content closes it. menuShowing is the flag that toggle, the touch
 * handlers and the activity's back key all check.
 */
package com.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：内容在上层，菜单在其后。打开时内容向右移开，露出左侧菜单。
 */
public class SlidingMenu extends FrameLayout {

	/** 菜单在左侧 */
	public static final int LEFT = 0;
	/** 全屏都可滑动 */
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private final int touchSlop;
	/**
	 * Pixels of content left visible when the menu is open; also used as the menu's right margin,
	 * so the menu ends where that strip begins.
	 */
	private int behindOffset;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_FULLSCREEN;
	/**
	 * Only showContent reads this, setting the menu alpha to 1 - fadeDegree; showMenu puts the
	 * alpha back to 1.
	 */
	private float fadeDegree;
	private boolean slidingEnabled = true;
	private boolean menuShowing;
	/**
	 * Position of the last ACTION_DOWN, shared by onInterceptTouchEvent and onTouchEvent.
	 */
	private float downX;
	private float downY;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The menu starts hidden; only showMenu makes it visible.
		behind.setVisibility(View.INVISIBLE);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setContent(View content) {
		above.removeAllViews();
		above.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View menu) {
		behind.removeAllViews();
		behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	/**
	 * 菜单打开时内容仍露出的宽度
	 */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		// Relies on behind already having FrameLayout params, which the constructor sets.
		LayoutParams params = (LayoutParams) behind.getLayoutParams();
		params.rightMargin = behindOffset;
		behind.setLayoutParams(params);
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public void showMenu() {
		menuShowing = true;
		behind.setVisibility(View.VISIBLE);
		behind.setAlpha(1);
		// With a 1080 px display and a 160 px offset the content moves to x 920, leaving a 160 px
		// strip; the display width is used, not this view's width.
		above.setTranslationX(getResources().getDisplayMetrics().widthPixels - behindOffset);
	}

	public void showContent() {
		menuShowing = false;
		above.setTranslationX(0);
		behind.setAlpha(1 - fadeDegree);
		behind.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning true on DOWN sends the rest of the gesture to onTouchEvent, where the UP
		// closes the menu.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			// 菜单打开时点在露出的内容上即关闭
			return menuShowing && downX > above.getTranslationX();
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && touchModeAbove == TOUCHMODE_FULLSCREEN) {
			float dx = event.getX() - downX;
			// The drag must exceed twice the slop and be more horizontal than vertical, so
			// vertical scrolling in the content is left alone; with a slop of 8 it needs more than
			// 16 px.
			if (Math.abs(dx) > touchSlop * 2 && Math.abs(dx) > Math.abs(event.getY() - downY)) {
				// Opening needs a rightward drag, sliding enabled and LEFT mode; closing below
				// does not check slidingEnabled.
				if (dx > 0 && !menuShowing && slidingEnabled && mode == LEFT) {
					showMenu();
					return true;
				}
				if (dx < 0 && menuShowing) {
					showContent();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Closes only when the gesture began to the right of the shifted content's left edge;
		// returning true keeps the gesture coming here.
		if (event.getAction() == MotionEvent.ACTION_UP && menuShowing && downX > above.getTranslationX()) {
			showContent();
		}
		return true;
	}
}
