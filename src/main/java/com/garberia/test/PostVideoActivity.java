/*
 * Has no screen of its own. On create it launches the system video recorder; when that returns, it
 * resolves the recording's file path, saves a JPEG thumbnail and finishes. A recording yields
 * RESULT_OK with both paths, and a failed thumbnail save yields RESULT_CANCELED. A cancelled
 * recording leaves the result unset.
 */
package com.garberia.test;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.util.PictureUtil;

import java.io.IOException;

/**
 * 用相机录一段视频，返回视频路径 param_path 和缩略图路径 param_image_path；取消时不返回数据
 */
public class PostVideoActivity extends Activity {

	public static final String PARAM_PATH = "param_path";
	public static final String PARAM_IMAGE_PATH = "param_image_path";
	private static final int FLAG_VIDEO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		// The limit is in seconds.
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
		startActivityForResult(intent, FLAG_VIDEO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			String path = videoPath(data.getData());
			// Returns null when the file cannot be read as a video.
			Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
			try {
				if (thumbnail == null) {
					// Falls back to a blank 160 by 120 bitmap, so a thumbnail file is still
					// written.
					thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.RGB_565);
				}
				Intent result = new Intent();
				result.putExtra(PARAM_PATH, path);
				// Stores whatever path PictureUtil.saveFile returns for the saved thumbnail.
				result.putExtra(PARAM_IMAGE_PATH, PictureUtil.saveFile(thumbnail, "video_thumb.jpeg"));
				setResult(RESULT_OK, result);
			} catch (IOException e) {
				setResult(RESULT_CANCELED);
			}
		}
		finish();
	}

	/**
	 * A file URI carries the path directly. A content URI is looked up in the media store's DATA
	 * column, falling back to the URI's own path when the query gives no cursor or no row.
	 */
	private String videoPath(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Video.Media.DATA }, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
		} finally {
			// Closes the cursor on both return paths.
			cursor.close();
		}
	}
}
