/*
 * Carries an array of id strings.
 */
package umich.skin.dao.vo.json.found;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

/**
 * 删除用户消息请求.
 */
public class JsonDeleteUserNoticeInfo extends AbstractJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * The array is stored and returned as the same object, so later changes by the caller show
	 * through.
	 */
	private String[] ids;

	public String[] getIds() {
		return ids;
	}

	public void setIds(String[] ids) {
		this.ids = ids;
	}
}
