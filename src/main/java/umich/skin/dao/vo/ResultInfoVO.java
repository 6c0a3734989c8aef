/*
 * Describes one stored skin-test result as a row of table t_resultinfo. The @Table, @Id and
 * @Column annotations tell the ahibernate layer which column each field maps to, and ResultDaoImpl
 * uses this class to build its DAO. The fields record who was tested and on which body part, an
 * overall score with separate water, oil and elasticity scores, the test time as text, and the
 * area and weather at the time of the test. The getters and setters only copy values and do no
 * checking.
 */
package umich.skin.dao.vo;

import java.io.Serializable;

import umich.tgb.lk.ahibernate.annotation.Column;
import umich.tgb.lk.ahibernate.annotation.Id;
import umich.tgb.lk.ahibernate.annotation.Table;

/**
* 测试结果信息表
*/ 
@Table(name = "t_resultinfo")
public class ResultInfoVO implements Comparable<ResultInfoVO>,Serializable{
	
	
	/**
	 * A fixed serial version keeps serialized instances readable across builds for as long as this
	 * value and the field layout stay the same.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 保存到数据库的Id，自动生成
	 */
	@Id
	@Column(name = "id")
	private int id;
	/** 结果Id*/
	@Column(name = "resultId")
	private String resultId;
	/**
	 * #用户姓名
	 */
	@Column(name = "name",length = 30 )
    private String name;
	/**
	 * #检测部位
	 */
	@Column(name = "bodyParts")
    private String bodyParts;
	/**
	 * 检测三个状态简称，即缺水、多油、弹怕性不足
	 */
	@Column(name = "skinState")
	private String skinState;
	/**
	 * #肤况评级
	 */
	@Column(name = "score")
	private int score;
	/**
	 * #缺水评分
	 */
	@Column(name = "waterScore")
	private int waterScore;
	/**
	 * #多油评分
	 */
	@Column(name = "oilScore")
	private int oilScore;
	/**
	 * 弹怕性不足评分
	 */
	@Column(name = "elasticityScore")
	private int elasticityScore;
	/**
	 * #保存到服务器
	 */
	@Column(name = "saveToServer")
	private int saveToServer;
	/**
	 * 检测时间
	 */
	@Column(name = "date", length = 20)
	private String date;
	/**
	 * #内容统计
	 */
	@Column(name = "content", length = 20)
	private int content;
	/**
	 * #单次比较
	 */
	@Column(name = "compare")
	private int compare;
	/**
	 * 平均比较
	 */
	@Column(name = "avg")
	private int avg;
	/**
	 * #检测区域
	 */
	@Column(name = "area", length = 20)
	private String area;
	/**
	 * 天气情况字符串表示
	 */
	@Column(name = "weather_text")
	private String weather_text;
	/**
	 * 天气气温
	 */
	@Column(name = "weather_t", length = 20)
	private int weather_t;
	
	/**
	 *紫外线
	 */
	@Column(name = "weather_uv")
	private String weather_uv;
	/**
	 * 空气指数
	 */
	@Column(name = "weather_air")
	private String weather_air;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBodyParts() {
		return bodyParts;
	}
	public void setBodyParts(String bodyParts) {
		this.bodyParts = bodyParts;
	}
	public String getSkinState() {
		return skinState;
	}
	public void setSkinState(String skinState) {
		this.skinState = skinState;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
    
	public int getWaterScore() {
		return waterScore;
	}
	public void setWaterScore(int waterScore) {
		this.waterScore = waterScore;
	}
	public int getOilScore() {
		return oilScore;
	}
	public void setOilScore(int oilScore) {
		this.oilScore = oilScore;
	}
	public int getElasticityScore() {
		return elasticityScore;
	}
	public void setElasticityScore(int elasticityScore) {
		this.elasticityScore = elasticityScore;
	}
	public int getSaveToServer() {
		return saveToServer;
	}
	public void setSaveToServer(int saveToServer) {
		this.saveToServer = saveToServer;
	}
	/**
	 * The test time is held as a String, not a Date. Nothing in this class parses or formats it,
	 * so the caller decides its text form.
	 */
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getContent() {
		return content;
	}
	public void setContent(int content) {
		this.content = content;
	}
	public int getCompare() {
		return compare;
	}
	public void setCompare(int compare) {
		this.compare = compare;
	}
	public int getAvg() {
		return avg;
	}
	public void setAvg(int avg) {
		this.avg = avg;
	}
	
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getWeather_text() {
		return weather_text;
	}
	public void setWeather_text(String weather_text) {
		this.weather_text = weather_text;
	}
	/**
	 * The temperature is held here as an int, while WeatherInfo holds its temperatures as Strings,
	 * so copying one into the other needs a conversion.
	 */
	public int getWeather_t() {
		return weather_t;
	}
	public void setWeather_t(int weather_t) {
		this.weather_t = weather_t;
	}
	
	public String getWeather_uv() {
		return weather_uv;
	}
	public void setWeather_uv(String weather_uv) {
		this.weather_uv = weather_uv;
	}
	public String getWeather_air() {
		return weather_air;
	}
	public void setWeather_air(String weather_air) {
		this.weather_air = weather_air;
	}
	
	
	/**
	 * resultId is a String column kept separate from the integer key id, and it has no annotation
	 * beyond its column name.
	 */
	public String getResultId() {
		return resultId;
	}
	public void setResultId(String resultId) {
		this.resultId = resultId;
	}
	@Override
	public int compareTo(ResultInfoVO another) {
		return 0;
	}
}
