/*
 * Downloads an update package over HTTP on a background thread into an "update" subfolder of a
 * caller-given folder, and reports each stage through the callback handler. doInBackground reads
 * four string params in a fixed order (base folder, file name, URL, expected size in bytes) into
 * fields, then calls doUpdate, which hands off to download. download streams the response body to
 * disk, posting a progress message for each read and then one success or failure message, reusing
 * the inherited what code and info map. The task returns null, so results travel only through
 * messages.
 */
package com.soldelia.found;

import com.lorsavan.ConstantInterface;
import com.soldelia.base.BaseAsyncTask;
import com.base.BaseActivity;
import com.lorsavan.EventManager;
import com.lorsavan.ResourcesUtil;
import com.garberia.R;
import com.util.FileOperation;
import com.util.NetWorkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载升级程序，并通过消息报告下载进度和结果
 */

public class UpdateVersionTask extends BaseAsyncTask {
    // 升级程序文件夹名
    public static final String PROGRAMFOLDER = "update";

    /**
     * Set in doInBackground to the base folder plus PROGRAMFOLDER plus a separator, so it always
     * ends in a separator; download writes the file into it.
     */
    private String updateFolder = "";
    // 升级程序文件名
    private String updateFileName = "";
    // 下载升级程序地址
    private String downloadUrl = "";
    // 升级程序文件大小
    private long fileSize = 0;

    public UpdateVersionTask(BaseActivity context, BaseActivity.MessageHandler callBackHandler) {
        super(context, callBackHandler);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // 设置升级文件路径
        what = ConstantInterface.PROGRESS_SHOW_PROGRESS;
        // Sent before any parameter is read, so the progress view opens even if parsing below
        // fails.
        sendMessageOut(what, "正在下载更新程序...");
        String proFolder = params[0];
        updateFileName = params[1];
        downloadUrl = params[2];
        updateFolder = proFolder + PROGRAMFOLDER + File.separator;
        // Long.parseLong throws NumberFormatException on a non-numeric size, and this line is
        // outside the try block below.
        fileSize = Long.parseLong(params[3]);
        FileOperation.createDir(updateFolder);

        // 网络检测结果不影响下载，始终尝试下载
        NetWorkUtil.isConnectInternet(mContext.get());
        boolean isConnectInternet = true;
        if (isConnectInternet) {
            try {
                // 下载升级程序
                doUpdate();
            } catch (Exception e) {
                // download catches errors inside its own try, so this branch sees only failures
                // before that try, such as a malformed URL rejected by the HttpGet constructor.
                what = ConstantInterface.NETWORK_ERROR;
                sendMessageOut(what, ResourcesUtil.getString(mContext.get(), R.string.update_fail));
            }
        } else {
            what = ConstantInterface.NETWORK_ERROR;
            sendMessageOut(what, ResourcesUtil.getString(mContext.get(), R.string.tip_servererr));
        }
        return null;
    }

    private void doUpdate() throws Exception {
        download();
    }

    private void download() throws Exception {
        // mkdir creates only the last folder level; FileOperation.createDir has already run in
        // doInBackground.
        File file = new File(updateFolder);
        if (!file.exists()) {
            file.mkdir();
        }
        HttpGet get = new HttpGet(downloadUrl);
        String msg = "正在下载...";
        long completeSize = 0;
        try {
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse httpResponse = client.execute(get);
            // Any other status, including other 2xx codes, goes to the failure message without
            // reading the body.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                InputStream is = httpResponse.getEntity().getContent();

                FileOutputStream fos = new FileOutputStream(updateFolder + "/" + updateFileName);
                byte buffer[] = new byte[8192];
                int count = 0;

                while ((count = is.read(buffer)) != -1) {
                    what = ConstantInterface.PROGRESS_CHANGE_PROGRESS;
                    info.put("msg", msg);
                    // Progress is computed before completeSize grows, so it lags one chunk: with
                    // fileSize 16384 and two 8192-byte reads the messages show 0 then 50, and the
                    // success message follows. A fileSize of 0 makes this division throw
                    // ArithmeticException, which the catch below turns into the failure message.
                    info.put("progress", completeSize * 100 / fileSize);
                    EventManager.sendMsgToHandle(m_handler, what, info);
                    fos.write(buffer, 0, count);
                    completeSize += count;
                }
                fos.close();
                is.close();

                what = ConstantInterface.UPDATE_VERSION_SUCCESS;
                // Reports the path without the extra "/" used when opening the stream; since
                // updateFolder already ends in a separator, both name the same file.
                info.put("msg", updateFolder + updateFileName);
                EventManager.sendMsgToHandle(m_handler, what, info);
            } else {
                what = ConstantInterface.PROGRESS_SHOWMESSAGE;
                info.put("msg", "下载安装程序失败，请稍候重试.");
                EventManager.sendMsgToHandle(m_handler, what, info);
            }
        } catch (Exception e) {// 网络异常
            // Network and I/O errors, and the zero-size case, end here with the same text as a
            // non-200 status, so the handler cannot tell them apart.
            what = ConstantInterface.PROGRESS_SHOWMESSAGE;
            info.put("msg", "下载安装程序失败，请稍候重试.");
            EventManager.sendMsgToHandle(m_handler, what, info);

        }
    }

}
