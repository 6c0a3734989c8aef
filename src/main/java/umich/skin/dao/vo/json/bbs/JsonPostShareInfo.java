/*
 * Share request naming the topic id and a to string for the target, both plain properties on
 * AbstractJsonInfo.
 */
package umich.skin.dao.vo.json.bbs;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

/**
 * 帖子分享请求.
 */
public class JsonPostShareInfo extends AbstractJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String topicId;
	private String to;

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}
}
