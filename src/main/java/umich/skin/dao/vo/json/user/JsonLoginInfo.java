/*
 * Holds four strings, un, pw, os and ens, each null until set; the same four appear in
 * JsonRegistInfo.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 用户登录请求.
 */
public class JsonLoginInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String un;
	/**
	 * pw is stored and returned exactly as given, with no check or transformation here.
	 */
	private String pw;
	private String os;
	private String ens;

	public String getUn() {
		return un;
	}

	public void setUn(String un) {
		this.un = un;
	}

	public String getPw() {
		return pw;
	}

	public void setPw(String pw) {
		this.pw = pw;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getEns() {
		return ens;
	}

	public void setEns(String ens) {
		this.ens = ens;
	}
}
