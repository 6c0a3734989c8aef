/*
 * Request body for a report: topic id, reply id and the report text, as plain string properties on
 * AbstractJsonInfo.
 */
package umich.skin.dao.vo.json.bbs;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

/**
 * 举报请求.
 */
public class JsonPostAlertInfo extends AbstractJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String topicId;
	/**
	 * Set independently of topicId; nothing here requires either one.
	 */
	private String replyId;
	private String content;

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getReplyId() {
		return replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
