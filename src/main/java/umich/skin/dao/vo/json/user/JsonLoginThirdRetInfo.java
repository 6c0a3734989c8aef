/*
 * Adds session, name, photo and summary strings to the fields of AbstractJsonRetInfo.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

/**
 * 第三方登录返回.
 */
public class JsonLoginThirdRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * session is a plain string held as given; name, photo and summary are the same three fields
	 * as in umich.skin.dao.vo.json.user.JsonUserInfo.
	 */
	private String session;
	private String name;
	private String photo;
	private String summary;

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

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
