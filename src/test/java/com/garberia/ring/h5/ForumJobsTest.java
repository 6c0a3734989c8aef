/*
 * Drives the forum screens and the JavaScript bridge between the native screens and their pages:
 * the ring tab, topics, post and reply detail, my posts and favourites, the picture and video
 * viewers, and show-off. Tests call the bridge as a page would with Page.call, read what the
 * native side sent back with Page.last and Page.arg, and check what reached the server. Most tests
 * add a subject and sign up, then use sendPost, which puts two photos on the phone, picks them,
 * records a video and sends, returning the id that later steps open. blockCompressedPhoto makes
 * one photo's save fail by putting a folder where that file would be written.
 */
package com.garberia.ring.h5;

import static com.garberia.Screens.pick;
import static com.garberia.Screens.takePhoto;
import static com.garberia.Screens.text;
import static com.garberia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.garberia.AppTest;
import com.garberia.R;
import com.garberia.SkinMainActivity;
import com.garberia.TestAccounts;
import com.garberia.test.SkinShowOffActivity;
import com.garberia.test.SkinTestCompletedActivity;
import com.garberia.wxapi.WXEntryActivity;
import com.lorsavan.JsonOutMsg;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.host.Host;
import stub.host.HostMediaProvider;
import stub.server.AppServer;
import umich.skin.dao.vo.ResultInfoVO;

/** Show off and the forum's screens, the bridge as the page drives it, and the page calls back. */
public class ForumJobsTest extends AppTest {

	/**
	 * A down, two moves and an up, 50 ms apart at x 100. The midpoint move gives the gesture a
	 * path: a drag from 100 to 500 passes through 300.
	 */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	/** Opens a topic from the ring page as the page does (gotoNext type 0). */
	private Activity openTopic(String subjectId) throws Exception {
		Activity main = Host.launch(new Intent(app, SkinMainActivity.class));
		// The gotoNext arguments are type 0, the title, the subject id, the URL fragment
		// "#/topic#" plus the id, and 0. Type 0 opens a topic screen.
		Page.call(Page.of(main.findViewById(R.id.view_pager)), "gotoNext", 0, "护肤心得", subjectId, "#/topic#" + subjectId, 0);
		return Host.follow();
	}

	/** Two photos on the phone, as its camera keeps them. */
	private static void photosOnThePhone() throws Exception {
		for (int i = 1; i <= 2; i++) {
			// Each photo is 400 by 300 and filled with its own colour, so the two files differ.
			Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
			photo.eraseColor(i == 1 ? Color.YELLOW : Color.GREEN);
			// The photos go into the media provider's folder as IMG_1.jpg and IMG_2.jpg.
			FileOutputStream out = new FileOutputStream(new File(HostMediaProvider.folder(), "IMG_" + i + ".jpg"));
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		}
	}

	/** Makes saving the compressed photo at index fail, as a failing storage does; delete the returned folder after. */
	private static File blockCompressedPhoto(int index) {
		// A directory at the path where the compressed photo is written makes that write fail.
		// Index 1 blocks image1.jpeg.
		File blocked = new File(System.getProperty("java.io.tmpdir"), "image" + index + ".jpeg");
		// Any earlier file at that path is removed first; otherwise mkdir would return false and
		// the assertion would fail.
		blocked.delete();
		assertTrue(blocked.mkdir());
		return blocked;
	}

	/** Records a video through PostVideoActivity and the camera, from a screen with a txt_video button. */
	private static Activity addVideo(Activity screen) throws Exception {
		// The video button opens PostVideoActivity, which opens the camera. When the camera
		// returns, the video screen finishes and back gives the calling screen.
		screen.findViewById(R.id.txt_video).performClick();
		Host.follow();
		Activity video = Host.follow();
		assertTrue(video.isFinishing());
		return Host.back();
	}

