/*
 * Holds the paging values pageSize and pageIndex.
 */
package umich.skin.dao.vo.json.found;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 系统消息列表请求.
 */
public class JsonSystemInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both are primitive ints, so an unset value reads 0; no range is checked, so zero or negative
	 * values pass through unchanged.
	 */
	private int pageSize;
	private int pageIndex;

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
