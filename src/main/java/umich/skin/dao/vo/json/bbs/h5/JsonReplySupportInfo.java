/*
 * Pairs a replyId string with an int state.
 */
package umich.skin.dao.vo.json.bbs.h5;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 传给页面的评论点赞状态.
 */
public class JsonReplySupportInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String replyId;
	/**
	 * As a primitive int, state reads 0 when never set, so an unset state can't be told apart from
	 * a real 0.
	 */
	private int state;

	public String getReplyId() {
		return replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
