/*
 * Builds a full-screen popup from the login_popup layout with a title, cancel, login and close
 * controls, and turns their clicks into calls on a listener supplied by the caller. The
 * constructor inflates the layout, makes this popup the click handler for every control, then sets
 * size, focus, animation and a translucent background before the caller shows it. onClick maps
 * cancel and close to one callback and login to another. The popup never dismisses itself, so
 * hiding it is left to the listener.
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

public class LoginPopup extends PopupWindow implements OnClickListener {

	private TextView txt_title;
	private Button btn_cancel;
	private Button btn_login;
	private ImageView btn_close;

	/**
	 * May be null, in which case every click is ignored.
	 */
	private OnLoginPopupClickListener _listener;

	/**
	 * The suppression covers the deprecated getColor(int) and FILL_PARENT used below.
	 */
	@SuppressWarnings("deprecation")
	public LoginPopup(Context context, OnLoginPopupClickListener listener) {
		super(context);
		_listener = listener;
		View mContentView = LayoutInflater.from(context).inflate(R.layout.login_popup, null);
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

	/**
	 * txt_title is looked up only in the constructor, so this works on any constructed popup,
	 * shown or not.
	 */
	public void setTitle(String info) {
		txt_title.setText(info);
	}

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

	public interface OnLoginPopupClickListener {
		public void onCloseClick();

		public void onOkClick();
	}
}
