/*
 * Sends the session and a reply id to the REPLY_UP method. It uses the same request type as the
 * cancel task, and the handler sees REPLY_UP_SUCCESS as its action id.
 */
package com.soldelia.bbs;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.bbs.JsonReplySupportInfo;

/**
 * 评论点赞
 * 
 */
public class ReplySupportTask extends BaseHttpTask
{

    /**
     * 构造函数
     * 
     * @param context
     * @param handler
     */
    public ReplySupportTask(BaseActivity context, BaseActivity.MessageJsonHandler handler)
    {
        super(context, handler);
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        // execute must pass the session first and the reply id second. Fewer than two strings
        // throw ArrayIndexOutOfBoundsException.
        String session = params[0];
        String replyId = params[1];

        JsonReplySupportInfo replySupportInfo = new JsonReplySupportInfo();
        replySupportInfo.setSession(session);
        replySupportInfo.setReplyId(replyId);

        saveToHttpPost(replySupportInfo, WebServiceDescription.REPLY_UP, ConstantInterface.REPLY_UP_SUCCESS);
        
        // The handler carries the outcome, and this result is ignored.
        return null;
    }

}
