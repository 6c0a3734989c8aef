/*
 * Sends a reply to a topic. The session, topic id and reply text go to the POST_REPLY method, and
 * the handler receives the reply with POST_REPLY_SUCCESS as its action id.
 */
package com.soldelia.bbs;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.bbs.JsonPostReplyInfo;

/**
 * 回复帖子
 * 
 */
public class PostReplyTask extends BaseHttpTask
{

    /**
     * 构造函数
     * 
     * @param context
     * @param handler
     */
    public PostReplyTask(BaseActivity context, BaseActivity.MessageJsonHandler handler)
    {
        super(context, handler);
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        // execute must pass three strings, in the order session, topic id and content. Fewer
        // strings throw ArrayIndexOutOfBoundsException.
        String session = params[0];
        String topicId = params[1];
        String content = params[2];

        JsonPostReplyInfo postReplyInfo = new JsonPostReplyInfo();
        postReplyInfo.setSession(session);
        postReplyInfo.setTopicId(topicId);
        postReplyInfo.setContent(content);

        saveToHttpPost(postReplyInfo, WebServiceDescription.POST_REPLY, ConstantInterface.POST_REPLY_SUCCESS);
        
        // The base onPostExecute ignores this result. The handler carries the outcome.
        return null;
    }

}
