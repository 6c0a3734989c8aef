package com.garberia.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.garberia.R;

/**
 * 用户协议条款
 */
public class ClauseActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clause);
		((TextView) findViewById(R.id.title)).setText(R.string.clause_title);
		((TextView) findViewById(R.id.txt_content)).setText(R.string.clause_content);
		findViewById(R.id.img_back).setOnClickListener(this);
	}

	@Override
	protected void initMessageHandler() {
	}

	@Override
	public void onClick(View v) {
		doFinish();
	}
}
