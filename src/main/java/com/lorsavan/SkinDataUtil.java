/*
 * Static helpers with no shared state that map integer readings onto fixed bands, returning either
 * a level value or a table index, so calls can come in any order.
 */
package com.lorsavan;

public class SkinDataUtil {

	
	/**
	 * Maps a score to a step of ten: below 65 gives 40, each 5-point band up to 85 adds 10, so 72
	 * gives 60 and 85 or above gives 90.
	 */
	public static int getReusltThan(int scord) {
		int thanResult = 0;
		if (scord < 65)
		{
			thanResult = 40;
		} 
		else if (scord >= 65 && scord < 70)
		{
			thanResult = 50;
		} 
		else if (scord >= 70 && scord < 75)
		{
			thanResult = 60;
		} 
		else if (scord >= 75 && scord < 80)
		{
			thanResult = 70;
		} 
		else if (scord >= 80 && scord < 85)
		{
			thanResult = 80;
		} 
		else if (scord >= 85)
		{
			thanResult = 90;
		} 
		return thanResult;
    }
	
	/**
	 * Water picks a row 0..2 and oil a column 1..3, giving an index 0..8. For example, water 50
	 * and oil 70 give 1*3+3-1 = 5.
	 */
	public static int getAdv(int water, int oil) {
		int waterIndex;
		if (water <= 40) {
			waterIndex = 0;
		} else if (water > 40 && water <= 60) {
			waterIndex = 1;
		} else {
			waterIndex = 2;
		}
		
		int oilIndex;
		if (oil <= 40) {
			oilIndex = 1;
		} else if (oil > 40 && oil <= 60) {
			oilIndex = 2;
		} else {
			oilIndex = 3;
		}
		
		return waterIndex * 3 + oilIndex - 1;
	}
	
	/**
	 * Maps 0..100 onto 0..21. The ends are fixed, and other values use value/5+1, so 37 gives 8
	 * and 99 gives 20.
	 */
	public static int getRandom(int value) {
		int index;
		if (value == 0) {
			index = 0;
		} else if (value == 100) {
			index = 21;
		} else {
			index = value / 5 + 1;
		}
		return index;
	}
	
}
