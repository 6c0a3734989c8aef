/*
 * Adds a day strip and a list of that day's records to the month strip. refreshView selects today,
 * sizes the day grid to the selected month's length and loads the records for the selected day
 * through the controller. Tapping a month resets the selection to its first day, and tapping a day
 * reloads only the records. Every path ends in refreshContentList, which reads curSelectedMonth
 * and curSelectDate, so both must be set before it runs. Several steps write a day into the shared
 * month Date before comparing it with curDate.
 */
package com.garberia.records.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.R;
import com.garberia.records.view.ScoreLineView;
import com.garberia.records.view.ScoreRingView;
import com.util.SkinAreaType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import umich.skin.dao.vo.ResultInfoVO;

public class DayRecordHolder extends BaseRecordHolder {
    
    /**
     * The number of days in the selected month; it is also the column count and item count of the
     * day grid.
     */
    private int curDateCount;
    /**
     * A zero-based day of the selected month, so 0 means the 1st.
     */
    private int curSelectDate;
    
    private GridView dateListView;
    private HorizontalScrollView dateScrollView;
    private ListView contentListView;
    
    private List<ResultInfoVO> contentList = new ArrayList<ResultInfoVO>();
    
    public DayRecordHolder(Context context, View mainContent, String userName, String bodyPart, String skinState) {
        super(context, mainContent, userName, bodyPart, skinState);
        
        dateListView = (GridView) mainContent.findViewById(R.id.date_list);
        dateListView.setAdapter(dateListViewAdapter);
        dateListView.setOnItemClickListener(onDateItemClickListener);
        dateScrollView = (HorizontalScrollView) mainContent.findViewById(R.id.date_list_scrollview);
        contentListView = (ListView) mainContent.findViewById(R.id.content_listview);
        contentListView.setAdapter(contentListViewAdapter);
    }
    
