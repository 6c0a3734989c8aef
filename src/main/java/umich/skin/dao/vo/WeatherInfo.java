/*
 * Carries one weather report for a city in memory. It holds the city name and code, the low, high
 * and current temperatures as text, a state code with an English description, wind, humidity, UV
 * and air text, the query date and two image fields. It has no table annotations, and none of the
 * DAOs here is built on it. It is Serializable, so a report can be passed around as a single
 * object.
 */
package umich.skin.dao.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 天气实体类
 */
public class WeatherInfo implements Serializable {

	/**
	 * A fixed serial version keeps the serialized form readable for as long as this value and the
	 * field layout stay unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 城市名字
	 */
	private String city;
	/**
	 * 最低气温
	 */
	private String temp_low;
	/**
	 *最高气温
	 */
	private String temp_high;
	/**
	 * 当前气温
	 */
	private String temp_cur;
	/**
	 * 状态代码
	 */
	private int weather_state_code;
	/**
	 * 当日风速
	 */
	private String wind_speed;
	/**
	 * 当日风向
	 */
	private int wind_directory;
	/**
	 * 当前湿度
	 */
	private int humidity;
	/**
	 * 状态文字描述
	 */
	private String weather_discribe_eng;
	/**
	 * 紫外线情况
	 */
	private String uv;
	/** 空气情况 */
	private String air;
	/**
	 * 天气查询日期
	 */
	private Date date;
    /**
     * 城市code
     */
	private String cityCode;
	/**
	 * 天气图片
	 */
	private int img1;
	/**
	 * img1 is an int while img2 is a String, so the two image fields are filled from different
	 * kinds of values.
	 */
	private String img2;

	
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getTemp_low() {
		return temp_low;
	}

	public void setTemp_low(String temp_low) {
		this.temp_low = temp_low;
	}

	public String getTemp_high() {
		return temp_high;
	}

	public void setTemp_high(String temp_high) {
		this.temp_high = temp_high;
	}

	public String getTemp_cur() {
		return temp_cur;
	}

	public void setTemp_cur(String temp_cur) {
		this.temp_cur = temp_cur;
	}

	public int getWeather_state_code() {
		return weather_state_code;
	}

	/**
	 * The parameter name differs, but it writes to weather_state_code.
	 */
	public void setWeather_state_code(int weather_state) {
		this.weather_state_code = weather_state;
	}

	public String getWind_speed() {
		return wind_speed;
	}

	public void setWind_speed(String wind_speed) {
		this.wind_speed = wind_speed;
	}

	public int getWind_directory() {
		return wind_directory;
	}

	public void setWind_directory(int wind_directory) {
		this.wind_directory = wind_directory;
	}
   
	public String getWeather_discribe_eng() {
		return weather_discribe_eng;
	}

	public void setWeather_discribe_eng(String weather_discribe_eng) {
		this.weather_discribe_eng = weather_discribe_eng;
	}

	/**
	 * The same Date object is stored and returned, with no copy made, so a change made through one
	 * reference is seen by every holder.
	 */
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public int getImg1() {
		return img1;
	}

	public void setImg1(int img1) {
		this.img1 = img1;
	}

	public String getImg2() {
		return img2;
	}

	public void setImg2(String img2) {
		this.img2 = img2;
	}

	/**
	 * This static accessor only exposes the serial version constant and carries no per-instance
	 * data.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public int getHumidity() {
		return humidity;
	}

	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
	

	public String getUv() {
		uv="紫外线强";
		return uv;
	}

	public void setUv(String uv) {
		this.uv = uv;
	}

	public String getAir() {	
		air="空气优";
		return air;
	}

	public void setAir(String air) {
		this.air = air;
	}
	
}
