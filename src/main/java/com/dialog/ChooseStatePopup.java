/*
 * A full-screen popup for picking a body part and a skin state before a test. Four tab buttons
 * switch which part's option panel is visible and move the highlight to that tab's line image.
 * Tapping an option dismisses the popup and reports a part constant and a state constant from
 * SkinAreaType to the StateClickListener. Cancel dismisses it and calls onCancel. Every click in
 * the inflated layout goes to the one onClick method, which tells them apart by view id.
 */
package com.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.R;
import com.util.SkinAreaType;

/**
 * 用于选择部位的Popup;
 * 
 */
public class ChooseStatePopup extends PopupWindow implements View.OnClickListener{

	private Context _Context;
	/**
	 * Callback for the caller: onStateClicked gets the part and state of the tapped option, and
	 * onCancel gets the cancel tap; both run after the popup is dismissed.
	 */
	public static interface StateClickListener{
		public void onStateClicked(String bodyParts,String state);
		public void onCancel();
	}

	/**
	 * Line images under the four tabs; the selected tab's line gets the quyuxuanze drawable and
	 * the others get the short_line color.
	 */
	private ImageView eyes_line, t_part_line, u_part_line, hands_line;
	/**
	 * Option panels, one per part; only the panel of the selected tab is VISIBLE and the rest are
	 * GONE.
	 */
	private LinearLayout eyes_layout, t_part_layout, u_part_layout, hands_layout;

	private View mContentView;
	/**
	 * May be null; then clicks still dismiss the popup, but neither the tabs nor the options do
	 * anything else.
	 */
	private StateClickListener _listener;

