/*
 * Adds per-month charts to the month strip: one record count and four averages for the selected
 * month, and a per-day series for each score. refreshGraphView first asks the controller for the
 * month-wide average. It hides the charts when the month has no records; otherwise it queries each
 * day up to today until the month's record count is used up. Days without records become -1 in the
 * series passed to the four graph views, and the month averages fill the tip text, the titles and
 * each graph's reference value.
 */
package com.garberia.records.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.R;
import com.garberia.records.view.MonthGraphView;
import com.util.SkinAreaType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import umich.skin.dao.vo.ResultInfoVO;

public class MonthRecordHolder extends BaseRecordHolder {
    
    private TextView tipTV;
    private TextView scoreTitle;
    private TextView waterTitle;
    private TextView oilTitle;
    private TextView elasticityTitle;
    
    private MonthGraphView scoreGraph;
    private MonthGraphView waterGraph;
    private MonthGraphView oilGraph;
    private MonthGraphView elasticityGraph;
    
    private ScrollView scrollView;
    
    /**
     * Formats a month as year-month- followed by a literal %; the result is passed to the
     * month-wide average query.
     */
    private SimpleDateFormat sdf_month_search = new SimpleDateFormat("yyyy-MM-%");
    
    public MonthRecordHolder(Context context, View mainContent, String userName, String bodyPart, String skinState) {
        super(context, mainContent, userName, bodyPart, skinState);
        
        tipTV = (TextView) mainContent.findViewById(R.id.tip);
        scoreTitle = (TextView) mainContent.findViewById(R.id.score_title);
        waterTitle = (TextView) mainContent.findViewById(R.id.water_title);
        oilTitle = (TextView) mainContent.findViewById(R.id.oil_title);
        elasticityTitle = (TextView) mainContent.findViewById(R.id.elasticity_title);
        scoreGraph = (MonthGraphView) mainContent.findViewById(R.id.score_graph);
        waterGraph = (MonthGraphView) mainContent.findViewById(R.id.water_graph);
        oilGraph = (MonthGraphView) mainContent.findViewById(R.id.oil_graph);
        elasticityGraph = (MonthGraphView) mainContent.findViewById(R.id.elasticity_graph);
        scrollView = (ScrollView) mainContent.findViewById(R.id.scroll_view);
    }
    
