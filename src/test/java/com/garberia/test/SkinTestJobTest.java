/*
 * Drives the skin-test screens end to end through the Host, SkinSensor, HostGeocoder and AppServer
 * stubs, then checks what the screens show, what ResultInfoController saved locally and what the
 * server holds or received. Most tests go through result(), which writes a reading and a
 * temperature into eaApp's current result and weather and taps a button on ChooseStateActivity.
 * That state carries over between calls in one test, so the scoring test's later readings are
 * compared with the earlier ones. Every reading result() makes carries the current time, which the
 * records test relies on when it picks day cells.
 */
package com.garberia.test;

import static com.garberia.Screens.confirm;
import static com.garberia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.controller.ResultInfoController;
import com.garberia.AppTest;
import com.garberia.R;
import com.garberia.SkinMainActivity;
import com.garberia.TestAccounts;
import com.garberia.TestActivity;
import com.garberia.records.RecordsDetailActivity;
import com.garberia.records.SkinRecordListActivity;
import com.garberia.wxapi.WXEntryActivity;
import com.lorsavan.ActivityContainer;
import com.lorsavan.PreferenceUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.host.Host;
import stub.host.HostGeocoder;
import stub.sensor.SkinSensor;
import stub.server.AppServer;
import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.WeatherInfo;

/** The skin test, the weather, a result's delete and share, the questionnaire and the records, and the scoring rules they rest on. */
public class SkinTestJobTest extends AppTest {

	/** A reading as SkinTestFragment hands it on, then the part and state chosen on ChooseStateActivity. */
	private Activity result(int water, int oil, String temperature, int stateButton) throws Exception {
		// The current user must already be set, since its name goes into the reading. Only the
		// water and oil scores, the name and the date are filled in. The part and state come from
		// the button clicked below.
		ResultInfoVO reading = new ResultInfoVO();
		reading.setName(eaApp.getCurUser().getUserName());
		reading.setWaterScore(water);
		reading.setOilScore(oil);
		// The time is now, so each reading falls on today's cell in the record views.
		reading.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		eaApp.setCurResult(reading);
		// The temperature is written into the shared weather object, where the scoring reads it,
		// so it stays for any later reading in the same test.
		eaApp.getCurWeather().setTemp_cur(temperature);
		Activity state = Host.launch(new Intent(app, ChooseStateActivity.class));
		state.findViewById(stateButton).performClick();
		// follow() returns the screen the click started, normally SkinTestCompletedActivity.
		return Host.follow();
	}

	@Test
	public void readingFromTheSensorIsScoredSavedUploadedAndShown() throws Exception {
		// Signing up gives a session, so the reading can be uploaded and receive a result id.
		TestAccounts.signUp(app, "secret1");
		Activity main = Host.launch(new Intent(app, SkinMainActivity.class));
		// The stub sensor delivers water 60 and oil 20. The click below on the second tab of
		// top_indicator starts the measurement.
		SkinSensor.plugIn(app, 60, 20);
		((ViewGroup) main.findViewById(R.id.top_indicator)).getChildAt(1).performClick();
		// Waits up to ten seconds for the screen the reading starts.
		Intent choose = Host.awaitStarted(10000);
		assertNotNull("the reading opened no screen", choose);
		Activity state = Host.launch(choose);
		state.findViewById(R.id.t_part_btn).performClick();
		state.findViewById(R.id.t_normal).performClick();
		Activity result = Host.follow();
		assertEquals(SkinTestCompletedActivity.class, result.getClass());
		// water 60, oil 2 x 20 at the default 10 degrees
		assertEquals("92", text(result, R.id.score));
		// Reads back the last row stored under the user's name.
		ResultInfoVO saved = new ResultInfoController(app).getLastReusltId(eaApp.getCurUser().getUserName());
		assertEquals(92, saved.getScore());
		assertEquals(1, saved.getSaveToServer());
		assertNotNull(saved.getResultId());

		// an upload the server refuses still shows the result, and the reading waits to be sent
		eaApp.getCurUser().setSessionId("expired");
		// The expired session makes the server refuse this second upload.
		assertEquals(SkinTestCompletedActivity.class, result(50, 30, "10", R.id.eyes_normal).getClass());
		assertEquals(0, new ResultInfoController(app).getLastReusltId(eaApp.getCurUser().getUserName()).getSaveToServer());
	}

