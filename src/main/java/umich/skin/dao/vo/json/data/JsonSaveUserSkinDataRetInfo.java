/*
 * Reply wrapper adding a list of JsonSaveSkinDataSingleInfo to AbstractJsonRetInfo; setData keeps
 * the caller's list itself, so later changes to that list show through getData.
 */
package umich.skin.dao.vo.json.data;

import java.util.List;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

public class JsonSaveUserSkinDataRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;
	/** 保存用户肌肤参数 */
	private List<JsonSaveSkinDataSingleInfo> data;

	public List<JsonSaveSkinDataSingleInfo> getData() {
		return data;
	}

	public void setData(List<JsonSaveSkinDataSingleInfo> data) {
		this.data = data;
	}
}
