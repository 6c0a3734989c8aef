/*
 * Downloads an H5 resource zip and unpacks it into the app's files directory under "h5".
 * doInBackground reads, in order, a base folder, the expected size, the file name and the URL. It
 * creates base/update/ and, when online, calls doUpdate, which calls download. download streams
 * the HTTP response into that folder and sends progress messages, then calls upZipFile. upZipFile
 * writes the entries, deletes the zip and sends UPDATE_HTML_SUCCESS. Failures are reported as text
 * messages. The inherited what and info fields are reused for every message.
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 更新H5
 * 
 */
public class UpdateHtmlTask extends BaseAsyncTask {

	private String updateFolder;
	private String updateFileName;
	private String downloadUrl;
	private long fileSize;

	/**
	 * This subfolder name is appended to the caller's folder to hold the downloaded zip.
	 */
	public static final String PROGRAMFOLDER = "update";// 下载更新包的目录

	public UpdateHtmlTask(BaseActivity context, BaseActivity.MessageHandler handler) {
		super(context, handler);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		what = ConstantInterface.PROGRESS_SHOW_PROGRESS;
		sendMessageOut(what, "正在下载更新...");
		String proFolder = params[0];
		// The expected size is only a divisor for progress. A value of 0 makes the progress
		// division throw, which download reports as a download failure.
		fileSize = Long.parseLong(params[1]);
		updateFileName = params[2];
		this.downloadUrl = params[3];

		// For example, a base folder "/data/app" gives "/data/app/update/" on a '/' file system.
		this.updateFolder = proFolder + File.separator + PROGRAMFOLDER
				+ File.separator;

		FileOperation.createDir(updateFolder);
		boolean isNetWork = NetWorkUtil.isConnectInternet(mContext.get());
		if (isNetWork) {
			try {
				doUpdate();
			} catch (Exception e) {
				what = ConstantInterface.NETWORK_ERROR;
				sendMessageOut(what,
						ResourcesUtil.getString(mContext.get(), R.string.update_fail));
			}
		} else {
			// The offline case reports NETWORK_ERROR, using the server error tip string.
			what = ConstantInterface.NETWORK_ERROR;
			sendMessageOut(what,
					ResourcesUtil.getString(mContext.get(), R.string.tip_servererr));
		}

		return null;
	}

	private void doUpdate() throws Exception {
		download();
	}

	private void download() throws Exception {
		// createDir already ran in doInBackground, so this mkdir only matters if the folder
		// vanished in between.
		File file = new File(this.updateFolder);
		if (!(file.exists())) {
			file.mkdir();
		}

		HttpGet httpGet = new HttpGet(this.downloadUrl);
		long completeSize = 0;
		try {
			String msg = "正在下载...";
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpGet);
			// Only status 200 proceeds. Any other status falls through to the failure message
			// below.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				InputStream is = httpResponse.getEntity().getContent();
				FileOutputStream fos = new FileOutputStream(this.updateFolder
						+ "/" + updateFileName);

				byte[] buffer = new byte[8192];
				int count = 0;
				while (true) {
					if ((count = is.read(buffer)) == -1) {
						break;
					}

					what = ConstantInterface.PROGRESS_CHANGE_PROGRESS;
					info.put("msg", msg);
					// Progress is computed before the chunk is counted, so it trails by one chunk.
					// For example, with fileSize 20000, the first chunk reports 0 and the second
					// reports 8192*100/20000 = 40 after truncation.
					info.put("progress", 100 * completeSize / fileSize);
					EventManager.sendMsgToHandle(m_handler, what, info);
					fos.write(buffer, 0, count);
					completeSize += count;
				}
				fos.close();
				is.close();

				// The final report uses the full byte count, giving 100 when the server sent
				// exactly fileSize bytes.
				msg = "正在解压...";
				what = ConstantInterface.PROGRESS_CHANGE_PROGRESS;
				info.put("msg", msg);
				info.put("progress", 100 * completeSize / fileSize);
				EventManager.sendMsgToHandle(m_handler, what, info);

				upZipFile(this.updateFolder + "/" + updateFileName, new StringBuilder(mContext.get().getFilesDir()
						+ "/h5").toString());
				// Returning here skips the failure message that follows.
				return;
			}

