/*
 * Maps emoticon keys found in text to drawable resources by index, where key i uses RES_IDS[i].
 * Both arrays must keep the same order and length.
 */
package com.util;

import com.garberia.R;

/**
 * 表情：键与图片
 */
public class EmotionUtils {

	/** 表情键，出现在文字中 */
	public static String[] emotionKeys = {
		"[微笑]", "[开心]", "[大笑]", "[害羞]", "[调皮]", "[惊讶]", "[疑问]", "[流泪]", "[生气]", "[难过]", "[酷]", "[色]", "[亲亲]", "[睡觉]", "[晕]", "[汗]", "[赞]", "[握手]", "[爱心]", "[玫瑰]"
	};

	/**
	 * Entry i is the picture for emotionKeys[i], with 20 entries in each array.
	 */
	private static final int[] RES_IDS = {
		R.drawable.emotion_img_1, R.drawable.emotion_img_2, R.drawable.emotion_img_3, R.drawable.emotion_img_4, R.drawable.emotion_img_5, R.drawable.emotion_img_6, R.drawable.emotion_img_7, R.drawable.emotion_img_8, R.drawable.emotion_img_9, R.drawable.emotion_img_10, R.drawable.emotion_img_11, R.drawable.emotion_img_12, R.drawable.emotion_img_13, R.drawable.emotion_img_14, R.drawable.emotion_img_15, R.drawable.emotion_img_16, R.drawable.emotion_img_17, R.drawable.emotion_img_18, R.drawable.emotion_img_19, R.drawable.emotion_img_20
	};

	/**
	 * 表情键对应的图片，不是表情键时为0
	 */
	public static int getResId(String key) {
		// A linear search over the keys; a null key matches nothing and returns 0.
		for (int i = 0; i < emotionKeys.length; i++) {
			if (emotionKeys[i].equals(key)) {
				return RES_IDS[i];
			}
		}
		// Android never assigns 0 as a resource id.
		return 0;
	}
}
