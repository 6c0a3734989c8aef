/*
 * Id, title and content of the current post for sharing, as plain string properties on
 * BaseJsonInfo rather than AbstractJsonInfo.
 */
package umich.skin.dao.vo.json.bbs;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 当前帖子，分享时使用.
 */
public class JsonPostInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String postId;
	private String title;
	private String content;

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
