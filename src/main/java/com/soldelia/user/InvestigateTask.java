/*
 * Submits a set of survey answers: doInBackground reads 47 strings from params by position, copies
 * each into the matching setter of a JsonInvestigateInfo, and posts it to INVESTIGATE through the
 * inherited saveToHttpPost. Callers must pass every value in exactly this order; with fewer than
 * 47 params the first missing index throws ArrayIndexOutOfBoundsException before anything is sent.
 */
package com.soldelia.user;

import android.content.Context;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.user.JsonInvestigateInfo;

public class InvestigateTask extends BaseHttpTask {
	private Context context;

	public InvestigateTask(BaseActivity context,
			BaseActivity.MessageJsonHandler callBackHandler) {
		super(context, callBackHandler);
		this.context=context;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Indices 0 to 40 hold the two phone fields and the question answers, 41 to 44 the contact
		// fields, and 45 and 46 two last answers; there is no q14 field, so index 45 maps to
		// q15_1.
		String  phone_type = params[0];
		String  phone_version = params[1];
		String  q1_1 = params[2];
		String  q2_1 = params[3];
		String  q2_2 = params[4];
		String  q2_3 = params[5];
		String  q2_4 = params[6];
		String  q2_5 = params[7];
		String  q2_6 = params[8];
		String  q2_7 = params[9];
		String  q3_1 = params[10];
		String  q3_2 = params[11];
		String  q3_3 = params[12];
		String  q3_4 = params[13];
		String  q3_5 = params[14];
		String  q3_6 = params[15];
		String  q3_7 = params[16];
		String  q3_8 = params[17];
		String  q3_9 = params[18];
		String  q3_10 = params[19];
		String  q4_1 = params[20];
		String  q5_1 = params[21];
		String  q5_2 = params[22];
		String  q5_3 = params[23];
		String  q5_4 = params[24];
		String  q5_5 = params[25];
		String  q5_6 = params[26];
		String  q6_1 = params[27];
		String  q6_2 = params[28];
		String  q6_3 = params[29];
		String  q6_4 = params[30];
		String  q6_5 = params[31];
		String  q6_6 = params[32];
		String  q6_7 = params[33];
		String  q7_1 = params[34];
		String  q8_1 = params[35];
		String  q9_1 = params[36];
		String  q10_1 = params[37];
		String  q11_1 = params[38];
		String  q12_1 = params[39];
		String  q13_1 = params[40];
		// The contact fields sit between question answers, so adding a question before them shifts
		// every index after it.
		String  name = params[41];
		String  sex = params[42];
		String  phone = params[43];
		String  address = params[44];
		String  q15_1 = params[45];
		String  q16_1 = params[46];
		
		// Each value goes to its setter as the raw string; this method does no parsing or checking
		// of them.
		JsonInvestigateInfo requestInfo = new JsonInvestigateInfo();

		requestInfo.setPhonetype(phone_type);
		requestInfo.setPhoneversion(phone_version);
		requestInfo.setQ1_1(q1_1);
		requestInfo.setQ2_1(q2_1);
		requestInfo.setQ2_2(q2_2);
		requestInfo.setQ2_3(q2_3);
		requestInfo.setQ2_4(q2_4);
		requestInfo.setQ2_5(q2_5);
		requestInfo.setQ2_6(q2_6);
		requestInfo.setQ2_7(q2_7);
		requestInfo.setQ3_1(q3_1);
		requestInfo.setQ3_2(q3_2);
		requestInfo.setQ3_3(q3_3);
		requestInfo.setQ3_4(q3_4);
		requestInfo.setQ3_5(q3_5);
		requestInfo.setQ3_6(q3_6);
		requestInfo.setQ3_7(q3_7);
		requestInfo.setQ3_8(q3_8);
		requestInfo.setQ3_9(q3_9);
		requestInfo.setQ3_10(q3_10);
		requestInfo.setQ4_1(q4_1);
		requestInfo.setQ5_1(q5_1);
		requestInfo.setQ5_2(q5_2);
		requestInfo.setQ5_3(q5_3);
		requestInfo.setQ5_4(q5_4);
		requestInfo.setQ5_5(q5_5);
		requestInfo.setQ5_6(q5_6);
		requestInfo.setQ6_1(q6_1);
		requestInfo.setQ6_2(q6_2);
		requestInfo.setQ6_3(q6_3);
		requestInfo.setQ6_4(q6_4);
		requestInfo.setQ6_5(q6_5);
		requestInfo.setQ6_6(q6_6);
		requestInfo.setQ6_7(q6_7);
		requestInfo.setQ7_1(q7_1);
		requestInfo.setQ8_1(q8_1);
		requestInfo.setQ9_1(q9_1);
		requestInfo.setQ10_1(q10_1);
		requestInfo.setQ11_1(q11_1);
		requestInfo.setQ12_1(q12_1);
		requestInfo.setQ13_1(q13_1);
		requestInfo.setName(name);
		requestInfo.setSex(sex);
		requestInfo.setPhone(phone);
		requestInfo.setAddress(address);
		requestInfo.setQ15_1(q15_1);
		requestInfo.setQ16_1(q16_1);
		
		// The reply is tagged with the generic ConstantInterface.SUCCESS code, the same one
		// SystemOptionTask uses.
		saveToHttpPost(requestInfo, WebServiceDescription.INVESTIGATE,ConstantInterface.SUCCESS);
		
		return null;
	}

}
