/*
 * Carries only a reply id; the class itself does not say whether it likes or unlikes.
 */
package umich.skin.dao.vo.json.bbs;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

/**
 * 评论点赞及取消请求.
 */
public class JsonReplySupportInfo extends AbstractJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String replyId;

	public String getReplyId() {
		return replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}
}
