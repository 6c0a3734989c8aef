/*
 * Holds name, photo and summary strings, each null until set.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 登录返回的用户信息.
 */
public class JsonUserInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * The simple name is shared with umich.skin.dao.vo.json.bbs.h5.JsonUserInfo, which has id
	 * instead of summary, so imports must pick the right package.
	 */
	private String name;
	private String photo;
	private String summary;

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
