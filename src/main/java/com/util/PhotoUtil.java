/*
 * Queries the MediaStore for the file path of every external image and returns the paths newest
 * first, using the constructor's context for the content resolver.
 */
package com.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机图片
 */
public class PhotoUtil {

	private final Context context;

	public PhotoUtil(Context context) {
		this.context = context;
	}

	/**
	 * 本机所有图片的路径，新的在前
	 */
	public List<String> listAlldir() {
		List<String> paths = new ArrayList<String>();
		// Only the DATA column is projected, so getString(0) reads the path; sorting by DATE_ADDED
		// descending puts the latest image first.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor gives an empty list instead of an exception.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				paths.add(cursor.getString(0));
			}
			cursor.close();
		}
		return paths;
	}
}
