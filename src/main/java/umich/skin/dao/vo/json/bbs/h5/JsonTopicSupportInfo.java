/*
 * Pairs a topic id with an int state and carries no session; an instance whose state is never set
 * reports 0, the Java default for an int field.
 */
package umich.skin.dao.vo.json.bbs.h5;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

public class JsonTopicSupportInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;
	/** 状态 */
	private int state;
	/** 文章id */
	private String topicId;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
}
