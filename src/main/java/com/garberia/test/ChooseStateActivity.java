/*
 * Lets the user say which body area and skin state a finished skin reading belongs to, then scores
 * it, stores it and, when logged in, uploads it. init binds the views and four tab buttons that
 * swap between the eyes, T-zone, U-zone and hands option panels. Each option click reaches
 * onClick, which turns the choice into two-digit part and state codes and fills the app's shared
 * current result with weather data and derived scores. The result is then inserted locally, and
 * rows still to upload are sent through SaveSkinDataTask. The reply returns through the handler
 * from initMessageHandler, and saveComplete writes server ids back to the rows kept in resultList.
 */
package com.garberia.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsavan.ConstantInterface;
import com.soldelia.data.SaveSkinDataTask;
import com.base.BaseActivity;
import com.controller.ResultInfoController;
import com.garberia.R;
import com.util.WeatherUtil;

import java.util.List;

import org.apache.http.Header;

import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.WeatherInfo;
import umich.skin.dao.vo.json.data.JsonSaveSkinDataSingleInfo;
import umich.skin.dao.vo.json.data.JsonSaveUserSkinDataRetInfo;
import umich.skin.service.json.JsonUtil;

public class ChooseStateActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Option buttons for the eyes, T-zone and U-zone panels, one per skin state; each is routed to
	 * onClick through this activity as listener.
	 */
	private TextView eyesNormal, eyesAfterCare, eyesAfterClean, eyesBeforeMask, eyesAfterMask;
	private TextView tNormal, tAfterCare, tAfterClean, tBeforeMask, tAfterMask;
	private TextView uNormal, uAfterCare, uAfterClean, uBeforeMask, uAfterMask;
	private TextView palmNormal, palmAfterCare, backNormal, backAfterCare;
	private TextView cancle;
	
	/**
	 * One button, underline and panel per tab; the four tab listeners in init keep exactly one of
	 * each set highlighted or visible.
	 */
	private TextView eyes_btn, t_part_btn, u_part_btn, hands_btn;
	private ImageView eyes_line, t_part_line, u_part_line, hands_line;
	private LinearLayout eyes_layout, t_part_layout, u_part_layout, hands_layout;
	
	/**
	 * Created in init and used by onClick and saveComplete for all local reads and writes of
	 * results.
	 */
	private ResultInfoController controller;
	/**
	 * Filled by saveResultToServer just before the upload and read by saveComplete when the reply
	 * arrives.
	 */
	private List<ResultInfoVO> resultList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_choose_state);
		
		// init looks views up by id, so it has to run after setContentView.
		init();
	}
	
	private void init() {
		eyesNormal = (TextView)findViewById(R.id.eyes_normal);
		eyesAfterCare = (TextView)findViewById(R.id.eyes_after_care);
		eyesAfterClean = (TextView)findViewById(R.id.eyes_after_clean);
		eyesBeforeMask = (TextView)findViewById(R.id.eyes_before_mask);
		eyesAfterMask = (TextView)findViewById(R.id.eyes_after_mask);
		
		tNormal = (TextView)findViewById(R.id.t_normal);
		tAfterCare = (TextView)findViewById(R.id.t_after_care);
		tAfterClean = (TextView)findViewById(R.id.t_after_clean);
		tBeforeMask = (TextView)findViewById(R.id.t_before_mask);
		tAfterMask = (TextView)findViewById(R.id.t_after_mask);

		uNormal = (TextView)findViewById(R.id.u_normal);
		uAfterCare = (TextView)findViewById(R.id.u_after_care);
		uAfterClean = (TextView)findViewById(R.id.u_after_clean);
		uBeforeMask = (TextView)findViewById(R.id.u_before_mask);
		uAfterMask = (TextView)findViewById(R.id.u_after_mask);

		palmNormal = (TextView)findViewById(R.id.hands_palm_normal);
		palmAfterCare = (TextView)findViewById(R.id.hands_palm_after_care);
		backNormal = (TextView)findViewById(R.id.hands_back_normal);
		backAfterCare = (TextView)findViewById(R.id.hands_back_after_care);
		
		cancle = (TextView)findViewById(R.id.cancle);
		
		eyes_btn = (TextView)findViewById(R.id.eyes_btn);
		t_part_btn = (TextView)findViewById(R.id.t_part_btn);
		u_part_btn = (TextView)findViewById(R.id.u_part_btn);
		hands_btn = (TextView)findViewById(R.id.hands_btn);
		
		eyes_line = (ImageView)findViewById(R.id.eyes_line);
		t_part_line = (ImageView)findViewById(R.id.t_part_line);
		u_part_line = (ImageView)findViewById(R.id.u_part_line);
		hands_line = (ImageView)findViewById(R.id.hands_line);
		
		eyes_layout = (LinearLayout)findViewById(R.id.eyes_layout);
		t_part_layout = (LinearLayout)findViewById(R.id.t_part_layout);
		u_part_layout = (LinearLayout)findViewById(R.id.u_part_layout);
		hands_layout = (LinearLayout)findViewById(R.id.hands_layout);
		
		// Alpha starts with the eyes tab active; the underline colours and panel visibility at
		// start come from the layout.
		eyes_btn.setAlpha(1);
		t_part_btn.setAlpha(0.3f);
		u_part_btn.setAlpha(0.3f);
		hands_btn.setAlpha(0.3f);
		
		eyesNormal.setOnClickListener(this);
		eyesAfterCare.setOnClickListener(this);
		eyesAfterClean.setOnClickListener(this);
		eyesBeforeMask.setOnClickListener(this);
		eyesAfterMask.setOnClickListener(this);
		
		tNormal.setOnClickListener(this);
		tAfterCare.setOnClickListener(this);
		tAfterClean.setOnClickListener(this);
		tBeforeMask.setOnClickListener(this);
		tAfterMask.setOnClickListener(this);
		
		uNormal.setOnClickListener(this);
		uAfterCare.setOnClickListener(this);
		uAfterClean.setOnClickListener(this);
		uBeforeMask.setOnClickListener(this);
		uAfterMask.setOnClickListener(this);
		
		palmNormal.setOnClickListener(this);
		palmAfterCare.setOnClickListener(this);
		backNormal.setOnClickListener(this);
		backAfterCare.setOnClickListener(this);
		
		cancle.setOnClickListener(this);
		
		// Built here so it exists before any option click can reach onClick.
		controller = new ResultInfoController(this);
		
		// All four tab listeners do the same four steps: the chosen tab gets the drawable
		// underline, alpha 1, a visible panel and pink text, and the rest get the short_line
		// colour, alpha 0.3, GONE and choose_text. Adding a tab means editing every listener.
		eyes_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				eyes_line.setBackgroundResource(R.drawable.quyuxuanze);
				t_part_line.setBackgroundResource(R.color.short_line);
				u_part_line.setBackgroundResource(R.color.short_line);
				hands_line.setBackgroundResource(R.color.short_line);
				
				eyes_btn.setAlpha(1f);
				t_part_btn.setAlpha(0.3f);
				u_part_btn.setAlpha(0.3f);
				hands_btn.setAlpha(0.3f);
				
				eyes_layout.setVisibility(View.VISIBLE);
				t_part_layout.setVisibility(View.GONE);
				u_part_layout.setVisibility(View.GONE);
				hands_layout.setVisibility(View.GONE);
				
				eyes_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.pink));
				t_part_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
				u_part_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
				hands_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
			}
		});
		
		t_part_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				eyes_line.setBackgroundResource(R.color.short_line);
				t_part_line.setBackgroundResource(R.drawable.quyuxuanze);
				u_part_line.setBackgroundResource(R.color.short_line);
				hands_line.setBackgroundResource(R.color.short_line);
				
				eyes_btn.setAlpha(0.3f);
				t_part_btn.setAlpha(1f);
				u_part_btn.setAlpha(0.3f);
				hands_btn.setAlpha(0.3f);
				
				eyes_layout.setVisibility(View.GONE);
				t_part_layout.setVisibility(View.VISIBLE);
				u_part_layout.setVisibility(View.GONE);
				hands_layout.setVisibility(View.GONE);
				
				eyes_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
				t_part_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.pink));
				u_part_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
				hands_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
			}
		});
		
		u_part_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				eyes_line.setBackgroundResource(R.color.short_line);
				t_part_line.setBackgroundResource(R.color.short_line);
				u_part_line.setBackgroundResource(R.drawable.quyuxuanze);
				hands_line.setBackgroundResource(R.color.short_line);
				
				eyes_btn.setAlpha(0.3f);
				t_part_btn.setAlpha(0.3f);
				u_part_btn.setAlpha(1f);
				hands_btn.setAlpha(0.3f);
				
				eyes_layout.setVisibility(View.GONE);
				t_part_layout.setVisibility(View.GONE);
				u_part_layout.setVisibility(View.VISIBLE);
				hands_layout.setVisibility(View.GONE);
				
				eyes_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
				t_part_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
				u_part_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.pink));
				hands_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
			}
		});
		
		hands_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				eyes_line.setBackgroundResource(R.color.short_line);
				t_part_line.setBackgroundResource(R.color.short_line);
				u_part_line.setBackgroundResource(R.color.short_line);
				hands_line.setBackgroundResource(R.drawable.quyuxuanze);
				
				eyes_btn.setAlpha(0.3f);
				t_part_btn.setAlpha(0.3f);
				u_part_btn.setAlpha(0.3f);
				hands_btn.setAlpha(1f);
				
				eyes_layout.setVisibility(View.GONE);
				t_part_layout.setVisibility(View.GONE);
				u_part_layout.setVisibility(View.GONE);
				hands_layout.setVisibility(View.VISIBLE);
				
				eyes_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
				t_part_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
				u_part_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.choose_text));
				hands_btn.setTextColor(getApplicationContext().getResources().getColor(R.color.pink));
			}
		});
	}
	
	@Override
	protected void initMessageHandler() {
		m_jsonHandler = new MessageJsonHandler() {
			
			@Override
			public void onSuccessResult(int statusCode, Header[] headers, String response) {
				// Only SAVE_DATA_SUCCESS, the skin data upload, is handled. Any other action id is
				// ignored.
				switch (actionId) {
				case ConstantInterface.SAVE_DATA_SUCCESS:
					// The response body is parsed into the upload reply type before the local rows
					// are updated.
					JsonSaveUserSkinDataRetInfo retInfo = JsonUtil.readObjectFromJson(response, JsonSaveUserSkinDataRetInfo.class);
					saveComplete(retInfo);
					break;
				}
			}
			
			@Override
			public void onFailResult(int statusCode, Header[] headers, String responseString) {
				// The reading stays saved here, unsent, and goes with the next upload.
				if (!isFinishing()) {
					// The isFinishing check stops a second close and a second launch of the
					// completion screen if the activity is already closing.
					doFinish();
					doStartActivity(ChooseStateActivity.this, SkinTestCompletedActivity.class);
				}
			}
		};
	}
	
	/**
	 * Runs after the upload (SAVE_DATA_SUCCESS) succeeds. It matches each pending local row to a server entry
	 * by comparing the row's date with test_time, then stores the server id and overtake value and
	 * marks the row as saved. Only the first matching entry is used for each row. Rows with no
	 * match are left unchanged. resultList must already be filled by saveResultToServer.
	 */
	private void saveComplete(JsonSaveUserSkinDataRetInfo retInfo) {
		List<JsonSaveSkinDataSingleInfo> skinDataList = retInfo.getData();
		for (ResultInfoVO result : resultList) {
			String time = result.getDate();
			for (JsonSaveSkinDataSingleInfo skinInfo : skinDataList) {
				// Matching is exact string equality, so a local date has to be in exactly the same
				// format as the server's test_time to be found.
				if(time.equals(skinInfo.getTest_time())) {
					result.setResultId(skinInfo.getId());
					result.setContent(skinInfo.getOvertake());
					// 1 marks the row as uploaded, the opposite of the 0 that onClick sets on a
					// new result.
					result.setSaveToServer(1);
					controller.updateValue(result);
					break;
				}
			}
		}
		
		// The completion screen opens even when no row matched a server entry.
		doFinish();
		doStartActivity(this, SkinTestCompletedActivity.class);
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onClick(View v) {
		// Every view given this listener in init has a case below, so part and state are always
		// set once the switch ends.
		String part = null;
		String state = null;
		switch (v.getId()) {
		case R.id.eyes_normal:
			part = "01";
			state = "01";
			break;
		case R.id.eyes_after_care:
			part = "01";
			state = "02";
			break;
		case R.id.eyes_after_clean:
			part = "01";
			state = "03";
			break;
		case R.id.eyes_before_mask:
			part = "01";
			state = "04";
			break;
		case R.id.eyes_after_mask:
			part = "01";
			state = "05";
			break;
		case R.id.t_normal:
			part = "02";
			state = "01";
			break;
		case R.id.t_after_care:
			part = "02";
			state = "02";
			break;
		case R.id.t_after_clean:
			part = "02";
			state = "03";
			break;
		case R.id.t_before_mask:
			part = "02";
			state = "04";
			break;
		case R.id.t_after_mask:
			part = "02";
			state = "05";
			break;
		case R.id.u_normal:
			part = "03";
			state = "01";
			break;
		case R.id.u_after_care:
			part = "03";
			state = "02";
			break;
		case R.id.u_after_clean:
			part = "03";
			state = "03";
			break;
		case R.id.u_before_mask:
			part = "03";
			state = "04";
			break;
		case R.id.u_after_mask:
			part = "03";
			state = "05";
			break;
		// Hand options use state codes 06 to 09 rather than reusing the face codes 01 to 05.
		case R.id.hands_palm_normal:
			part = "04";
			state = "06";
			break;
		case R.id.hands_palm_after_care:
			part = "04";
			state = "07";
			break;
		case R.id.hands_back_normal:
			part = "04";
			state = "08";
			break;
		case R.id.hands_back_after_care:
			part = "04";
			state = "09";
			break;
		// Cancel returns before anything is scored, saved or uploaded.
		case R.id.cancle:
			finish();
			return;
		}
		
		//全局保存当前的测试结果
		ResultInfoVO resultInfo = eaApp.getCurResult();
		resultInfo.setBodyParts(part);
		resultInfo.setSkinState(state);
		resultInfo.setSaveToServer(0);
		
		// Weather is filled in before scoring because getScore reads the temperature from
		// getWeather_t.
		WeatherInfo weatherInfo = eaApp.getCurWeather();
		resultInfo.setWeather_text(WeatherUtil.getWeatherCN(weatherInfo.getWeather_state_code()));
		resultInfo.setWeather_t(WeatherUtil.getWeatherTemp(weatherInfo.getTemp_cur()));
		resultInfo.setWeather_uv(weatherInfo.getUv());
		resultInfo.setWeather_air(weatherInfo.getAir());
		resultInfo.setArea(weatherInfo.getCityCode());
		
		//计算综合分和角质层分
		resultInfo.setScore(getScore(resultInfo.getWaterScore(), resultInfo.getOilScore(), resultInfo.getWeather_t()));
		// Elasticity is half the overall score plus 5, truncated; a score of 69 gives (int)(5 +
		// 34.5) = 39.
		resultInfo.setElasticityScore((int)(5 + resultInfo.getScore() * 0.5));
		
		//计算较上次变化百分比
		int lastScore = controller.getLastScore(resultInfo.getName(), part, state);
		// A last score of 0 gets 200 instead of a percentage, which also avoids dividing by zero.
		// Otherwise integer division truncates: last 60 and now 69 give 9 * 100 / 60 = 15.
		if(lastScore == 0) {
			resultInfo.setCompare(200);
		} else {
			resultInfo.setCompare((resultInfo.getScore() - lastScore) * 100 / lastScore);
		}
		
		//计算平均值
		ResultInfoVO avgInfo = controller.selectSumValue(resultInfo.getName(), part, state);
		// The returned row's score and content act as a running total and count of earlier
		// results. A total of 300 over 4 results plus a new 69 gives 369 / 5 = 73.
		resultInfo.setAvg((avgInfo.getScore() + resultInfo.getScore()) / (avgInfo.getContent() + 1));
		
		//保存测试结果到本地
		controller.insertResultInfo(resultInfo);
		// The new row's id is read back only after the insert, taking the latest row for the
		// current user, and stored on the shared result.
		ResultInfoVO curResult = controller.getLastReusltId(eaApp.getCurUser().getUserName());
		resultInfo.setId(curResult.getId());
		
		//保存到服务器
		if(eaApp.getLoginState()) {//已经登录
			// Uploading sends every pending row for the user, not only this one. The screen
			// changes only after the reply arrives.
			saveResultToServer();
		} else {
			// Without a login the result stays local with save flag 0, and the completion screen
			// opens at once.
			doFinish();
			doStartActivity(this, SkinTestCompletedActivity.class);
		}
	}
	/**
	 *计算综合分
	 * @param water -保湿(角质层含水量)
	 * @param oil -油脂
	 * @param temprature -温度：摄氏度
	 */
	private int getScore(int water, int oil, int temprature) {
		int TW = 0;
		int SW = 0;
		
		if(temprature < 25) {
			TW = (int) (59.23 + temprature * 0.23);
			if(TW < 1) {
				TW = 1;
			}
		} else {
			TW = temprature + 40;
			if(TW > 100) {
				TW = 100;
			}
		}
		if(water < TW) {
			// Water below target scales linearly, and water at or above target is a full 100.
			SW = water * 100 / TW;
			
		} else {
			SW = 100;
		}
		
		int TO = 0;
		int SO = 0;
		
		if(temprature < 25) {
			TO = (int) (28.25 + temprature * 0.31);
			if(TO < 1) {
				TO = 1;
			}
		} else {
			// TO is capped at 99 so that 100 - TO in the high-oil formula below never reaches
			// zero.
			TO = (int) (2.75 + 1.33 * temprature);
			if(TO > 99) {
				TO = 99;
			}
		}
		
		if(oil <TO) {
			SO = oil * 100 / TO;
		} else {
			// Oil above target falls from 100 at TO toward 0 at 100. With TO 34 and oil 50: 5000 /
			// -66 truncates to -75, and 10000 / 66 = 151, so SO = 76.
			SO = oil * 100 / (TO-100) + 10000 / (100 - TO);
		}
		
		int score = (int) (SW * 0.5 + SO * 0.5);
		return score;
	}
	
	private void saveResultToServer() {
		// The rows are kept in resultList before the task starts so that saveComplete can match
		// the server's reply to them.
		resultList = controller.selectTosaveList(eaApp.getCurUser().getUserName());
		
		SaveSkinDataTask task = new SaveSkinDataTask(
				ChooseStateActivity.this, 
				m_jsonHandler, 
				resultList);
		// The task is started with the current user's session id, and its outcome reaches
		// m_jsonHandler.
		task.execute(eaApp.getCurUser().getSessionId());
	}
}
