/*
 * Request body for replying to a post: the topic id being answered and the reply text, as string
 * properties on AbstractJsonInfo.
 */
package umich.skin.dao.vo.json.bbs;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

/**
 * 回复帖子请求.
 */
public class JsonPostReplyInfo extends AbstractJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String topicId;
	private String content;

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
