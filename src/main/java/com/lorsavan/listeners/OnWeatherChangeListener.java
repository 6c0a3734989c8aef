/*
 * Callback interface whose one method receives a Baidu BDLocation value.
 */
package com.lorsavan.listeners;

import com.baidu.location.BDLocation;

public interface OnWeatherChangeListener
{
	public void onWeatherLocationChanged(BDLocation location);
}
