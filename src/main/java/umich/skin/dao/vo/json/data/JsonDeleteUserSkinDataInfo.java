/*
 * Carries a single id string, null until set; no format check is made on it.
 */
package umich.skin.dao.vo.json.data;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

/**
 * 删除测试数据请求.
 */
public class JsonDeleteUserSkinDataInfo extends AbstractJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
