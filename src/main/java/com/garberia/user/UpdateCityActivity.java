/*
 * Lets the user choose a city from a list that begins with hot cities, followed by all cities
 * grouped under index letters. A side letter bar jumps to the first row recorded for a letter.
 * Pressing enter in the search box swaps in the cities that match by name. Tapping a row returns
 * its city name in a "result" extra with RESULT_OK. hotLen tells the adapter how many leading rows
 * are hot entries that get no letter header.
 */
package com.garberia.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.controller.CityInfoController;
import com.garberia.R;
import com.view.MyLetterListView;

import java.util.HashMap;
import java.util.List;

import umich.skin.dao.vo.CityInfoVO;

public class UpdateCityActivity extends BaseActivity {


	private ImageView img_back;
	private EditText edit_search;
	private ListView mCityLit;
	private MyLetterListView letterListView; // 自定义的右侧滑动条
	/**
	 * Filled again by each ListAdapter, so it always describes the list that is shown now.
	 */
	private HashMap<String, Integer> alphaIndexer; // 存放字母表中的每一个索引在list中位置
	private List<CityInfoVO> mCityNames;// 所有城市
	private List<CityInfoVO> mHotCity;// 热门城市
	private CityInfoController control;
	private String[] sections; // 存放存在的汉语拼音首字母
	private BaseAdapter adapter;

	/**
	 * Number of hot rows at the head of the list; search sets it to 0 so that every result row is
	 * treated as a normal row.
	 */
	private int hotLen = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting_select_city);
		initView();
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		edit_search = (EditText) findViewById(R.id.edit_search);
		mCityLit = (ListView) findViewById(R.id.city_list);
		letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
		letterListView
				.setOnTouchingLetterChangedListener(new LetterListViewListener());

		alphaIndexer = new HashMap<String, Integer>();
		control = new CityInfoController(UpdateCityActivity.this);
		mHotCity = control.selectByHot();
		hotLen = mHotCity.size();
		// mCityNames is the same list object as mHotCity, so addAll adds every city after the hot
		// ones, and a city can appear in both parts.
		mCityNames = mHotCity;
		mCityNames.addAll(control.selectAll());
		setAdapter(mCityNames);
		mCityLit.setOnItemClickListener(new CityListOnItemClick());

		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				doFinish();
			}
		});

		edit_search.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					String content = edit_search.getText().toString().trim();
					// A query of exactly "%" is replaced by another character before the lookup;
					// any other text is sent unchanged.
					if (content.equals("%")) {
						content = "￥";
					}
					// clear() empties that shared list before the reference is pointed at the
					// search result.
					mCityNames.clear();
					mCityNames = control.selectByName(content);
					hotLen = 0;
					setAdapter(mCityNames);
					return true;
				}
				return false;
			}
		});

	}

	@SuppressWarnings("static-access")
	private void setAdapter(List<CityInfoVO> list) {
		// A null result keeps the previous adapter and rows on screen.
		if (list != null) {
			adapter = new ListAdapter(UpdateCityActivity.this, list);
			mCityLit.setAdapter(adapter);
		}
	}

	@Override
	protected void initMessageHandler() {
	}

	// 城市列表
	class CityListOnItemClick implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			// The item is taken from the current adapter, so after a search the tap resolves
			// against the search results.
			CityInfoVO cityModel = (CityInfoVO) mCityLit.getAdapter().getItem(
					position);

			Intent intent = new Intent();
			intent.putExtra("result", cityModel.getCityName());
			setResult(RESULT_OK, intent);
			doFinish();

		}
	}

	// ===============================监听==============================

	private class LetterListViewListener implements
			MyLetterListView.OnTouchingLetterChangedListener {
		@Override
		public void onTouchingLetterChanged(String s) {
			// Letters with no matching row are ignored, so the list does not move.
			if (alphaIndexer.get(s) != null) {
				int position = alphaIndexer.get(s);
				mCityLit.setSelection(position);
			}
		}

	}

	private class ListAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<CityInfoVO> list;

		/**
		 * Records the index of each row that starts a new run of nameSort values. For example,
		 * sorts [B, S, A, A, B] record A at 2 and B at 0, then B at 4; when a key comes back after
		 * a break, the later index replaces the earlier one.
		 */
		public ListAdapter(Context context, List<CityInfoVO> list) {
			this.inflater = LayoutInflater.from(context);
			this.list = list;

			alphaIndexer = new HashMap<String, Integer>();
			sections = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				// 当前汉语拼音首字母
				String currentStr = list.get(i).getNameSort();
				// 上一个汉语拼音首字母，如果不存在为“ ”
				String previewStr = (i - 1) >= 0 ? list.get(i - 1).getNameSort()
						: " ";
				if (!previewStr.equals(currentStr)) {
					String name = list.get(i).getNameSort();
					alphaIndexer.put(name, i);
					sections[i] = name;
				}
			}
		}

		public int getCount() {
			return this.list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.user_setting_select_city_item, null);
				holder = new ViewHolder();
				holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.name.setText(this.list.get(position).getCityName());

			String currentStr = this.list.get(position).getNameSort();
			// Rows inside the hot block, and the first row after it, compare against " ". For
			// hotLen 3, row 3 therefore shows its letter unless its sort value is a single space.
			String previewStr = (position - 1) >= hotLen ? this.list.get(
					position - 1).getNameSort() : " ";
			// 判断是显示还是隐藏字母标题
			if (position < hotLen) {
				holder.alpha.setVisibility(View.GONE);
			} else if (!previewStr.equals(currentStr)) {
				holder.alpha.setVisibility(View.VISIBLE);
				holder.alpha.setText(currentStr);
			} else {
				holder.alpha.setVisibility(View.GONE);
			}
			return convertView;
		}

		private class ViewHolder {
			TextView alpha;
			TextView name;
		}
	}
}
