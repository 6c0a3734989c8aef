/*
 * Holds 47 string fields that are set and read one at a time: phonetype and phoneversion come
 * first, then numbered answers from q1_1 to q16_1, with name, sex, phone and address placed after
 * q13_1. Every field is a String, so choice, number and free-text answers all arrive as text, and
 * none is checked here. Each getter returns its field unchanged, and each setter overwrites it,
 * null included.
 */
package umich.skin.dao.vo.json.user;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

/**
 * 问卷调查请求.
 */
public class JsonInvestigateInfo extends BaseJsonInfo {

	/** 序列化实现类 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both names stay lower case after the prefix, so the bean properties are phonetype and
	 * phoneversion.
	 */
	private String phonetype;
	private String phoneversion;
	/**
	 * Each number names one group of fields; a group with a single field has only the _1 suffix,
	 * as q1_1 does.
	 */
	private String q1_1;
	/**
	 * Group q2 runs from q2_1 to q2_7, seven fields in all; adding or removing one means a field
	 * plus its getter and setter pair.
	 */
	private String q2_1;
	private String q2_2;
	private String q2_3;
	private String q2_4;
	private String q2_5;
	private String q2_6;
	private String q2_7;
	/**
	 * Group q3 is the largest, with ten fields from q3_1 to q3_10; under plain text ordering,
	 * q3_10 falls between q3_1 and q3_2.
	 */
	private String q3_1;
	private String q3_2;
	private String q3_3;
	private String q3_4;
	private String q3_5;
	private String q3_6;
	private String q3_7;
	private String q3_8;
	private String q3_9;
	private String q3_10;
	/**
	 * q4_1 is a single-field group, sitting between the ten q3 fields and the six q5 fields.
	 */
	private String q4_1;
	/**
	 * Group q5 holds six fields, q5_1 to q5_6.
	 */
	private String q5_1;
	private String q5_2;
	private String q5_3;
	private String q5_4;
	private String q5_5;
	private String q5_6;
	/**
	 * Group q6 holds seven fields, q6_1 to q6_7, the same count as q2.
	 */
	private String q6_1;
	private String q6_2;
	private String q6_3;
	private String q6_4;
	private String q6_5;
	private String q6_6;
	private String q6_7;
	/**
	 * From q7_1 to q13_1, each group has exactly one field.
	 */
	private String q7_1;
	private String q8_1;
	private String q9_1;
	private String q10_1;
	private String q11_1;
	private String q12_1;
	private String q13_1;
	/**
	 * name, sex, phone and address are free-form strings kept between q13_1 and q15_1; sex is
	 * text, not a fixed set of values.
	 */
	private String name;
	private String sex;
	private String phone;
	private String address;
	/**
	 * q15_1 and q16_1 close the list; together with q1_1 to q13_1, they make the numbered answers
	 * 41 of the 47 fields.
	 */
	private String q15_1;
	private String q16_1;

	public String getPhonetype() {
		return phonetype;
	}

	public void setPhonetype(String phonetype) {
		this.phonetype = phonetype;
	}

	public String getPhoneversion() {
		return phoneversion;
	}

	public void setPhoneversion(String phoneversion) {
		this.phoneversion = phoneversion;
	}

	/**
	 * JavaBeans naming lowercases only the first letter after get or set, so getQ1_1 and setQ1_1
	 * give the property q1_1, which matches the field.
	 */
	public String getQ1_1() {
		return q1_1;
	}

	public void setQ1_1(String q1_1) {
		this.q1_1 = q1_1;
	}

	public String getQ2_1() {
		return q2_1;
	}

	public void setQ2_1(String q2_1) {
		this.q2_1 = q2_1;
	}

	public String getQ2_2() {
		return q2_2;
	}

	public void setQ2_2(String q2_2) {
		this.q2_2 = q2_2;
	}

	public String getQ2_3() {
		return q2_3;
	}

	public void setQ2_3(String q2_3) {
		this.q2_3 = q2_3;
	}

	public String getQ2_4() {
		return q2_4;
	}

	public void setQ2_4(String q2_4) {
		this.q2_4 = q2_4;
	}

	public String getQ2_5() {
		return q2_5;
	}

	public void setQ2_5(String q2_5) {
		this.q2_5 = q2_5;
	}

	public String getQ2_6() {
		return q2_6;
	}

	public void setQ2_6(String q2_6) {
		this.q2_6 = q2_6;
	}

	public String getQ2_7() {
		return q2_7;
	}

	public void setQ2_7(String q2_7) {
		this.q2_7 = q2_7;
	}

	public String getQ3_1() {
		return q3_1;
	}

	public void setQ3_1(String q3_1) {
		this.q3_1 = q3_1;
	}

	public String getQ3_2() {
		return q3_2;
	}

	public void setQ3_2(String q3_2) {
		this.q3_2 = q3_2;
	}

