/*
 * Base for background tasks, holding a weak context reference, the owning screen's handler and
 * helpers. sendMessageOut wraps a value under "msg" in a map and passes it to EventManager for the
 * handler. saveToServerForm posts a multipart form and returns the reply body. loadImageFromUrl
 * downloads and decodes a bitmap. Both network helpers block, so they belong in doInBackground.
 */
package com.soldelia.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.base.BaseActivity;
import com.lorsavan.EventManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 后台任务基类：结果以消息形式（值在 "msg" 下）发给界面线程的 handler
 */
public abstract class BaseAsyncTask extends AsyncTask<String, Integer, Boolean> {

	/**
	 * Weak, so a closed screen can be collected while the task runs; get() may then return null.
	 */
	protected WeakReference<Context> mContext;

	protected BaseActivity.MessageHandler m_handler;

	/** 消息类型 */
	protected int what;

	/** 消息内容 */
	protected String msg;

	protected Map<String, Object> info = new HashMap<String, Object>();

	public BaseAsyncTask(Context context, BaseActivity.MessageHandler handler) {
		mContext = new WeakReference<Context>(context);
		m_handler = handler;
	}

	protected void sendMessageOut(int what, String msg) {
		// The cast selects the Serializable overload instead of calling this method again.
		sendMessageOut(what, (Serializable) msg);
	}

	protected void sendMessageOut(int what, Serializable value) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("msg", value);
		EventManager.sendMsgToHandle(m_handler, what, data);
	}

	/**
	 * 以表单提交到服务端的方法，返回服务端的回复，失败时为null
	 */
	protected String saveToServerForm(MultipartEntity entity, String method) {
		try {
			HttpPost post = new HttpPost("http://service.example:8088/s" + File.separator + method);
			post.setEntity(entity);
			HttpResponse response = new DefaultHttpClient().execute(post);
			// Any status other than 200, including other 2xx codes, returns null.
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			return EntityUtils.toString(response.getEntity(), "utf-8");
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 下载并解码图片，失败时抛出异常
	 */
	protected Bitmap loadImageFromUrl(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Stops when read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			// The whole body is held in memory before decoding.
			Bitmap bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
			if (bitmap == null) {
				// decodeByteArray returns null for data it cannot decode; turning that into an
				// IOException gives callers a single failure path.
				throw new IOException("not an image: " + url);
			}
			return bitmap;
		} finally {
			// Disconnects on both success and failure.
			connection.disconnect();
		}
	}
}
