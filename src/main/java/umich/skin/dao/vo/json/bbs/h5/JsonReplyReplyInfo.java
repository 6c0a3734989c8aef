/*
 * A plain holder of four strings, content, name, replyId and id, each null until its setter runs
 * and handed back unchanged by its getter.
 */
package umich.skin.dao.vo.json.bbs.h5;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 传给页面的评论回复.
 */
public class JsonReplyReplyInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String content;
	private String name;
	/**
	 * replyId and id are separate fields, and nothing here links one to the other; each is set on
	 * its own.
	 */
	private String replyId;
	private String id;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReplyId() {
		return replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
