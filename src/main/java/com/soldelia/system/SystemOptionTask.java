package com.soldelia.system;

import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

public class SystemOptionTask extends BaseHttpTask {

	public SystemOptionTask(BaseActivity context, BaseActivity.MessageJsonHandler callBackHandler) {
		super(context, callBackHandler);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		saveToHttpPost(null, "sys/option",1);
		return null;
	}

}
