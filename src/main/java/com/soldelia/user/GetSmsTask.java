/*
 * Asks the server to send a verification SMS: the phone number from params[0] goes into a
 * JsonGetSmsInfo, which the inherited saveToHttpPost posts to GETSMS, tagging the reply
 * GET_SMS_SUCCESS for the handler.
 */
package com.soldelia.user;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.user.JsonGetSmsInfo;

public class GetSmsTask extends BaseHttpTask {

	public GetSmsTask(BaseActivity context, BaseActivity.MessageJsonHandler callBackHandler) {
		super(context, callBackHandler);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String  mobile = params[0];
		
		JsonGetSmsInfo requestInfo = new JsonGetSmsInfo();
		
		requestInfo.setPhone(mobile);
		
		saveToHttpPost(requestInfo, WebServiceDescription.GETSMS,ConstantInterface.GET_SMS_SUCCESS);
		return null;
	}
}