    @Override
    public void refreshView() {
        super.refreshView();
        
        refreshGraphView();
        
        m_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll happens after the grid width set in super.refreshView;
                // scrollTo clamps, so the newest months end up in view.
                monthScrollView.scrollTo(monthListView.getWidth(), 0);
            }
        }, 10);
    }
    
    @Override
    protected View getMonthView(int position, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.record_detail_date_item, null);
        }
        TextView date = (TextView) convertView.findViewById(R.id.date_text);
        // Text size and selection are set on every bind because year and month cells share one
        // layout and recycle each other's views.
        date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_thrityo_size));
        date.setText((monthList.get(position).getMonth() + 1) + "月");
        ImageView image = (ImageView) convertView.findViewById(R.id.date_img);
        if (position == curSelectedMonth) {
            date.setSelected(true);
            image.setSelected(true);
        } else {
            date.setSelected(false);
            image.setSelected(false);
        }
        return convertView;
    }
    
    @Override
    protected View getYearView(int position, View convertView) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.record_detail_date_item, null);
        }
        TextView date = (TextView) convertView.findViewById(R.id.date_text);
        date.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_twentyfour_size));
        date.setText((monthList.get(position).getYear() + 1900) + "年");
        // Clears the selected state a recycled month cell may still carry, since year headers are
        // never selected.
        date.setSelected(false);
        ImageView image = (ImageView) convertView.findViewById(R.id.date_img);
        image.setSelected(false);
        return convertView;
    }
    
    @Override
    protected void onMonthItemClick(int position) {
        curSelectedMonth = position;
        monthListViewAdapter.notifyDataSetChanged();
        
        refreshGraphView();
    }
    
    private void refreshGraphView() {
        Date curMonth = monthList.get(curSelectedMonth);
        // Writes day 1 into the monthList entry itself, so the daily walk below starts at the
        // first of the month.
        curMonth.setDate(1);
        
        List<ResultInfoVO> resultList = new ArrayList<ResultInfoVO>();
        ResultInfoVO monthAvgInfo = resultInfoController.selectAverageValue(userName, sdf_month_search.format(curMonth), bodyPart, skinState);
        // The content field of the month-wide average is used as the month's record count; 0 hides
        // the whole chart area.
        int count = monthAvgInfo.getContent();
        if (count == 0) {
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            calendar.setTime(curMonth);
            Date tempDate = calendar.getTime();
            // Stops at the end of the month or after today, whichever comes first, so the current
            // month yields only as many entries as days have passed; on the 10th, the arrays hold
            // 10 values.
            while (tempDate.getMonth() == curMonth.getMonth() && tempDate.compareTo(curDate) <= 0) {
                ResultInfoVO resultInfo;
                // once all records of the month are accounted for, the remaining days stay empty
                if (count > 0) {
                    resultInfo = resultInfoController.selectAverageValue(userName, sdf_search.format(tempDate), bodyPart, skinState);
                    // Example: a month count of 3 with records split 2, 0, 1 over the first three
                    // days reaches 0 on day 3, and no queries are made for the days after it.
                    count -= resultInfo.getContent();
                } else {
                    resultInfo = new ResultInfoVO();
                }
                resultList.add(resultInfo);
                calendar.add(Calendar.DATE, 1);
                tempDate = calendar.getTime();
            }
            
            int[] scoreValueList = new int[resultList.size()];
            int[] waterValueList = new int[resultList.size()];
            int[] oilValueList = new int[resultList.size()];
            int[] elasticityValueList = new int[resultList.size()];
            
            for (int i = 0; i < resultList.size(); i++) {
                ResultInfoVO resultInfo = resultList.get(i);
                // A content value of 0 marks a day without records, and every series stores -1 for
                // it.
                if (resultInfo.getContent() == 0) {
                    scoreValueList[i] = -1;
                    waterValueList[i] = -1;
                    oilValueList[i] = -1;
                    elasticityValueList[i] = -1;
                } else {
                    scoreValueList[i] = resultInfo.getScore();
                    waterValueList[i] = resultInfo.getWaterScore();
                    oilValueList[i] = resultInfo.getOilScore();
                    elasticityValueList[i] = resultInfo.getElasticityScore();
                }
            }
            
            // The month tip and the third week tip are joined into one text; the first fills the
            // record count, the body-area name and the month's score, the second the three
            // component averages.
            String monthTip = context.getString(R.string.record_month_tip1)
                    .replace("(count)", String.valueOf(monthAvgInfo.getContent()))
                    .replace("(part)", context.getString(SkinAreaType.getSkinAreaName(bodyPart)))
                    .replace("(score)", "" + monthAvgInfo.getScore());
            String weekTip = context.getString(R.string.record_week_tip3)
                    .replace("(water)", String.valueOf(monthAvgInfo.getWaterScore()))
                    .replace("(oil)", "" + monthAvgInfo.getOilScore())
                    .replace("(elasticity)", "" + monthAvgInfo.getElasticityScore());
            tipTV.setText(new StringBuilder(monthTip).append(weekTip).toString());
            scoreTitle.setText(context.getString(R.string.record_details_month_average)
                    .replace("(score)", String.valueOf(monthAvgInfo.getScore())));
            waterTitle.setText(context.getString(R.string.record_details_week_water_average)
                    .replace("(score)", String.valueOf(monthAvgInfo.getWaterScore())));
            oilTitle.setText(context.getString(R.string.record_details_week_oil_average)
                    .replace("(score)", String.valueOf(monthAvgInfo.getOilScore())));
            elasticityTitle.setText(context.getString(R.string.record_details_week_elasticity_average)
                    .replace("(score)", String.valueOf(monthAvgInfo.getElasticityScore())));
            
            // Each graph receives its daily series, the month average for the same score and its
            // own colour.
            scoreGraph.init(scoreValueList, monthAvgInfo.getScore(), context.getResources().getColor(R.color.green));
            waterGraph.init(waterValueList, monthAvgInfo.getWaterScore(), context.getResources().getColor(R.color.lightblue));
            oilGraph.init(oilValueList, monthAvgInfo.getOilScore(), context.getResources().getColor(R.color.lightyellow));
            elasticityGraph.init(elasticityValueList, monthAvgInfo.getElasticityScore(), context.getResources().getColor(R.color.pink2));
            
            // Returns the chart area to its top each time a month is drawn.
            scrollView.scrollTo(0, 0);
        }
    }
    
}
