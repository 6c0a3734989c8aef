/*
 * Requests one page of user notices: doInBackground takes a session, page size and page index as
 * strings, wraps them in a JsonUserNoticeInfo and posts it through the inherited saveToHttpPost,
 * tagging the reply NOTICE_USER_SUCCESS.
 */
package com.soldelia.found;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.found.JsonUserNoticeInfo;

public class UserNoticeTask extends BaseHttpTask {

	public UserNoticeTask(BaseActivity context,
			BaseActivity.MessageJsonHandler callBackHandler) {
		super(context, callBackHandler);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String           session      = params[0];
		// Integer.parseInt throws NumberFormatException on non-numeric page values, before any
		// request is made.
		int             pageSize      = Integer.parseInt(params[1]);
		int             pageIndex     = Integer.parseInt(params[2]);
		
		
		JsonUserNoticeInfo requestInfo= new JsonUserNoticeInfo();
		requestInfo.setSession(session);
		requestInfo.setPageSize(pageSize);
		requestInfo.setPageIndex(pageIndex);
		
		saveToHttpPost(requestInfo, WebServiceDescription.USER_NOTICE,ConstantInterface.NOTICE_USER_SUCCESS);
		
		return null;
	}
	
	
}
