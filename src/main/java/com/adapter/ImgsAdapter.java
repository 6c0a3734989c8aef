/*
 * Feeds a photo-picking grid in which each path becomes a square cell one third of the screen
 * wide. Cells are built fresh on every getView call, and convertView is never reused. Position 0
 * always shows the platform camera icon instead of its picture. Other cells show a reduced decode
 * and, when more than one photo may be picked, a checkbox that reflects whether the path is in the
 * shared selected list. Clicks go to OnItemClickClass. The adapter only reads selected, and it
 * copies the checkbox's selected flag into its checked mark after each callback.
 */
package com.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片：第0项为拍照，其余为本机图片缩略图，勾选框的选中状态表示已选
 */
public class ImgsAdapter extends BaseAdapter {

	/**
	 * Receives the tapped cell, its position and that cell's checkbox. For position 0, and when
	 * only one photo may be picked, the checkbox is created but never attached to the view.
	 */
	public interface OnItemClickClass {
		void OnItemClick(View v, int Position, CheckBox checkBox);
	}

	private final Context context;
	private final List<String> paths;
	/**
	 * Read on each getView to decide the check marks; it is never modified here.
	 */
	private final ArrayList<String> selected;
	private final OnItemClickClass onItemClickClass;
	/**
	 * A value of 1 or less hides every checkbox.
	 */
	private final int maxSize;

	public ImgsAdapter(Context context, List<String> paths, ArrayList<String> selected,
			OnItemClickClass onItemClickClass, int maxSize) {
		this.context = context;
		this.paths = paths;
		this.selected = selected;
		this.onItemClickClass = onItemClickClass;
		this.maxSize = maxSize;
	}

	/** A square grid cell, perRow to the screen's width, showing a small copy of the image at path (none for null). */
	static FrameLayout thumbnailCell(Context context, String path, int perRow) {
		// For example, a 1080 px wide screen with 3 per row gives 360 px cells; integer division
		// drops any remainder.
		int side = context.getResources().getDisplayMetrics().widthPixels / perRow;
		FrameLayout item = new FrameLayout(context);
		item.setLayoutParams(new AbsListView.LayoutParams(side, side));
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (path != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 4 decodes at a quarter of the width and height. decodeFile returns
			// null for an unreadable file, which leaves the image empty.
			options.inSampleSize = 4;
			image.setImageBitmap(BitmapFactory.decodeFile(path, options));
		}
		item.addView(image, new FrameLayout.LayoutParams(side, side));
		return item;
	}

	/** Places a small control in a cell's top right corner. */
	static FrameLayout.LayoutParams topRight() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT);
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
		final CheckBox checkBox = new CheckBox(context);
		// Not clickable, so a tap reaches the cell's listener instead of toggling the box by
		// itself.
		checkBox.setClickable(false);
		String path = paths.get(position);
		// Passing null skips the file decode for the camera tile.
		FrameLayout item = thumbnailCell(context, position == 0 ? null : path, 3);
		if (position == 0) {
			// Child 0 is the ImageView that thumbnailCell added.
			ImageView camera = (ImageView) item.getChildAt(0);
			camera.setScaleType(ImageView.ScaleType.CENTER);
			camera.setImageResource(android.R.drawable.ic_menu_camera);
		} else if (maxSize > 1) {
			// The selected flag mirrors the membership, so the click handler can restore the
			// checked mark from it.
			checkBox.setSelected(selected.contains(path));
			checkBox.setChecked(selected.contains(path));
			item.addView(checkBox, topRight());
		}
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickClass.OnItemClick(v, position, checkBox);
				// After the callback, the visible check follows the selected flag, which the
				// callback may have changed.
				checkBox.setChecked(checkBox.isSelected());
			}
		});
		return item;
	}
}
