/*
 * Inflates the test_popup layout into a full-screen, focusable popup holding a title, cancel,
 * login and close controls, and reports clicks through OnTestPopupClickListener. The constructor
 * finds each control, makes this popup their shared click handler, and sets size, animation and a
 * translucent backdrop. Cancel and close both end in onCloseClick, while login ends in onOkClick.
 * The popup does not dismiss itself, which leaves that to the listener.
 */
package com.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.R;

public class TestPopup extends PopupWindow implements OnClickListener {

	private TextView txt_title;
	private Button btn_cancel;
	private Button btn_login;
	private ImageView btn_close;

	private OnTestPopupClickListener _listener;

	/**
	 * Suppresses warnings for the deprecated FILL_PARENT and getColor(int) calls below.
	 */
	@SuppressWarnings("deprecation")
	public TestPopup(Context context, OnTestPopupClickListener listener) {
		super(context);
		_listener = listener;
		View mContentView = LayoutInflater.from(context).inflate(R.layout.test_popup, null);
		mContentView.setVisibility(View.VISIBLE);

		txt_title = (TextView) mContentView.findViewById(R.id.txt_title);
		btn_cancel = (Button) mContentView.findViewById(R.id.btn_cancel);
		btn_login = (Button) mContentView.findViewById(R.id.btn_login);
		btn_close = (ImageView) mContentView.findViewById(R.id.btn_close);
		btn_cancel.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		btn_close.setOnClickListener(this);
		setContentView(mContentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.PopupAnimation);

		int color = context.getResources().getColor(R.color.transparentblack);
		ColorDrawable dw = new ColorDrawable(color);
		setBackgroundDrawable(dw);

		this.update();

	}

	public void setTitle(String info) {
		txt_title.setText(info);
	}

	/**
	 * With a null listener each case ends without any call, so the click has no effect.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_cancel:
		case R.id.btn_close:
			if (_listener != null) {
				_listener.onCloseClick();
			}
			break;
		case R.id.btn_login:
			if (_listener != null) {
				_listener.onOkClick();
			}
			break;
		default:
			break;
		}
	}

	public interface OnTestPopupClickListener {
		public void onCloseClick();

		public void onOkClick();
	}
}
