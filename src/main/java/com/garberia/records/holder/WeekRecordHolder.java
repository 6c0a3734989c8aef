/*
 * Shows one week of skin records, always starting on a Monday, as four line graphs and averaged
 * summary text below a strip of month entries. Each Date in monthList stands for a month, and its
 * day-of-month field is overwritten with the Monday that starts the week shown for that month.
 * curSelectedMonth picks the entry. Month clicks jump to that month's first Monday and the arrows
 * step one week at a time. Both routes end in refreshWeekView, which queries one average per day
 * and feeds the graphs. The inherited calendar is shared scratch, so every method calls setTime on
 * it before adding to it.
 */
package com.garberia.records.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.R;
import com.garberia.records.view.WeekGraphView;
import com.util.SkinAreaType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import umich.skin.dao.vo.ResultInfoVO;

public class WeekRecordHolder extends BaseRecordHolder implements View.OnClickListener {
	/**
	 * Each graph gets a per-day array from refreshWeekView, in which -1 marks a day with no
	 * records.
	 */
	private WeekGraphView scoreGraph;
	private WeekGraphView waterGraph; 
	private WeekGraphView oilGraph;
	private WeekGraphView elasticityGraph;
	
	private TextView scoreTitle;
	private TextView waterTitle;
	private TextView oilTitle;
	private TextView elasticityTitle;
	/**
	 * tipTV gets the combined summary sentence, and weekTV shows the day range of the displayed
	 * week.
	 */
	private TextView tipTV;
	private TextView weekTV;
	
	/**
	 * Hidden when the displayed week has no records at all, so graphs from an earlier week are not
	 * left visible.
	 */
	private ScrollView scrollView;
	
	public WeekRecordHolder(Context context, View convertView, String userName, String bodyPart, String skinState) {
		super(context, convertView, userName, bodyPart, skinState);
		weekTV = (TextView)convertView.findViewById(R.id.week_tv);
		ImageView leftArrow = (ImageView)convertView.findViewById(R.id.left_arrow);
		ImageView rightArrow = (ImageView)convertView.findViewById(R.id.right_arrow);
		// Both arrows share this holder as their listener, and onClick tells them apart by view
		// id.
		leftArrow.setOnClickListener(this);
		rightArrow.setOnClickListener(this);
		
		tipTV = (TextView)convertView.findViewById(R.id.tip);
		scoreTitle = (TextView)convertView.findViewById(R.id.score_title);
		waterTitle = (TextView)convertView.findViewById(R.id.water_title);
		oilTitle = (TextView)convertView.findViewById(R.id.oil_title);
		elasticityTitle = (TextView)convertView.findViewById(R.id.elasticity_title);
		
		scoreGraph = (WeekGraphView)convertView.findViewById(R.id.score_graph);
		waterGraph = (WeekGraphView)convertView.findViewById(R.id.water_graph);
		oilGraph = (WeekGraphView)convertView.findViewById(R.id.oil_graph);
		elasticityGraph = (WeekGraphView)convertView.findViewById(R.id.elasticity_graph);
		
		scrollView = (ScrollView)convertView.findViewById(R.id.scroll_view);
	}

