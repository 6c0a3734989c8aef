/*
 * connect asks the ConnectivityManager for the active network on a new thread and waits at most
 * timeout milliseconds. If the check has not finished by then, the result stays false.
 */
package com.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络是否可用，在限定时间内检测，不阻塞调用的线程超过该时间
 */
public class ConnectInterNetUtil {

	private final ConnectivityManager manager;
	private final int timeout;

	public ConnectInterNetUtil(ConnectivityManager manager, int timeout) {
		this.manager = manager;
		this.timeout = timeout;
	}

	public boolean connect() {
		// A one-element array lets the inner Runnable hand its result back.
		final boolean[] connected = { false };
		Thread check = new Thread(new Runnable() {
			@Override
			public void run() {
				NetworkInfo info = manager.getActiveNetworkInfo();
				connected[0] = info != null && info.isConnected();
			}
		});
		check.start();
		try {
			check.join(timeout);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the caller can still see the interruption.
			Thread.currentThread().interrupt();
		}
		return connected[0];
	}
}
