/*
 * Sends a version check request. The first argument becomes app_v and the second html_t. app_os is
 * set to the fixed value "02". The JSON request is posted through saveToHttpPost, with
 * CHECK_VERSION_SUCCESS as the code to report.
 */
package com.soldelia.found;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.found.JsonCheckVersionInfo;

/**
 * 检测版本号
 * 
 */
public class CheckVersionTask extends BaseHttpTask {

	public CheckVersionTask(BaseActivity context,
			BaseActivity.MessageJsonHandler jsonHandler) {
		super(context, jsonHandler);
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		// Arguments are positional: app version first, html_t second.
		String app_v = arg0[0];
		String html_t = arg0[1];
		
		JsonCheckVersionInfo info = new JsonCheckVersionInfo();
		info.setApp_v(app_v);
		info.setApp_os("02");
		info.setHtml_t(html_t);

		saveToHttpPost(info, WebServiceDescription.CHECK_VERSION, ConstantInterface.CHECK_VERSION_SUCCESS);
		return null;
	}
}
