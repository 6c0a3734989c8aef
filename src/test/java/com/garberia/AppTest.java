package com.garberia;

import android.app.Application;

import com.base.EAApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.host.Host;

/** Base of the job tests: each runs the app afresh in its host, with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;
	protected EAApplication eaApp;

	@Before
	public void startApp() throws Exception {
		app = Host.prepare();
		eaApp = (EAApplication) app;
	}
}
