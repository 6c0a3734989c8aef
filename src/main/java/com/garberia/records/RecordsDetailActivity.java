/*
 * Shows the history of one skin area in one skin state and switches between day, week and month
 * views. The area and state codes arrive as intent extras. They are handed, with the current
 * user's name, to three holders, one per layout. A drop-down popup lists the period types. Picking
 * one hides every layout, relabels the chooser and refreshes the matching holder, while opening
 * and closing the popup flips the chooser's arrow icon.
 */
package com.garberia.records;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.BaseActivity;
import com.dialog.DetailsDatePopup;
import com.garberia.R;
import com.garberia.records.holder.DayRecordHolder;
import com.garberia.records.holder.MonthRecordHolder;
import com.garberia.records.holder.WeekRecordHolder;
import com.util.SkinAreaType;

/**
 * 查看某皮肤区域历史记录页面
 */
public class RecordsDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    /**
     * Intent extra keys. SkinRecordListActivity puts a part code and a state code under them
     * before starting this screen.
     */
    public static final String SKIN_AREA = "skin_area";
    public static final String SKIN_STATE = "skin_state";
    private TextView dateType;              // 选择日期按钮
    private DetailsDatePopup datePopup;     // 日期下拉菜单
    private LinearLayout dayRecordLayout;   // 按日记录布局
    private LinearLayout weekRecordLayout;  // 按周记录布局
    private LinearLayout monthRecordLayout; // 按月记录布局
    private DayRecordHolder dayRecordHolder;
    private WeekRecordHolder weekRecordHolder;
    private MonthRecordHolder monthRecordHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.records_detail);
        initView();
    }

    @Override
    protected void initMessageHandler() {

    }

    /**
     * 初始化布局
     */
    private void initView() {
        // If an extra is absent the value is null, and it is passed on as null to SkinAreaType and
        // to all three holders.
        String skinArea = getIntent().getStringExtra(SKIN_AREA);
        String skinState = getIntent().getStringExtra(SKIN_STATE);
        TextView title = (TextView) findViewById(R.id.title);
        // The title is the area name and the state name, each looked up as a string resource id,
        // joined by a hyphen.
        title.setText(getString(SkinAreaType.getSkinAreaName(skinArea)) + "-" + getString(SkinAreaType.getSkinStateName(skinState)));
        ImageView back = (ImageView) findViewById(R.id.img_back);
        back.setOnClickListener(this);
        dateType = (TextView) findViewById(R.id.choose_type);
        dateType.setOnClickListener(this);
        // The activity is passed twice, and its onItemClick handles positions 0 to 2 as day, week
        // and month, so the record_date_type array must list its entries in that order.
        datePopup = new DetailsDatePopup(this, this, getResources().getStringArray(R.array.record_date_type), R.layout.details_date);
        // Any dismissal, whether by a selection or otherwise, ends in onDismiss, which restores
        // the down arrow.
        datePopup.setOnDismissListener(this);
        dayRecordLayout = (LinearLayout) findViewById(R.id.day_record_layout);
        dayRecordHolder = new DayRecordHolder(this, dayRecordLayout, eaApp.getCurUser().getUserName(), skinArea, skinState);
        weekRecordLayout = (LinearLayout) findViewById(R.id.week_record_layout);
        weekRecordHolder = new WeekRecordHolder(this, weekRecordLayout, eaApp.getCurUser().getUserName(), skinArea, skinState);
        monthRecordLayout = (LinearLayout) findViewById(R.id.month_record_layout);
        monthRecordHolder = new MonthRecordHolder(this, monthRecordLayout, eaApp.getCurUser().getUserName(), skinArea, skinState);
        // All three layouts start hidden, and then only the day holder is refreshed, matching
        // position 0 of the popup.
        cleanAllLayout();
        dayRecordHolder.refreshView();
    }

    private void cleanAllLayout() {
        dayRecordLayout.setVisibility(View.GONE);
        weekRecordLayout.setVisibility(View.GONE);
        monthRecordLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                doFinish();
                break;
            case R.id.choose_type:
                // The negative y offset pulls the popup up by the height_11 dimension so it
                // overlaps the chooser. The arrow switches to up while the popup is open.
                datePopup.showAsDropDown(dateType, 0, -getResources().getDimensionPixelSize(R.dimen.height_11));
                dateType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_details_date_up_arrow, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every selection hides all layouts before the chosen holder refreshes, so a switch from
        // week to month does not leave the week layout showing. A position outside 0 to 2 leaves
        // all three hidden.
        cleanAllLayout();
        datePopup.dismiss();
        switch (position) {
            case 0: // 每日
                dateType.setText(R.string.record_date_type_day);
                dayRecordHolder.refreshView();
                break;
            case 1: // 每周
                dateType.setText(R.string.record_date_type_week);
                weekRecordHolder.refreshView();
                break;
            case 2: // 每月
                dateType.setText(R.string.record_date_type_month);
                monthRecordHolder.refreshView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        dateType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_details_date_down_arrow, 0);
    }
}
