/*
 * Displays a full-screen tip popup from the popup_tip layout, with a settable title, an ok button
 * and a close image. Both controls are wired to this popup's onClick, and both end in the single
 * onCloseClick callback, so the listener cannot tell which one was pressed. Construction also sets
 * size, focus, animation and a translucent backdrop, and dismissing the popup is left to the
 * listener.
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

public class TipPopup extends PopupWindow implements OnClickListener {

	private TextView txt_title;
	private Button btn_ok;
	private ImageView btn_close;

	private OnTipPopupClickListener _listener;

	@SuppressWarnings("deprecation")
	public TipPopup(Context context, OnTipPopupClickListener listener) {
		super(context);
		_listener = listener;
		View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_tip, null);
		mContentView.setVisibility(View.VISIBLE);

		txt_title = (TextView) mContentView.findViewById(R.id.txt_title);
		// The ok button's id is R.id.ok rather than btn_ok, which is why onClick matches on that
		// id.
		btn_ok = (Button) mContentView.findViewById(R.id.ok);
		btn_close = (ImageView) mContentView.findViewById(R.id.btn_close);
		btn_ok.setOnClickListener(this);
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
	 * Replaces the message text in the title view found at construction.
	 */
	public void setTitle(String info) {
		txt_title.setText(info);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_close:
			if (_listener != null) {
				_listener.onCloseClick();
			}
			break;
		case R.id.ok:
			if (_listener != null) {
				_listener.onCloseClick();
			}
			break;
		default:
			break;
		}
	}

	public interface OnTipPopupClickListener {
		public void onCloseClick();
	}
}
