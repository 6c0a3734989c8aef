/*
 * Records an outcome as a boolean succ, a msg string and an OpStateEnum state, each written
 * through its own setter.
 */
package umich.skin.dao.vo.json.service;

import umich.skin.dao.vo.enums.OpStateEnum;

/**
 * 服务端返回结果的过滤结果.
 */
public class ReturnObj {

	private boolean succ;
	private String msg;
	private OpStateEnum state;

	public void setSucc(boolean succ) {
		this.succ = succ;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setState(OpStateEnum state) {
		this.state = state;
	}
}
