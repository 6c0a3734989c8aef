/*
 * Posts a show-off topic with several images and an optional video. The constructor takes the
 * source image paths. doInBackground takes session, title, content and a video path, in that
 * order. It shows a progress indicator, checks connectivity, and re-encodes each image into
 * pictureFileList. It then builds a multipart form with the text fields, images as p1…pN, and the
 * video as "v" when one is given. The form is posted to the topic endpoint and one success or
 * failure message is sent. pictureFileList is shared between doInBackground and compressImage, so
 * the list must be created before compressImage runs.
 */
package com.soldelia.data;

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
 * 皮肤图分享
 * 
 */
public class SkinShowOffTask extends BaseAsyncTask {

    public SkinShowOffTask(BaseActivity context, BaseActivity.MessageHandler handler,
            List<String> fileNameList) {
        super(context, handler);
        this.context = context;
        this.fileNameList = fileNameList;
    }

    private Context      context;
    /**
     * This list is rebuilt on each run and holds only the paths that were saved successfully.
     */
    private List<String> pictureFileList;
    /**
     * The list must be non-null. compressImage reads its size without a check.
     */
    private List<String> fileNameList = null;

    @Override
    protected Boolean doInBackground(String... arg0) {
        String session = arg0[0];
        String title = arg0[1];
        String content = arg0[2];
        String videoFileName = arg0[3];

        what = ConstantInterface.NETWORK_ERROR;
        sendMessageOut(ConstantInterface.PROGRESS_SHOW_NOPROGRESS, "");
        boolean isNetWork = NetWorkUtil.isConnectInternet(mContext.get());
        if (isNetWork) {
            // 压缩图片
            pictureFileList = new ArrayList<String>();
            compressImage();
            MultipartEntity reqEntity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                
                
                // 添加参数
                reqEntity.addPart("session", new StringBody(session, Charset.forName("utf-8")));
                reqEntity.addPart("title", new StringBody(title, Charset.forName("utf-8")));
                reqEntity.addPart("content", new StringBody(content, Charset.forName("utf-8")));

                // 添加上传图片
                int len = this.pictureFileList.size();
                // Part names are 1-based and follow the saved list, not the source list. For
                // example, with three sources where the second fails to save, the parts are p1
                // from image 0 and p2 from image 2.
                for (int i = 0; i < len; i++) {
                    FileBody filePhone = new FileBody(new File(pictureFileList.get(i)));
                    reqEntity.addPart("p" + (i + 1), filePhone);
                }

                // 添加上传视频参数
                if (!TextUtils.isEmpty(videoFileName)) {
                    FileBody fileVideo = new FileBody(new File(videoFileName));
                    reqEntity.addPart("v", fileVideo);
                }
                
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is only printed, and the partly built form is still posted.
                e.printStackTrace();
            }

            // 上传数据
            String result = saveToServerForm(reqEntity, WebServiceDescription.TOPIC_SHOW_OFF);
            // A null response is reported as TOPIC_SHOW_OFF_FAIL with an empty message.
            if (result == null) {
                what = ConstantInterface.TOPIC_SHOW_OFF_FAIL;
                msg = "";
            } else {
                AbstractJsonRetInfo retInfo = JsonUtil.readObjectFromJson(result, AbstractJsonRetInfo.class);
                // Success carries an empty message. Otherwise the returned code is turned into a
                // tip text.
                if (EnumJsonOutMsg.SUCCESS.getCode().equals(retInfo.getMsg())) {
                    what = ConstantInterface.TOPIC_SHOW_OFF_SUCCESS;
                    msg = "";
                } else {
                    what = ConstantInterface.TOPIC_SHOW_OFF_FAIL;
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
    private void compressImage() {
        int len = this.fileNameList.size();
        for (int i = 0; i < len; i++) {
            Bitmap bitmap = PictureUtil.getimage(fileNameList.get(i));
            // The index in each name (image0.jpeg, image1.jpeg, …) keeps the files of one run from
            // overwriting each other.
            String pictureName = "image" + i + ".jpeg";
            try {
                String fileName = PictureUtil.saveFile(bitmap, pictureName);
                // Only successful saves are added, so a failed image is dropped from the upload.
                pictureFileList.add(fileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