	public String getQ3_3() {
		return q3_3;
	}

	public void setQ3_3(String q3_3) {
		this.q3_3 = q3_3;
	}

	public String getQ3_4() {
		return q3_4;
	}

	public void setQ3_4(String q3_4) {
		this.q3_4 = q3_4;
	}

	public String getQ3_5() {
		return q3_5;
	}

	public void setQ3_5(String q3_5) {
		this.q3_5 = q3_5;
	}

	public String getQ3_6() {
		return q3_6;
	}

	public void setQ3_6(String q3_6) {
		this.q3_6 = q3_6;
	}

	public String getQ3_7() {
		return q3_7;
	}

	public void setQ3_7(String q3_7) {
		this.q3_7 = q3_7;
	}

	public String getQ3_8() {
		return q3_8;
	}

	public void setQ3_8(String q3_8) {
		this.q3_8 = q3_8;
	}

	public String getQ3_9() {
		return q3_9;
	}

	public void setQ3_9(String q3_9) {
		this.q3_9 = q3_9;
	}

	/**
	 * getQ3_10 and setQ3_10 give the property q3_10; the two-digit suffix needs no special
	 * handling.
	 */
	public String getQ3_10() {
		return q3_10;
	}

	public void setQ3_10(String q3_10) {
		this.q3_10 = q3_10;
	}

	public String getQ4_1() {
		return q4_1;
	}

	public void setQ4_1(String q4_1) {
		this.q4_1 = q4_1;
	}

	public String getQ5_1() {
		return q5_1;
	}

	public void setQ5_1(String q5_1) {
		this.q5_1 = q5_1;
	}

	public String getQ5_2() {
		return q5_2;
	}

	public void setQ5_2(String q5_2) {
		this.q5_2 = q5_2;
	}

	public String getQ5_3() {
		return q5_3;
	}

	public void setQ5_3(String q5_3) {
		this.q5_3 = q5_3;
	}

	public String getQ5_4() {
		return q5_4;
	}

	public void setQ5_4(String q5_4) {
		this.q5_4 = q5_4;
	}

	public String getQ5_5() {
		return q5_5;
	}

	public void setQ5_5(String q5_5) {
		this.q5_5 = q5_5;
	}

	public String getQ5_6() {
		return q5_6;
	}

	public void setQ5_6(String q5_6) {
		this.q5_6 = q5_6;
	}

	public String getQ6_1() {
		return q6_1;
	}

	public void setQ6_1(String q6_1) {
		this.q6_1 = q6_1;
	}

	public String getQ6_2() {
		return q6_2;
	}

	public void setQ6_2(String q6_2) {
		this.q6_2 = q6_2;
	}

	public String getQ6_3() {
		return q6_3;
	}

	public void setQ6_3(String q6_3) {
		this.q6_3 = q6_3;
	}

	public String getQ6_4() {
		return q6_4;
	}

	public void setQ6_4(String q6_4) {
		this.q6_4 = q6_4;
	}

	public String getQ6_5() {
		return q6_5;
	}

	public void setQ6_5(String q6_5) {
		this.q6_5 = q6_5;
	}

	public String getQ6_6() {
		return q6_6;
	}

	public void setQ6_6(String q6_6) {
		this.q6_6 = q6_6;
	}

	public String getQ6_7() {
		return q6_7;
	}

	public void setQ6_7(String q6_7) {
		this.q6_7 = q6_7;
	}

	public String getQ7_1() {
		return q7_1;
	}

	public void setQ7_1(String q7_1) {
		this.q7_1 = q7_1;
	}

	public String getQ8_1() {
		return q8_1;
	}

	public void setQ8_1(String q8_1) {
		this.q8_1 = q8_1;
	}

	public String getQ9_1() {
		return q9_1;
	}

	public void setQ9_1(String q9_1) {
		this.q9_1 = q9_1;
	}

	public String getQ10_1() {
		return q10_1;
	}

	public void setQ10_1(String q10_1) {
		this.q10_1 = q10_1;
	}

	public String getQ11_1() {
		return q11_1;
	}

	public void setQ11_1(String q11_1) {
		this.q11_1 = q11_1;
	}

	public String getQ12_1() {
		return q12_1;
	}

	public void setQ12_1(String q12_1) {
		this.q12_1 = q12_1;
	}

	public String getQ13_1() {
		return q13_1;
	}

	public void setQ13_1(String q13_1) {
		this.q13_1 = q13_1;
	}

	public String getName() {
		return name;
	}

	/**
	 * A setter given null clears the stored value, and a getter returns null for any field never
	 * set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getQ15_1() {
		return q15_1;
	}

	public void setQ15_1(String q15_1) {
		this.q15_1 = q15_1;
	}

	public String getQ16_1() {
		return q16_1;
	}

	public void setQ16_1(String q16_1) {
		this.q16_1 = q16_1;
	}
}
