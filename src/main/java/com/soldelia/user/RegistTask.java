/*
 * Registers an account: the phone number, the MD5Util hash of the password, OS code "02" and
 * "Alias" plus params[3] go into a JsonRegistInfo, which is posted to REGISTER through the
 * inherited saveToHttpPost and tagged REGIST_SUCCESS.
 */
package com.soldelia.user;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;
import com.lorsavan.MD5Util;

import umich.skin.dao.vo.json.user.JsonRegistInfo;

public class RegistTask extends BaseHttpTask {
	public RegistTask(BaseActivity context, BaseActivity.MessageJsonHandler callBackHandler) {
		super(context, callBackHandler);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String mobile = params[0];
		String passwd = params[1];
		// Reads index 3 and skips index 2, so callers must pass at least four params even though
		// params[2] is not read here.
		String ens =params[3];
		String encryptpwd = MD5Util.encrypt(passwd);

		JsonRegistInfo requestInfo = new JsonRegistInfo();
		requestInfo.setUn(mobile);
		requestInfo.setPw(encryptpwd);
		requestInfo.setOs("02");
		requestInfo.setEns("Alias"+ens);

		saveToHttpPost(requestInfo, WebServiceDescription.REGISTER,ConstantInterface.REGIST_SUCCESS);
		return null;
	}
}