	/**
	 * Builds the whole view at construction time: it inflates the layout, looks up every option,
	 * tab, line image and panel, and registers this popup as their click listener. Which panel
	 * shows first is set by the layout file, not by this code.
	 */
	public ChooseStatePopup(Context context,StateClickListener listener){
		super(context);
		// Used below only to read the backdrop color.
		_Context = context;
		_listener = listener;

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with no parent, because the popup itself becomes the container through
		// setContentView below.
		mContentView = inflater.inflate(R.layout.test_choose_state, null);
		mContentView.setVisibility(View.VISIBLE);

		//眼部
		TextView eyes_normal = (TextView) mContentView.findViewById(R.id.eyes_normal);
		TextView eyes_after_care = (TextView) mContentView.findViewById(R.id.eyes_after_care);
		TextView eyes_after_clean = (TextView) mContentView.findViewById(R.id.eyes_after_clean);
		TextView eyes_before_mask = (TextView) mContentView.findViewById(R.id.eyes_before_mask);
		TextView eyes_after_mask = (TextView) mContentView.findViewById(R.id.eyes_after_mask);

		//T区
		TextView t_normal = (TextView) mContentView.findViewById(R.id.t_normal);
		TextView t_after_care = (TextView) mContentView.findViewById(R.id.t_after_care);
		TextView t_after_clean = (TextView) mContentView.findViewById(R.id.t_after_clean);
		TextView t_before_mask = (TextView) mContentView.findViewById(R.id.t_before_mask);
		TextView t_after_mask = (TextView) mContentView.findViewById(R.id.t_after_mask);

		//U区
		TextView u_normal = (TextView) mContentView.findViewById(R.id.u_normal);
		TextView u_after_care = (TextView) mContentView.findViewById(R.id.u_after_care);
		TextView u_after_clean = (TextView) mContentView.findViewById(R.id.u_after_clean);
		TextView u_before_mask = (TextView) mContentView.findViewById(R.id.u_before_mask);
		TextView u_after_mask = (TextView) mContentView.findViewById(R.id.u_after_mask);

		//手部
		TextView hands_palm_normal = (TextView) mContentView.findViewById(R.id.hands_palm_normal);
		TextView hands_palm_after_care = (TextView) mContentView.findViewById(R.id.hands_palm_after_care);
		TextView hands_back_normal = (TextView) mContentView.findViewById(R.id.hands_back_normal);
		TextView hands_back_after_care = (TextView) mContentView.findViewById(R.id.hands_back_after_care);
		TextView cancle = (TextView) mContentView.findViewById(R.id.cancle);

		// Tab buttons: these switch panels instead of picking a state.
		TextView eyes_btn = (TextView) mContentView.findViewById(R.id.eyes_btn);
		TextView t_part_btn = (TextView) mContentView.findViewById(R.id.t_part_btn);
		TextView u_part_btn = (TextView) mContentView.findViewById(R.id.u_part_btn);
		TextView hands_btn = (TextView) mContentView.findViewById(R.id.hands_btn);

		// Kept in fields because onClick restyles them on every tab switch, unlike the option
		// views, which are only wired once.
		eyes_line = (ImageView) mContentView.findViewById(R.id.eyes_line);
		t_part_line  = (ImageView) mContentView.findViewById(R.id.t_part_line);
		u_part_line  = (ImageView) mContentView.findViewById(R.id.u_part_line);
		hands_line  = (ImageView) mContentView.findViewById(R.id.hands_line);

		eyes_layout = (LinearLayout) mContentView.findViewById(R.id.eyes_layout);
		t_part_layout = (LinearLayout) mContentView.findViewById(R.id.t_part_layout);
		u_part_layout = (LinearLayout) mContentView.findViewById(R.id.u_part_layout);
		hands_layout = (LinearLayout) mContentView.findViewById(R.id.hands_layout);

		//texview设置监听器
		eyes_normal.setOnClickListener(this);
		eyes_after_care.setOnClickListener(this);
		eyes_after_clean.setOnClickListener(this);
		eyes_before_mask.setOnClickListener(this);
		eyes_after_mask.setOnClickListener(this);

		t_normal.setOnClickListener(this);
		t_after_care.setOnClickListener(this);
		t_after_clean.setOnClickListener(this);
		t_before_mask.setOnClickListener(this);
		t_after_mask.setOnClickListener(this);

		u_normal.setOnClickListener(this);
		u_after_care.setOnClickListener(this);
		u_after_clean.setOnClickListener(this);
		u_before_mask.setOnClickListener(this);
		u_after_mask.setOnClickListener(this);

		hands_palm_normal.setOnClickListener(this);
		hands_palm_after_care.setOnClickListener(this);
		hands_back_normal.setOnClickListener(this);
		hands_back_after_care.setOnClickListener(this);
		
		//取消按钮
		cancle.setOnClickListener(this);

		//分类按钮
		eyes_btn.setOnClickListener(this);
		t_part_btn.setOnClickListener(this);
		u_part_btn.setOnClickListener(this);
		hands_btn.setOnClickListener(this);


		setContentView(mContentView);

		// MATCH_PARENT both ways so the popup covers the whole window, with its backdrop behind
		// the panels.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT );
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT );
		// Focusable so the popup takes key input such as Back while it is shown.
		setFocusable(true);
		// The enter and exit animations come from the PopupAnimation style.
		setAnimationStyle(R.style.PopupAnimation);
		int color=_Context.getResources().getColor(R.color.transparentblack);
		ColorDrawable dw = new ColorDrawable(color);
		// The color resource becomes the popup's backdrop; on older Android versions a popup also
		// needs a background before outside touches can close it.
		setBackgroundDrawable(dw);
		update();
	}


	@Override
	public void onClick(View v) {
		
		// The popup is dismissed before any handling, except for the tab buttons, which switch
		// the parts shown in it.
		int id = v.getId();
		if (id != R.id.eyes_btn && id != R.id.t_part_btn && id != R.id.u_part_btn && id != R.id.hands_btn) {
			this.dismiss();
		}
		// Tab switching sits inside this check, so it too needs a listener to be set.
		if(_listener!=null){
			switch (v.getId()) {
			
			//分类按钮
			case R.id.eyes_btn:
				// Each tab case sets all four lines and all four panels, so exactly one tab looks
				// selected whatever the prior state was.
				eyes_line.setBackgroundResource(R.drawable.quyuxuanze);
				t_part_line.setBackgroundResource(R.color.short_line);
				u_part_line.setBackgroundResource(R.color.short_line);
				hands_line.setBackgroundResource(R.color.short_line);
				eyes_layout.setVisibility(View.VISIBLE);
				t_part_layout.setVisibility(View.GONE);
				u_part_layout.setVisibility(View.GONE);
				hands_layout.setVisibility(View.GONE);
				break;
				
			case R.id.t_part_btn:
				eyes_line.setBackgroundResource(R.color.short_line);
				t_part_line.setBackgroundResource(R.drawable.quyuxuanze);
				u_part_line.setBackgroundResource(R.color.short_line);
				hands_line.setBackgroundResource(R.color.short_line);
				eyes_layout.setVisibility(View.GONE);
				t_part_layout.setVisibility(View.VISIBLE);
				u_part_layout.setVisibility(View.GONE);
				hands_layout.setVisibility(View.GONE);
				break;
				
			case R.id.u_part_btn:
				eyes_line.setBackgroundResource(R.color.short_line);
				t_part_line.setBackgroundResource(R.color.short_line);
				u_part_line.setBackgroundResource(R.drawable.quyuxuanze);
				hands_line.setBackgroundResource(R.color.short_line);
				eyes_layout.setVisibility(View.GONE);
				t_part_layout.setVisibility(View.GONE);
				u_part_layout.setVisibility(View.VISIBLE);
				hands_layout.setVisibility(View.GONE);
				break;
				
			case R.id.hands_btn:
				eyes_line.setBackgroundResource(R.color.short_line);
				t_part_line.setBackgroundResource(R.color.short_line);
				u_part_line.setBackgroundResource(R.color.short_line);
				hands_line.setBackgroundResource(R.drawable.quyuxuanze);
				eyes_layout.setVisibility(View.GONE);
				t_part_layout.setVisibility(View.GONE);
				u_part_layout.setVisibility(View.GONE);
				hands_layout.setVisibility(View.VISIBLE);
				break;
				
			//眼部的各种状态
			case R.id.eyes_normal:
				// The five face states are shared by the face parts.
				_listener.onStateClicked(SkinAreaType.EYES, SkinAreaType.NORMAL);
				break;
				
			case R.id.eyes_after_care:
				_listener.onStateClicked(SkinAreaType.EYES, SkinAreaType.AFTER_CARE);
				break;
				
			case R.id.eyes_after_clean:
				_listener.onStateClicked(SkinAreaType.EYES, SkinAreaType.AFTER_CLEAN);
				break;
				
			case R.id.eyes_before_mask:
				_listener.onStateClicked(SkinAreaType.EYES, SkinAreaType.BEFORE_MASK);
				break;
				
			case R.id.eyes_after_mask:
				_listener.onStateClicked(SkinAreaType.EYES, SkinAreaType.AFTER_MASK);
				break;
				
			//T区的各种状态
			case R.id.t_normal:
				// The same five states as the eyes, reported under T_PART.
				_listener.onStateClicked(SkinAreaType.T_PART, SkinAreaType.NORMAL);
				break;
				
			case R.id.t_after_care:
				_listener.onStateClicked(SkinAreaType.T_PART, SkinAreaType.AFTER_CARE);
				break;
				
			case R.id.t_after_clean:
				_listener.onStateClicked(SkinAreaType.T_PART, SkinAreaType.AFTER_CLEAN);
				break;
				
			case R.id.t_before_mask:
				_listener.onStateClicked(SkinAreaType.T_PART, SkinAreaType.BEFORE_MASK);
				break;
				
			case R.id.t_after_mask:
				_listener.onStateClicked(SkinAreaType.T_PART, SkinAreaType.AFTER_MASK);
				break;
				
			//U区的各种状态	
			case R.id.u_normal:
				// The same five states, reported under U_PART.
				_listener.onStateClicked(SkinAreaType.U_PART, SkinAreaType.NORMAL);
				break;
				
			case R.id.u_after_care:
				_listener.onStateClicked(SkinAreaType.U_PART, SkinAreaType.AFTER_CARE);
				break;
			
			case R.id.u_after_clean:
				_listener.onStateClicked(SkinAreaType.U_PART, SkinAreaType.AFTER_CLEAN);
				break;
			
			case R.id.u_before_mask:
				_listener.onStateClicked(SkinAreaType.U_PART, SkinAreaType.BEFORE_MASK);
				break;
			
			case R.id.u_after_mask:
				_listener.onStateClicked(SkinAreaType.U_PART, SkinAreaType.AFTER_MASK);
				break;
				
			//手的各种状态	
			case R.id.hands_palm_normal:
				// Hands use their own states for palm and back.
				_listener.onStateClicked(SkinAreaType.HANDS, SkinAreaType.PALM_NORMAL);
				break;
				
			case R.id.hands_palm_after_care:
				_listener.onStateClicked(SkinAreaType.HANDS, SkinAreaType.PALM_AFTER_CARE);
				break;

			case R.id.hands_back_normal:
				_listener.onStateClicked(SkinAreaType.HANDS, SkinAreaType.BACK_NORMAL);
				break;
				
			case R.id.hands_back_after_care: 
				_listener.onStateClicked(SkinAreaType.HANDS, SkinAreaType.BACK_AFTER_CARE);
				break;
				
			// Cancel is dismissed like any option, then calls onCancel instead of onStateClicked.
			case R.id.cancle:
				_listener.onCancel();
				break;
				
			// Clicks from other views only dismiss the popup.
			default:
				break;
			}
		}
	}

}
