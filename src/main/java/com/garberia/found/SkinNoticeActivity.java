/*
 * Shows two lists of notices on one shared adapter: user notices (mType 1, needs login) and system
 * notices (mType 2). Each list is fetched by an async task that reports to m_jsonHandler. The
 * handler replaces the matching list and passes both lists and mType to the adapter. Deleting
 * fills ids with one id (long press) or with every id (delete button), asks for confirmation, runs
 * the delete task, and reloads the user list when it succeeds. Logged-out users start on the
 * system tab; tapping the user tab opens a login popup, and a RESULT_OK from the login screen
 * switches to the user tab.
 */
package com.garberia.found;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.SkinNoticeAdapter;
import com.lorsavan.ConstantInterface;
import com.soldelia.found.DeleteUserNoticeTask;
import com.soldelia.found.SystemNoticeTask;
import com.soldelia.found.UserNoticeTask;
import com.base.BaseActivity;
import com.dialog.LoginPopup;
import com.garberia.R;
import com.garberia.ring.h5.CommentDetailActivity;
import com.garberia.user.SkinLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import umich.skin.dao.vo.json.found.JsonSystemRetInfo;
import umich.skin.dao.vo.json.found.JsonUserNoticeRetInfo;
import umich.skin.dao.vo.json.found.JsonUserNoticeSingleInfo;
import umich.skin.service.json.JsonUtil;

public class SkinNoticeActivity extends BaseActivity implements OnClickListener
{
	private LinearLayout		mContentView;
	private ImageView 			img_back, btn_delete;
	private TextView 			txt_notice, txt_system;
	private LoginPopup 			loginPopup;
    private ListView 		   	my_listview;
	private SkinNoticeAdapter	adapter;
	/**
	 * 1 selects user notices and 2 selects system notices; it picks what the adapter shows and
	 * whether item taps and long presses do anything.
	 */
	private int 				mType = 1;
	
