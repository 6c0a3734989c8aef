/*
 * Builds and drives a horizontal month strip for skin-record screens, with one header cell for
 * each year followed by that year's months. refreshView must be called before any cell is drawn:
 * it stamps curDate with the current time, rebuilds monthList, resizes the grid and selects the
 * newest month. The adapter and click listener turn grid positions into monthList indices.
 * Subclasses draw the cells through getYearView and getMonthView, react to taps in
 * onMonthItemClick, and share the calendar, controller, handler and query format kept here.
 */
package com.garberia.records.holder;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import com.controller.ResultInfoController;
import com.garberia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseRecordHolder {
    
    protected Context context;
    
    protected LayoutInflater inflater;
    protected Calendar calendar;
    protected ResultInfoController resultInfoController;
    
    protected String userName;
    protected String bodyPart;
    protected String skinState;
    
    /**
     * Formats a day as year-month-day followed by a space and a literal % character; subclasses
     * pass the result to the controller's per-day queries.
     */
    protected SimpleDateFormat sdf_search = new SimpleDateFormat("yyyy-MM-dd %");
    
    /**
     * Holds one Date per month, oldest first, ending at curDate's month; every index passed to
     * getMonthView, getYearView and onMonthItemClick points into this list.
     */
    protected List<Date> monthList;
    protected Date curDate;
    protected int curSelectedMonth;
    
    /**
     * Created on the thread that builds the holder; subclasses use it to post view work a few
     * milliseconds later.
     */
    protected Handler m_handler;
    
    private View mainContent;
    
    protected HorizontalScrollView monthScrollView;
    protected GridView monthListView;
    
    
    protected BaseRecordHolder(Context context, View mainContent, String userName, String bodyPart, String skinState) {
        m_handler = new Handler();
        monthList = new ArrayList<Date>();
        
        this.context = context;
        inflater = LayoutInflater.from(context);
        calendar = Calendar.getInstance();
        resultInfoController = new ResultInfoController(context);
        
        this.userName = userName;
        this.bodyPart = bodyPart;
        this.skinState = skinState;
        
        this.mainContent = mainContent;
        
        monthListView = (GridView) mainContent.findViewById(R.id.month_list);
        monthListView.setAdapter(monthListViewAdapter);
        monthListView.setOnItemClickListener(onMonthItemClickListener);
        monthScrollView = (HorizontalScrollView) mainContent.findViewById(R.id.month_list_scrollview);
    }
    
    public void refreshView() {
        mainContent.setVisibility(View.VISIBLE);
        curDate = new Date();
        initMonthList();
        
        ViewGroup.LayoutParams lp = monthListView.getLayoutParams();
        // Gives one fixed-width cell to each month and one to each started year: 14 months gives
        // 14 + (14 + 11) / 12 = 16 cells, so the grid is 16 cell widths wide and fits on a single
        // row.
        lp.width = (int) (context.getResources().getDimension(R.dimen.width_97) * (monthList.size() + (monthList.size() + 11) / 12));
        monthListView.setLayoutParams(lp);
        monthListView.setNumColumns(monthList.size() + (monthList.size() + 11) / 12);
        
        // Selects the last entry, which is always the month of curDate.
        curSelectedMonth = monthList.size() - 1;
        monthListViewAdapter.notifyDataSetChanged();
    }
    
    
    protected void initMonthList() {
        monthList.clear();
        // The deprecated constructor counts the year from 1900, uses 0 for January and sets day 1
        // at midnight. Because the list starts in January, every year block except the last holds
        // exactly 12 months, which the % 13 arithmetic below depends on.
        Date date = new Date(115, 0, 1);
        calendar.setTime(date);
        while (date.getYear() < curDate.getYear()
                || (date.getYear() == curDate.getYear() && date.getMonth() <= curDate.getMonth())) {
            monthList.add(date);
            // Calendar.add rolls over into the next year, and getTime returns a new Date each
            // time, so each list entry is a separate object.
            calendar.add(Calendar.MONTH, 1);
            date = calendar.getTime();
        }
    }
    
    protected BaseAdapter monthListViewAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return monthList.size() + (monthList.size() + 11) / 12;
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // every 13th cell is a year header, followed by that year's 12 months
            View contentView = null;
            // Example with 14 months: cell 13 is the second header and gets index 13 / 13 * 12 =
            // 12, that year's January; cell 15 gets 15 - 1 - 1 = 13.
            if (position % 13 == 0) {
                contentView = getYearView(position / 13 * 12, convertView);
            } else {
                contentView = getMonthView(position - position / 13 - 1, convertView);
            }
            return contentView;
        }
    };
    
    protected abstract View getYearView(int position, View convertView);
    
    protected abstract View getMonthView(int position, View convertView);
    
    private AdapterView.OnItemClickListener onMonthItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps on year headers are ignored; month cells map to monthList indices with the same
            // formula as getView.
            if (position % 13 != 0) {
                onMonthItemClick(position - position / 13 - 1);
            }
        }
    };
    
    protected abstract void onMonthItemClick(int position);
    
}
