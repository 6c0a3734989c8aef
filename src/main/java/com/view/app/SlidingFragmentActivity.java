/*
 * Activity base that makes a SlidingMenu its actual content view, sends setContentView into the
 * menu's content layer and setBehindContentView into its menu layer, and lets the back key close
 * an open menu first.
 */
package com.view.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.base.BaseActivity;
import com.view.SlidingMenu;

/**
 * 带侧滑菜单的界面：setContentView 的内容在上层，setBehindContentView 的菜单在其后
 */
public abstract class SlidingFragmentActivity extends BaseActivity {

	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must exist before super.onCreate, since the overridden setContentView uses it.
		slidingMenu = new SlidingMenu(this);
		super.onCreate(savedInstanceState);
		// Calling super skips the override and installs the menu container itself as the window
		// content.
		super.setContentView(slidingMenu);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the layout root's params; SlidingMenu gives it
		// match_parent instead.
		slidingMenu.setContent(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		slidingMenu.setContent(view);
	}

	public void setBehindContentView(int layoutResID) {
		slidingMenu.setMenu(getLayoutInflater().inflate(layoutResID, null));
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void toggle() {
		slidingMenu.toggle();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// 菜单打开时返回键先关闭菜单
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
