/*
 * Shows the already-picked photos as square cells a quarter of the screen wide, each with a delete
 * icon in its top right corner, built through ImgsAdapter's helpers. A delete tap only reports the
 * position to OnDeleteClickClass. The caller then changes its list and passes it back through
 * setData, which redraws the grid.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 已选照片的缩略图，每张带删除按钮
 */
public class SeletePhotoAdapter extends BaseAdapter {

	public interface OnDeleteClickClass {
		void OnDeleteClick(int Position);
	}

	private final Context context;
	/**
	 * Not final, because setData replaces it.
	 */
	private ArrayList<String> paths;
	private final OnDeleteClickClass onDeleteClickClass;

	public SeletePhotoAdapter(Context context, ArrayList<String> paths, OnDeleteClickClass onDeleteClickClass) {
		this.context = context;
		this.paths = paths;
		this.onDeleteClickClass = onDeleteClickClass;
	}

	public void setData(ArrayList<String> paths) {
		this.paths = paths;
		// Makes the attached grid call getCount and getView again against the new list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FrameLayout item = ImgsAdapter.thumbnailCell(context, paths.get(position), 4);
		ImageView delete = new ImageView(context);
		delete.setImageResource(android.R.drawable.ic_delete);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is captured when the cell is built, so it matches the list only
				// until the data changes and the grid rebinds.
				onDeleteClickClass.OnDeleteClick(position);
			}
		});
		item.addView(delete, ImgsAdapter.topRight());
		return item;
	}
}
