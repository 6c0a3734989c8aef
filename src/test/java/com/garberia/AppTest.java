package com.garberia;

import android.app.Application;

import com.base.EAApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.host.Host;

/** Base of the job tests: each runs the app afresh in its host, with the server stand-in, in the start's graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

	protected Application app;
	protected EAApplication eaApp;

	@Before
	public void startApp() throws Exception {
		// Every test starts from a freshly prepared application. The cast below needs the host's
		// application to be an EAApplication.
		app = Host.prepare();
		eaApp = (EAApplication) app;
	}
}
