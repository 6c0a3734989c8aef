/*
 * Shows a titled text page in the clause layout, filling the title and body from titleId and
 * contentId. Subclasses override those two methods to reuse the whole screen. The only listener
 * registered is on the back image, and its click finishes the screen.
 */
package com.garberia.ring;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.garberia.R;

/**
 * 使用帮助
 */
public class SkinHelpActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clause);
		((TextView) findViewById(R.id.title)).setText(titleId());
		((TextView) findViewById(R.id.txt_content)).setText(contentId());
		findViewById(R.id.img_back).setOnClickListener(this);
	}

	/** 标题 */
	protected int titleId() {
		return R.string.skin_help_title;
	}

	/** 正文 */
	protected int contentId() {
		return R.string.skin_help_content;
	}

	@Override
	protected void initMessageHandler() {
	}

	@Override
	public void onClick(View v) {
		doFinish();
	}
}
