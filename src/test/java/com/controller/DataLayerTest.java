/*
 * Runs the city, result and user controllers against a new database file for each test, under
 * Robolectric with a plain Application. setUp points DBHelper at a file in a fresh temporary
 * folder, and each test builds its controllers after that. So each test sees the seeded city table
 * but no result or user rows written by another test. Rows go in through the controllers' insert
 * and update calls and are read back through their queries, which checks counts, sums, averages,
 * ordering, the to-save flag and deletion.
 */
package com.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import umich.skin.dao.util.DBHelper;
import umich.skin.dao.vo.CityInfoVO;
import umich.skin.dao.vo.ResultInfoVO;
import umich.skin.dao.vo.UserVO;

/** The local data layer, through the controllers as the screens call them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

	/**
	 * JUnit deletes this folder after each test, so the database file made in setUp does not
	 * outlive its test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// newFolder gives a new directory every run, so the path differs per test and rows
		// inserted by one test are not seen by the next.
		DBHelper.initDBPath(new File(folder.newFolder("db"), "eading_skin.dat").getAbsolutePath());
	}

	@Test
	public void citySearchOnTheSeededTable() {
		CityInfoController cities = new CityInfoController(context);
		assertEquals("110000", cities.searchCityCode("北京市"));
		assertEquals("深圳市", cities.searchCityName("440300"));
		// An unknown city name yields the empty string, not null.
		assertEquals("", cities.searchCityCode("没有这个城市"));
		assertEquals(8, cities.selectByHot().size());
		List<CityInfoVO> all = cities.selectAll();
		// All 650 seeded cities come back. The loop compares each neighbouring pair, so the list
		// must be ascending by its sort key.
		assertEquals(650, all.size());
		for (int i = 1; i < all.size(); i++) {
			assertTrue(all.get(i - 1).getNameSort().compareTo(all.get(i).getNameSort()) <= 0);
		}
		// A single character is enough to find a city. Only the first match is checked.
		List<CityInfoVO> found = cities.selectByName("杭");
		assertEquals("杭州市", found.get(0).getCityName());
		found.clear();
	}

	/**
	 * The water score is set to the same value as the score. Dates use the text form that the day
	 * queries match against a pattern ending in " %".
	 */
	private ResultInfoVO result(String name, String part, String state, int score, int oil, String date) {
		ResultInfoVO vo = new ResultInfoVO();
		vo.setName(name);
		vo.setBodyParts(part);
		vo.setSkinState(state);
		vo.setScore(score);
		vo.setWaterScore(score);
		vo.setOilScore(oil);
		vo.setDate(date);
		return vo;
	}

	@Test
	public void resultRecordsByUserPartStateAndDay() {
		ResultInfoController results = new ResultInfoController(context);
		// ann gets three records: two on the first day for part 1 in state a, and one a day later
		// in state b. bob's record shows that every query filters by user name.
		results.insertResultInfo(result("ann", "1", "a", 60, 40, "2026-12-01 08:00:00"));
		results.insertResultInfo(result("ann", "1", "a", 71, 50, "2026-12-01 20:00:00"));
		results.insertResultInfo(result("ann", "1", "b", 90, 50, "2026-12-02 08:00:00"));
		results.insertResultInfo(result("bob", "1", "a", 10, 50, "2026-12-03 08:00:00"));

		// The latest of ann's records is the one from the later day, so it holds the score 90, and
		// getTimeFlag returns its date.
		ResultInfoVO last = results.getLastReusltId("ann");
		assertEquals(90, last.getScore());
		assertEquals("2026-12-02 08:00:00", results.getTimeFlag("ann"));
		// Of ann's two part 1, state a records, the later one in the day (71) wins. A part with no
		// records gives 0.
		assertEquals(71, results.getLastScore("ann", "1", "a"));
		assertEquals(0, results.getLastScore("ann", "2", "a"));

		ResultInfoVO sum = results.selectSumValue("ann", "1", "a");
		// The sum record reuses its fields: content holds the row count 2, and score holds the
		// total 60 + 71 = 131.
		assertEquals(2, sum.getContent());
		assertEquals(131, sum.getScore());
		// The pattern matches any time on that day. The average of 60 and 71 is 131 / 2 = 65.5,
		// which comes back as 65.
		ResultInfoVO avg = results.selectAverageValue("ann", "2026-12-01 %", "1", "a");
		assertEquals(2, avg.getContent());
		assertEquals(65, avg.getScore());
		assertEquals(2, results.selectRecordList("ann", "2026-12-01 %", "1", "a").size());
		// The recent list for part 1 covers both states, so it has all three of ann's rows.
		assertEquals(3, results.selectRecentRecordList("ann", "1").size());
		// Only the number of groups is checked here, not the counts inside them.
		List<ResultInfoVO> counts = results.getRecordCount("ann", "1");
		assertEquals(2, counts.size());
		// All three of ann's records start out not saved to the server.
		assertEquals(3, results.selectTosaveList("ann").size());

		// Giving the record a server id and setting its saved flag, then updating it, takes it off
		// the to-save list: 3 becomes 2.
		last.setResultId("r9");
		last.setSaveToServer(1);
		results.updateValue(last);
		assertEquals(2, results.selectTosaveList("ann").size());
		// selectById finds the row by its local id and returns the updated server id.
		assertEquals("r9", results.selectById(last).getResultId());
		results.delete(last.getId());
		// After the delete, the same lookup returns null.
		assertNull(results.selectById(last));
	}

	@Test
	public void oilTrendOverThePreviousDays() {
		ResultInfoController results = new ResultInfoController(context);
		// Digits and colons are literal in this pattern, so every inserted record falls on
		// 09:00:00 of its day.
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd 09:00:00");
		Calendar c = Calendar.getInstance();
		// The index is the number of days ago. Index 0 is never inserted, because today's reading
		// is the one passed to getSkinAcidity. The loop stores 50 for one day ago, 40 for two and
		// 30 for three.
		int[] oilByDaysAgo = { 0, 50, 40, 30 };
		for (int i = 1; i < oilByDaysAgo.length; i++) {
			// The calendar steps back one more day before each insert, so record i lands i days
			// before today.
			c.add(Calendar.DAY_OF_MONTH, -1);
			results.insertResultInfo(result("ann", "1", "a", 60, oilByDaysAgo[i], day.format(c.getTime())));
		}
		// older days are oilier each step back from 60 today: a steady trend
		assertEquals(1, results.getSkinAcidity(result("ann", "1", "a", 60, 60, "")));
		// a score between the days breaks the trend
		assertEquals(0, results.getSkinAcidity(result("ann", "1", "a", 60, 45, "")));
		// one day alone is no trend
		assertEquals(0, results.getSkinAcidity(result("bob", "1", "a", 60, 45, "")));
	}

	@Test
	public void userSavedAndReadBack() {
		UserController users = new UserController(context);
		// An unknown user name gives null rather than an empty record.
		assertNull(users.getUserInfo("13800000000"));
		UserVO user = new UserVO();
		user.setUserName("13800000000");
		user.setTitle("Ann");
		users.insertUserInfo(user);
		user.setCity("330100");
		// The update after the insert adds the city and keeps the title already saved.
		users.updateUser(user);
		UserVO read = users.getUserInfo("13800000000");
		// The title set before the insert is what getNickname returns.
		assertEquals("Ann", read.getNickname());
		assertEquals("330100", read.getCity());
	}
}
