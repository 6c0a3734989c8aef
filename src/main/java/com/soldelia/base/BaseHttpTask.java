/*
 * Base for tasks that post a JSON body to a service method. A subclass builds a request object in
 * doInBackground and calls saveToHttpPost. That call records the action id on the shared handler,
 * converts the object with fastjson and posts it through AsyncHttpClient. The reply goes to the
 * handler, not to the task's Boolean result, which onPostExecute ignores. The activity is held
 * only weakly, so a running task does not keep it alive.
 */
package com.soldelia.base;

import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.apache.http.entity.StringEntity;

import umich.skin.dao.vo.json.base.BaseJsonInfo;

public abstract class BaseHttpTask extends AsyncTask<String, Boolean, Boolean>
{
    /**
     * Passed to the client's setTimeout in the constructor and applied to every request from this
     * task.
     */
    protected static final int SESSIONTIMEOUT_TIME = 35970000;
    
    private final static String TAG = "BaseHttpTask";

    /**
     * get() can return null once the activity is collected. That null is then passed as the
     * client's context.
     */
    protected WeakReference<BaseActivity> mContext;

    /**
     * Receives the HTTP reply. The action id set before each post tells it which request the reply
     * belongs to.
     */
    protected BaseActivity.MessageJsonHandler m_handler;
    public AsyncHttpClient client = null;

    protected Map<String, Object> info;

    /**
     * 构造函数
     * 
     * @param context
     * @param handler
     */
    public BaseHttpTask(BaseActivity context, BaseActivity.MessageJsonHandler handler)
    {
        mContext = new WeakReference<BaseActivity>(context);
        m_handler = handler;
        client = new AsyncHttpClient();
        client.setTimeout(SESSIONTIMEOUT_TIME);
    }

    @Override
    public void onPostExecute(Boolean result)
    {

    }

    /**
     * post请求
     * 
     * @param jsonInfo
     * @param methodName
     */
    protected void saveToHttpPost(BaseJsonInfo jsonInfo, String methodName, int actionId)
    {
        // The action id must be set before posting, because the handler can only use it to
        // identify the reply if it is already there when the reply arrives.
        m_handler.setActionId(actionId);
        callHttpPost(jsonInfo, methodName);
    }

    private String getUrl(String methodName)
    {
        // The address is a fixed service base, then File.separator, then the method name, so each
        // subclass chooses only the method name.
        return "http://service.example:8088/s" + File.separator + methodName;
    }

    /**
     * 发送http请求
     * 
     * @param jsonInfo
     * @param methodName
     */
    private void callHttpPost(Serializable jsonInfo, String methodName)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            String url;
            if (jsonInfo != null)
            {
                // toJSON turns the request bean into a JSONObject, whose text is sent as a UTF-8
                // body.
                jsonObject = (JSONObject)JSONObject.toJSON(jsonInfo);
                StringEntity stringEntity = new StringEntity(jsonObject.toString(), "utf-8");

                url = getUrl(methodName);
                Log.d(TAG, "url:" + url);
                client.post(mContext.get(),
                        url,
                        stringEntity,
                        "application/json;charset=UTF-8",
                        m_handler);
            }
            else
            {
                url = getUrl(methodName);
                Log.d(TAG, "url:" + url);
                // With no request object, the post is sent with no body but with the same content
                // type.
                client.post(mContext.get(), url, null, "application/json;charset=UTF-8", m_handler);
            }

        }
        catch (UnsupportedEncodingException e)
        {
            // If the encoding fails, the error is only printed. No request is sent and the handler
            // is never called.
            e.printStackTrace();
        }
    }

}
