/*
 * Wraps a list of UserSkinDataInfo entries.
 */
package umich.skin.dao.vo.json.data;

import java.util.List;
import umich.skin.dao.vo.json.base.AbstractJsonInfo;

/**
 * 上传测试数据请求.
 */
public class JsonSaveUserSkinDataInfo extends AbstractJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * There is no default list: data is null until set, and the setter keeps the caller's own list
	 * rather than a copy.
	 */
	private List<UserSkinDataInfo> data;

	public List<UserSkinDataInfo> getData() {
		return data;
	}

	public void setData(List<UserSkinDataInfo> data) {
		this.data = data;
	}
}
