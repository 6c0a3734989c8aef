/*
 * Downloads a user's avatar and stores it locally. doInBackground joins a base URL and a file
 * name, loads the bitmap through the inherited loadImageFromUrl, saves it under the same file name
 * via getPicturefromSer, and reports GETUSERHEAD_SUCC or GETUSERHEAD_FAIL; with no connection it
 * reports NETWORK_ERROR with a network tip.
 */
package com.soldelia.user;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorsavan.ConstantInterface;
import com.soldelia.base.BaseAsyncTask;
import com.base.BaseActivity;
import com.garberia.R;
import com.util.ImageSave;
import com.util.NetWorkUtil;

import java.io.IOException;

public class GetHeadPictureAsynctask extends BaseAsyncTask {
	private Context context;
	public GetHeadPictureAsynctask(BaseActivity context,
			BaseActivity.MessageHandler callBackHandler) {
		super(context, callBackHandler);
		this.context = context;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String photoUrl = params[0];
		String photoFileName = params[1];
		String url = photoUrl + photoFileName;
		// Preset so the offline branch below sends NETWORK_ERROR without setting what again.
		what = ConstantInterface.NETWORK_ERROR;
		boolean isConnected = NetWorkUtil.isConnectInternet(mContext.get());
		if (isConnected) {
			try {
				Bitmap bitmap =loadImageFromUrl(url);
				// A failed write is swallowed inside getPicturefromSer, so the success message is
				// still sent when only the save fails.
				getPicturefromSer(photoFileName,bitmap);//保存图片
				what = ConstantInterface.GETUSERHEAD_SUCC;
				msg = "";
			} catch (Exception e) {
				what = ConstantInterface.GETUSERHEAD_FAIL;
				msg = context.getResources().getString(R.string.personal_page_get_photo_fail);
			}
			sendMessageOut(what, msg);
		
		} else {
			String tip = context.getResources().getString(R.string.tip_network);
			sendMessageOut(what, tip);
		}
		return false;
	}
	
	//save picture loaded from server to local file
	public void getPicturefromSer(String photoFileName,Bitmap bm)
	{
	// The IOException is printed and not rethrown, so callers cannot detect a failed save.
	try {	
		ImageSave.saveFile(bm,photoFileName);
	} catch (IOException e) {
		e.printStackTrace();
	}
	
	}
}
