/*
 * Checks the first screens a user meets, launched in the app host. The welcome screen shows a
 * two-page guide, and its start button finishes the welcome screen and starts the main screen. The
 * main screen shows three tabs and the login menu fragment, carries the photo URL loaded from the
 * server in its options, and the first back press only warns.
 */
package com.garberia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.garberia.ring.SkinLoginFragment;
import com.garberia.user.WelcomActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.host.Host;
import stub.server.AppServer;

/** The first run and the main screen, from the launcher. */
public class StartTest extends AppTest {

	@Test
	public void firstRunShowsTheGuideAndItsStartButtonOpensTheMainScreen() throws Exception {
		Activity welcome = Host.launcher(WelcomActivity.class);
		ViewPager guide = (ViewPager) welcome.findViewById(R.id.viewpager);
		// The guide has exactly two pages.
		assertEquals(2, guide.getAdapter().getCount());
		// The test moves to the last page before pressing start.
		guide.setCurrentItem(1);
		welcome.findViewById(R.id.btn_start).performClick();
		assertTrue(welcome.isFinishing());
		// nextStarted gives the intent the screen fired, so the check is on its target class.
		assertEquals(SkinMainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
	}

	@Test
	public void mainScreenHasTabsMenuAndOptionsAndAsksTwiceBeforeExit() throws Exception {
		Activity main = Host.launch(new Intent(app, SkinMainActivity.class));
		ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertTrue(((SkinMainActivity) main).getSupportFragmentManager().findFragmentById(R.id.menu) instanceof SkinLoginFragment);
		// The options loaded at start take their photo URL from the server's base.
		assertEquals(AppServer.BASE + "/files/photo/", eaApp.getOptionInfo().getPhotoUrl());

		((ViewGroup) main.findViewById(R.id.top_indicator)).getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());

		// The first back press only shows the exit tip toast, and the screen stays open.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
		assertTrue(!main.isFinishing());
	}
}
