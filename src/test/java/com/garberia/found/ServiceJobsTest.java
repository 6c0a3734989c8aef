/*
 * Drives the found tab, the notices screen, push messages, the feedback screen, the system screen
 * and the welcome screen's update checks through the app host and AppServer. Assertions cover both
 * what the screens show and what reached the server. Several tests first build their data: a
 * signed-up account, a post with replies, or a published apk or page bundle. publishApp registers
 * the apk's archive info with the package manager and sets the installed app's own signature, so
 * the app's signature check compares the two. The version comparison is called directly on both
 * screens that hold it.
 */
package com.garberia.found;

import static com.garberia.Screens.confirm;
import static com.garberia.Screens.text;
import static com.garberia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garberia.AppTest;
import com.garberia.R;
import com.garberia.SkinAboutActivity;
import com.garberia.SkinMainActivity;
import com.garberia.TestAccounts;
import com.garberia.ring.SkinHelpActivity;
import com.garberia.ring.SkinPartnerActivity;
import com.garberia.ring.SkinSystemActivity;
import com.garberia.ring.h5.CommentDetailActivity;
import com.garberia.ring.h5.PostDetailActivity;
import com.garberia.ring.h5.SendPostActivity;
import com.garberia.user.SkinLoginActivity;
import com.garberia.user.WelcomActivity;
import com.garberia.wxapi.WXEntryActivity;
import com.lorsavan.PreferenceUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.host.Host;
import stub.server.AppServer;

/** The found tab, notices, push, feedback, the system screen and the start's updates, with the rules they rest on. */
public class ServiceJobsTest extends AppTest {

