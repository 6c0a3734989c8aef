/*
 * Sends a request to delete one skin data record. doInBackground puts the session id and the
 * record id into a JSON request object and passes it to saveToHttpPost with the delete endpoint
 * and DELETE_DATA_SUCCESS as the code to report.
 */
package com.soldelia.data;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.data.JsonDeleteUserSkinDataInfo;

/**
 * 删除皮肤数据
 * 
 */
public class DeleteSkinDataTask extends BaseHttpTask {

	public DeleteSkinDataTask(BaseActivity context, BaseActivity.MessageJsonHandler handler) {
		super(context, handler);

	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		// Arguments are positional: session first, record id second. Fewer than two arguments
		// throws ArrayIndexOutOfBoundsException.
		String sessionId = arg0[0];
		String id = arg0[1];
		
		JsonDeleteUserSkinDataInfo info = new JsonDeleteUserSkinDataInfo();
		info.setSession(sessionId);
		info.setId(id);
		
		 
		saveToHttpPost(info, WebServiceDescription.DELETE_SKIN_DATA, ConstantInterface.DELETE_DATA_SUCCESS);
		return null;
	}
}
