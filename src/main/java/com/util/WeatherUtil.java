/*
 * Turns a numeric weather code from 0 to 47 into a short Chinese description, and a temperature
 * string into an int.
 */
package com.util;

public class WeatherUtil {

	/**
	 * Several codes share one text: 11 and 12, 27 and 28, 31 and 32, and 38 and 39 give the same
	 * word, 29, 30 and 44 all match, and 43 repeats 41.
	 */
	public static String getWeatherCN(int weather_code){
		
		String weatherStr = "";
		switch (weather_code) {
		case 0:
			weatherStr = "龙卷风";
			break;
		case 1:
			weatherStr = "热带风暴";
			break;
		case 2:
			weatherStr = "暴风";
			break;
		case 3:
			weatherStr = "大雷雨";
			break;
		case 4:
			weatherStr = "雷阵雨";
			break;
		case 5:
			weatherStr = "雨夹雪";
			break;
		case 6:
			weatherStr = "雨夹雹";
			break;
		case 7:
			weatherStr = "雪夹雹";
			break;
		case 8:
			weatherStr = "冻雾雨";
			break;
		case 9:
			weatherStr = "细雨";
			break;
		case 10:
			weatherStr = "冻雨";
			break;
		case 11:
			weatherStr = "阵雨";
			break;
		case 12:
			weatherStr = "阵雨";
			break;
		case 13:
			weatherStr = "阵雪";
			break;
		case 14:
			weatherStr = "小阵雪";
			break;
		case 15:
			weatherStr = "高吹雪";
			break;
		case 16:
			weatherStr = "雪";
			break;
		case 17:
			weatherStr = "冰雹";
			break;
		case 18:
			weatherStr = "雨淞";
			break;
		case 19:
			weatherStr = "粉尘";
			break;
		case 20:
			weatherStr = "雾";
			break;
		case 21:
			weatherStr = "薄雾";
			break;
		case 22:
			weatherStr = "烟雾";
			break;
		case 23:
			weatherStr = "大风";
			break;
		case 24:
			weatherStr = "风";
			break;
		case 25:
			weatherStr = "冷";
			break;
		case 26:
			weatherStr = "阴";
			break;
		case 27:
			weatherStr = "多云";
			break;
		case 28:
			weatherStr = "多云";
			break;
		case 29:
			weatherStr = "局部多云";
			break;
		case 30:
			weatherStr = "局部多云";
			break;
		case 31:
			weatherStr = "晴";
			break;
		case 32:
			weatherStr = "晴";
			break;
		case 33:
			weatherStr = "转晴";
			break;
		case 34:
			weatherStr = "转晴";
			break;
		case 35:
			weatherStr = "雨夹冰雹";
			break;
		case 36:
			weatherStr = "热";
			break;
		case 37:
			weatherStr = "局部雷雨";
			break;
		case 38:
			weatherStr = "偶有雷雨";
			break;
		case 39:
			weatherStr = "偶有雷雨";
			break;
		case 40:
			weatherStr = "偶有阵雨";
			break;
		case 41:
			weatherStr = "大雪";
			break;
		case 42:
			weatherStr = "零星阵雪";
			break;
		case 43:
			weatherStr = "大雪";
			break;
		case 44:
			weatherStr = "局部多云";
			break;
		case 45:
			weatherStr = "雷阵雨";
			break;
		case 46:
			weatherStr = "阵雪";
			break;
		case 47:
			weatherStr = "局部雷阵雨";
			break;
		}

		// Any code outside 0 to 47, such as -1 or 48, keeps the initial empty string.
		return weatherStr;
	}
	
	public static int getWeatherTemp(String str){
	
		// Integer.parseInt throws NumberFormatException for null, blank, decimal or suffixed text,
		// so "25" works but "25.5" or "25°" do not, and there is no fallback value.
		int temp = Integer.parseInt(str);
		
		return  temp;
	}
}
