/*
 * Generic server reply holding a String opstate and a msg of any type. The two key constants equal
 * the field names, so code reading a raw JSON object can fetch the same values by OPSTATE_KEY and
 * MSG_KEY.
 */
package umich.skin.dao.vo.json.service;

import java.io.Serializable;

/**
 * 服务器请求回来的信息VO类
 */
public class JsonServiceReturnInfo implements Serializable {

	/** Key 服务端状态的返回值 */
	public final static String OPSTATE_KEY = "opstate";

	/** Key 服务端返回的信息 */
	public final static String MSG_KEY = "msg";

	/**
	 * 实现Serializable接口的id值
	 */
	private static final long serialVersionUID = 3436343415172249926L;

	/**
	 * 返回json链接的返回信息
	 */
	private Object msg;

	/**
	 * 操作状态
	 */
	private String opstate;

	public String getOpstate() {
		return opstate;
	}

	public void setOpstate(String opstate) {
		this.opstate = opstate;
	}

	public Object getMsg() {
		return msg;
	}

	public void setMsg(Object msg) {
		this.msg = msg;
	}
}
