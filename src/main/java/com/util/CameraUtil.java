/*
 * Tests the camera by opening the default one and releasing it at once; any failure to open counts
 * as unavailable.
 */
package com.util;

import android.hardware.Camera;

/**
 * 相机检测
 */
public class CameraUtil {

	/**
	 * 相机是否可以打开
	 */
	public static boolean checkCamera() {
		try {
			Camera camera = Camera.open();
			if (camera == null) {
				return false;
			}
			camera.release();
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
