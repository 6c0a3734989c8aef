/*
 * Holds three strings, content, qq and phone, each null until set.
 */
package umich.skin.dao.vo.json.found;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 意见反馈请求.
 */
public class JsonFeedbackInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String content;
	/**
	 * qq and phone are free text here: no format or length check is made, and either may stay
	 * null.
	 */
	private String qq;
	private String phone;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