	@Override
	public void refreshView() {
		super.refreshView();
		refreshWeekView();

		// Posted with a 10 ms delay instead of run inline, so the month list's width is read after
		// layout; scrolling by that width moves the strip toward its last entries.
		m_handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				monthScrollView.scrollTo(monthListView.getWidth(), 0);
			}
		}, 10);
	}
	
	@Override
	protected void initMonthList() {
		super.initMonthList();
		calendar.setTime(curDate); 
		// go back to the Monday of the current week
		calendar.add(Calendar.DATE, -(curDate.getDay() + 6) % 7);
		// For a Wednesday, getDay is 3, so (3 + 6) % 7 = 2 days back; for a Sunday, getDay is 0,
		// so 6 days back to the previous Monday.
		Date startDate = calendar.getTime(); 
		Date curMonth = monthList.get(monthList.size() - 1);
		// When the week began in the previous month (say today is the 2nd and Monday was the
		// 28th), the list's last entry is dropped, so the week is filed under the month that holds
		// its Monday.
		if (startDate.getMonth() != curMonth.getMonth()) {
			monthList.remove(monthList.size() - 1);
			curMonth = monthList.get(monthList.size() - 1);
		}
		// From here on, this entry's day field marks the week's Monday, which refreshWeekView
		// starts from.
		curMonth.setDate(startDate.getDate());
	}
	
	protected View getMonthView(int position, View convertView) {
		if (convertView == null) convertView = inflater.inflate(R.layout.record_detail_month_item, null);
		TextView date = (TextView)convertView.findViewById(R.id.date_text);
		date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_thrityo_size));
		// Date.getMonth is zero-based, hence the + 1.
		date.setText((monthList.get(position).getMonth() + 1) + "月");
		ImageView img = (ImageView)convertView.findViewById(R.id.date_indicator);
		if (position == curSelectedMonth) img.setImageResource(R.drawable.record_detail_month_select);
		else img.setImageResource(R.drawable.record_detail_month_unselect);
		return convertView;
	}
		
	protected View getYearView(int position, View convertView) {
		if (convertView == null) convertView = inflater.inflate(R.layout.record_detail_month_item, null);
		TextView date = (TextView)convertView.findViewById(R.id.date_text);
		date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_twentyfour_size));
		// getYear counts from 1900.
		date.setText((monthList.get(position).getYear() + 1900) + "年");
		((ImageView)convertView.findViewById(R.id.date_indicator)).setImageResource(R.drawable.record_detail_month_unselect);
		return convertView;
	}
	
	protected void onMonthItemClick(int position) {
		curSelectedMonth = position;
		monthListViewAdapter.notifyDataSetChanged();
		Date curMonth = monthList.get(position);
		// Resetting to the 1st must come first, so that getDay below reads the weekday of the 1st.
		curMonth.setDate(1);
		// move to the first Monday of the month
		curMonth.setDate((8 - curMonth.getDay()) % 7 + 1);
		refreshWeekView();
	}
	
	private void refreshWeekView() {
		Date curMonth = monthList.get(curSelectedMonth);
		calendar.setTime(curMonth); 
		// The week spans Monday plus six days, but the end is clamped to today, so future days are
		// neither labelled nor queried.
		calendar.add(Calendar.DATE, 6);
		Date endDate = calendar.getTime();
		if (endDate.compareTo(curDate) > 0) endDate = curDate;
		weekTV.setText(curMonth.getDate() + "日 - " + endDate.getDate() + "日");
		
		List<ResultInfoVO> resultList = new ArrayList<ResultInfoVO>();
		calendar.setTime(curMonth);
		// Inclusive day-by-day loop with one average query per day, so resultList holds at most
		// seven entries in day order.
		for (Date tempDate = calendar.getTime(); tempDate.compareTo(endDate) <= 0; tempDate = calendar.getTime()) {
			ResultInfoVO resultInfo = resultInfoController.selectAverageValue(userName, sdf_search.format(tempDate), bodyPart, skinState);
			resultList.add(resultInfo);
			calendar.add(Calendar.DATE, 1);
		}
		
		int[] scoreValueList = new int[resultList.size()];
		int[] waterValueList = new int[resultList.size()];
		int[] oilValueList = new int[resultList.size()];
		int[] elasticityValueList = new int[resultList.size()];
		int avgScoreValue = 0;
		int avgWaterValue = 0;
		int avgOilValue = 0;
		int avgelasticityValue = 0;
		int scoreValueCount = 0;
		
		for (int i = 0; i < resultList.size(); i++) {
			ResultInfoVO resultInfo = resultList.get(i);
			// A zero content count means no records that day; the day gets -1 in every graph array
			// and adds nothing to the averages.
			if (resultInfo.getContent() == 0) {
				scoreValueList[i] = -1;
				waterValueList[i] = -1;
				oilValueList[i] = -1;
				elasticityValueList[i] = -1;
			} else {
				// Each daily score is weighted by that day's content count, so the averages are
				// taken over records, not over days.
				scoreValueCount += resultInfo.getContent();
				avgScoreValue += resultInfo.getContent() * resultInfo.getScore();
				scoreValueList[i] = resultInfo.getScore();
				avgWaterValue += resultInfo.getContent() * resultInfo.getWaterScore();
				waterValueList[i] = resultInfo.getWaterScore();
				avgOilValue += resultInfo.getContent() * resultInfo.getOilScore();
				oilValueList[i] = resultInfo.getOilScore();
				avgelasticityValue += resultInfo.getContent() * resultInfo.getElasticityScore();
				elasticityValueList[i] = resultInfo.getElasticityScore();
			}
		}
		
		// With no records in the whole week the averages would divide by zero, so the section is
		// hidden instead.
		if (scoreValueCount != 0) {
			// Integer division: a day with content 2 and score 80 plus a day with content 1 and
			// score 50 give (160 + 50) / 3 = 70.
			avgScoreValue /= scoreValueCount;
			avgWaterValue /= scoreValueCount;
			avgOilValue /= scoreValueCount;
			avgelasticityValue /= scoreValueCount;
			scrollView.setVisibility(ScrollView.VISIBLE);
			
			// Placeholders in the string resources are replaced as plain text; (count) receives
			// the total content count, not the number of days.
			String str1 = context.getString(R.string.record_week_tip1).replace("(count)", scoreValueCount + "").replace("(part)", context.getString(SkinAreaType.getSkinAreaName(bodyPart))).replace("(score)", avgScoreValue + "");
			String str2 = context.getString(R.string.record_week_tip3).replace("(water)", avgWaterValue + "").replace("(oil)", avgOilValue + "").replace("(elasticity)", avgelasticityValue + "");
			tipTV.setText(str1 + str2);
			scoreTitle.setText(context.getString(R.string.record_details_week_average).replace("(score)", avgScoreValue + ""));
			waterTitle.setText(context.getString(R.string.record_details_week_water_average).replace("(score)", avgWaterValue + ""));
			oilTitle.setText(context.getString(R.string.record_details_week_oil_average).replace("(score)", avgOilValue + ""));
			elasticityTitle.setText(context.getString(R.string.record_details_week_elasticity_average).replace("(score)", avgelasticityValue + ""));
			
			scoreGraph.init(scoreValueList, avgScoreValue, context.getResources().getColor(R.color.green));
			waterGraph.init(waterValueList, avgWaterValue, context.getResources().getColor(R.color.lightblue));
			oilGraph.init(oilValueList, avgOilValue, context.getResources().getColor(R.color.lightyellow));
			elasticityGraph.init(elasticityValueList, avgelasticityValue, context.getResources().getColor(R.color.pink2));
			
			// Each newly shown week starts scrolled to the top.
			scrollView.scrollTo(0, 0);
		} else scrollView.setVisibility(ScrollView.GONE);
	}

	private void addWeek(int n) {
		// Moves the selected week by n weeks and refuses any step whose new Monday lies after
		// today, which stops the right arrow at the current week.
		Date curMonth = monthList.get(curSelectedMonth);
		calendar.setTime(curMonth); 
		calendar.add(Calendar.WEEK_OF_YEAR, n);
		Date addDate = calendar.getTime(); 
		if (addDate.compareTo(curDate) <= 0) {
			// Crossing a month boundary moves the selection to the neighbouring entry by the same
			// n; stepping left past the first entry does nothing.
			if (addDate.getMonth() != curMonth.getMonth()) {
				if (curSelectedMonth + n < 0) return;
				curSelectedMonth += n;
				curMonth = monthList.get(curSelectedMonth);
			}
			// In a 31-day month, a week starting on the 29th plus one week lands on the 5th of the
			// next month, so that entry's day becomes 5.
			curMonth.setDate(addDate.getDate());
			refreshWeekView();
			// Redraws the month strip so its indicator follows curSelectedMonth.
			monthListViewAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_arrow:
			addWeek(-1);
			break;
		case R.id.right_arrow:
			addWeek(1);
			break;
		}
	}
}
