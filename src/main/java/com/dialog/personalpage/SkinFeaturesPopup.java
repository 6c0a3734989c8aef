/*
 * Offers a skin-type choice in a full-screen popup that reuses the age_popup layout, with
 * SkinFeaturesHolder filling its vertical pager. The constructor wires close and ok to onClick,
 * builds the holder on the inflated view, and sets size, focus, animation and a translucent
 * backdrop. Pressing ok hands the entry at the pager's current position to onOkClick, and close
 * reports onCloseClick. Neither action dismisses the popup.
 */
package com.dialog.personalpage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garberia.R;

public class SkinFeaturesPopup extends PopupWindow implements OnClickListener {

	private OnSkinFeaturesPopupClickListener _listener;
	private SkinFeaturesHolder holder;

	@SuppressWarnings("deprecation")
	public SkinFeaturesPopup(Context context, OnSkinFeaturesPopupClickListener listener) {
		super(context);
		_listener = listener;
		View mContentView = LayoutInflater.from(context).inflate(R.layout.age_popup, null);
		mContentView.setVisibility(View.VISIBLE);

		ImageView btn_close = (ImageView) mContentView.findViewById(R.id.btn_close);
		Button ok = (Button) mContentView.findViewById(R.id.ok);
		btn_close.setOnClickListener(this);
		ok.setOnClickListener(this);

		// Must run after inflation, since the holder looks up view_pager and view_pager_layout
		// inside this view.
		holder = new SkinFeaturesHolder(mContentView);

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
				// The string passed is the array entry itself, exactly as displayed.
				_listener.onOkClick(holder.getCurItem());
			}
			break;
		default:
			break;
		}
	}

	public interface OnSkinFeaturesPopupClickListener {
		public void onCloseClick();

		public void onOkClick(String i);
	}
}
