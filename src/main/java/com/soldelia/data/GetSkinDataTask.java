/*
 * Requests skin data for one test time. The session id comes from the UserVO given at
 * construction, not from the arguments. Only the first argument, the time flag, is read, and both
 * values go into a JSON request posted through saveToHttpPost.
 */
package com.soldelia.data;

import android.content.Context;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.json.data.JsonGeSkinDataInfo;

/**
 * 获取皮肤数据
 * 
 */
public class GetSkinDataTask extends BaseHttpTask {

	private Context context;
	private UserVO curUser;

	public GetSkinDataTask(BaseActivity context, BaseActivity.MessageJsonHandler handler,
			UserVO user) {
		super(context, handler);
		this.context = context;
		curUser = user;
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		String timeFlag = arg0[0];
		// curUser is read only here, so a null user passed to the constructor fails at this point
		// with a NullPointerException.
		String sessionId = curUser.getSessionId();
		
		JsonGeSkinDataInfo info = new JsonGeSkinDataInfo();
		info.setSession(sessionId);
		info.setTest_time(timeFlag);

		saveToHttpPost(info, WebServiceDescription.GET_SKIN_DATA, ConstantInterface.GET_DATA_SUCCESS);
		return null;
	}
}
