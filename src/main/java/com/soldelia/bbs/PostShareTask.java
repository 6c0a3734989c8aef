/*
 * Sends a share request to the POST_SHARE method with the session, an id and a recipient value.
 * The handler receives the reply with SHARE_DATA_SUCCESS as its action id.
 */
package com.soldelia.bbs;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import umich.skin.dao.vo.json.bbs.JsonPostShareInfo;

/**
 * 分享
 * 
 */
public class PostShareTask extends BaseHttpTask
{

    /**
     * 构造函数
     * 
     * @param context
     * @param handler
     */
    public PostShareTask(BaseActivity context, BaseActivity.MessageJsonHandler handler)
    {
        super(context, handler);
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        String session = params[0];
        // The second argument is stored as the request's topic id, and the third as its to field.
        String id = params[1];
        String to = params[2];

        JsonPostShareInfo postShareInfo = new JsonPostShareInfo();
        postShareInfo.setSession(session);
        postShareInfo.setTopicId(id);
        postShareInfo.setTo(to);

        saveToHttpPost(postShareInfo, WebServiceDescription.POST_SHARE, ConstantInterface.SHARE_DATA_SUCCESS);
        
        // The outcome arrives through the handler, not through this result.
        return null;
    }

}
