/*
 * Groups four values: text, uv and air as strings and t as an int.
 */
package umich.skin.dao.vo.json.data;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 测试时的天气.
 */
public class JsonWeatherInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String text;
	/**
	 * t is the one primitive here, so it reads 0 when never set, while the string fields read
	 * null.
	 */
	private int t;
	private String uv;
	private String air;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getT() {
		return t;
	}

	public void setT(int t) {
		this.t = t;
	}

	public String getUv() {
		return uv;
	}

	public void setUv(String uv) {
		this.uv = uv;
	}

	public String getAir() {
		return air;
	}

	public void setAir(String air) {
		this.air = air;
	}
}
