/*
 * Request for answering a comment: the reply id being answered and the new text, as string
 * properties on AbstractJsonInfo.
 */
package umich.skin.dao.vo.json.bbs;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

/**
 * 回复评论请求.
 */
public class JsonReplyReplyInfo extends AbstractJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String replyId;
	private String content;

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