			what = ConstantInterface.PROGRESS_SHOWMESSAGE;
			info.put("msg", "下载安装程序失败，请稍候重试.");
			EventManager.sendMsgToHandle(m_handler, what, info);

		} catch (Exception e) {
			what = ConstantInterface.PROGRESS_SHOWMESSAGE;
			info.put("msg", "下载安装程序失败，请稍候重试.");
			EventManager.sendMsgToHandle(m_handler, what, info);
		}
	}

	/**
	 * 解压缩一个文件
	 * 
	 * @param zipFilePath
	 *            压缩文件
	 * @param folderPath
	 *            解压缩的目标目录
	 */
	@SuppressWarnings("rawtypes")
	public void upZipFile(String zipFilePath, String folderPath) {
		File zipFile = new File(zipFilePath);
		ZipFile zf = null;
		InputStream is = null;
		OutputStream os = null;

		File desDir = new File(folderPath);
		if (!desDir.exists()) {
			desDir.mkdirs();
		}
		try {
			zf = new ZipFile(zipFile);
			// The trailing separator makes the prefix check below reject sibling folders such as
			// "h5x".
			String desDirPath = desDir.getCanonicalPath() + File.separator;
			for (Enumeration entries = zf.entries(); entries.hasMoreElements();) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				if (entry.isDirectory()) {
					// 是目录
					String tmpStr = folderPath + File.separator
							+ entry.getName();
					// The entry name's bytes are taken as ISO-8859-1 and decoded again as GB2312.
					// ASCII names come out unchanged.
					tmpStr = new String(tmpStr.getBytes("8859_1"), "GB2312");// 转换字符编码
					File dir = new File(tmpStr);
					// 跳过指向目标目录之外的条目
					if (!dir.getCanonicalPath().startsWith(desDirPath)) {
						continue;
					}
					dir.mkdirs();
					continue;
				} else { // 是文件
					is = zf.getInputStream(entry);

					String str = folderPath + File.separator + entry.getName();
					str = new String(str.getBytes("8859_1"), "GB2312");
					// 转换字符编码
					File desFile = new File(str);
					// 跳过指向目标目录之外的条目
					if (!desFile.getCanonicalPath().startsWith(desDirPath)) {
						// A skipped file entry still has its stream closed before moving on.
						is.close();
						continue;
					}

					// Missing parent folders are created, since file entries can arrive before
					// their directory entries.
					if (!desFile.exists()) {
						desFile.getParentFile().mkdirs();
						desFile.createNewFile();
					}

					os = new FileOutputStream(desFile);
					byte[] buffer = new byte[1024];
					int realLength;
					// Each chunk is written and flushed until read returns no more bytes.
					while ((realLength = is.read(buffer)) > 0) {
						os.write(buffer, 0, realLength);
						os.flush();
					}
					is.close();
					os.close();
					continue;
				}
			}
			// The zip is deleted, and success reported, only after every entry has been processed
			// without an exception. On failure the zip stays and "解压失败." is sent.
			zipFile.delete();
			what = ConstantInterface.UPDATE_HTML_SUCCESS;
			EventManager.sendMsgToHandle(m_handler, what, null);
		} catch (Exception e) {
			what = ConstantInterface.PROGRESS_SHOWMESSAGE;
			info.put("msg", "解压失败.");
			EventManager.sendMsgToHandle(m_handler, what, info);
		} finally {
			// Streams already closed in the loop are closed again here, and errors from any close
			// are only printed.
			if (zf != null) {
				try {
					zf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
