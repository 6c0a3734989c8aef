/*
 * A wrap-content popup that lists the given strings in a ListView and hands item clicks straight
 * to the caller's listener. The caller supplies the layout, which must hold a ListView with id
 * listview; each row is a details_date_item showing one string.
 */
package com.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.R;

/**
 * 用于显示选择历史测试历史数据时间范围的；
 * 
 */
public class DetailsDatePopup extends PopupWindow{

	private LayoutInflater inflater;
	private String[] dateTypes;

	public DetailsDatePopup(Context context, AdapterView.OnItemClickListener listener,String[] types,int layout){
		super(context);

		inflater = LayoutInflater.from(context);
		View mContentView = inflater.inflate(layout, null);

		dateTypes = types;

		ListView listView = (ListView) mContentView.findViewById(R.id.listview);
		// The adapter field is initialized before this constructor body runs, so it is ready here;
		// it reads dateTypes only when the list asks for rows, and that array is set just above.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);

		setContentView(mContentView);

		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.PopupAnimation);
		int color=context.getResources().getColor(R.color.transparent);
		ColorDrawable dw = new ColorDrawable(color);
		setBackgroundDrawable(dw);
		update();
	}

	private BaseAdapter adapter = new BaseAdapter(){

		@Override
		public int getCount() {
			return dateTypes.length;
		}

		@Override
		public Object getItem(int position) {
			// getItem and getItemId give no data, so a click listener should use the position to
			// index the strings it passed in.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated only when no recycled view is offered; a reused row just gets new
			// text.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.details_date_item, null);
			}
			TextView text = (TextView) convertView.findViewById(R.id.text);
			text.setText(dateTypes[position]);

			return convertView;
		}

	};

}
