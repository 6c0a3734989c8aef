/*
 * Uploads a batch of skin test results in one request. Each ResultInfoVO in the list given at
 * construction is copied field by field into a UserSkinDataInfo with a nested JsonWeatherInfo. All
 * copies are gathered into one JsonSaveUserSkinDataInfo, together with the session from the first
 * argument, and posted by a single saveToHttpPost call.
 */
package com.soldelia.data;

import android.text.TextUtils;

import com.lorsavan.ConstantInterface;
import com.lorsavan.WebServiceDescription;
import com.soldelia.base.BaseHttpTask;
import com.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.json.data.JsonSaveUserSkinDataInfo;
import umich.skin.dao.vo.json.data.JsonWeatherInfo;
import umich.skin.dao.vo.json.data.UserSkinDataInfo;

/**
 * 上传皮肤数据
 * 
 */
public class SaveSkinDataTask extends BaseHttpTask {

	/**
	 * The list is read when the task runs, not when it is built, so entries added before execution
	 * are included.
	 */
	private List<ResultInfoVO> resultList;

	public SaveSkinDataTask(BaseActivity context, BaseActivity.MessageJsonHandler handler,
			List<ResultInfoVO> resultList) {
		super(context, handler);
		this.resultList = resultList;
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		String sessionId = arg0[0];
		JsonSaveUserSkinDataInfo dataInfo = new JsonSaveUserSkinDataInfo();
		dataInfo.setSession(sessionId);
		List<UserSkinDataInfo> data = new ArrayList<UserSkinDataInfo>();
		// An empty list still posts a request with an empty data list. A null list throws a
		// NullPointerException here.
		for (ResultInfoVO resultInfo : resultList) {
			UserSkinDataInfo info = new UserSkinDataInfo();
			info.setSkin_position(resultInfo.getBodyParts());
			info.setWhen(resultInfo.getSkinState());
			info.setArea(resultInfo.getArea());
			// A null or empty area falls back to the fixed code "210200", so every record carries
			// a non-empty area.
			if(TextUtils.isEmpty(info.getArea())){
				info.setArea("210200");
			}
			info.setScore(resultInfo.getScore());
			// The previous score comes from getCompare and the average from getAvg.
			info.setScore_previous(resultInfo.getCompare());
			info.setScore_average(resultInfo.getAvg());
			// Water, oil and elasticity scores map to skin_t, skin_g and skin_e in that order.
			info.setSkin_t(resultInfo.getWaterScore());
			info.setSkin_g(resultInfo.getOilScore());
			info.setSkin_e(resultInfo.getElasticityScore());
			info.setTest_time(resultInfo.getDate());

			// 天气信息
			JsonWeatherInfo weatherInfo = new JsonWeatherInfo();
			weatherInfo.setText(resultInfo.getWeather_text());
			weatherInfo.setT(resultInfo.getWeather_t());
			weatherInfo.setUv(resultInfo.getWeather_uv());
			weatherInfo.setAir(resultInfo.getWeather_air());
			info.setWeather(weatherInfo);

			data.add(info);
		}
		dataInfo.setData(data);

		saveToHttpPost(dataInfo, WebServiceDescription.SAVE_SKIN_DATA, ConstantInterface.SAVE_DATA_SUCCESS);
		return null;
	}
}
