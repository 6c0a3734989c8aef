/*
 * Integer constants shared across screens: two request codes numbered from 1, and four animation
 * codes grouped in pairs of opposite directions.
 */
package com.lorsavan;

public class ActivityCodeUtil {
	
	public static final int REQUEST_COMMON = 1;
	public static final int REQUEST_REGISTER = 2;
	public static final int ANIM_LEFT_RIGHT = 0X2001;
	public static final int ANIM_RIGHT_LEFT = 0X2002;
	public static final int ANIM_BOTTOM_TOP = 0X2011;
	public static final int ANIM_TOP_BOTTOM = 0X2012;
}
