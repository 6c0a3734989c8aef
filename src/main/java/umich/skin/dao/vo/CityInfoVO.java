/*
 * Table-mapped city row with id, name, code, sort letter and hot flag columns; only name, code and
 * sort letter can be read through getters here.
 */
package umich.skin.dao.vo;

import umich.tgb.lk.ahibernate.annotation.Column;
import umich.tgb.lk.ahibernate.annotation.Id;
import umich.tgb.lk.ahibernate.annotation.Table;

/**
 * 城市信息表，数据由 DBHelper 的基础数据插入
 */
@Table(name = "t_cityinfo")
public class CityInfoVO {

	/**
	 * Primary key column of the table.
	 */
	@Id
	@Column(name = "id")
	private int id;
	/** 城市名称 */
	@Column(name = "cityName", length = 30)
	private String cityName;
	/** 城市代码 */
	@Column(name = "cityCode", length = 10)
	private String cityCode;
	/** 拼音首字母 */
	@Column(name = "nameSort", length = 2)
	private String nameSort;
	/** 是否热门城市，"1"为热门 */
	@Column(name = "isHot", length = 2)
	private String isHot;

	public String getCityName() {
		return cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getNameSort() {
		return nameSort;
	}
}
