/*
 * Logs in through a third-party account: doInBackground takes an open id, name, gender, address
 * and device value in that order, fills a JsonOtherLoginInfo_v and posts it to LOGIN_OTHER_METHOD
 * through the inherited saveToHttpPost, tagging the reply LOGIN_THIRD_SUCCESS.
 */
package com.soldelia.user;

import android.content.Context;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.user.JsonOtherLoginInfo_v;

public class OtherLoginAsyncTask extends BaseHttpTask{
	Context context;
	public OtherLoginAsyncTask(BaseActivity context, BaseActivity.MessageJsonHandler callBackHandler) {
		super(context, callBackHandler);
		this.context=context;
	}
	@Override
	protected Boolean doInBackground(String... params) {
		
		String openid = params[0];
		String name =params[1];
		String gender =params[2];
		String addr =params[3];
		String phoneEns=params[4];

		JsonOtherLoginInfo_v requestInfo = new JsonOtherLoginInfo_v();
		
		requestInfo.setOpenid(openid);
		// params[3] fills the area field; the setters run in a different order from the params, so
		// match them by variable, not by position.
		requestInfo.setArea(addr);
		requestInfo.setName(name);
		requestInfo.setGender(gender);
		// Uses the same "Alias" prefix and OS code "02" as LoginTask.
		requestInfo.setEns("Alias"+phoneEns);
		requestInfo.setOs("02");
		saveToHttpPost(requestInfo, WebServiceDescription.LOGIN_OTHER_METHOD,ConstantInterface.LOGIN_THIRD_SUCCESS);
		
		return null;
	}
}
