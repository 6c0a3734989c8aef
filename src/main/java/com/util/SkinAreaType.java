/*
 * Maps two-digit skin codes to string resource ids for display. State codes and area codes reuse
 * the same strings, so "01" is NORMAL as a state but EYES as an area; which method is called
 * decides the meaning.
 */
package com.util;

import com.garberia.R;

/**皮肤局部类型*/
public class SkinAreaType {
	
	
	// 皮肤状态
	public final static String NORMAL = "01";
	public final static String AFTER_CARE = "02";
	public final static String AFTER_CLEAN = "03";
	public final static String BEFORE_MASK = "04";
	public final static String AFTER_MASK = "05";
	
	/**
	 * Codes 06 to 09 are palm and back-of-hand states, looked up by getSkinStateName alongside 01
	 * to 05.
	 */
	public final static String PALM_NORMAL = "06";
	public final static String PALM_AFTER_CARE = "07";
	public final static String BACK_NORMAL = "08";
	public final static String BACK_AFTER_CARE = "09";
	
	
	// 皮肤部位
	public final static String EYES = "01";
	public final static String T_PART = "02";
	public final static String U_PART = "03";
	public final static String HANDS = "04";
	
	/**返回检测部位*/
	public static int getSkinAreaName(String str){
		
		// Each equals is called on the constant, so a null code matches nothing and returns 0
		// instead of throwing.
		if(T_PART.equals(str)){
			return R.string.t_part;
		}else if(U_PART.equals(str)){
			return R.string.u_part;
		}else if(EYES.equals(str)){
			return R.string.eyes;
		}else if(HANDS.equals(str)){
			return R.string.hands;
		}
		
		// 0 is never a valid resource id, so callers must check for it before looking up a string.
		return 0;
	}
	
	/**返回检测状态*/
	public static int getSkinStateName(String str){
		// Codes 01 to 09 each have a string; for example "07" gives R.string.palm_after_care,
		// while "10" gives 0.
		if(NORMAL.equals(str)){
			return R.string.normal;
		}else if(AFTER_CARE.equals(str)){
			return R.string.after_care;
		}else if(AFTER_CLEAN.equals(str)){
			return R.string.after_clean;
		}else if(BEFORE_MASK.equals(str)){
			return R.string.before_mask;
		}else if(AFTER_MASK.equals(str)){
			return R.string.after_mask;
		}else if(PALM_NORMAL.equals(str)) {
			return R.string.palm_normal;
		}else if(PALM_AFTER_CARE.equals(str)) {
			return R.string.palm_after_care;
		}else if(BACK_NORMAL.equals(str)) {
			return R.string.back_normal;
		}else if(BACK_AFTER_CARE.equals(str)) {
			return R.string.back_after_care;
		}
		
		return 0;
	}
	
}