	/** Sends a post with two photos from the phone and a video from the topic page; returns the new post's id. */
	private String sendPost(Activity topic, String title) throws Exception {
		photosOnThePhone();
		topic.findViewById(R.id.post).performClick();
		Activity send = Host.follow();
		type(send, R.id.input_title, title);
		type(send, R.id.input_content, "每天早晚补水");
		send.findViewById(R.id.txt_picture).performClick();
		Activity picker = Host.follow();
		// Grid cells 1 and 2 are the two phone photos, since cell 0 is the camera.
		pick(picker, 1);
		pick(picker, 2);
		picker.findViewById(R.id.txt_ok).performClick();
		// Back from the picker returns to the send screen, which then gets the video.
		send = addVideo(Host.back());
		// The video preview is shown once a video is attached.
		assertEquals(View.VISIBLE, send.findViewById(R.id.preview_video_linear).getVisibility());
		send.findViewById(R.id.send).performClick();
		Host.settle(1500);
		// The send screen closes once the post is accepted.
		assertTrue(send.isFinishing());
		return AppServer.lastPost().getString("id");
	}

	@Test
	public void ringTabLoadsThePagePullsAskItForMoreAndThePhotoOpensTheMenu() throws Exception {
		SkinMainActivity main = (SkinMainActivity) Host.launch(new Intent(app, SkinMainActivity.class));
		// The ring page is the pager's first child.
		View ring = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0);
		WebView page = Page.of(ring);
		assertEquals(eaApp.getRootUrl(), page.getOriginalUrl());
		drag(ring.findViewById(R.id.pull_refresh_webview), 100, 500);
		// Pulling down makes the screen call pageTop on the page, and pulling up calls pageBottom,
		// each with 'null'.
		assertEquals("javascript:pageTop('null')", Page.last(page));
		drag(ring.findViewById(R.id.pull_refresh_webview), 500, 100);
		assertEquals("javascript:pageBottom('null')", Page.last(page));
		// the type label offers the newest and the hottest listings
		ring.findViewById(R.id.choose_type).performClick();
		ListView types = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		// Row 1 of the type popup is the hot listing. The page receives homeHot, and the label
		// changes to the hot text.
		types.performItemClick(null, 1, 1);
		assertEquals("javascript:homeHot('null')", Page.last(page));
		assertEquals(app.getString(R.string.skin_ring_hot), text(ring, R.id.choose_type));
		ring.findViewById(R.id.img_photo).performClick();
		Host.settle(300);
		// The photo button opens the sliding menu.
		assertTrue(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void topicPageSendsAPostWithTwoPhotosAndAVideo() throws Exception {
		String subject = AppServer.addSubject("护肤心得");
		TestAccounts.signUp(app, "secret1");
		Activity topic = openTopic(subject);
		// The topic screen loads the root URL with the "#/topic#" fragment for the subject.
		assertEquals(eaApp.getRootUrl() + "#/topic#" + subject, Page.of(topic).getOriginalUrl());
		String id = sendPost(topic, "补水心得");
		JSONObject post = AppServer.lastPost();
		assertEquals(subject, post.getString("subjectId"));
		assertEquals("补水心得", post.getString("title"));
		// Both picked photos and the video reach the server with the post.
		assertEquals(2, post.getJSONArray("pictures").size());
		assertNotNull(post.getString("video"));
		assertNotNull(id);

		// the phone's storage fails on the second compressed photo: the post goes with the first
		File blocked = blockCompressedPhoto(1);
		try {
			sendPost(topic, "补水心得二");
		} finally {
			// The folder is removed even if sendPost fails, so later saves can write there again.
			blocked.delete();
		}
		// Only the first photo arrives, and the post still goes out.
		assertEquals(1, AppServer.lastPost().getJSONArray("pictures").size());
	}

	@Test
	public void postDetailCollectsLikesSharesCommentsRepliesReportsAndFilters() throws Exception {
		String subject = AppServer.addSubject("护肤心得");
		TestAccounts.signUp(app, "secret1");
		String id = sendPost(openTopic(subject), "补水心得");
		Activity main = Host.launch(new Intent(app, SkinMainActivity.class));
		// Type 1 opens a post detail screen.
		Page.call(Page.of(main.findViewById(R.id.view_pager)), "gotoNext", 1, "补水心得", id, "#/post#" + id, 0);
		PostDetailActivity post = (PostDetailActivity) Host.follow();
		WebView page = Page.of(post);
		// postStat hands the screen the post's id, two zero states, its title and its content
		// before any button is pressed.
		Page.call(page, "postStat", id, 0, 0, "补水心得", "每天早晚补水");

		post.findViewById(R.id.collect).performClick();
		Host.settle(800);
		// The collect button becomes selected, and the server lists the user among the post's
		// favourites.
		assertTrue(post.findViewById(R.id.collect).isSelected());
		assertTrue(AppServer.favorites(id).contains(eaApp.getCurUser().getUserName()));
		post.findViewById(R.id.support).performClick();
		Host.settle(800);
		// The like comes back to the page through upCallback, with the topic id and state 1.
		assertEquals(id, Page.arg(page, "upCallback").getString("topicId"));
		assertEquals(1, Page.arg(page, "upCallback").getIntValue("state"));

		post.findViewById(R.id.comment).performClick();
		Activity comment = Host.follow();
		type(comment, R.id.input, "写得好");
		comment.findViewById(R.id.send).performClick();
		Host.settle(800);
		Host.back();
		// The page receives the new comment through replyCallback.
		assertEquals("写得好", Page.arg(page, "replyCallback").getString("content"));
		String reply = AppServer.lastReply().getString("id");

		// A reply call from the page opens the comment screen for that reply. The answer returns
		// through replyRCallback with the reply's id.
		Page.call(page, "reply", reply);
		comment = Host.follow();
		type(comment, R.id.input, "谢谢");
		comment.findViewById(R.id.send).performClick();
		Host.settle(800);
		Host.back();
		assertEquals(reply, Page.arg(page, "replyRCallback").getString("replyId"));
		assertEquals("谢谢", Page.arg(page, "replyRCallback").getString("content"));

		// up with state 1 likes the reply, and zanRCallback echoes its id and state.
		Page.call(page, "up", reply, 1);
		Host.settle(800);
		assertEquals(reply, Page.arg(page, "zanRCallback").getString("replyId"));
		assertEquals(1, Page.arg(page, "zanRCallback").getIntValue("state"));

		// report opens a report screen, and the typed reason is the last body the server received.
		Page.call(page, "report", id, reply, "写得好");
		Activity report = Host.follow();
		type(report, R.id.input, "广告");
		report.findViewById(R.id.send).performClick();
		Host.settle(800);
		assertEquals("广告", AppServer.received().get(AppServer.received().size() - 1).getString("content"));

		// A fresh launch loads the post through param_url.
		post = (PostDetailActivity) Host.launch(new Intent(app, PostDetailActivity.class).putExtra("param_id", id).putExtra("param_url", "#/post#" + id));
		page = Page.of(post);
		// The only_lord button sends seeOnly to the page, and the all button sends seeAll.
		post.findViewById(R.id.only_lord).performClick();
		assertEquals("javascript:seeOnly()", Page.last(page));
		post.findViewById(R.id.all).performClick();
		assertEquals("javascript:seeAll()", Page.last(page));

		Page.call(page, "postStat", id, 1, 1, "补水心得", "每天早晚补水");
		post.findViewById(R.id.share).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_wechat).performClick();
		// The share intent arrives later, so the test waits for it. After it, the server receives
		// a record naming the topic.
		Intent wechat = Host.awaitStarted(3000);
		assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
		Host.settle(800);
		assertEquals(id, AppServer.received().get(AppServer.received().size() - 1).getString("topicId"));
	}

