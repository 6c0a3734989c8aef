/*
 * Request-side JSON base that adds a session string to BaseJsonInfo; the field is protected, so
 * subclasses such as JsonShareInfo can read it directly as well as through the accessors.
 */
package umich.skin.dao.vo.json.base;

import java.io.Serializable;

/**
 * Json VO的抽象类，请求的json信息类在发送时，都携带相关的session.
 * 
 */
public class AbstractJsonInfo extends BaseJsonInfo implements Serializable {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * 访问id
	 */
	protected String session;

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}
}
