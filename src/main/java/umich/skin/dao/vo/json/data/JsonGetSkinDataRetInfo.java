/*
 * Reply wrapper that adds a list of JsonSkinDataInfo records to AbstractJsonRetInfo; the list is
 * stored and returned by reference and stays null until setData is called.
 */
package umich.skin.dao.vo.json.data;

import java.util.List;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

/**
 * 获得用户肌肤数据返回
 * 
 */
public class JsonGetSkinDataRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;
	/** 肌肤数据信息 */
	private List<JsonSkinDataInfo> data;

	public List<JsonSkinDataInfo> getData() {
		return data;
	}

	public void setData(List<JsonSkinDataInfo> data) {
		this.data = data;
	}

}
