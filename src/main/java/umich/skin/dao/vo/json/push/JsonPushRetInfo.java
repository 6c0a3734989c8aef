/*
 * Holds four strings, content, userName, topicTitle and id, each null until set.
 */
package umich.skin.dao.vo.json.push;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 推送消息的附加信息.
 */
public class JsonPushRetInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String content;
	/**
	 * Property names follow the accessors exactly, so getUserName gives userName and getTopicTitle
	 * gives topicTitle.
	 */
	private String userName;
	private String topicTitle;
	private String id;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTopicTitle() {
		return topicTitle;
	}

	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
