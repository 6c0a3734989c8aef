/*
 * Requests one page of the system notice list. It parses page size and page index from the first
 * two arguments, in that order. It then posts them through saveToHttpPost, with
 * NOTICE_SYSTEM_SUCCESS as the code to report.
 */
package com.soldelia.found;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.found.JsonSystemInfo;

/**
 * 系统公告消息列表
 * 
 */
public class SystemNoticeTask extends BaseHttpTask {

	public SystemNoticeTask(BaseActivity context, BaseActivity.MessageJsonHandler handler) {
		super(context, handler);
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		// Non-numeric text throws NumberFormatException before any request is built.
		int pageSize = Integer.parseInt(arg0[0]);
		int pageIndex = Integer.parseInt(arg0[1]);
		
		
		JsonSystemInfo info = new JsonSystemInfo();
		info.setPageSize(pageSize);
		info.setPageIndex(pageIndex);

		saveToHttpPost(info, WebServiceDescription.SYSTEM_NOTICE, ConstantInterface.NOTICE_SYSTEM_SUCCESS);
		return null;
	}
}
