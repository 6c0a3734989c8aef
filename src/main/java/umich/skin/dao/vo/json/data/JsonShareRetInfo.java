/*
 * Adds one url string to the fields of AbstractJsonRetInfo; it is null until set.
 */
package umich.skin.dao.vo.json.data;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

/**
 * 分享测试结果返回.
 */
public class JsonShareRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
