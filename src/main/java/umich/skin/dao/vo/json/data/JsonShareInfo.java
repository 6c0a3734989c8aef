/*
 * Request naming a skin-data id and a recipient in "to", a friend's phone number or user id, with
 * the session inherited from AbstractJsonInfo.
 */
package umich.skin.dao.vo.json.data;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

public class JsonShareInfo extends AbstractJsonInfo {

	/**
	 * 肌肤数据id
	 */
	private String skinId;

	/**
	 * 朋友的电话号码或者用户id
	 */
	private String to;

	public String getSkinId() {
		return skinId;
	}

	public void setSkinId(String skinId) {
		this.skinId = skinId;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}
}
