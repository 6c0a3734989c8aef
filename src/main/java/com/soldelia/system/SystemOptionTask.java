/*
 * Fetches system options by posting a null request object to SYSTEM_OPTION through the inherited
 * saveToHttpPost, tagging the reply ConstantInterface.SUCCESS; params are not read.
 */
package com.soldelia.system;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

public class SystemOptionTask extends BaseHttpTask {

	public SystemOptionTask(BaseActivity context, BaseActivity.MessageJsonHandler callBackHandler) {
		super(context, callBackHandler);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		saveToHttpPost(null, WebServiceDescription.SYSTEM_OPTION,ConstantInterface.SUCCESS);
		return null;
	}

}
