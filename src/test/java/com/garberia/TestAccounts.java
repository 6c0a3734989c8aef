package com.garberia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.base.EAApplication;
import com.garberia.user.SkinRegisterActivity;

import stub.host.Host;

/** Test helper: a new account, signed up through the registration screen, logged in. */
public final class TestAccounts {
	/**
	 * Seeded from the clock so separate runs start at different numbers. Within a run the counter
	 * only grows, so numbers do not repeat until it wraps.
	 */
	private static int next = (int) (System.nanoTime() % 10000000);

	private TestAccounts() {
	}

	public static String newPhone() {
		// "139" plus eight digits. The modulo keeps the counter to eight digits: next = 42 gives
		// "13900000042".
		return String.format("139%08d", next++ % 100000000);
	}

	/** Signs a new account up and leaves it logged in; returns its phone number. */
	public static String signUp(Context app, String password) throws Exception {
		String phone = newPhone();
		Activity register = Host.launch(new Intent(app, SkinRegisterActivity.class));
		((EditText) register.findViewById(R.id.register_tele)).setText(phone);
		((EditText) register.findViewById(R.id.register_pwd)).setText(password);
		((EditText) register.findViewById(R.id.register_config_pwd)).setText(password);
		register.findViewById(R.id.btn_register).performClick();
		// Registration goes through the server. After 1000 ms the account must be logged in, or
		// the helper fails there.
		Host.settle(1000);
		assertTrue("signed up and logged in", ((EAApplication) app).getLoginState());
		return phone;
	}
}
