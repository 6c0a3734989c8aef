/*
 * Table-mapped user row covering login name, password, device id, session id, photo, display
 * title, signature, sex, age, city code, skin type and third-party login flag. Accessors are
 * plain; ens and otherLogin can only be set here, getNickname returns title, and copyTo overwrites
 * every field of another instance.
 */
package umich.skin.dao.vo;

import umich.tgb.lk.ahibernate.annotation.Column;
import umich.tgb.lk.ahibernate.annotation.Table;

/**
 * 用户信息表
 */
@Table(name = "t_userinfo")
public class UserVO {

	/** 用户名（登录名） */
	@Column(name = "userName", length = 30)
	private String userName;
	/** 密码 */
	@Column(name = "password")
	private String password;
	/** 设备标识 */
	@Column(name = "ens")
	private String ens;
	/** 访问id */
	@Column(name = "sessionId")
	private String sessionId;
	/** 头像文件名 */
	@Column(name = "photo")
	private String photo;
	/** 显示名称 */
	@Column(name = "title")
	private String title;
	/** 个性签名 */
	@Column(name = "signature")
	private String signature;
	/** 性别 */
	@Column(name = "sex")
	private String sex;
	/** 年龄 */
	@Column(name = "age")
	private String age;
	/** 城市代码 */
	@Column(name = "city")
	private String city;
	/** 肤质 */
	@Column(name = "skinImpression")
	private String skinImpression;
	/** 是否第三方登录 */
	@Column(name = "otherLogin")
	private boolean otherLogin;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setEns(String ens) {
		this.ens = ens;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 显示给他人的名称，即 title
	 */
	public String getNickname() {
		// The same field as getTitle, so setTitle changes both.
		return title;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSkinImpression() {
		return skinImpression;
	}

	public void setSkinImpression(String skinImpression) {
		this.skinImpression = skinImpression;
	}

	public void setOtherLogin(boolean otherLogin) {
		this.otherLogin = otherLogin;
	}

	/**
	 * 把本用户的所有信息复制到 target
	 */
	public void copyTo(UserVO target) {
		// Assigns all twelve fields, nulls included, reading target's private fields directly; a
		// null target throws at this first assignment.
		target.userName = userName;
		target.password = password;
		target.ens = ens;
		target.sessionId = sessionId;
		target.photo = photo;
		target.title = title;
		target.signature = signature;
		target.sex = sex;
		target.age = age;
		target.city = city;
		target.skinImpression = skinImpression;
		target.otherLogin = otherLogin;
	}
}
