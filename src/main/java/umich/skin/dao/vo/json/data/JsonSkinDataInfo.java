/*
 * One skin measurement record: id, area and position, three int readings, the score with its
 * previous and average values, two comparison strings and a test time. It is a plain Serializable
 * bean with no logic, so every value is whatever its setter last received.
 */
package umich.skin.dao.vo.json.data;

import java.io.Serializable;

/**
 * 肌肤数据的实体类
 * 
 */
public class JsonSkinDataInfo implements Serializable {

	/**
	 * 序列化实现类
	 */
	private static final long serialVersionUID = 1L;

	/** 肌肤数据id */
	private String id;

	/** 区域，肌肤测量的地方 */
	private String area;

	/** 肌肤水分 */
	private int skin_t;

	/** 肌肤油分 */
	private int skin_g;

	/** 肌肤弹性 */
	private int skin_e;

	/** 最后分数 */
	private int score;

	/** 比最近一次增加 */
	private String overtake;

	/** 比上一次分数 */
	private String when;

	/**
	 * 上一次肌肤测试分数
	 */
	private int score_previous;

	/**
	 * 肌肤测试平均分数
	 */
	private int score_average;

	/**
	 * 肌肤测试时间
	 */
	private String test_time;

	/**
	 * 肌肤检测的位置
	 */
	private String skin_position;

	/**
	 * The id is a String, not a number, so it is held exactly as received and no numeric ordering
	 * applies to it here.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Accessor names keep the underscores of the fields, so bean-based JSON mapping sees
	 * properties named skin_position, skin_t, score_previous, test_time and so on.
	 */
	public String getSkin_position() {
		return skin_position;
	}

	public void setSkin_position(String skin_position) {
		this.skin_position = skin_position;
	}

	public String getWhen() {
		return when;
	}

	public void setWhen(String when) {
		this.when = when;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * Score and the readings are ints, so a record built without calling these setters reports 0,
	 * which cannot be told apart from a measured 0.
	 */
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScore_previous() {
		return score_previous;
	}

	public void setScore_previous(int score_previous) {
		this.score_previous = score_previous;
	}

	public int getScore_average() {
		return score_average;
	}

	public void setScore_average(int score_average) {
		this.score_average = score_average;
	}

	public int getSkin_t() {
		return skin_t;
	}

	public void setSkin_t(int skin_t) {
		this.skin_t = skin_t;
	}

	public int getSkin_g() {
		return skin_g;
	}

	public void setSkin_g(int skin_g) {
		this.skin_g = skin_g;
	}

	public int getSkin_e() {
		return skin_e;
	}

	public void setSkin_e(int skin_e) {
		this.skin_e = skin_e;
	}

	/**
	 * overtake and when are kept as Strings, so they are stored exactly as the setter receives
	 * them and no arithmetic is done on them here.
	 */
	public String getOvertake() {
		return overtake;
	}

	public void setOvertake(String overtake) {
		this.overtake = overtake;
	}

	public String getTest_time() {
		return test_time;
	}

	public void setTest_time(String test_time) {
		this.test_time = test_time;
	}

}
