/*
 * Abstract base that declares a weakly held Context for its subclasses.
 */
package com.controller.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class BaseController {
	protected WeakReference<Context>	mContext;
}
