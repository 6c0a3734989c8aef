/*
 * Abstract fragment base that ties a fragment to its host BaseActivity. onAttach keeps a weak
 * reference to the host, requires it to implement CallBacks, then initActivity takes the
 * application and lets the subclass build its handler. onDetach swaps the callback back to a no-op
 * so late calls do nothing.
 */
package com.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {

	public interface CallBacks {

		public void onChanged(Message msg);

	}

	private static CallBacks sDummyCallbacks = new CallBacks() {

		@Override
		public void onChanged(Message msg) {
		}

	};

	
	public static final String TAG = "fragment";
	public WeakReference<BaseActivity> mActivity;
	protected EAApplication eaApp;
	protected BaseActivity.MessageHandler m_handler;
	protected BaseActivity.MessageJsonHandler m_jsonHandler;
	protected CallBacks mCallBack = sDummyCallbacks;
	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.v(TAG, "on Attach");
		// A host that is not a BaseActivity throws ClassCastException here, before the CallBacks
		// check.
		mActivity = new WeakReference<BaseActivity>((BaseActivity) activity);
		
		try {
			mCallBack = (CallBacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement CallBacks");
		}
		initActivity();
	}

	protected abstract void initMessageHandler();

	@Override
	public void onDetach() {
		super.onDetach();
		Log.v(TAG, "onDetach");
		mCallBack = sDummyCallbacks;
	}

	private void initActivity() {
		// Runs right after mActivity is set, so the host is reachable.
		eaApp = (EAApplication) mActivity.get().getApplication();
		initMessageHandler();
	}

	public abstract void onStateChanged(Message msg);


}
