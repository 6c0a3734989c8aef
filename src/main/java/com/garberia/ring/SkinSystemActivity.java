/*
 * Runs the settings screen: it wires each row to help, version update, store rating, sharing,
 * about, and login or logout, and it checks for a newer release as soon as the layout is bound.
 * The check reply arrives through m_jsonHandler, which parses it into updateVersion, fileSize and
 * downloadUrl and labels the version row. Those fields are read again when the row is tapped.
 * Confirming the update dialog starts a download task that reports through m_handler, and its
 * final message hands the file path to doSetup. The installer is launched only for an archive
 * whose package name and signatures match the installed app, and any other downloaded file is
 * deleted.
 */
package com.garberia.ring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsavan.ConstantInterface;
import com.soldelia.found.CheckVersionTask;
import com.soldelia.found.UpdateVersionTask;
import com.base.BaseActivity;
import com.dialog.ShareResultPopup;
import com.garberia.R;
import com.garberia.ShareQqActivity;
import com.garberia.ShareWeiboActivity;
import com.garberia.SkinAboutActivity;
import com.garberia.user.SkinLoginActivity;
import com.garberia.wxapi.WXEntryActivity;

import java.io.File;
import java.util.Arrays;

import org.apache.http.Header;

import umich.skin.dao.vo.json.found.JsonCheckVersionRetInfo;
import umich.skin.service.json.JsonUtil;

