/*
 * Creates a forum post in the background. It first shows a progress message and checks
 * connectivity. When online, it re-saves each chosen picture as a compressed JPEG and builds a
 * multipart form. The form holds the text fields, pictures p1 to pN and an optional video v, and
 * saveToServerForm sends it. The msg code in the JSON reply decides between SEND_POST_SUCCESS and
 * SEND_POST_FAIL. The result goes to the handler through sendMessageOut. what starts as
 * NETWORK_ERROR, and that is the code sent when there is no connection.
 */
package com.soldelia.bbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseAsyncTask;
import com.base.BaseActivity;
import com.lorsavan.JsonOutMsg;
import com.garberia.R;
import com.util.NetWorkUtil;
import com.util.PictureUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import umich.skin.dao.vo.enums.EnumJsonOutMsg;
import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;
import umich.skin.service.json.JsonUtil;

/**
 * 发帖
 * 
 */
public class SendPostTask extends BaseAsyncTask
{
    private Context context;
    /**
     * Paths of the pictures chosen by the caller. They are only read, in compressImage.
     */
    private List<String> fileNameList;
    /**
     * Paths of the compressed copies. The list is rebuilt on each run, and only it is uploaded.
     */
    private List<String> pictureFileList;

    /**
     * 构造函数
     * 
     * @param context
     * @param handler
     */
    public SendPostTask(BaseActivity context, BaseActivity.MessageHandler handler, List<String> fileNameList)
    {
        super(context, handler);
        this.context = context;
        this.fileNameList = fileNameList;
    }

    @Override
    protected Boolean doInBackground(String... params)
    {
        // execute must pass five strings, in the order session, title, content, subject id and
        // video path. Fewer strings throw ArrayIndexOutOfBoundsException.
        String session = params[0];
        String title = params[1];
        String content = params[2];
        String subjectId = params[3];
        String videoFileName = params[4];

        // Preset here so the offline branch below sends the network-error code without setting it
        // again.
        what = ConstantInterface.NETWORK_ERROR;
        sendMessageOut(ConstantInterface.PROGRESS_SHOW_NOPROGRESS, "");
        
        boolean isConnected = NetWorkUtil.isConnectInternet(mContext.get());
        if (isConnected)
        {
            // A fresh list is needed because compressImage only appends to it.
            pictureFileList = new ArrayList<String>();
            compressImage();
            // BROWSER_COMPATIBLE mode builds the form the way a browser would for a file upload.
            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try
            {

                // 添加参数
                reqEntity.addPart("session", new StringBody(session, Charset.forName("utf-8")));
                reqEntity.addPart("title", new StringBody(title, Charset.forName("utf-8")));
                reqEntity.addPart("content", new StringBody(content, Charset.forName("utf-8")));
                reqEntity.addPart("subjectId", new StringBody(subjectId, Charset.forName("utf-8")));

                // 添加图片
                int len = pictureFileList.size();
                for (int i = 0; i < len; i++)
                {
                    FileBody filePhone = new FileBody(new File(pictureFileList.get(i)));
                    // Parts are named from 1 by position in the compressed list. For example,
                    // three saved pictures become p1, p2 and p3. A picture that failed to save is
                    // missing, and the ones after it move down one number.
                    reqEntity.addPart("p" + (i + 1), filePhone);
                }

                // 添加视频
                if (TextUtils.isEmpty(videoFileName) == false)
                {
                    FileBody fileVideo = new FileBody(new File(videoFileName));
                    reqEntity.addPart("v", fileVideo);
                }
            }
            catch (UnsupportedEncodingException e)
            {
                // If the encoding fails, the error is only printed. The request is still sent with
                // the parts added so far.
                e.printStackTrace();
            }

            // A null result means no reply text was obtained. That case is reported as a failure
            // with an empty message.
            String result = saveToServerForm(reqEntity, WebServiceDescription.SEND_POST);
            if(result != null)
            {
                AbstractJsonRetInfo retInfo = JsonUtil.readObjectFromJson(result,
                        AbstractJsonRetInfo.class);
                // Only the SUCCESS code counts as success. Any other code is turned into a tip
                // text by JsonOutMsg.getCompleteTipInfo for the handler.
                if(EnumJsonOutMsg.SUCCESS.getCode().equals(retInfo.getMsg()))
                {
                    what = ConstantInterface.SEND_POST_SUCCESS;
                    msg = "";
                }
                else
                {
                    what = ConstantInterface.SEND_POST_FAIL;
                    msg = JsonOutMsg.getCompleteTipInfo(retInfo.getMsg());
                }
            }
            else
            {
                what = ConstantInterface.SEND_POST_FAIL;
                msg = "";
            }
            
            // One final message carries both the outcome code and the text.
            sendMessageOut(what, msg);
        }
        else
        {
            // what is still NETWORK_ERROR here. The text comes from the tip_network resource.
            String tip = context.getResources().getString(R.string.tip_network);
            sendMessageOut(what, tip);
        }
        
        return null;
    }
    
    /**
     * 压缩图片
     */
    private void compressImage()
    {
        // Pictures are processed in the caller's order, so the upload order follows fileNameList.
        for (int i = 0; i < fileNameList.size(); i++)
        {
            Bitmap bitmap = PictureUtil.getimage(fileNameList.get(i));
            // Names depend only on the index, image0.jpeg, image1.jpeg and so on, so every run
            // asks saveFile for the same names.
            String pictureName = "image" + i + ".jpeg";
            String fileName;
            try
            {
                fileName = PictureUtil.saveFile(bitmap, pictureName);
                pictureFileList.add(fileName);
            }
            catch (IOException e)
            {
                // A picture whose save fails is printed and skipped. The rest are still uploaded.
                e.printStackTrace();
            }
        }
    }
}
