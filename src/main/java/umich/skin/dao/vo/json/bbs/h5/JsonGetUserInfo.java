/*
 * Session details for a page: session, name, id and photo strings on BaseJsonInfo, with plain
 * getters and setters and no defaults, so unset fields stay null.
 */
package umich.skin.dao.vo.json.bbs.h5;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 传给页面的用户会话信息.
 */
public class JsonGetUserInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String session;
	private String name;
	private String id;
	private String photo;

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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