	@Test
	public void locationFixBringsTheWeatherOfItsCity() throws Exception {
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(30.27);
		fix.setLongitude(120.16);
		fix.setTime(System.currentTimeMillis());
		// The network provider's last fix is the only location the app can find.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
		Address address = new Address(Locale.CHINA);
		address.setLocality("杭州市");
		// The stub geocoder turns any coordinates into this address, so the city comes from its
		// locality.
		HostGeocoder.place(address);
		// a screen that stayed in the app's screen list has been collected
		WeakReference<Activity> collected = new WeakReference<Activity>(new Activity());
		// The container must not keep the screen alive. Otherwise the loop below runs out and the
		// null check fails.
		ActivityContainer.getInstance().addActivity(collected.get());
		// Up to 100 collection requests. The loop stops as soon as the reference clears.
		for (int i = 0; collected.get() != null && i < 100; i++) {
			System.gc();
		}
		assertNull(collected.get());
		Host.launch(new Intent(app, SkinMainActivity.class));
		// Gives the location and weather requests two seconds to finish.
		Host.settle(2000);
		WeatherInfo weather = eaApp.getCurWeather();
		assertEquals("杭州市", weather.getCity());
		assertEquals("330100", weather.getCityCode());
		// Passing the fetched temperature back keeps the weather object unchanged.
		Activity result = result(50, 30, weather.getTemp_cur(), R.id.eyes_normal);
		assertEquals("杭州市", text(result, R.id.txt_city));
		assertEquals(weather.getTemp_cur() + "℃", text(result, R.id.txt_temperature));
	}

	@Test
	public void scoreFollowsTheTemperatureTargetsAndComparesWithThePreviousReading() throws Exception {
		// 10 degrees: water 60 under its target 61 scores 98; oil 40 over its target 31 scores 87
		Activity first = result(60, 40, "10", R.id.eyes_normal);
		// Each expected score here equals the integer mean of the two part scores in its comment:
		// (98 + 87) / 2 = 92, (100 + 50) / 2 = 75, (50 + 64) / 2 = 57.
		assertEquals("92", text(first, R.id.score));
		// 30 degrees: water 80 over its target 70 scores 100; oil 21 under its target 42 scores 50
		Activity second = result(80, 21, "30", R.id.u_normal);
		assertEquals("75", text(second, R.id.score));
		assertEquals(200, eaApp.getCurResult().getCompare());
		// the same part and state again: water 35 scores 50, oil 63 over 42 scores 64
		Activity third = result(35, 63, "30", R.id.u_normal);
		assertEquals("57", text(third, R.id.score));
		// (57 - 75) * 100 / 75 = -24. Integer division keeps the change in whole percent.
		assertEquals((57 - 75) * 100 / 75, eaApp.getCurResult().getCompare());
		// (75 + 57) / 2 = 66 averages only the two u_normal readings, not the earlier eyes_normal
		// one.
		assertEquals((75 + 57) / 2, eaApp.getCurResult().getAvg());
	}

