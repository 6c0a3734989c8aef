/*
 * Loads the current user's profile: a plain AbstractJsonInfo carrying only the session from
 * params[0] is posted to GET_USER_INFO through the inherited saveToHttpPost, which tags the reply
 * GETUSER_INFO_SUCCESS.
 */
package com.soldelia.user;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.base.AbstractJsonInfo;

public class GetUserInfoTask extends BaseHttpTask{

	public GetUserInfoTask(BaseActivity context,
			BaseActivity.MessageJsonHandler callBackHandler) {
		super(context, callBackHandler);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String  session = params[0];
		
		AbstractJsonInfo requestInfo = new AbstractJsonInfo();
		requestInfo.setSession(session);
		
		
		saveToHttpPost(requestInfo, WebServiceDescription.GET_USER_INFO,ConstantInterface.GETUSER_INFO_SUCCESS);
		
		return null;
	}
	

}
