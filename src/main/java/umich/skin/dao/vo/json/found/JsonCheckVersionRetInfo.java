/*
 * Version-check reply that holds the app and web version strings and adds an int size and a
 * download path for each of the app and the HTML part. No comparison happens here; the fields only
 * hold what the setters are given, with sizes reading 0 when unset.
 */
package umich.skin.dao.vo.json.found;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

public class JsonCheckVersionRetInfo extends AbstractJsonRetInfo {

	/** 手机APP版本 */
	private String app_v;

	/** web版本 */
	private String html_t;

	/**
	 * app的大小
	 */
	private int app_siez;

	/**
	 * html的大小
	 */
	private int html_size;

	/**
	 * app 下载的地址
	 */
	private String app_path;

	/**
	 * html 下载地址
	 */
	private String html_path;

	public String getApp_v() {
		return app_v;
	}

	public void setApp_v(String app_v) {
		this.app_v = app_v;
	}

	public String getHtml_t() {
		return html_t;
	}

	public void setHtml_t(String html_t) {
		this.html_t = html_t;
	}

	/**
	 * The accessor pair keeps the field's app_siez spelling, so bean-based mapping uses app_siez,
	 * not app_size, as the property name.
	 */
	public int getApp_siez() {
		return app_siez;
	}

	public void setApp_siez(int app_siez) {
		this.app_siez = app_siez;
	}

	public int getHtml_size() {
		return html_size;
	}

	public void setHtml_size(int html_size) {
		this.html_size = html_size;
	}

	public String getApp_path() {
		return app_path;
	}

	public void setApp_path(String app_path) {
		this.app_path = app_path;
	}

	public String getHtml_path() {
		return html_path;
	}

	public void setHtml_path(String html_path) {
		this.html_path = html_path;
	}

}
