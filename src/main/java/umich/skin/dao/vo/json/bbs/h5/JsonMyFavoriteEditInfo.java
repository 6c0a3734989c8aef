/*
 * Wraps one boolean for the favourites edit state; it is false until setFlag is called.
 */
package umich.skin.dao.vo.json.bbs.h5;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 我的收藏编辑状态.
 */
public class JsonMyFavoriteEditInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private boolean flag;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
