/*
 * Sends a reply to an existing reply. The session, reply id and text go to the REPLY_REPLY method,
 * and the handler receives the reply with REPLY_REPLY_SUCCESS as its action id.
 */
package com.soldelia.bbs;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.bbs.JsonReplyReplyInfo;

/**
 * 回复某个评论
 * 
 */
public class ReplyReplyTask extends BaseHttpTask
{

    /**
     * 构造函数
     * 
     * @param context
     * @param handler
     */
    public ReplyReplyTask(BaseActivity context, BaseActivity.MessageJsonHandler handler)
    {
        super(context, handler);
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        // execute must pass three strings, in the order session, reply id and content. Fewer
        // strings throw ArrayIndexOutOfBoundsException.
        String session = params[0];
        String replyId = params[1];
        String content = params[2];

        JsonReplyReplyInfo replyReplyInfo = new JsonReplyReplyInfo();
        replyReplyInfo.setSession(session);
        replyReplyInfo.setReplyId(replyId);
        replyReplyInfo.setContent(content);

        saveToHttpPost(replyReplyInfo, WebServiceDescription.REPLY_REPLY, ConstantInterface.REPLY_REPLY_SUCCESS);
        
        // The base onPostExecute ignores this result. The handler carries the outcome.
        return null;
    }

}
