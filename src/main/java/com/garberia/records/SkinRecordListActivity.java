/*
 * Summarizes a user's skin records by body part and lets the user open the detail history for one
 * part and state. On start it loads the recent scores for each of the four parts into one graph,
 * wires the part tabs and the state rows, then selects the eyes tab. The currentPart code is
 * shared state: tab clicks set it, setPartSelected highlights the matching tab, the count query
 * filters on it, and gotoDetails forwards it with a state code to RecordsDetailActivity. Face
 * parts show five state rows with codes "01" to "05", and hands show four with codes "06" to "09".
 */
package com.garberia.records;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BaseActivity;
import com.controller.ResultInfoController;
import com.garberia.R;
import com.garberia.records.view.TotalGraphView;
import com.lorsavan.ActivityCodeUtil;

import java.util.List;

import umich.skin.dao.vo.ResultInfoVO;

public class SkinRecordListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Code of the selected part, set in onClick: "01" for the eyes view, "02" for t_part, "03" for
     * u_part and "04" for hands. It starts at "01" to match the tab shown by initView.
     */
    private String currentPart = "01";
    private TextView eyes, tPart, uPart, hands;
    private ResultInfoController resultCon;
    private LinearLayout faceStateLayout, handsStateLayout;
    /**
     * Each label shows the stored count for one state row of the face layout. The next two lines
     * hold the labels for the hands layout.
     */
    private TextView countNormal, countAfterCare, countAfterClean, countBeforeMask, countAfterMask;
    private TextView countPalmNormal, countPalmAfterCare;
    private TextView countBackNormal, countBackAfterCare;

    @Override
    protected void initMessageHandler() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skin_record_list);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        resultCon = new ResultInfoController(this);
        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        String userName = eaApp.getCurUser().getUserName();
        // Recent records are loaded separately for each part code, so the four lists may differ in
        // length.
        List<ResultInfoVO> resultList01 = resultCon.selectRecentRecordList(userName, "01"); //最近眼部特征数据
        List<ResultInfoVO> resultList02 = resultCon.selectRecentRecordList(userName, "02"); //最近T区特征数据
        List<ResultInfoVO> resultList03 = resultCon.selectRecentRecordList(userName, "03"); //最近U区特征数据
        List<ResultInfoVO> resultList04 = resultCon.selectRecentRecordList(userName, "04"); //最近手部特征数据

        // Scores are copied in reverse list order, so the list's last element lands at index 0.
        // For example, scores [80, 70, 60] become [60, 70, 80]. An empty list yields an empty
        // array. All four parts use the same reversal.
        int[] data01 = new int[resultList01.size()];
        for (int i = 0; i < resultList01.size(); i++){
            data01[i] = resultList01.get(resultList01.size()-1-i).getScore();
        }
        int[] data02 = new int[resultList02.size()];
        for (int i = 0; i < resultList02.size(); i++){
            data02[i] = resultList02.get(resultList02.size()-1-i).getScore();
        }
        int[] data03 = new int[resultList03.size()];
        for (int i = 0; i < resultList03.size(); i++){
            data03[i] = resultList03.get(resultList03.size()-1-i).getScore();
        }
        int[] data04 = new int[resultList04.size()];
        for (int i = 0; i < resultList04.size(); i++){
            data04[i] = resultList04.get(resultList04.size()-1-i).getScore();
        }

        TotalGraphView scoreGraph = (TotalGraphView) findViewById(R.id.score_graph);
        // The graph receives the four arrays in part order 01 to 04.
        scoreGraph.init(data01, data02, data03, data04);

        eyes = (TextView) findViewById(R.id.eyes);
        tPart = (TextView) findViewById(R.id.t_part);
        uPart = (TextView) findViewById(R.id.u_part);
        hands = (TextView) findViewById(R.id.hands);
        eyes.setOnClickListener(this);
        tPart.setOnClickListener(this);
        uPart.setOnClickListener(this);
        hands.setOnClickListener(this);

        faceStateLayout = (LinearLayout) findViewById(R.id.face_state);
        handsStateLayout = (LinearLayout) findViewById(R.id.hands_state);

        countNormal = (TextView) findViewById(R.id.normal_count);
        countAfterCare = (TextView) findViewById(R.id.after_care_count);
        countAfterClean = (TextView) findViewById(R.id.after_clean_count);
        countBeforeMask = (TextView) findViewById(R.id.before_mask_count);
        countAfterMask = (TextView) findViewById(R.id.after_mask_count);

        countPalmNormal = (TextView) findViewById(R.id.palm_normal_count);
        countPalmAfterCare = (TextView) findViewById(R.id.palm_after_care_count);
        countBackNormal = (TextView) findViewById(R.id.back_normal_count);
        countBackAfterCare = (TextView) findViewById(R.id.back_after_care_count);

        RelativeLayout normalLayout = (RelativeLayout) findViewById(R.id.normal_layout);
        RelativeLayout afterCareLayout = (RelativeLayout) findViewById(R.id.after_care_layout);
        RelativeLayout afterCleanLayout = (RelativeLayout) findViewById(R.id.after_clean_layout);
        RelativeLayout beforeMaskLayout = (RelativeLayout) findViewById(R.id.before_mask_layout);
        RelativeLayout afterMaskLayout = (RelativeLayout) findViewById(R.id.after_mask_layout);

        RelativeLayout palmNormalLayout = (RelativeLayout) findViewById(R.id.palm_normal_layout);
        RelativeLayout palmAfterCareLayout = (RelativeLayout) findViewById(R.id.palm_after_care_layout);
        RelativeLayout backNormalLayout = (RelativeLayout) findViewById(R.id.back_normal_layout);
        RelativeLayout backAfterCareLayout = (RelativeLayout) findViewById(R.id.back_after_care_layout);

        // All nine state rows get this listener. Only the rows in the visible layout can be
        // tapped, because the other layout is GONE.
        normalLayout.setOnClickListener(this);
        afterCareLayout.setOnClickListener(this);
        afterCleanLayout.setOnClickListener(this);
        beforeMaskLayout.setOnClickListener(this);
        afterMaskLayout.setOnClickListener(this);

        palmNormalLayout.setOnClickListener(this);
        palmAfterCareLayout.setOnClickListener(this);
        backNormalLayout.setOnClickListener(this);
        backAfterCareLayout.setOnClickListener(this);
        // Runs with currentPart still "01", so the eyes tab and the face rows are what the user
        // sees first.
        onFaceClicked();
    }

    /**
     * Used for the three face parts. It highlights the tab, shows the face rows and hides the hand
     * rows, then fills the five labels from the count query for currentPart.
     */
    private void onFaceClicked() {
        setPartSelected();
        String userName = eaApp.getCurUser().getUserName();
        faceStateLayout.setVisibility(View.VISIBLE);
        handsStateLayout.setVisibility(View.GONE);
        List<ResultInfoVO> resultList = resultCon.getRecordCount(userName, currentPart);
        // Each result's score field carries the count for its state. States "01" to "05" map to
        // indexes 0 to 4, and other states are ignored. A state with no row stays 0, and a
        // repeated state keeps its last score. For example, rows (01, 3) and (04, 1) give [3, 0,
        // 0, 1, 0].
        int[] counts = new int[5];
        for (ResultInfoVO r : resultList) {
            String state = r.getSkinState();
            if ("01".equals(state)) {
                counts[0] = r.getScore();
            } else if ("02".equals(state)) {
                counts[1] = r.getScore();
            } else if ("03".equals(state)) {
                counts[2] = r.getScore();
            } else if ("04".equals(state)) {
                counts[3] = r.getScore();
            } else if ("05".equals(state)) {
                counts[4] = r.getScore();
            }
        }
        // Each label is the number with the skin_record_list_result_count string appended.
        countNormal.setText(counts[0] + getString(R.string.skin_record_list_result_count));
        countAfterCare.setText(counts[1] + getString(R.string.skin_record_list_result_count));
        countAfterClean.setText(counts[2] + getString(R.string.skin_record_list_result_count));
        countBeforeMask.setText(counts[3] + getString(R.string.skin_record_list_result_count));
        countAfterMask.setText(counts[4] + getString(R.string.skin_record_list_result_count));
    }

    /**
     * Hands counterpart of onFaceClicked. It runs the same query for currentPart "04" but maps
     * states "06" to "09" onto the palm and back labels in that order.
     */
    private void onHandsClicked() {
        setPartSelected();
        String userName = eaApp.getCurUser().getUserName();
        faceStateLayout.setVisibility(View.GONE);
        handsStateLayout.setVisibility(View.VISIBLE);
        List<ResultInfoVO> resultList = resultCon.getRecordCount(userName, currentPart);
        int[] counts = new int[4];
        for (ResultInfoVO r : resultList) {
            String state = r.getSkinState();
            if ("06".equals(state)) {
                counts[0] = r.getScore();
            } else if ("07".equals(state)) {
                counts[1] = r.getScore();
            } else if ("08".equals(state)) {
                counts[2] = r.getScore();
            } else if ("09".equals(state)) {
                counts[3] = r.getScore();
            }
        }
        countPalmNormal.setText(counts[0] + getString(R.string.skin_record_list_result_count));
        countPalmAfterCare.setText(counts[1] + getString(R.string.skin_record_list_result_count));
        countBackNormal.setText(counts[2] + getString(R.string.skin_record_list_result_count));
        countBackAfterCare.setText(counts[3] + getString(R.string.skin_record_list_result_count));
    }

    /**
     * Clears all four tabs and then selects the one for currentPart. Exactly one tab is
     * highlighted for codes 01 to 04, and none for any other code.
     */
    private void setPartSelected() {
        eyes.setSelected(false);
        tPart.setSelected(false);
        uPart.setSelected(false);
        hands.setSelected(false);

        if ("01".equals(currentPart)) {
            eyes.setSelected(true);
        } else if ("02".equals(currentPart)) {
            tPart.setSelected(true);
        } else if ("03".equals(currentPart)) {
            uPart.setSelected(true);
        } else if ("04".equals(currentPart)) {
            hands.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                doFinish();
                break;
            // currentPart must be set before the handler runs, because the tab highlight, the
            // count query and any later gotoDetails all read it.
            case R.id.eyes:
                currentPart = "01";
                onFaceClicked();
                break;
            case R.id.t_part:
                currentPart = "02";
                onFaceClicked();
                break;
            case R.id.u_part:
                currentPart = "03";
                onFaceClicked();
                break;
            case R.id.hands:
                currentPart = "04";
                onHandsClicked();
                break;
            // State codes match the count indexes in onFaceClicked: after care is "02" and after
            // clean is "03", even though the cases are listed in a different order.
            case R.id.normal_layout:
                gotoDetails("01");
                break;
            case R.id.after_clean_layout:
                gotoDetails("03");
                break;
            case R.id.after_care_layout:
                gotoDetails("02");
                break;
            case R.id.before_mask_layout:
                gotoDetails("04");
                break;
            case R.id.after_mask_layout:
                gotoDetails("05");
                break;
            case R.id.palm_normal_layout:
                gotoDetails("06");
                break;
            case R.id.palm_after_care_layout:
                gotoDetails("07");
                break;
            case R.id.back_normal_layout:
                gotoDetails("08");
                break;
            case R.id.back_after_care_layout:
                gotoDetails("09");
                break;
            default:
                break;
        }
    }

    /**
     * The detail screen gets the part selected at the moment of the tap plus this state code. For
     * example, with the u_part tab active, tapping the after mask row sends area "03" and state
     * "05".
     */
    private void gotoDetails(String skinState) {
        Intent intent = new Intent(this, RecordsDetailActivity.class);
        intent.putExtra(RecordsDetailActivity.SKIN_AREA, currentPart);
        intent.putExtra(RecordsDetailActivity.SKIN_STATE, skinState);
        startActivity(intent);
        setAnim(ActivityCodeUtil.ANIM_RIGHT_LEFT);
    }
}
