/*
 * Updates one profile field on the server with a multipart form. doInBackground takes a session, a
 * field key and a value; key "p" means the value is a local image path, which compressImage
 * re-encodes into pictureFile before it is attached as a file part, while any other key is sent as
 * a UTF-8 text part. The reply is parsed as JsonModifyUserRetInfo and reported as
 * MODIFY_USERINFO_SUCCESS or MODIFY_USERINFO_FAIL. compressImage must run before the FileBody is
 * built, because it sets the pictureFile field.
 */
package com.soldelia.user;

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

import umich.skin.dao.vo.UserVO;
import umich.skin.dao.vo.enums.EnumJsonOutMsg;
import umich.skin.dao.vo.json.user.JsonModifyUserRetInfo;
import umich.skin.service.json.JsonUtil;

public class ModifyUserInfoTask extends BaseAsyncTask {
	private Context context;
	private UserVO userInfo;
	private String pictureFile="";
	public ModifyUserInfoTask(BaseActivity context, BaseActivity.MessageHandler callBackHandler,UserVO userInfo) {
		super(context, callBackHandler);
		this.context=context;
		this.userInfo = userInfo;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String session = params[0];
		String key = params[1];
		String value = params[2];

		// Preset so the offline branch reuses NETWORK_ERROR.
		what = ConstantInterface.NETWORK_ERROR;
		// Sent before the connection check, so the indicator opens even when offline.
		sendMessageOut(ConstantInterface.PROGRESS_SHOW_NOPROGRESS, "");
		boolean isConnected = NetWorkUtil.isConnectInternet(mContext.get());
		if (isConnected) {
			MultipartEntity reqEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			try {
				reqEntity.addPart(
						"session",
						new StringBody(session, Charset
								.forName("utf-8")));
				// key.equals throws NullPointerException if params[1] is null.
				if (key.equals("p")) {
					compressImage(value);
					// If compressImage failed to save, pictureFile keeps its earlier value ("" on
					// first use), and the File is built from that.
					FileBody filePhone = new FileBody(new File(pictureFile));
					reqEntity.addPart(key, filePhone);
				} else {
					reqEntity.addPart(
							key,
							new StringBody(value, Charset
									.forName("utf-8")));
				}
			} catch (UnsupportedEncodingException e) {
				// Only the encoding error is caught; the form is still sent with whatever parts
				// were added before it.
				e.printStackTrace();
			}
			
			String result = saveToServerForm(reqEntity,WebServiceDescription.MODIFY_USERINFO);
			JsonModifyUserRetInfo retInfo=  JsonUtil.readObjectFromJson(result, JsonModifyUserRetInfo.class);
			// Success depends only on the reply's msg code matching EnumJsonOutMsg.SUCCESS; any
			// other code becomes a readable tip through JsonOutMsg.getCompleteTipInfo.
			if (EnumJsonOutMsg.SUCCESS.getCode().equals(retInfo.getMsg())) {
				what = ConstantInterface.MODIFY_USERINFO_SUCCESS;
				msg = "";
			} else {
				what = ConstantInterface.MODIFY_USERINFO_FAIL;
				msg = JsonOutMsg.getCompleteTipInfo(retInfo.getMsg()) ;
			}
			
			
			sendMessageOut(what, msg);
		
		} else {
			String tip = context.getResources().getString(R.string.tip_network);
			sendMessageOut(what, tip);
		}
		return null;
	}
	
	/**
	 * Loads the picture with PictureUtil.getimage, saves it as "image.jpeg" through
	 * PictureUtil.saveFile and stores the returned path in pictureFile; every call reuses that
	 * name. An IOException is printed and leaves pictureFile unchanged.
	 */
	private void compressImage(String fileName){
		Bitmap bitmap =PictureUtil.getimage(fileName);
		String pictureName = "image.jpeg";
		try {
			pictureFile = PictureUtil.saveFile(bitmap, pictureName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