public class SkinSystemActivity extends BaseActivity implements View.OnClickListener {
  private RelativeLayout mContentView;
  private ShareResultPopup sharePopup;
  private ImageView img_back;
  private TextView txt_help, txt_version, txt_score, txt_share, txt_about;
  private RelativeLayout linear_version;
  private Button btn_exit;
  /**
   * curVersion holds the installed version as "v" plus versionName, or is empty. The next three
   * fields keep their defaults until a check reply with a non-empty app version arrives, and
   * doUpdate treats an empty updateVersion as nothing to install.
   */
  String curVersion = "";
  String updateVersion = "";
  int fileSize = 0;
  String downloadUrl = "";
  /**
   * Loaded from resources in initView and passed to every share screen the popup opens.
   */
  private String shareUrl = "";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.skin_system);
    initView();
  }

  private void initView() {
    mContentView = (RelativeLayout) findViewById(R.id.system_linear);
    img_back = (ImageView) findViewById(R.id.img_back);
    txt_help = (TextView) findViewById(R.id.txt_help);
    linear_version = (RelativeLayout) findViewById(R.id.linear_version);
    txt_version = (TextView) findViewById(R.id.txt_version);
    txt_score = (TextView) findViewById(R.id.txt_score);
    txt_share = (TextView) findViewById(R.id.txt_share);
    txt_about = (TextView) findViewById(R.id.txt_about);
    btn_exit = (Button) findViewById(R.id.btn_exit);
    img_back.setOnClickListener(this);
    txt_help.setOnClickListener(this);
    linear_version.setOnClickListener(this);
    txt_score.setOnClickListener(this);
    txt_share.setOnClickListener(this);
    txt_about.setOnClickListener(this);
    btn_exit.setOnClickListener(this);
    shareUrl = getResources().getString(R.string.skin_system_share_url);
    // The button label follows the login state here, and onClick checks that state again at tap
    // time to choose between the logout dialog and the login screen.
    if (eaApp.getLoginState()) {
      btn_exit.setText(R.string.skin_system_exit);
    } else {
      btn_exit.setText(R.string.skin_login_title);
    }
    // The installed version must be stored before the check starts, because checkVersionComplete
    // compares the reply against curVersion.
    curVersion = getVersionCode();
    checkVersion();
  }
  public void showWindow() {
    // A new popup is built on each tap and kept in sharePopup, which the listener callbacks
    // dismiss, so those callbacks rely on this method having run first.
    sharePopup = new ShareResultPopup(this, listener);
    sharePopup.showAtLocation(mContentView, Gravity.CENTER, 0, 0);
  }

  private void checkVersion() {
    CheckVersionTask task = new CheckVersionTask(this, m_jsonHandler);
    // Both arguments go as strings: the installed version with its "v" prefix, and the app's HTML
    // timestamp appended to an empty string.
    task.execute(getVersionCode(), eaApp.getHtmlTimeStamp() + "");
  }

  private void checkVersionComplete(String response) {
    JsonCheckVersionRetInfo retInfo =
        JsonUtil.readObjectFromJson(response, JsonCheckVersionRetInfo.class);
    // A reply with an empty app version leaves the earlier values in place, so the label below
    // falls back to the current-version text when none was ever stored.
    if (!TextUtils.isEmpty(retInfo.getApp_v())) {
      updateVersion = retInfo.getApp_v();
      fileSize = retInfo.getApp_siez();
      downloadUrl = retInfo.getApp_path();
    }
    if (TextUtils.isEmpty(updateVersion)) {
      txt_version.setText(R.string.skin_system_cur_version);
    } else {
      // 比较是大于当前需要更新
      if (comparisonVersion(updateVersion, curVersion)) {
        txt_version
            .setText(getResources().getString(R.string.skin_system_update_version) + updateVersion);
      } else {
        txt_version.setText(R.string.skin_system_cur_version);
      }
    }
  }
  /**
   * 版本比较
   * 
   * @param serVer 服务器版本
   * @param sysVer 系统版本
   * @return 服务器版本较新时为 true
   */
  public boolean comparisonVersion(String serVer, String sysVer) {

    boolean flag = false;

    try {

      // The server's version reads as the local one does below: "v1.2.3" as 1.23.
      String s = serVer.replace("v", "");
      String s1 = sysVer.replace("v", "");

      // With no dot, indexOf gives -1, so serDot is 0 and the whole string, without dots, becomes
      // the integer part: "2" reads as 2.0.
      int serDot = s.indexOf('.') + 1;
      float serVersion = Float.parseFloat(s.substring(0, serDot) + s.substring(serDot).replace(".", ""));
      // The local string is rebuilt by hand: the first part gets the dot and every later part is
      // joined after it, so "1.2.5" becomes "1.25", and a lone "2" becomes "2.", which parses as
      // 2.0.
      String[] sysVerTemp = s1.split("\\.");
      int sysLength = sysVerTemp.length;
      String sysStr = "";
      for (int i = 0; i < sysLength; i++) {
        if (i == 0) {
          sysStr = sysVerTemp[i] + ".";
        } else {
          sysStr += sysVerTemp[i];
        }
      }

      float sysVersion = Float.parseFloat(sysStr);

      // Example: server "v1.3.0" gives 1.30 and local "v1.2.5" gives 1.25, so the result is true;
      // equal values give false.
      if (serVersion > sysVersion) {
        flag = true;
      }
    } catch (Exception e) {
      // Any parse failure lands here and leaves the result false, so no update is offered.
      // Examples are a null argument, or an empty local version, where "." cannot be parsed.
      Log.d("tag", "比较是否需要更新出错");
    }
    return flag;
  }

  private String getVersionCode() {
    String version = "";
    try {
      PackageManager packageManager = getPackageManager();
      PackageInfo packInfo;
      packInfo = packageManager.getPackageInfo(getPackageName(), 0);
      // On any failure the method returns the empty string rather than throwing.
      version = "v" + packInfo.versionName;
    } catch (Exception e) {
    }
    return version;
  }

  private void doUpdate() {
    // An empty updateVersion covers both a check still in flight and a server that reported no
    // version; either way the user is told the app is current.
    if (TextUtils.isEmpty(updateVersion)) {
      showToastMessage(R.string.skin_system_cur_version, Toast.LENGTH_LONG);
    } else {
      // 比较是大于当前需要更新
      if (comparisonVersion(updateVersion, curVersion)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.skin_system_version);
        builder.setMessage(R.string.skin_system_version_info);
        builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface arg0, int arg1) {
            // The file name embeds the server's version string as received. The task gets the
            // target directory from eaApp.getpDir(), the file name, the URL and the expected size
            // as a string.
            String updateFileName = "skin_" + updateVersion + ".apk";
            UpdateVersionTask task = new UpdateVersionTask(SkinSystemActivity.this, m_handler);
            task.execute(eaApp.getpDir(), updateFileName, downloadUrl, fileSize + "");
          }
        });

        // Cancel only closes the dialog, so nothing is downloaded.
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {}
        });
        AlertDialog dialog = builder.create();
        dialog.show();
      } else {
        showToastMessage(R.string.skin_system_cur_version, Toast.LENGTH_LONG);
      }
    }
  }

  private boolean isSignedAsThisApp(String apkFileName) {
    try {
      PackageManager pm = getPackageManager();
      // Reads the signatures from the downloaded archive without installing it; a null result
      // covers an unreadable or non-APK file.
      PackageInfo archive = pm.getPackageArchiveInfo(apkFileName, PackageManager.GET_SIGNATURES);
      if (archive == null || !getPackageName().equals(archive.packageName)
          || archive.signatures == null || archive.signatures.length == 0) {
        return false;
      }
      PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      // Arrays.equals requires the same number of signatures in the same order, each equal to the
      // installed app's.
      return Arrays.equals(own.signatures, archive.signatures);
    } catch (Exception e) {
      return false;
    }
  }

  private void doSetup(String apkFileName) {
    // A null path or a failed signature check stops here, and any file that was named is deleted,
    // so it cannot be installed later from this path.
    if (apkFileName == null || !isSignedAsThisApp(apkFileName)) {
      Log.d("tag", "更新包签名校验失败");
      if (apkFileName != null) {
        new File(apkFileName).delete();
      }
      return;
    }
    Intent intent = new Intent();
    /* 调用外部程序 */
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction(android.content.Intent.ACTION_VIEW);
    /* 设置intent的file与MimeType */
    String type = "application/vnd.android.package-archive";
    // Uri.fromFile gives a file URI for the downloaded path, and the APK MIME type routes it to
    // the system package installer.
    intent.setDataAndType(Uri.fromFile(new File(apkFileName)), type);
    startActivityForResult(intent, 0);
  }

  @Override
  protected void initMessageHandler() {
    // Overrides the base activity's hook to set up this screen's two handlers: m_jsonHandler
    // serves the version check and m_handler serves the download.
    m_jsonHandler = new MessageJsonHandler() {
      @Override
      public void onSuccessResult(int statusCode, Header[] headers, String response) {
        switch (actionId) {
          // CHECK_VERSION_SUCCESS is the version check started in checkVersion; other ids are
          // ignored here.
          case ConstantInterface.CHECK_VERSION_SUCCESS:
            checkVersionComplete(response);
            break;
        }
      }

      @Override
      public void onFailResult(int statusCode, Header[] headers, String responseString) {}
    };

    m_handler = new MessageHandler() {

      @Override
      public void handleMessage(Message msg) {
        Bundle bundledata = msg.getData();
        String info;
        switch (msg.what) {
          // A plain message and a network error are handled the same way: both close the progress
          // dialog with the text from "msg".
          case ConstantInterface.PROGRESS_SHOWMESSAGE:
            info = bundledata.getString("msg");
            dismissProgressDialog(info, progress_dialog);
            break;
          case ConstantInterface.NETWORK_ERROR:
            info = bundledata.getString("msg");
            dismissProgressDialog(info, progress_dialog);
            break;
          case ConstantInterface.PROGRESS_SHOW_PROGRESS:
            // Creates the progress dialog from the bundle; later progress messages update it
            // through wkPd.
            showProgressDialog(progress_dialog, bundledata);
            break;
          case ConstantInterface.PROGRESS_CHANGE_PROGRESS:
            // The progress value is read as a long and narrowed to int for the dialog;
            // PROGRESS_SHOW_PROGRESS must have created the dialog before this arrives, or
            // wkPd.get() has nothing to update.
            String progress = bundledata.get("progress").toString();
            int pg = (int) Long.parseLong(progress);
            wkPd.get().setProgress(pg);
            wkPd.get().setMessage((String) msg.getData().get("msg"));
            break;
          // UPDATE_VERSION_SUCCESS carries the path of the finished download in "msg"; the dialog is closed before
          // the install check runs.
          case ConstantInterface.UPDATE_VERSION_SUCCESS:
            disProgressDialogWithoutToast("");
            doSetup((String) msg.getData().get("msg"));
            break;
        }
      }
    };
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        doFinish();
        break;
      case R.id.txt_help:
        doStartActivity(this, SkinHelpActivity.class);
        break;
      case R.id.linear_version:
        doUpdate();
        break;
      case R.id.txt_score:
        showScore();
        break;
      case R.id.txt_share:
        showWindow();
        break;
      case R.id.txt_about:
        doStartActivity(this, SkinAboutActivity.class);
        break;
      case R.id.btn_exit:
        // A logged-in user gets the logout dialog. Other users open the login screen with request
        // code 1, and its RESULT_OK finishes this screen in onActivityResult.
        if (eaApp.getLoginState()) {
          showExit(getResources().getString(R.string.logout_info));
        } else {
          doStartActivityForResult(this, SkinLoginActivity.class, 1);
        }
        break;
      default:
        break;
    }
  }

  private void showScore() {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // Opens the store page for this package through the market scheme. When no app can handle
      // it, startActivity throws and the toast below is shown instead.
      intent.setData(Uri.parse("market://details?id=" + getPackageName()));
      startActivity(intent);
    } catch (Exception e) {
      showToastMessage("未发现应用市场可供评分，请先安装噢~", Toast.LENGTH_LONG);
    }
  }

  public void openWeb(String url) {
    Uri uri = Uri.parse(url);
    Intent it = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(it);
  }

  private void showExit(String info) {
    if (!dialog.create().isShowing()) {
      try {
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setMessage(info).setTitle(getString(R.string.logout_title));
        dialog.setPositiveButton(getString(R.string.logout_ok), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface arg0, int arg1) {
            // Logout clears stored user info, resets the button to its login label, returns
            // RESULT_OK to the caller and then closes this screen.
            eaApp.clearUserInfo();
            btn_exit.setText(R.string.skin_login_title);
            SkinSystemActivity.this.setResult(RESULT_OK);
            doFinish();
          }
        });
        dialog.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        });
        dialog.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the result code is checked, so a RESULT_OK from the login screen, a share screen or any
    // other started activity closes this screen; other results are ignored.
    switch (resultCode) {
      case RESULT_OK:
        doFinish();
        break;
    }
  }


  // 分享弹窗回调
  private ShareResultPopup.ShareResultListener listener = new ShareResultPopup.ShareResultListener() {

    @Override
    public void weChatShare() {
      // Each share target opens its screen with its own request code and shareUrl, then closes the
      // popup. WXEntryActivity serves codes 13 and 14, ShareQqActivity serves 19 and 20, and
      // ShareWeiboActivity serves 24.
      doStartActivityForResult(SkinSystemActivity.this, WXEntryActivity.class, 13, shareUrl);
      sharePopup.dismiss();
    }

    @Override
    public void qqSpaceShare() {
      doStartActivityForResult(SkinSystemActivity.this, ShareQqActivity.class, 20, shareUrl);
      sharePopup.dismiss();
    }

    @Override
    public void qqFriendShare() {
      doStartActivityForResult(SkinSystemActivity.this, ShareQqActivity.class, 19, shareUrl);
      sharePopup.dismiss();

    }

    @Override
    public void moMoShare() {
    }

    @Override
    public void microBlogShare() {
      doStartActivityForResult(SkinSystemActivity.this, ShareWeiboActivity.class, 24, shareUrl);
      sharePopup.dismiss();

    }

    @Override
    public void friendShare() {
      doStartActivityForResult(SkinSystemActivity.this, WXEntryActivity.class, 14, shareUrl);
      sharePopup.dismiss();

    }

    @Override
    public void close() {
      // Closing only dismisses the popup and starts no screen.
      sharePopup.dismiss();
    }

    @Override
    public void beanShare() {


    }
  };
}
