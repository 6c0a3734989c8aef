/*
 * Carries one test_time string; JavaBeans naming of getTest_time keeps the underscore, so the
 * property is test_time.
 */
package umich.skin.dao.vo.json.data;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

/**
 * 获取测试数据请求.
 */
public class JsonGeSkinDataInfo extends AbstractJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String test_time;

	public String getTest_time() {
		return test_time;
	}

	public void setTest_time(String test_time) {
		this.test_time = test_time;
	}
}
