/*
 * Holds test_time and id as strings plus an int overtake, each returned as stored.
 */
package umich.skin.dao.vo.json.data;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 上传的单条测试数据的返回.
 */
public class JsonSaveSkinDataSingleInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String test_time;
	private String id;
	/**
	 * overtake is a primitive, so it reads 0 until set, and no range is checked on what is stored.
	 */
	private int overtake;

	public String getTest_time() {
		return test_time;
	}

	public void setTest_time(String test_time) {
		this.test_time = test_time;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getOvertake() {
		return overtake;
	}

	public void setOvertake(int overtake) {
		this.overtake = overtake;
	}
}
