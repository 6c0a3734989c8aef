/*
 * Wraps a list of JsonSystemRetSingleInfo entries.
 */
package umich.skin.dao.vo.json.found;

import java.util.ArrayList;
import java.util.List;
import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

/**
 * 系统消息列表返回.
 */
public class JsonSystemRetInfo extends AbstractJsonRetInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty ArrayList, so callers can add through getMsgs() at once; setMsgs replaces
	 * it outright, null included.
	 */
	private List<JsonSystemRetSingleInfo> msgs = new ArrayList<JsonSystemRetSingleInfo>();

	public List<JsonSystemRetSingleInfo> getMsgs() {
		return msgs;
	}

	public void setMsgs(List<JsonSystemRetSingleInfo> msgs) {
		this.msgs = msgs;
	}
}
