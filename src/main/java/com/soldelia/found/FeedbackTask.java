/*
 * Submits user feedback. Content, QQ and phone are taken from the first three arguments, in that
 * order. They are posted as one JSON request, with the generic SUCCESS code as the code to report.
 */
package com.soldelia.found;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.found.JsonFeedbackInfo;

/**
 * 意见反馈
 * 
 */
public class FeedbackTask extends BaseHttpTask {

	/**
	 * No extra state is kept; all input arrives through the task arguments.
	 */
	public FeedbackTask(BaseActivity context, BaseActivity.MessageJsonHandler handler) {
		super(context, handler);
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		String content = arg0[0];
		String qq = arg0[1];
		String phone = arg0[2];
		
		
		JsonFeedbackInfo info = new JsonFeedbackInfo();
		info.setContent(content);
		info.setQq(qq);
		info.setPhone(phone);

		saveToHttpPost(info, WebServiceDescription.FEEDBACK, ConstantInterface.SUCCESS);
		return null;
	}
}
