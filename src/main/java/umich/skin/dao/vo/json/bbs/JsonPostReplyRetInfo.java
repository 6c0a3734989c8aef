/*
 * Reply response: the inherited msg plus an id string, both null until set.
 */
package umich.skin.dao.vo.json.bbs;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

/**
 * 回复帖子返回.
 */
public class JsonPostReplyRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
