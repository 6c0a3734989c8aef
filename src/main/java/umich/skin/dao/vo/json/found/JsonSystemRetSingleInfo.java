/*
 * Holds content and time, both strings.
 */
package umich.skin.dao.vo.json.found;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 单条系统消息.
 */
public class JsonSystemRetSingleInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String content;
	/**
	 * time is kept as text and never parsed here, so any format passes through unchanged.
	 */
	private String time;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