	private JsonSystemRetInfo		mSystemMsgList;
	private JsonUserNoticeRetInfo	mUserMsgList;
	/**
	 * pageIndex stays 0 in this class, so every request asks for the first page of up to 100
	 * notices.
	 */
	private int						pageSize = 100, pageIndex = 0;
	/**
	 * The ids handed to the delete task; it is cleared and refilled before each delete dialog.
	 */
	private List<String> 			ids;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skin_found_notice);
		
		initView();
	}

	private void initView()
	{
		mContentView = (LinearLayout) findViewById(R.id.notice_linear);
		img_back = (ImageView) findViewById(R.id.img_back);
		btn_delete = (ImageView) findViewById(R.id.btn_delete);
		txt_notice = (TextView) findViewById(R.id.txt_notice);
		txt_system = (TextView) findViewById(R.id.txt_system);
		
		my_listview = (ListView) findViewById(R.id.my_listview);
		  
		img_back.setOnClickListener(this);
		btn_delete.setOnClickListener(this);
		txt_notice.setOnClickListener(this);
		txt_system.setOnClickListener(this);
		
		// Logged-out users start on system notices, and the delete button is hidden because only
		// user notices can be deleted.
		if (eaApp.getLoginState())
		{
			txt_notice.setSelected(true);
		}
		else
		{
			txt_system.setSelected(true);
			mType = 2;
			btn_delete.setVisibility(View.GONE);
		}
		
		// Empty lists are created before the adapter so it has data objects before the first
		// response arrives.
		ids = new ArrayList<String>();
		mSystemMsgList = new JsonSystemRetInfo();
		mUserMsgList = new JsonUserNoticeRetInfo();
		adapter = new SkinNoticeAdapter(this, mSystemMsgList, mUserMsgList, mType);
		my_listview.setAdapter(adapter);

		my_listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
			{
				if (mType == 1)
				{
					// position is used directly as an index into the user list; the target page
					// gets "#/replyDetail#" plus the id, so id "42" gives "#/replyDetail#42".
					JsonUserNoticeSingleInfo info = mUserMsgList.getMsgs().get(position);
					Intent intent = new Intent(SkinNoticeActivity.this, CommentDetailActivity.class);
					intent.putExtra("param_url", "#/replyDetail#" + info.getId());
					startActivity(intent);
				}
			}
		});
		
		my_listview.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3)
			{
				if (mType == 1)
				{
					// Clearing first means a long press deletes only this notice, not ids left
					// over from an earlier selection.
					ids.clear();
					ids.add(mUserMsgList.getMsgs().get(position).getId());
					String info = getResources().getString(R.string.delete_msg);
					showDeleteDialog(info);
				}
				// Returning true consumes the long press, so the item click does not also fire.
				return true;
			}
		});
		
		loginPopup = new LoginPopup(this, OnLoginPopupClickListener);
		if (eaApp.getLoginState())
		{
			getUserNotice();
		}
		else
		{
			getSystemNotice();
		}
	}

	public void showLoginWindow()
	{	
		loginPopup.showAtLocation(mContentView, Gravity.CENTER, 0, 0);
		loginPopup.setTitle(getResources().getString(R.string.login_popup_login_info));
	}
	
	private LoginPopup.OnLoginPopupClickListener  OnLoginPopupClickListener =
			new LoginPopup.OnLoginPopupClickListener()
	{
		@Override
		public void onOkClick()
		{
			// Request code 1 starts the login screen; onActivityResult acts on the result code
			// alone.
			doStartActivityForResult(SkinNoticeActivity.this, SkinLoginActivity.class, 1);
			loginPopup.dismiss();
		}
		
		@Override
		public void onCloseClick()
		{
			loginPopup.dismiss();
		}
	};
	
	private void showDeleteDialog(String info)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.delete_tip);
		builder.setMessage(info);
		builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1)
			{
				// The delete task gets the ids list as it stands when the user confirms.
				deleteUserNotice();
			}
		});
		builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
    @Override
    protected void initMessageHandler()
    {
        // One handler serves all three tasks; actionId tells which request the response belongs
        // to.
        m_jsonHandler = new MessageJsonHandler() {

            // 客户端接收服务器端返回的数据，要求都是json字符串
            @Override
            public void onSuccessResult(int statusCode, Header[] headers, String response)
            {
                // actionId identifies which request this response belongs to.
                switch (actionId)
                {

                    // system notice list
                    case ConstantInterface.NOTICE_SYSTEM_SUCCESS:
                    	mSystemMsgList = JsonUtil.readObjectFromJson(response, JsonSystemRetInfo.class);
                    	// An empty system list still goes to the adapter, so the old rows are
                    	// replaced and a toast explains the blank screen.
                    	if (mSystemMsgList.getMsgs().size() == 0)
                    	{
                    		showToastMessage(R.string.notice_system_empty, Toast.LENGTH_LONG);
                    	}
                    	adapter.setData(mSystemMsgList, mUserMsgList, mType);
                        break;

                    // user notice list
                    case ConstantInterface.NOTICE_USER_SUCCESS:
                        mUserMsgList = JsonUtil.readObjectFromJson(response, JsonUserNoticeRetInfo.class);
                        // The delete button is shown only when there are user notices to delete.
                        adapter.setData(mSystemMsgList, mUserMsgList, mType);
                        if (mUserMsgList.getMsgs().size() == 0)
                        {
                        	btn_delete.setVisibility(View.GONE);
                    		showToastMessage(R.string.notice_user_empty, Toast.LENGTH_LONG);
                        }
                        else
                        {
                        	btn_delete.setVisibility(View.VISIBLE);
                        }
                        break;

                    // user notices deleted, reload the list
                    case ConstantInterface.NOTICE_DELETE_SUCCESS:
                    	// After a successful delete the user list is fetched again so removed rows
                    	// disappear.
                    	getUserNotice();
                    	break;
                }
            }

            // Failures are ignored, so the lists keep their previous contents.
            @Override
            public void onFailResult(int statusCode, Header[] headers, String responseString)
            {
            }
        };
    }
	
	private void getSystemNotice()
	{
		SystemNoticeTask systemNoticeTask = new SystemNoticeTask(this, m_jsonHandler);
		systemNoticeTask.execute(String.valueOf(pageSize), String.valueOf(pageIndex));
	}
	
	private void getUserNotice()
	{
		UserNoticeTask userNoticeTask = new UserNoticeTask(this, m_jsonHandler);
		// Uses the current user's session id, so it is called only on paths where the user is
		// logged in.
		userNoticeTask.execute(eaApp.getCurUser().getSessionId(), String.valueOf(pageSize), String.valueOf(pageIndex));
	}
	
	private void deleteUserNotice()
	{
		DeleteUserNoticeTask deleteUserNoticeTask = new DeleteUserNoticeTask(this, m_jsonHandler, ids);
		deleteUserNoticeTask.execute(eaApp.getCurUser().getSessionId());
	}
	
	private void getAllUserIds()
	{
		// Copies every id in the current user list, so the delete button removes all notices
		// shown.
		ids.clear();
		for (JsonUserNoticeSingleInfo notice : mUserMsgList.getMsgs())
		{
			ids.add(notice.getId());
		}
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.img_back:
			doFinish();
			break;
		case R.id.btn_delete:
			getAllUserIds();
			String info = getResources().getString(R.string.delete_msg3);
			showDeleteDialog(info);
			break;
		case R.id.txt_notice:
			if (eaApp.getLoginState())
			{
				txt_notice.setSelected(true);
				txt_system.setSelected(false);
				mType = 1;
				// The adapter switches to the user list it already has, before the fresh request
				// returns.
				adapter.setData(mSystemMsgList, mUserMsgList, mType);
				getUserNotice();
			}
			else
			{
				showLoginWindow();
			}
			break;
		case R.id.txt_system:
			txt_system.setSelected(true);
			txt_notice.setSelected(false);
			mType = 2;
			// System notices cannot be deleted, so the delete button is hidden on this tab.
			btn_delete.setVisibility(View.GONE);
			getSystemNotice();
			break;
		}
	}
	
	public void openWebUri(String uriString)
	{
		// Opens the parsed uri with whichever app handles ACTION_VIEW for it.
		Uri uri = Uri.parse(uriString);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.startActivity(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any RESULT_OK counts as a successful login here and switches to user notices; other
		// results leave the current tab alone.
		switch (resultCode)
		{
			case Activity.RESULT_OK:
				txt_notice.setSelected(true);
				txt_system.setSelected(false);
				mType = 1;
				adapter.setData(mSystemMsgList, mUserMsgList, mType);
				getUserNotice();
				break;
			default:
				break;
		}
	}
}
