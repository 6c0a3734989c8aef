/*
 * Lets the user pick an age in a full-screen popup built from age_popup, whose vertical pager is
 * filled and managed by AgeViewPagerHolder. The constructor wires close and ok to onClick and
 * creates the holder on the inflated view before handing that view to setContentView. setCurAge
 * moves the pager to a known age. Pressing ok reads the pager's current item through the holder
 * and passes that string to onOkClick, while close reports onCloseClick.
 */
package com.dialog.personalpage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garberia.R;

public class AgePopup extends PopupWindow implements OnClickListener {

	private OnAgePopupClickListener _listener;
	private AgeViewPagerHolder holder;

	@SuppressWarnings("deprecation")
	public AgePopup(Context context, OnAgePopupClickListener listener) {
		super(context);
		_listener = listener;
		View mContentView = LayoutInflater.from(context).inflate(R.layout.age_popup, null);
		mContentView.setVisibility(View.VISIBLE);

		ImageView btn_close = (ImageView) mContentView.findViewById(R.id.btn_close);
		Button ok = (Button) mContentView.findViewById(R.id.ok);
		btn_close.setOnClickListener(this);
		ok.setOnClickListener(this);

		holder = new AgeViewPagerHolder(mContentView);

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
	 * Null or empty ages are skipped, which leaves the pager where it is.
	 */
	public void setCurAge(String age) {
		if (!TextUtils.isEmpty(age)) {
			holder.setCurAge(age);
		}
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
				// Passes the raw array entry, without the unit suffix shown on screen.
				_listener.onOkClick(holder.getCurItem());
			}
			break;
		default:
			break;
		}
	}

	public interface OnAgePopupClickListener {
		public void onCloseClick();

		public void onOkClick(String i);
	}
}
