/*
 * Edits one text field of the current user and returns it to the caller. The "REQUEST" extra picks
 * the mode: 2 shows the name field filled with the user's title, and 3 shows the summary field
 * filled with the signature. Confirming returns the non-empty text as a "result" extra with
 * RESULT_OK. Empty text shows a toast and keeps the screen open.
 */
package com.garberia.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.BaseActivity;
import com.garberia.R;

public class UpdateUserActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView img_back;
	private TextView txt_title, txt_ok;
	private LinearLayout linear_name;
	private EditText edit_name;
	private RelativeLayout linear_summary;
	private EditText edit_summary;

	/**
	 * Taken from the "REQUEST" extra, defaulting to 0; only 2 and 3 change which field is shown.
	 */
	private int request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting_summary);
		initView(savedInstanceState);
	}

	private void initView(Bundle savedInstanceState) {
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_ok = (TextView) findViewById(R.id.txt_ok);
		linear_name = (LinearLayout) findViewById(R.id.linear_name);
		edit_name = (EditText) findViewById(R.id.edit_name);
		linear_summary = (RelativeLayout) findViewById(R.id.linear_summary);
		edit_summary = (EditText) findViewById(R.id.edit_summary);

		img_back.setOnClickListener(this);
		txt_ok.setOnClickListener(this);
		request = getIntent().getIntExtra("REQUEST", 0);
		if (request == 2) {
			txt_title.setText(R.string.user_setting_name);
			linear_name.setVisibility(View.VISIBLE);
			linear_summary.setVisibility(View.GONE);
			edit_name.setText(eaApp.getCurUser().getTitle());
		} else if (request == 3) {
			txt_title.setText(R.string.user_setting_summary);
			linear_name.setVisibility(View.GONE);
			linear_summary.setVisibility(View.VISIBLE);
			edit_summary.setText(eaApp.getCurUser().getSignature());
		}

	}

	@Override
	protected void initMessageHandler() {
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			doFinish();
			break;

		case R.id.txt_ok:
			// With any other request code, result stays "" and confirming always shows the toast.
			String result = "";
			if (request == 2) {
				result = edit_name.getText().toString();
			} else if (request == 3) {
				result = edit_summary.getText().toString();
			}

			// TextUtils.isEmpty does not trim, so text made only of spaces is still returned.
			if (TextUtils.isEmpty(result)) {
				showToastMessage(R.string.user_setting_update_info, Toast.LENGTH_LONG);
			} else {
				Intent intent = new Intent();
				intent.putExtra("result", result);
				setResult(RESULT_OK, intent);
				doFinish();
			}
			break;

		default:
			break;
		}
	}
}
