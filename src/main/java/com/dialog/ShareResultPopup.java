/*
 * Shows a full-screen share sheet inflated from skin_share_content and routes each of its eight
 * buttons to its own method on a ShareResultListener. The constructor looks up the seven share
 * targets plus cancel, registers this popup as the click handler on every one, and sets size,
 * focus, animation and a translucent backdrop. onClick switches on the clicked view's id, so each
 * button id in the layout must match one of the cases. A click from any other id falls to the
 * default and does nothing. No branch dismisses the popup, so the listener decides when to close
 * it.
 */
package com.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.garberia.R;

public class ShareResultPopup extends PopupWindow implements OnClickListener {

	/**
	 * Used in the constructor to read the backdrop colour.
	 */
	private Context _Context;
	private Button btn_friends;
	private Button btn_wechat;
	private Button btn_micro_blog;
	private Button btn_mo_mo;
    private Button btn_qq_space;
    private Button btn_qq_friends;
    private Button btn_bean;
	private Button btn_cancel;
	/**
	 * Root of the inflated layout; every button is looked up inside it before it becomes the
	 * popup's content.
	 */
	private View mContentView;
	/**
	 * Null is allowed because each branch of onClick checks it, so clicks are then dropped.
	 */
	private ShareResultListener _listener;

	@SuppressWarnings("deprecation")
	public ShareResultPopup(Context context, ShareResultListener listener) {
		super(context);
		_Context = context;
		_listener = listener;
		mContentView = LayoutInflater.from(context).inflate(R.layout.skin_share_content, null);
		mContentView.setVisibility(View.VISIBLE);



        btn_friends = (Button) mContentView.findViewById(R.id.btn_friends);
        btn_wechat = (Button) mContentView.findViewById(R.id.btn_wechat);
        btn_micro_blog = (Button) mContentView.findViewById(R.id.btn_micro_blog);
        btn_mo_mo = (Button) mContentView.findViewById(R.id.btn_mo_mo);
        btn_qq_space = (Button) mContentView.findViewById(R.id.btn_qq_space);
        btn_qq_friends = (Button) mContentView.findViewById(R.id.btn_qq_friends);
        btn_bean = (Button) mContentView.findViewById(R.id.btn_bean);
		btn_cancel = (Button) mContentView.findViewById(R.id.btn_cancel);

        btn_friends.setOnClickListener(this);
        btn_wechat.setOnClickListener(this);
        btn_micro_blog.setOnClickListener(this);
        btn_mo_mo.setOnClickListener(this);
        btn_qq_space.setOnClickListener(this);
        btn_qq_friends.setOnClickListener(this);
        btn_bean.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		setContentView(mContentView);
		// FILL_PARENT on both axes makes the popup, and so its translucent background, cover the
		// whole window it is shown over.
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.PopupAnimation);

		int color = _Context.getResources().getColor(R.color.transparentblack);
		ColorDrawable dw = new ColorDrawable(color);
		setBackgroundDrawable(dw);

		this.update();

	}

	/**
	 * Cancel maps to close, and every other button maps to the share method with the matching
	 * name; for example, a tap on btn_qq_space calls qqSpaceShare.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
        case R.id.btn_cancel:
            if (_listener != null) {
                _listener.close();
            }
            break;
		case R.id.btn_friends:
			if (_listener != null) {
				_listener.friendShare();
			}
			break;
        case R.id.btn_wechat:
            if (_listener != null) {
                _listener.weChatShare();
            }
            break;
        case R.id.btn_micro_blog:
            if (_listener != null) {
                _listener.microBlogShare();
            }
            break;
        case R.id.btn_mo_mo:
            if (_listener != null) {
                _listener.moMoShare();
            }
            break;
        case R.id.btn_qq_space:
            if (_listener != null) {
                _listener.qqSpaceShare();
            }
            break;
        case R.id.btn_qq_friends:
            if (_listener != null) {
                _listener.qqFriendShare();
            }
            break;
        case R.id.btn_bean:
            if (_listener != null) {
                _listener.beanShare();
            }
            break;
		default:
			break;
		}
	}

	/**
	 * Implemented by the caller, with one method per share button plus close for the cancel
	 * button.
	 */
	public interface ShareResultListener {
	    public void friendShare();
        public void weChatShare();
        public void microBlogShare();
        public void moMoShare();
        public void qqSpaceShare();
        public void qqFriendShare();
        public void beanShare();
		public void close();
	}
}
