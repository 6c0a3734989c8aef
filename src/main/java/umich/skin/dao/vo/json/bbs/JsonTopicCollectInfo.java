/*
 * Carries a session and a topic id for a collect request; it extends BaseJsonInfo rather than
 * AbstractJsonInfo, so it declares its own private session field with matching accessors.
 */
package umich.skin.dao.vo.json.bbs;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

public class JsonTopicCollectInfo extends BaseJsonInfo {
	
	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;
	/** 访问id */
	private String session;
	/** 文章id */
	private String topicId;
	
	public String getSession() {
		return session;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public String getTopicId() {
		return topicId;
	}
	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
}
