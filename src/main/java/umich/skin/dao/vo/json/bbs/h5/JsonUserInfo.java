/*
 * Holds id, name and photo strings for one user; all start null and are returned as stored.
 */
package umich.skin.dao.vo.json.bbs.h5;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 页面显示的用户.
 */
public class JsonUserInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * The simple name is shared with umich.skin.dao.vo.json.user.JsonUserInfo, which has summary
	 * instead of id, so imports must name the right package.
	 */
	private String id;
	private String name;
	private String photo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
}
