/*
 * Sends an alert request to the POST_ALERT method. The request carries the session, topic id,
 * reply id and text taken from the execute arguments. The handler receives the reply with
 * POST_ALERT_SUCCESS as its action id.
 */
package com.soldelia.bbs;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.bbs.JsonPostAlertInfo;

/**
 * 举报帖子 
 * 
 */
public class PostAlertTask extends BaseHttpTask
{

    /**
     * 构造函数
     * 
     * @param context
     * @param handler
     */
    public PostAlertTask(BaseActivity context, BaseActivity.MessageJsonHandler handler)
    {
        super(context, handler);
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        // execute must pass at least four strings, in the order session, topic id, reply id and
        // content. Fewer strings throw ArrayIndexOutOfBoundsException.
        String session = params[0];
        String topicId = params[1];
        String replyId = params[2];
        String content = params[3];

        JsonPostAlertInfo postAlertInfo = new JsonPostAlertInfo();
        postAlertInfo.setSession(session);
        postAlertInfo.setTopicId(topicId);
        postAlertInfo.setReplyId(replyId);
        postAlertInfo.setContent(content);

        saveToHttpPost(postAlertInfo, WebServiceDescription.POST_ALERT, ConstantInterface.POST_ALERT_SUCCESS);
        
        // The null result is ignored by the base onPostExecute. The outcome arrives only through
        // the handler.
        return null;
    }

}
