package com.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
	private ArrayList<String> paths;
	private final OnDeleteClickClass onDeleteClickClass;

	public SeletePhotoAdapter(Context context, ArrayList<String> paths, OnDeleteClickClass onDeleteClickClass) {
		this.context = context;
		this.paths = paths;
		this.onDeleteClickClass = onDeleteClickClass;
	}

	public void setData(ArrayList<String> paths) {
		this.paths = paths;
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
		int side = context.getResources().getDisplayMetrics().widthPixels / 4;
		FrameLayout item = new FrameLayout(context);
		item.setLayoutParams(new AbsListView.LayoutParams(side, side));
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
		item.addView(image, new FrameLayout.LayoutParams(side, side));
		ImageView delete = new ImageView(context);
		delete.setImageResource(android.R.drawable.ic_delete);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDeleteClickClass.OnDeleteClick(position);
			}
		});
		item.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		return item;
	}
}
