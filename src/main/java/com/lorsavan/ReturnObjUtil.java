/*
 * Turns a server JSON reply into a ReturnObj holding a success flag, a message and the state
 * parsed from the "opstate" field. On SUCCESS the message is the whole raw reply. On ERR the
 * message depends on the "msg" code: the raw reply for "0000", the code itself for the listed
 * special codes, or the code's description from ResourcesUtil's map, or "" when the code is
 * unknown.
 */
package com.lorsavan;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import umich.skin.dao.vo.enums.OpStateEnum;
import umich.skin.dao.vo.json.service.ReturnObj;

/**
 * 对于服务端返回数据进行解析
 * 
 */
public class ReturnObjUtil {
	
	/** 管理异常 */
	public final static String ADMIN_EXIST = "9975";
	/** 用户被踢，离线 */
	public final static String OFFLINE_CODE = "9997";
	/** 设备不存在 */
	public final static String INVALID_DEVICE = "9984";
	/** session超时 */
	public final static String SESSIONTIMEOUT_CODE = "9977";
	/** 没有可用的新版本 */
	public final static String NONewVersion = "9980";
	/**devices_list为空*/
	public final static String EMPTY_DEVICELIST="9964";
	/**查询时间段时间不存在*/
	public final static String TIMENOTEXIST_ATTACH="9965";
	/**任务不存在*/
	public static final String TASK_UNEXIST ="9990";
	
	/**
	 * 根据返回结果过滤
	 * @param result
	 * @return
	 */
	public static ReturnObj filterServiceReturnResult(
			String result) {
		ReturnObj ret = new ReturnObj();
		ret.setSucc(true);
		OpStateEnum optEnum = null;
		JSONObject json = (JSONObject) JSONObject.parse(result);
		String opstate = json.getString("opstate");
		String msg = json.getString("msg");
		optEnum = OpStateEnum.fromValue(opstate);
		// A state other than SUCCESS or ERR leaves succ true and no message set.
		switch (optEnum) {
		case SUCCESS:
			ret.setMsg(result);
			break;
		case ERR:
			// For "0000" the caller gets the full reply text, so it can read its other fields.
			if ("0000".equals(msg)) {
				msg = result;
			} else {
				msg = getTipInfo(msg);
			}
			ret.setSucc(false);
			ret.setMsg(msg);
			break;
		}
		ret.setState(optEnum);
		return ret;
	}

	/**
	 * 获取错误提示
	 * @param code
	 * @return
	 */
	private static String getTipInfo(String code) {
		String ret = "";
		// Special codes are returned unchanged, so callers can compare the message with constants
		// such as OFFLINE_CODE.
		if(SESSIONTIMEOUT_CODE.equals(code)){
			ret = SESSIONTIMEOUT_CODE;
		} else if(OFFLINE_CODE.equals(code)){
			ret = OFFLINE_CODE;
		} else if (EMPTY_DEVICELIST.equals(code)){
			ret = EMPTY_DEVICELIST;
		} else if (TASK_UNEXIST.equals(code)){
			ret = TASK_UNEXIST;
		} else if (TIMENOTEXIST_ATTACH.equals(code)){
			ret = TIMENOTEXIST_ATTACH;
		}  else if (ADMIN_EXIST.equals(code)) {
			ret = ADMIN_EXIST;
		} else if (INVALID_DEVICE.equals(code)) {
			ret = INVALID_DEVICE;
		} else if (NONewVersion.equals(code)) {
			ret = NONewVersion;
		} else {
			// This lookup needs ResourcesUtil.init to have run first; before that the map is null.
			Map<String,String> codeMap = ResourcesUtil.getCodeToDescriptionMap();
			if (codeMap.containsKey(code)) {
				ret = codeMap.get(code);
			}
		}

		return ret;
	}
	
	/**
	 * 获取完整错误提示
	 * @param code
	 * @return
	 */
	public static String getCompleteTipInfo(String code) {
        // Same lookup as getTipInfo's fallback branch, but without the special codes, so "9997"
        // gets its map description or "".
        String ret = "";
        Map<String,String> codeMap = ResourcesUtil.getCodeToDescriptionMap();
		if (codeMap.containsKey(code)) {
			ret = codeMap.get(code);
		}
        return ret;
    }
	
	/**
     * 获取错误码内容
     * @param code ： 错误码
     * @return
     */
    private static String getMsgContent(String code) {
    	// The +6 skips the six characters of "msg": and the end bound drops the final character.
    	// For {"opstate":"1","msg":"abc"} this yields "abc" with its quotes still on.
    	int msgStart = code.indexOf("\"msg\":");
    	String ret = code.substring(msgStart + 6,code.length() - 1);
    	return ret;
    }
}
