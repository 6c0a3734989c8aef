/*
 * Reply wrapping one JsonPersonInfo user on top of AbstractJsonRetInfo; the user is null until
 * setUser is called.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

/**
 * 获得到的用户信息信息
 * 
 */
public class JsonGetUserRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;
	/** 用户信息的JSON格式 */
	private JsonPersonInfo user;

	public JsonPersonInfo getUser() {
		return user;
	}

	public void setUser(JsonPersonInfo user) {
		this.user = user;
	}
}
