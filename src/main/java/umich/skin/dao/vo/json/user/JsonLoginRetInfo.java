/*
 * Login reply returning a session string and a JsonUserInfo user, unlike JsonGetUserRetInfo, which
 * uses JsonPersonInfo; both stay null until their setters run.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

public class JsonLoginRetInfo extends AbstractJsonRetInfo {

	/**
	 * 访问code
	 */
	private String session;

	/**
	 * 用户相关信息
	 */
	private JsonUserInfo user;

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public JsonUserInfo getUser() {
		return user;
	}

	public void setUser(JsonUserInfo user) {
		this.user = user;
	}
}
