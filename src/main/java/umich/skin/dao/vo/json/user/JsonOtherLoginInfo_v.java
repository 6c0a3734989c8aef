/*
 * Holds six strings, openid, area, name, gender, ens and os, each null until its setter runs.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 第三方登录请求.
 */
public class JsonOtherLoginInfo_v extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String openid;
	private String area;
	private String name;
	/**
	 * gender is free text, so no set of allowed values is checked.
	 */
	private String gender;
	/**
	 * ens and os also appear in JsonLoginInfo and JsonRegistInfo, but here openid and the profile
	 * fields take the place of un and pw.
	 */
	private String ens;
	private String os;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getEns() {
		return ens;
	}

	public void setEns(String ens) {
		this.ens = ens;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}
}
