/*
 * New reply for a page: its content, reply id and a nested JsonUserInfo, on BaseJsonInfo; a
 * different class from the request of the same name in the bbs package.
 */
package umich.skin.dao.vo.json.bbs.h5;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 传给页面的新回复.
 */
public class JsonPostReplyInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String content;
	private String replyId;
	private JsonUserInfo user;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReplyId() {
		return replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public JsonUserInfo getUser() {
		return user;
	}

	public void setUser(JsonUserInfo user) {
		this.user = user;
	}
}
