/*
 * Deletes a set of personal notices in one request. The id list given at construction is copied
 * into an array and sent with the session from the first argument. The request goes through
 * saveToHttpPost with NOTICE_DELETE_SUCCESS as the code to report.
 */
package com.soldelia.found;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import java.util.List;

import umich.skin.dao.vo.json.found.JsonDeleteUserNoticeInfo;

/**
 * 删除个人消息
 * 
 */
public class DeleteUserNoticeTask extends BaseHttpTask {

	private List<String> idList;

	public DeleteUserNoticeTask(BaseActivity context,
			BaseActivity.MessageJsonHandler jsonHandler, List<String> ids) {
		super(context, jsonHandler);
		idList = ids;
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		String session = arg0[0];
		
		JsonDeleteUserNoticeInfo info = new JsonDeleteUserNoticeInfo();
		info.setSession(session);
		// Order is kept. An empty list sends an empty array, and a null list throws a
		// NullPointerException here.
		String[] ids = new String[idList.size()];
		for(int i=0;i<idList.size();i++){
			ids[i] = idList.get(i);
		}
		info.setIds(ids);
		
		

		saveToHttpPost(info, WebServiceDescription.DELETE_USER_NOTICE, ConstantInterface.NOTICE_DELETE_SUCCESS);
		return null;
	}
}
