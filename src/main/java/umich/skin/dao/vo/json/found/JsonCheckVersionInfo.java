/*
 * Version-check request carrying the app version, the web version and the phone type, all as
 * Strings; it extends BaseJsonInfo, so it has no session field.
 */
package umich.skin.dao.vo.json.found;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 检测手机和web的版本信息
 * 
 */
public class JsonCheckVersionInfo extends BaseJsonInfo {

	/** 手机APP版本 */
	private String app_v;

	/** web版本 */
	private String html_t;

	/** 手机类型 */
	private String app_os;

	public String getApp_v() {
		return app_v;
	}

	public void setApp_v(String app_v) {
		this.app_v = app_v;
	}

	public String getApp_os() {
		return app_os;
	}

	public void setApp_os(String app_os) {
		this.app_os = app_os;
	}

	public String getHtml_t() {
		return html_t;
	}

	public void setHtml_t(String html_t) {
		this.html_t = html_t;
	}

}
