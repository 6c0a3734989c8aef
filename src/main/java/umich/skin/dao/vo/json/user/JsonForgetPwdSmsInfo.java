/*
 * Holds phone, code and pw as strings, each null until set.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 找回密码请求.
 */
public class JsonForgetPwdSmsInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String phone;
	/**
	 * code and pw are kept as given; no length or format check is made on either.
	 */
	private String code;
	private String pw;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPw() {
		return pw;
	}

	public void setPw(String pw) {
		this.pw = pw;
	}
}
