/*
 * Response base adding a msg string to BaseJsonInfo; its value is only stored here, not checked.
 */
package umich.skin.dao.vo.json.base;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 服务端返回信息的基类：msg 为 "0000" 时成功，否则为错误码.
 */
public class AbstractJsonRetInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
