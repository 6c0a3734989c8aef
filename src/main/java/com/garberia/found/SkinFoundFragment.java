/*
 * Shows a panel of feature buttons that share one tip banner. Most buttons put their own tip text
 * into the banner and show it. The notice button opens SkinNoticeActivity instead. The dismiss
 * icon, and leaving the screen, hide the banner again. onCreateView inflates rootView first, and
 * initView then looks up the views in onActivityCreated, so that order must hold.
 */
package com.garberia.found;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BaseFragment;
import com.garberia.R;

public class SkinFoundFragment extends BaseFragment implements OnClickListener
{
	private Button btn_activities, btn_mask, btn_notice, btn_shop, btn_alarm, btn_aunt;
	private ImageView btn_tip_dimss;
	private RelativeLayout linear_tip;
	private TextView txt_tip;
	
	private View		  rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.skin_found, container, false);
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// initView reads rootView, which is set only in onCreateView; the framework calls that
		// before onActivityCreated.
		initView();
	}
	
	@Override
	protected void initMessageHandler()
	{	
	}
	
	@Override
	public void onStateChanged(Message msg)
	{
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		// Hides the banner so a tip is not still open when the user comes back to this screen.
		linear_tip.setVisibility(View.GONE);
	}
	
	private void initView()
	{
		btn_activities = (Button) rootView.findViewById(R.id.btn_activities);
		btn_mask = (Button) rootView.findViewById(R.id.btn_mask);
		btn_notice = (Button) rootView.findViewById(R.id.btn_notice);
		btn_shop = (Button) rootView.findViewById(R.id.btn_shop);
		btn_alarm = (Button) rootView.findViewById(R.id.btn_alarm);
		btn_aunt = (Button) rootView.findViewById(R.id.btn_aunt);
		linear_tip = (RelativeLayout) rootView.findViewById(R.id.linear_tip);
		// The banner starts hidden; only onClick makes it visible.
		linear_tip.setVisibility(View.GONE);
		txt_tip = (TextView) rootView.findViewById(R.id.txt_tip);
		btn_tip_dimss = (ImageView) rootView.findViewById(R.id.btn_tip_dimss);
		
		btn_activities.setOnClickListener(this);
		btn_mask.setOnClickListener(this);
		btn_notice.setOnClickListener(this);
		btn_shop.setOnClickListener(this);
		btn_alarm.setOnClickListener(this);
		btn_aunt.setOnClickListener(this);
		btn_tip_dimss.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		// All seven views share this listener, so the view id picks the action; each tip button
		// overwrites the one txt_tip, so only the latest tip is shown.
		switch (view.getId())
		{
			case R.id.btn_activities:
				txt_tip.setText(R.string.skin_found_activities_tip);
				linear_tip.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_mask:
				txt_tip.setText(R.string.skin_found_mask_tip);
				linear_tip.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_notice:
				// Navigation goes through the host activity's doStartActivity, and the banner is
				// hidden so no stale tip is left behind.
				mActivity.get().doStartActivity(mActivity.get(), SkinNoticeActivity.class);
				linear_tip.setVisibility(View.GONE);
				break;
			case R.id.btn_shop:
				txt_tip.setText(R.string.skin_found_shop_tip);
				linear_tip.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_alarm:
				txt_tip.setText(R.string.skin_found_alarm_tip);
				linear_tip.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_aunt:
				txt_tip.setText(R.string.skin_found_aunt_tip);
				linear_tip.setVisibility(View.VISIBLE);
				break;
			case R.id.btn_tip_dimss:
				linear_tip.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
}