    @Override
    public void refreshView() {
        super.refreshView();
        
        refreshDateList();
        
        // Converts today's day of month to the zero-based index, for example the 10th gives 9.
        // This is valid because super.refreshView has just selected curDate's month.
        curSelectDate = curDate.getDate() - 1;
        dateListViewAdapter.notifyDataSetChanged();
        
        refreshContentList();
        
        // Runs on a later pass of the message loop rather than straight after the setLayoutParams
        // calls. scrollTo clamps, so scrolling by the full grid width shows the newest months. The
        // day offset lines up the right edge of the selected cell with the right edge of the
        // strip: on the 10th, that is 10 cell widths minus the strip width.
        m_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                monthScrollView.scrollTo(monthListView.getWidth(), 0);
                dateScrollView.scrollTo((int) context.getResources().getDimension(R.dimen.width_83) * (curSelectDate + 1) - dateScrollView.getWidth(), 0);
            }
        }, 10);
    }
    
    private void refreshDateList() {
        calendar.setTime(monthList.get(curSelectedMonth));
        // Takes the length from the month and year only, so the day stored in the list entry has
        // no effect here; February of a leap year gives 29.
        curDateCount = calendar.getActualMaximum(Calendar.DATE);
        
        ViewGroup.LayoutParams lp = dateListView.getLayoutParams();
        lp.width = (int) (context.getResources().getDimension(R.dimen.width_83) * curDateCount);
        dateListView.setLayoutParams(lp);
        dateListView.setNumColumns(curDateCount);
    }
    
    private void refreshContentList() {
        // This is the Date stored in monthList itself, so setDate changes the list entry's day.
        // The code that later reads the entry uses only its year and month, or resets the day
        // first. curSelectDate + 1 never exceeds the month's length, so the month does not roll
        // over.
        Date date = monthList.get(curSelectedMonth);
        date.setDate(curSelectDate + 1);
        // List entries sit at midnight and curDate carries the current time, so today counts as
        // not later and stays queryable; any later day hides the list without a query.
        if (date.compareTo(curDate) > 0) {
            contentListView.setVisibility(View.GONE);
        } else {
            contentList = resultInfoController.selectRecordList(userName, sdf_search.format(date), bodyPart, skinState);
            if (contentList.size() == 0) {
                contentListView.setVisibility(View.GONE);
            } else {
                contentListView.setVisibility(View.VISIBLE);
                contentListViewAdapter.notifyDataSetChanged();
                
                // Posted so that, after the new data is bound, the list returns to its first
                // record.
                m_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contentListView.setSelection(0);
                    }
                }, 10);
            }
        }
    }
    
    private BaseAdapter dateListViewAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return curDateCount;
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
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.record_detail_date_item, null);
            }
            
            TextView date = (TextView) convertView.findViewById(R.id.date_text);
            // Labels are 1-based day numbers.
            date.setText("" + (position + 1));
            ImageView image = (ImageView) convertView.findViewById(R.id.date_img);
            // The selected state is set in both branches because recycled cells may still carry it
            // from an earlier position.
            if (position == curSelectDate) {
                date.setSelected(true);
                image.setSelected(true);
            } else {
                date.setSelected(false);
                image.setSelected(false);
            }
            Date monthDate = monthList.get(curSelectedMonth);
            // This writes the cell's day into the shared month Date for the comparison; the same
            // midnight rule as in refreshContentList keeps today in the normal colour state list
            // and greys out future days.
            monthDate.setDate(position + 1);
            if (monthDate.compareTo(curDate) <= 0) {
                date.setTextColor(context.getResources().getColorStateList(R.drawable.record_detail_date_item_txt_color));
            } else {
                date.setTextColor(context.getResources().getColor(R.color.grey5));
            }
            return convertView;
        }
    };
    
    private AdapterView.OnItemClickListener onDateItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            curSelectDate = position;
            dateListViewAdapter.notifyDataSetChanged();
            
            // The month and the grid width stay the same; only the record list is reloaded.
            refreshContentList();
        }
    };
    
    private BaseAdapter contentListViewAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return contentList.size();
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
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.record_detail_content_item, null);
            }
            ResultInfoVO resultInfo = contentList.get(position);
            
            // Fills the placeholders of the record template: the localized skin-state name, the
            // score and the record's content value.
            String tipText = context.getString(R.string.record_tip)
                    .replace("(state)", context.getString(SkinAreaType.getSkinStateName(resultInfo.getSkinState())))
                    .replace("(score)", "" + resultInfo.getScore())
                    .replace("(pass)", "" + resultInfo.getContent());
            int compareValue = resultInfo.getCompare();
            // A compare value outside -100..100 removes the whole compare phrase from the tip and
            // hides the compare badge below. Within range, the tip shows the size of the change
            // with an up or down word, while the badge keeps the sign: -7 gives the down word with
            // 7 and a badge of "-7", and 0 gives the up word and "+0".
            if (compareValue > 100 || compareValue < -100) {
                tipText = tipText.replace(context.getString(R.string.record_tip_compare), "");
            } else {
                if (compareValue < 0) {
                    tipText = tipText.replace("(updown)", context.getString(R.string.record_tip_down))
                            .replace("(compare)", "" + (-compareValue));
                } else {
                    tipText = tipText.replace("(updown)", context.getString(R.string.record_tip_up))
                            .replace("(compare)", "" + compareValue);
                }
            }
            
            TextView tip = (TextView) convertView.findViewById(R.id.tip);
            tip.setText(tipText);
            
            TextView time = (TextView) convertView.findViewById(R.id.time);
            // Takes the five characters that follow the first eleven, the part after the
            // "yyyy-MM-dd " prefix that the day query matches on; a stored date shorter than 16
            // characters throws here.
            time.setText(new StringBuilder(context.getString(R.string.record_time)).append(resultInfo.getDate().substring(11, 16)).toString());
            
            ScoreRingView scoreRing = (ScoreRingView) convertView.findViewById(R.id.score_ring);
            scoreRing.setScore(resultInfo.getScore());
            TextView score = (TextView) convertView.findViewById(R.id.score);
            score.setText("" + resultInfo.getScore());
            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.compare_layout);
            if (compareValue > 100 || compareValue < -100) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                TextView compare = (TextView) convertView.findViewById(R.id.compare);
                compare.setText(compareValue < 0 ? "" + compareValue : "+" + compareValue);
            }
            TextView avg = (TextView) convertView.findViewById(R.id.avg);
            avg.setText("" + resultInfo.getAvg());
            
            ScoreLineView water = (ScoreLineView) convertView.findViewById(R.id.water_line);
            water.setScore(resultInfo.getWaterScore());
            ScoreLineView oil = (ScoreLineView) convertView.findViewById(R.id.oil_line);
            oil.setScore(resultInfo.getOilScore());
            ScoreLineView elasticity = (ScoreLineView) convertView.findViewById(R.id.elasticity_line);
            elasticity.setScore(resultInfo.getElasticityScore());
            
            return convertView;
        }
    };
    
    
    @Override
    protected View getMonthView(int position, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.record_detail_month_item, null);
        }
        TextView date = (TextView) convertView.findViewById(R.id.date_text);
        // Text size is set on every bind because month and year cells share one layout and may
        // recycle each other's views.
        date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_thrityo_size));
        date.setText((monthList.get(position).getMonth() + 1) + "月");
        ImageView img = (ImageView) convertView.findViewById(R.id.date_indicator);
        // Only the selected month shows the selected indicator; the state is set in both branches
        // because recycled views keep whatever they were given last.
        if (position == curSelectedMonth) {
            img.setImageResource(R.drawable.record_detail_month_select);
        } else {
            img.setImageResource(R.drawable.record_detail_month_unselect);
        }
        return convertView;
    }
    
    @Override
    protected View getYearView(int position, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.record_detail_month_item, null);
        }
        TextView date = (TextView) convertView.findViewById(R.id.date_text);
        date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_twentyfour_size));
        // The index is the first month of that year's block; getYear counts from 1900, so adding
        // 1900 gives the calendar year.
        date.setText((monthList.get(position).getYear() + 1900) + "年");
        ImageView img = (ImageView) convertView.findViewById(R.id.date_indicator);
        // Headers can never be selected, but a recycled month view may have shown the selected
        // image, so it is reset here.
        img.setImageResource(R.drawable.record_detail_month_unselect);
        return convertView;
    }
    
    @Override
    protected void onMonthItemClick(int position) {
        curSelectedMonth = position;
        monthListViewAdapter.notifyDataSetChanged();
        
        // Runs before curSelectDate is reset so that the day grid already has the new month's
        // column count when it is notified.
        refreshDateList();
        
        // Always starts a newly chosen month at its 1st, which is why the strip is scrolled back
        // to its start below.
        curSelectDate = 0;
        dateListViewAdapter.notifyDataSetChanged();
        
        refreshContentList();
        
        m_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dateScrollView.scrollTo(0, 0);
            }
        }, 10);
    }
    
}