	@Test
	public void loggedOutPostActionsAskToLogInFirstAndCarryOnAfter() throws Exception {
		String subject = AppServer.addSubject("护肤心得");
		String phone = TestAccounts.signUp(app, "secret1");
		String id = sendPost(openTopic(subject), "补水心得");
		// Logged out, the collect button shows a login popup.
		eaApp.clearUserInfo();
		PostDetailActivity post = (PostDetailActivity) Host.launch(new Intent(app, PostDetailActivity.class).putExtra("param_id", id));
		post.findViewById(R.id.collect).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_login).performClick();
		Activity login = Host.follow();
		type(login, R.id.skin_edit_name, phone);
		type(login, R.id.skin_login_pwd, "secret1");
		login.findViewById(R.id.btn_login).performClick();
		Host.settle(1500);
		Host.back();
		Host.settle(800);
		// After the login and the return, the collect completes for the logged-in phone.
		assertTrue(AppServer.favorites(id).contains(phone));
	}

	@Test
	public void myPostsAndMyFavouritesWithEditAndRemove() throws Exception {
		String subject = AppServer.addSubject("护肤心得");
		TestAccounts.signUp(app, "secret1");
		String id = sendPost(openTopic(subject), "补水心得");
		SkinMainActivity main = (SkinMainActivity) Host.launch(new Intent(app, SkinMainActivity.class));
		main.findViewById(R.id.txt_post).performClick();
		Activity mine = Host.follow();
		// The post entry opens the myTopic page under the root URL.
		assertEquals(eaApp.getRootUrl() + "#/myTopic", Page.of(mine).getOriginalUrl());

		PostDetailActivity post = (PostDetailActivity) Host.launch(new Intent(app, PostDetailActivity.class).putExtra("param_id", id));
		// Collecting the post gives the favourites page something to list.
		post.findViewById(R.id.collect).performClick();
		Host.settle(800);
		main = (SkinMainActivity) Host.launch(new Intent(app, SkinMainActivity.class));
		main.findViewById(R.id.txt_collection).performClick();
		Activity favourites = Host.follow();
		WebView page = Page.of(favourites);
		assertEquals(eaApp.getRootUrl() + "#/myFavorite", page.getOriginalUrl());
		favourites.findViewById(R.id.post).performClick();
		// The post button switches the favourites page into edit mode, passing flag true to
		// myFavoriteEdit.
		assertTrue(Page.arg(page, "myFavoriteEdit").getBooleanValue("flag"));
		// removeFavorite from the page answers through myFavoriteEditCallback with the id and
		// leaves the server's favourites empty.
		Page.call(page, "removeFavorite", id);
		Host.settle(800);
		assertEquals(id, Page.arg(page, "myFavoriteEditCallback").getString("id"));
		assertTrue(AppServer.favorites(id).isEmpty());
	}

	@Test
	public void replyDetailLikesAndAnswersTheReply() throws Exception {
		String subject = AppServer.addSubject("护肤心得");
		TestAccounts.signUp(app, "secret1");
		String id = sendPost(openTopic(subject), "补水心得");
		PostDetailActivity post = (PostDetailActivity) Host.launch(new Intent(app, PostDetailActivity.class).putExtra("param_id", id));
		post.findViewById(R.id.comment).performClick();
		Activity comment = Host.follow();
		type(comment, R.id.input, "写得好");
		comment.findViewById(R.id.send).performClick();
		Host.settle(800);
		String reply = AppServer.lastReply().getString("id");

		// The reply detail appends param_url to the root URL.
		Activity detail = Host.launch(new Intent(app, CommentDetailActivity.class).putExtra("param_url", "#/replyDetail#" + reply));
		WebView page = Page.of(detail);
		assertEquals(eaApp.getRootUrl() + "#/replyDetail#" + reply, page.getOriginalUrl());
		Page.call(page, "up", reply, 1);
		Host.settle(800);
		assertEquals(reply, Page.arg(page, "zanRCallback").getString("replyId"));
		assertEquals(1, Page.arg(page, "zanRCallback").getIntValue("state"));
		Page.call(page, "reply", reply);
		comment = Host.follow();
		type(comment, R.id.input, "同意");
		comment.findViewById(R.id.send).performClick();
		Host.settle(800);
		Host.back();
		assertEquals("同意", Page.arg(page, "replyRCallback").getString("content"));
	}

	@Test
	public void picturesPageThroughAndTheVideoPlays() throws Exception {
		String subject = AppServer.addSubject("护肤心得");
		TestAccounts.signUp(app, "secret1");
		sendPost(openTopic(subject), "补水心得");
		JSONObject sent = AppServer.lastPost();
		// Picture URLs are the server base, "/files/topic/", and the name the server stored.
		String first = AppServer.BASE + "/files/topic/" + sent.getJSONArray("pictures").getString(0);
		String second = AppServer.BASE + "/files/topic/" + sent.getJSONArray("pictures").getString(1);
		Activity main = Host.launch(new Intent(app, SkinMainActivity.class));
		WebView page = Page.of(main.findViewById(R.id.view_pager));
		// browserPicture takes the URLs as a JSON array in text, plus a start index of 1, so the
		// pager opens on the second picture.
		Page.call(page, "browserPicture", "[\"" + first + "\",\"" + second + "\"]", 1);
		Activity pictures = Host.follow();
		assertEquals(ShowPictureActivity.class, pictures.getClass());
		ViewPager pager = (ViewPager) pictures.findViewById(R.id.view_pager);
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		assertEquals(0, pager.getCurrentItem());
		for (int i = 0; i < 2; i++) {
			// Both pages hold a loaded bitmap.
			assertNotNull(((BitmapDrawable) ((ImageView) pager.getChildAt(i)).getDrawable()).getBitmap());
		}
		String video = AppServer.BASE + "/files/video/" + sent.getString("video");
		Page.call(page, "playVideo", video);
		Activity player = Host.follow();
		assertEquals(PlayVideoActivity.class, player.getClass());
		// The video URL reaches the player as its "url" extra.
		assertEquals(video, player.getIntent().getStringExtra("url"));
	}

	@Test
	public void showOffPostsTheResultScreenshotToTheSkinTopic() throws Exception {
		TestAccounts.signUp(app, "secret1");
		// A current result, with water 60 and oil 40, is set before the state screen so the result
		// screen has a reading to show.
		ResultInfoVO reading = new ResultInfoVO();
		reading.setName(eaApp.getCurUser().getUserName());
		reading.setWaterScore(60);
		reading.setOilScore(40);
		reading.setDate("2026-12-01 08:00:00");
		eaApp.setCurResult(reading);
		// Choosing the normal-eyes state opens the completed screen.
		Host.launch(new Intent(app, com.garberia.test.ChooseStateActivity.class)).findViewById(R.id.eyes_normal).performClick();
		Activity result = Host.follow();
		assertEquals(SkinTestCompletedActivity.class, result.getClass());
		result.findViewById(R.id.btn_send).performClick();
		Activity showOff = Host.follow();
		assertEquals(SkinShowOffActivity.class, showOff.getClass());
		type(showOff, R.id.edit_title, "今天的肤质");
		type(showOff, R.id.edit_content, "水油平衡");
		// A camera photo and a video are attached before sending.
		showOff = addVideo(takePhoto(showOff, R.id.txt_picture));
		// the first send is refused, its second photo failing to save; the user sends again
		String session = eaApp.getCurUser().getSessionId();
		eaApp.getCurUser().setSessionId("expired");
		File blocked = blockCompressedPhoto(1);
		try {
			showOff.findViewById(R.id.btn_send).performClick();
			Host.settle(1500);
		} finally {
			blocked.delete();
		}
		// The toast is the app's tip text for the code the server returns.
		assertEquals(JsonOutMsg.getCompleteTipInfo("9977"), ShadowToast.getTextOfLatestToast());
		eaApp.getCurUser().setSessionId(session);
		// With the session restored and the folder gone, the second send carries both photos.
		showOff.findViewById(R.id.btn_send).performClick();
		Host.settle(1500);
		JSONObject post = AppServer.lastPost();
		assertEquals("今天的肤质", post.getString("title"));
		assertEquals(2, post.getJSONArray("pictures").size());
		assertNotNull(post.getString("video"));
		// Show-off posts go to the subject titled "晒肤质".
		assertEquals("晒肤质", AppServer.subjectTitle(post.getString("subjectId")));
	}

	@Test
	public void bridgeConvertsThePagesArgumentsAndRefusesUnknownCalls() throws Exception {
		Activity main = Host.launch(new Intent(app, SkinMainActivity.class));
		WebView page = Page.of(main.findViewById(R.id.view_pager));
		// a number sent as text still reaches an int parameter
		Page.call(page, "gotoNext", "1", "标题", "5a", "#/post#5a", "0");
		assertEquals(PostDetailActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
		// a type with no screen opens nothing
		Page.call(page, "gotoNext", 3, "标题", "5a", "#/post#5a", 0);
		assertNull(Host.nextStarted());
		// An unknown call returns null.
		assertNull(Page.call(page, "noSuchCall"));
		// a call the ring page's screen can't serve is refused, not fatal
		assertNull(Page.call(page, "postStat", "5a", 0, 0, "t", "c"));
		// The refused call starts no screen.
		assertNull(Host.nextStarted());
	}
}