	@Test
	public void deletingAResultRemovesItHereAndOnTheServer() throws Exception {
		TestAccounts.signUp(app, "secret1");
		Activity result = result(60, 40, "10", R.id.eyes_normal);
		// Lets the upload return, so the saved row has a server result id.
		Host.settle(500);
		ResultInfoVO saved = new ResultInfoController(app).getLastReusltId(eaApp.getCurUser().getUserName());
		assertNotNull(saved.getResultId());
		result.findViewById(R.id.btn_delete).performClick();
		// Accepts the delete confirmation dialog.
		confirm();
		// leaving shows the questionnaire offer first; closing it leaves
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_close).performClick();
		assertTrue(result.isFinishing());
		// The local row is gone as well as the server's copy.
		assertNull(new ResultInfoController(app).selectById(saved));
		// the server holds no reading under that id any more
		assertEquals(0, AppServer.readings(saved.getResultId()));
	}

	@Test
	public void sharingUploadsTheScreenshotAndOpensWeChatWithItsUrl() throws Exception {
		TestAccounts.signUp(app, "secret1");
		Activity result = result(60, 40, "10", R.id.eyes_normal);
		result.findViewById(R.id.btn_share).performClick();
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.btn_wechat).performClick();
		// The share uploads first, so the WeChat screen may start up to five seconds later.
		Intent wechat = Host.awaitStarted(5000);
		assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
		// The share URL travels in the REQUEST extra.
		String url = wechat.getStringExtra("REQUEST");
		assertTrue(url, url.startsWith(AppServer.BASE + "/files/share/"));
	}

	@Test
	public void questionnaireIsSentAndMarksTheFirstTestDone() throws Exception {
		Activity test = Host.launch(new Intent(app, TestActivity.class));
		// Each field gets "答" plus the last two digits of its id, so none is empty.
		for (int id : new int[] { R.id.phone_type_text, R.id.phone_version_text, R.id.q2_text, R.id.q3_text, R.id.q5_text,
				R.id.q6_text, R.id.name, R.id.sex, R.id.phone, R.id.address, R.id.q16_text }) {
			((EditText) test.findViewById(id)).setText("答" + id % 100);
		}
		// 是 asks for its free text first
		test.findViewById(R.id.q9_1).performClick();
		// With q9_1 chosen but q9_3 empty, the form is refused and stays open.
		test.findViewById(R.id.ok).performClick();
		assertEquals("请填入Q9内容", ShadowToast.getTextOfLatestToast());
		assertFalse(test.isFinishing());
		((EditText) test.findViewById(R.id.q9_3)).setText("某款");
		test.findViewById(R.id.ok).performClick();
		Host.settle(1000);
		assertTrue(test.isFinishing());
		// The questionnaire is the last request the stub server received.
		JSONObject sent = AppServer.received().get(AppServer.received().size() - 1);
		// The chosen answer's text and the free text are joined without a separator.
		assertEquals("是某款", sent.getString("q9_1"));
		// every row of the listed questions shows, so each row's score is sent
		int[][] rows = { { 2, 6 }, { 3, 9 }, { 5, 5 }, { 6, 6 } };
		for (int[] question : rows) {
			for (int row = 1; row <= question[1]; row++) {
				assertEquals("1", sent.getString("q" + question[0] + "_" + row));
			}
		}
		// Sending the questionnaire sets the first-test flag in preferences.
		assertTrue(new PreferenceUtil(app).FirstTest());
	}

	@Test
	public void recordsShowCountsAndTheDayWeekAndMonthViews() throws Exception {
		// Two normal readings and one after-care reading, all dated now.
		result(60, 40, "10", R.id.eyes_normal);
		result(50, 30, "10", R.id.eyes_normal);
		result(50, 30, "10", R.id.eyes_after_care);
		Activity list = Host.launch(new Intent(app, SkinRecordListActivity.class));
		// Each count is the number followed by the count suffix string.
		assertEquals("2" + app.getString(R.string.skin_record_list_result_count), text(list, R.id.normal_count));
		assertEquals("1" + app.getString(R.string.skin_record_list_result_count), text(list, R.id.after_care_count));
		list.findViewById(R.id.normal_layout).performClick();
		RecordsDetailActivity detail = (RecordsDetailActivity) Host.follow();
		View dayLayout = detail.findViewById(R.id.day_record_layout);
		ListView day = (ListView) dayLayout.findViewById(R.id.content_listview);
		// The day list starts on today, which holds both normal readings.
		assertEquals(2, day.getAdapter().getCount());
		// the strips take the widths the code sets: a cell for each day and month, each one chosen by a tap
		GridView days = (GridView) dayLayout.findViewById(R.id.date_list);
		// The grid's measured width equals the width set in its layout params.
		assertEquals(days.getLayoutParams().width, days.getWidth());
		assertEquals(days.getAdapter().getCount(), days.getChildCount());
		// Cells are indexed from zero by day of month, so the 1st is cell 0.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
		// Any other day works. On the 1st, today is 0 and otherDay is 1; otherwise otherDay is 0.
		int otherDay = today == 0 ? 1 : 0;
		days.performItemClick(days.getChildAt(otherDay), otherDay, otherDay);
		Host.settle(300);
		// No reading was made on the other day.
		assertEquals(0, day.getAdapter().getCount());
		days.performItemClick(days.getChildAt(today), today, today);
		Host.settle(300);
		assertEquals(2, day.getAdapter().getCount());
		GridView months = (GridView) dayLayout.findViewById(R.id.month_list);
		assertEquals(months.getLayoutParams().width, months.getWidth());
		assertTrue(months.getChildAt(0).getWidth() > 0);
		// Position 1 switches to the week view and position 2 to the month view.
		detail.onItemClick(null, null, 1, 1);
		View week = detail.findViewById(R.id.week_record_layout);
		assertEquals(View.VISIBLE, week.getVisibility());
		assertEquals(View.VISIBLE, week.findViewById(R.id.scroll_view).getVisibility());
		detail.onItemClick(null, null, 2, 2);
		View month = detail.findViewById(R.id.month_record_layout);
		assertEquals(View.VISIBLE, month.findViewById(R.id.scroll_view).getVisibility());
		// The month tip must mention the digit 2.
		assertTrue(text(month, R.id.tip).contains("2"));
	}

}
