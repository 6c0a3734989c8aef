/*
 * Looks up the text for a reply code in the code-to-description map of ResourcesUtil, and returns
 * an empty string for unknown codes.
 */
package com.lorsavan;

import java.util.Map;

/**
 *
 * 解析json消息
 *
 */
public class JsonOutMsg {
	
	/**
	 * 获取回复描述
	 * @param code
	 * @return
	 */
	public static String getCompleteTipInfo(String code) {
        String ret = "";
        // The map stays null until ResourcesUtil.init has run, so calling this earlier throws
        // NullPointerException.
        Map<String, String> codeMap = ResourcesUtil.getCodeToDescriptionMap();
        if (codeMap.containsKey(code)) {
            ret = codeMap.get(code);
        }

        return ret;
    }
	
}
