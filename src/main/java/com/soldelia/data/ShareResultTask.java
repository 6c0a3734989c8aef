/*
 * Shares a test result with an image through a multipart upload. doInBackground shows a progress
 * indicator and checks connectivity. It then re-encodes the image named by the fourth argument
 * through compressImage, which fills pictureFile. Next it builds a form with session, skinId, to
 * and the image as part "p", and posts it with saveToServerForm. It sends one result message:
 * success with the returned URL, or failure with a text. compressImage must run before the form is
 * built, because the file part reads pictureFile.
 */
package com.soldelia.data;

import android.content.Context;
import android.graphics.Bitmap;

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

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import umich.skin.dao.vo.enums.EnumJsonOutMsg;
import umich.skin.dao.vo.json.data.JsonShareRetInfo;
import umich.skin.service.json.JsonUtil;

/**
 * 检测结果分享
 * 
 */
public class ShareResultTask extends BaseAsyncTask {

    public ShareResultTask(BaseActivity context, BaseActivity.MessageHandler handler) {
        super(context, handler);
        this.context = context;
    }

    /**
     * This is the same activity passed to super. It is used only to look up the offline tip
     * string.
     */
    private Context      context;
    /**
     * This holds the path written by compressImage. If saving throws, it keeps its previous value.
     */
    private String       pictureFile  = "";

    @Override
    protected Boolean doInBackground(String... arg0) {
        String session = arg0[0];
        String id = arg0[1];
        String to  = arg0[2];
        String fileName = arg0[3];
        
        // what starts as NETWORK_ERROR so the offline branch reports that code without setting it
        // again.
        what = ConstantInterface.NETWORK_ERROR;
        sendMessageOut(ConstantInterface.PROGRESS_SHOW_NOPROGRESS, "");
        boolean isNetWork = NetWorkUtil.isConnectInternet(mContext.get());
        if (isNetWork) {
            // 压缩图片
            compressImage(fileName);
            MultipartEntity reqEntity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                // 添加参数
                reqEntity.addPart("session", new StringBody(session, Charset.forName("utf-8")));
                reqEntity.addPart("skinId", new StringBody(id, Charset.forName("utf-8")));
                reqEntity.addPart("to", new StringBody(to, Charset.forName("utf-8")));
                // 添加上传图片
                FileBody filePhone = new FileBody(new File(pictureFile));
                reqEntity.addPart("p", filePhone);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // 上传数据
            String result = saveToServerForm(reqEntity, WebServiceDescription.SHARE_SKIN_DATA);
            // A null response counts as a failed share with a fixed failure text.
            if (result == null) {
                what = ConstantInterface.SHARE_DATA_FAIL;
                msg = "分享失败";
            } else {
                JsonShareRetInfo retInfo = JsonUtil.readObjectFromJson(result, JsonShareRetInfo.class);
                // Success is decided by the response msg matching the SUCCESS code. The returned
                // URL then becomes the message text. Any other code is turned into a tip text by
                // getCompleteTipInfo.
                if (EnumJsonOutMsg.SUCCESS.getCode().equals(retInfo.getMsg())) {
                    what = ConstantInterface.SHARE_DATA_SUCCESS;
                    msg = retInfo.getUrl();
                } else {
                    what = ConstantInterface.SHARE_DATA_FAIL;
                    msg = JsonOutMsg.getCompleteTipInfo(retInfo.getMsg());
                }
            }
            sendMessageOut(what, msg);
        } else {
            String tip = context.getResources().getString(R.string.tip_network);
            sendMessageOut(what, tip);
        }

        return null;
    }

    // 压缩图片
    private void compressImage(String fileName) {
        // The image is saved under the fixed name image.jpeg, so each share overwrites the
        // previous compressed copy.
        Bitmap bitmap = PictureUtil.getimage(fileName);
        String pictureName = "image.jpeg";
        try {
            pictureFile = PictureUtil.saveFile(bitmap, pictureName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
