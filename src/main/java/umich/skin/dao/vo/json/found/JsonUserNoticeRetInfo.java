/*
 * Wraps a list of JsonUserNoticeSingleInfo entries.
 */
package umich.skin.dao.vo.json.found;

import java.util.ArrayList;
import java.util.List;
import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

/**
 * 用户消息列表返回.
 */
public class JsonUserNoticeRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * Begins as an empty ArrayList, so getMsgs() returns null only after setMsgs is given null;
	 * the setter stores the caller's list, not a copy.
	 */
	private List<JsonUserNoticeSingleInfo> msgs = new ArrayList<JsonUserNoticeSingleInfo>();

	public List<JsonUserNoticeSingleInfo> getMsgs() {
		return msgs;
	}

	public void setMsgs(List<JsonUserNoticeSingleInfo> msgs) {
		this.msgs = msgs;
	}
}
