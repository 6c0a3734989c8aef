/*
 * Reuses the help screen's layout and back handling, changing only the title and body strings to
 * the clause texts.
 */
package com.garberia.user;

import com.garberia.R;
import com.garberia.ring.SkinHelpActivity;

/**
 * 用户协议条款，与使用帮助同样显示
 */
public class ClauseActivity extends SkinHelpActivity {

	@Override
	protected int titleId() {
		return R.string.clause_title;
	}

	@Override
	protected int contentId() {
		return R.string.clause_content;
	}
}
