/*
 * Holds seven strings, name, photo, summary, gender, age, area and skinFeatures, each null until
 * set.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 用户详细信息.
 */
public class JsonPersonInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	private String name;
	private String photo;
	private String summary;
	private String gender;
	/**
	 * age is a String, not a number, so any text is accepted and no range check is made; callers
	 * that need arithmetic must parse it.
	 */
	private String age;
	private String area;
	/**
	 * JavaBeans naming gives skinFeatures as the property name, matching the field exactly.
	 */
	private String skinFeatures;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getSkinFeatures() {
		return skinFeatures;
	}

	public void setSkinFeatures(String skinFeatures) {
		this.skinFeatures = skinFeatures;
	}
}
