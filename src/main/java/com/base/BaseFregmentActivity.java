/*
 * BaseActivity subclass whose onCreate only runs the shared setup.
 */
package com.base;

import android.os.Bundle;

public abstract class BaseFregmentActivity extends BaseActivity {



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
