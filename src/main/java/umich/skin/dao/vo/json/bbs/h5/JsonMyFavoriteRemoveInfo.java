/*
 * Carries the id string of a removed favourite on BaseJsonInfo, null until set.
 */
package umich.skin.dao.vo.json.bbs.h5;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 移除的收藏.
 */
public class JsonMyFavoriteRemoveInfo extends BaseJsonInfo {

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
