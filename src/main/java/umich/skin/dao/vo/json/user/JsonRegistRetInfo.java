/*
 * Adds session and name strings to the fields of AbstractJsonRetInfo; JsonLoginThirdRetInfo
 * carries these two plus photo and summary.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

/**
 * 注册返回.
 */
public class JsonRegistRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String session;
	private String name;

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
