/*
 * Sends the session and topic id to the TOPIC_UP_CANCEL method. It reuses the topic-collect
 * request type, and the handler sees TOPIC_UP_CANCEL_SUCCESS as its action id.
 */
package com.soldelia.bbs;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.bbs.JsonTopicCollectInfo;

/**
 * 取消点赞
 * 
 */
public class PostSupportCancelTask extends BaseHttpTask
{

    /**
     * 构造函数
     * 
     * @param context
     * @param handler
     */
    public PostSupportCancelTask(BaseActivity context, BaseActivity.MessageJsonHandler handler)
    {
        super(context, handler);
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        // execute must pass the session first and the topic id second. Fewer than two strings
        // throw ArrayIndexOutOfBoundsException.
        String session = params[0];
        String topicId = params[1];

        JsonTopicCollectInfo postCollectInfo = new JsonTopicCollectInfo();
        postCollectInfo.setSession(session);
        postCollectInfo.setTopicId(topicId);

        saveToHttpPost(postCollectInfo, WebServiceDescription.TOPIC_UP_CANCEL, ConstantInterface.TOPIC_UP_CANCEL_SUCCESS);
        
        // The handler carries the outcome, and this result is ignored.
        return null;
    }

}