	@Test
	public void foundTabShowsEachTipAndOpensTheNotices() throws Exception {
		Activity main = Host.launch(new Intent(app, SkinMainActivity.class));
		((ViewGroup) main.findViewById(R.id.top_indicator)).getChildAt(2).performClick();
		// Settling lets the tab's views lay out before the test clicks them.
		Host.settle(500);
		View found = main.getWindow().getDecorView();
		// Each pair is a button id and the tip string that button should show. The loop checks
		// that every button opens the same tip panel with its own text.
		int[][] tips = { { R.id.btn_activities, R.string.skin_found_activities_tip }, { R.id.btn_mask, R.string.skin_found_mask_tip },
				{ R.id.btn_shop, R.string.skin_found_shop_tip }, { R.id.btn_alarm, R.string.skin_found_alarm_tip },
				{ R.id.btn_aunt, R.string.skin_found_aunt_tip } };
		for (int[] tip : tips) {
			found.findViewById(tip[0]).performClick();
			assertEquals(View.VISIBLE, found.findViewById(R.id.linear_tip).getVisibility());
			assertEquals(app.getString(tip[1]), ((TextView) found.findViewById(R.id.txt_tip)).getText().toString());
		}
		// The dismiss button sets the panel to GONE, not just invisible.
		found.findViewById(R.id.btn_tip_dimss).performClick();
		assertEquals(View.GONE, found.findViewById(R.id.linear_tip).getVisibility());
		found.findViewById(R.id.btn_notice).performClick();
		assertEquals(SkinNoticeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
	}

	@Test
	public void noticesListTheSystemAndTheUsersNoticesDeleteThemAndOpenTheReply() throws Exception {
		// The system notice exists before any account, so the list has one entry even when nobody
		// is logged in.
		AppServer.addSystemNotice("新版本已上线");
		String subject = AppServer.addSubject("护肤心得");
		// The author signs up and sends a post into the new subject. The post's id is read from
		// the last post the server received.
		String author = TestAccounts.signUp(app, "secret1");
		Activity send = Host.launch(new Intent(app, SendPostActivity.class).putExtra("param_id", subject));
		type(send, R.id.input_title, "补水心得");
		type(send, R.id.input_content, "每天早晚补水");
		send.findViewById(R.id.send).performClick();
		Host.settle(1000);
		String post = AppServer.lastPost().getString("id");
		// someone else likes the post (the app opens notices as replies: that makes none) and replies to it twice
		eaApp.clearUserInfo();
		// A second account does the liking and replying, so the notices are addressed to the
		// author.
		TestAccounts.signUp(app, "secret2");
		Activity detail = Host.launch(new Intent(app, PostDetailActivity.class).putExtra("param_id", post));
		detail.findViewById(R.id.support).performClick();
		String[] replies = new String[2];
		// Each reply's id is kept so the test can later check which notice opens which reply.
		for (int i = 0; i < 2; i++) {
			detail.findViewById(R.id.comment).performClick();
			Activity comment = Host.follow();
			type(comment, R.id.input, i == 0 ? "写得好" : "每天都看");
			comment.findViewById(R.id.send).performClick();
			Host.settle(1000);
			replies[i] = AppServer.lastReply().getString("id");
			// Back returns to the detail screen, so the next round clicks on the current instance.
			detail = Host.back();
		}

		// Logged out, the notices list holds only the system notice.
		eaApp.clearUserInfo();
		Activity notices = Host.launch(new Intent(app, SkinNoticeActivity.class));
		ListView list = (ListView) notices.findViewById(R.id.my_listview);
		assertEquals(1, list.getAdapter().getCount());
		// The user tab asks for a login through a popup instead of loading notices.
		notices.findViewById(R.id.txt_notice).performClick();
		assertNotNull(shadowOf(app).getLatestPopupWindow());
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_login).performClick();
		Activity login = Host.follow();
		type(login, R.id.skin_edit_name, author);
		type(login, R.id.skin_login_pwd, "secret1");
		login.findViewById(R.id.btn_login).performClick();
		Host.settle(1500);
		// After the author logs in and returns, the list holds the two reply notices.
		notices = Host.back();
		assertEquals(2, list.getAdapter().getCount());
		// Row 0 is the later reply, "每天都看", set between the two fixed strings, so the newest
		// notice comes first.
		assertEquals(app.getString(R.string.skin_found_notice_user_1) + "每天都看" + app.getString(R.string.skin_found_notice_result_1),
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_content)).getText().toString());

		// each notice opens its reply
		for (int i = 0; i < 2; i++) {
			// Because the newest comes first, row 0 opens replies[1] and row 1 opens replies[0].
			list.performItemClick(null, i, i);
			Intent open = Host.nextStarted();
			assertEquals(CommentDetailActivity.class.getName(), open.getComponent().getClassName());
			assertEquals("#/replyDetail#" + replies[1 - i], open.getStringExtra("param_url"));
		}

		// back from the system tab, the list shows the user's notices at once
		notices.findViewById(R.id.txt_system).performClick();
		Host.settle(1000);
		assertEquals(1, list.getAdapter().getCount());
		notices.findViewById(R.id.txt_notice).performClick();
		assertEquals(2, list.getAdapter().getCount());
		// Settling lets any reload from the tab switch finish before the delete steps.
		Host.settle(1000);

		// a long press is used up by the delete dialog: no detail opens behind it
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1));
		// The consumed long press starts no screen.
		assertNull(Host.nextStarted());
		// Confirming deletes the long-pressed notice: 2 becomes 1.
		confirm();
		assertEquals(1, list.getAdapter().getCount());
		// The delete button, once confirmed, removes the last notice: 1 becomes 0.
		notices.findViewById(R.id.btn_delete).performClick();
		confirm();
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void pushMessagePostsANotificationThatOpensTheReply() throws Exception {
		// The category is the app's package. The extra is JSON whose content holds the [USER] and
		// [TOPIC] markers, with the values to put in them.
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory("com.garberia")
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"content\":\"[USER]回复了你的帖子[TOPIC]\",\"userName\":\"小美\",\"topicTitle\":\"补水心得\",\"id\":\"5a00ff\"}");
		app.sendBroadcast(push);
		Host.settle(300);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification notice = shadowOf(manager).getAllNotifications().get(0);
		// In the ticker, [USER] becomes userName and [TOPIC] becomes topicTitle.
		assertEquals("小美回复了你的帖子补水心得", notice.tickerText.toString());
		// Tapping the notification opens the reply detail, with "#/replyDetail#" followed by the
		// message's id.
		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(CommentDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("#/replyDetail#5a00ff", open.getStringExtra("param_url"));
	}

	@Test
	public void feedbackChecksItsFieldsAndIsSent() throws Exception {
		Activity partner = Host.launch(new Intent(app, SkinPartnerActivity.class));
		// Empty content is refused before the phone number is looked at.
		partner.findViewById(R.id.btn_send).performClick();
		assertEquals(app.getString(R.string.skin_partner_content_empty), ShadowToast.getTextOfLatestToast());
		type(partner, R.id.edit_content, "希望增加夜间模式");
		// "12345" is refused as a phone number, while an 11-digit one starting 139 is accepted.
		type(partner, R.id.edit_tele, "12345");
		partner.findViewById(R.id.btn_send).performClick();
		assertEquals(app.getString(R.string.skin_register_tele_valid1), ShadowToast.getTextOfLatestToast());
		type(partner, R.id.edit_tele, "13912345678");
		partner.findViewById(R.id.btn_send).performClick();
		Host.settle(1000);
		// On success the screen shows a toast and closes, and the server's last received body
		// carries the content.
		assertEquals(app.getString(R.string.skin_partner_success), ShadowToast.getTextOfLatestToast());
		assertTrue(partner.isFinishing());
		assertEquals("希望增加夜间模式", AppServer.received().get(AppServer.received().size() - 1).getString("content"));
	}

	/** The apk the server holds for version, as the platform reads it: this app's package, signed as given. */
	private String publishApp(String version, Signature signature) throws Exception {
		// The server holds 4096 zero bytes, so the downloaded file's length can be checked
		// exactly.
		AppServer.publishApp(version, new byte[4096]);
		// This is where the app saves the download: pDir, then update/, then skin_ plus the
		// version and ".apk", for example skin_v1.1.apk.
		String apk = eaApp.getpDir() + "update" + File.separator + "skin_" + version + ".apk";
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.signatures = new Signature[] { signature };
		// The package manager reports this package name and the given signature for the file at
		// that path.
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk, archive);
		// The installed app's own signature is set to a fixed value. A published apk signed with
		// that same value matches, and any other does not.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("0102") };
		return apk;
	}

	@Test
	public void systemScreenUpdatesTheAppAndOpensHelpAboutRatingAndSharing() throws Exception {
		Activity system = Host.launch(new Intent(app, SkinSystemActivity.class));
		// With nothing newer published, the version row shows the current-version text.
		assertEquals(app.getString(R.string.skin_system_cur_version), text(system, R.id.txt_version));
		String apk = publishApp("v1.1", new Signature("0102"));
		// The screen is relaunched so its check runs again and finds v1.1.
		system = Host.launch(new Intent(app, SkinSystemActivity.class));
		assertEquals(app.getString(R.string.skin_system_update_version) + "v1.1", text(system, R.id.txt_version));
		system.findViewById(R.id.linear_version).performClick();
		confirm();
		// The install intent arrives only after the download, so the test waits up to 5000 ms for
		// it.
		Intent install = Host.awaitStarted(5000);
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The whole 4096 bytes were written to the expected path.
		assertEquals(4096, new File(apk).length());

		system.findViewById(R.id.txt_help).performClick();
		assertEquals(SkinHelpActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
		system.findViewById(R.id.txt_about).performClick();
		Activity about = Host.follow();
		assertEquals(SkinAboutActivity.class, about.getClass());
		assertTrue(text(about, R.id.txt_version).contains("1.0"));
		// The about screen is in front, so the system screen is launched again.
		system = Host.launch(new Intent(app, SkinSystemActivity.class));
		system.findViewById(R.id.txt_score).performClick();
		// Rating opens the store's details link for the package.
		assertEquals("market://details?id=com.garberia", Host.nextStarted().getDataString());
		system.findViewById(R.id.txt_share).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_friends).performClick();
		Intent share = Host.nextStarted();
		assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
		// Sharing to friends starts the entry activity with CODE 14 and the share URL as its
		// request.
		assertEquals(14, share.getIntExtra("CODE", 0));
		assertEquals(app.getString(R.string.skin_system_share_url), share.getStringExtra("REQUEST"));
		system.findViewById(R.id.btn_exit).performClick();
		// Exit leads to the login screen.
		assertEquals(SkinLoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
	}

	@Test
	public void anUpdateNotSignedAsThisAppIsDeletedAndNotInstalled() throws Exception {
		// The apk's signature differs from the one set for the installed app.
		String apk = publishApp("v1.2", new Signature("0bad"));
		Activity system = Host.launch(new Intent(app, SkinSystemActivity.class));
		system.findViewById(R.id.linear_version).performClick();
		confirm();
		Host.settle(1500);
		// No install intent starts, and the downloaded file is removed.
		assertNull(Host.nextStarted());
		assertFalse(new File(apk).exists());
	}

	@Test
	public void startOffersTheNewAppAndDownloadsNewerPages() throws Exception {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		ZipOutputStream out = new ZipOutputStream(zip);
		out.putNextEntry(new ZipEntry("index.html"));
		out.write("<html><body>新页面</body></html>".getBytes("UTF-8"));
		// a file in a folder that has no entry of its own
		out.putNextEntry(new ZipEntry("img/bg.png"));
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		// The bundle's timestamp is the number the app stores once the pages are in place.
		AppServer.publishPages("20261201000000", zip.toByteArray());
		publishApp("v1.3", new Signature("0102"));
		// The preference is set before the launcher starts the welcome screen, whose start checks
		// follow.
		new PreferenceUtil(app).setFirstLogin();

		Host.launcher(WelcomActivity.class);
		AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(app.getString(R.string.skin_system_version_info), shadowOf(offer).getMessage().toString());
		// Declining the app update with the negative button leads straight to the page-bundle
		// offer.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.settle(800);
		AlertDialog pages = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(app.getString(R.string.skin_system_html_version_info), shadowOf(pages).getMessage().toString());
		confirm();
		Host.settle(1500);
		File index = new File(app.getFilesDir(), "h5/index.html");
		assertTrue(index.exists());
		// The nested file is written, all 3 bytes, although its folder has no entry, so missing
		// parent folders are created.
		assertEquals(3, new File(app.getFilesDir(), "h5/img/bg.png").length());
		// After unpacking, the root URL points at the local index page.
		assertEquals("file://" + app.getFilesDir() + "/h5/index.html", eaApp.getRootUrl());
		assertEquals(20261201000000L, eaApp.getHtmlTimeStamp());
	}

	@Test
	public void versionsCompareByNumberAndOnlyANewerServerVersionCounts() throws Exception {
		WelcomActivity welcome = (WelcomActivity) Host.launcher(WelcomActivity.class);
		// Only a server version above the local one returns true.
		assertTrue(welcome.comparisonVersion("v1.1", "v1.0"));
		// Equal and older server versions both return false.
		assertFalse(welcome.comparisonVersion("v1.0", "v1.0"));
		assertFalse(welcome.comparisonVersion("v0.9", "v1.0"));
		// a local 1.2.3 reads as 1.23
		assertTrue(welcome.comparisonVersion("v1.3", "v1.2.3"));
		// 1.2 is below 1.23, so this is false.
		assertFalse(welcome.comparisonVersion("v1.2", "v1.2.3"));
		// a server version with two dots reads the same way
		assertTrue(welcome.comparisonVersion("v1.2.4", "v1.2.3"));
		// 1.22 is below 1.23.
		assertFalse(welcome.comparisonVersion("v1.2.2", "v1.2.3"));
		// and so does the system screen's check
		SkinSystemActivity system = (SkinSystemActivity) Host.launch(new Intent(app, SkinSystemActivity.class));
		// The system screen applies the same rule, dots and all.
		assertTrue(system.comparisonVersion("v1.2.4", "v1.2.3"));
		assertFalse(system.comparisonVersion("v1.2.2", "v1.2.3"));
	}
}
