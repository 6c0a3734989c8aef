/*
 * Drives the skin meter through the headset jack. While active, it starts the device interface,
 * sends the start code every second from a Timer, and turns each reading into a new result before
 * opening ChooseStateActivity. init(AudioManager) must run before the fragment resumes, because
 * onResume and onPause use mAudioManager. A headset-plug receiver, registered between onResume and
 * onPause, raises music volume to maximum and animates the ring while a headset is in, and onPause
 * restores the saved volume. resume() and clear() start and stop a test, and all interface calls
 * lock the fragment.
 */
package com.garberia.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.lorsavan.PreferenceUtil;
import com.dialog.TipPopup;
import com.garberia.ApplicationInterface;
import com.garberia.R;
import com.garberia.records.SkinRecordListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import umich.skin.dao.vo.ResultInfoVO;

public class SkinTestFragment extends BaseFragment implements View.OnClickListener {

	private static final int DELAY_TIME = 1000;
	/** 当前状态提示 **/
	private TextView tipTV;
	/** 当前显示旋转环 **/
	private ImageView rotateImg;
	private ApplicationInterface _appInterface;
	private AudioManager mAudioManager;
	/**
	 * Holds the volume as it was before being raised; -1 means nothing is saved, so repeated plug
	 * events keep the first value.
	 */
	private int currentVolume = -1;
	private TipPopup tipPopup;
	private PreferenceUtil preUtil;
	private View view;
	/** 定义计时器 **/
	private Timer timer;
	/**
	 * Set by resume and cleared by clear; initView reads it to decide whether to show the tip.
	 */
	private boolean isActive;
	/** 蒙层监听 **/
	private TipPopup.OnTipPopupClickListener tipListener = new TipPopup.OnTipPopupClickListener() {
		@Override
		public void onCloseClick() {
			preUtil.setFirstTest();
			tipPopup.dismiss();
		}
	};

	/** 测试结果更新监听 ***/
	private ApplicationInterface.UpdateListener _listener = new ApplicationInterface.UpdateListener() {
		SimpleDateFormat date_sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		@Override
		public void Update(final int water, final int oil) {
			// 更新result值
			int w_score = water > 100 ? 100 : water;
			// Water is capped at 100, and oil is doubled and then capped: water 120 with oil 35
			// gives 100 and 70, and oil 60 gives 100.
			int o_score = ((oil * 2) > 100) ? 100 : (oil * 2);
			ResultInfoVO info = new ResultInfoVO();
			info.setName(eaApp.getCurUser().getUserName());
			info.setOilScore(o_score);
			info.setWaterScore(w_score);
			info.setDate(date_sdf.format(new Date()));
			// The result is only held by the application at this point, and ChooseStateActivity is
			// opened with request code 0.
			eaApp.setCurResult(info);
			mActivity.get().doStartActivity(mActivity.get(),ChooseStateActivity.class, 0);
		}
	};

	/** 开始测试线程 **/
	Runnable start = new Runnable() {

		@Override
		public void run() {
			// start, stop and the timer task all lock the fragment, so no two interface calls
			// overlap.
			synchronized (SkinTestFragment.this) {
				_appInterface.start();
			}
		}
	};

	/** 结束测试线程 **/
	Runnable stop = new Runnable() {

		@Override
		public void run() {
			synchronized (SkinTestFragment.this) {
				_appInterface.stop();
			}
		}
	};

	/**检测耳机线过程**/
	private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only broadcasts with a state extra count; 1 means plugged in, and any other value
			// means unplugged.
			if (intent.hasExtra("state")) {
				if (intent.getIntExtra("state", 0) == 1) {
					/** 已插入耳机 **/
					if (currentVolume == -1)
						currentVolume = mAudioManager
								.getStreamVolume(AudioManager.STREAM_MUSIC);
					
					// Sets the music stream to its maximum with no flags, so no volume UI is
					// shown.
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
							0);
					rotateImg.startAnimation(AnimationUtils.loadAnimation(
							mActivity.get(), R.anim.link_animation));
					tipTV.setText(R.string.main_tip);

				} else {
					/** 已拔出耳机 **/
					rotateImg.clearAnimation();
					tipTV.setText(R.string.main_tip_insert);

				}
			}
		}
	};

	public void init(AudioManager am) {
		mAudioManager = am;
		// Each call builds a new interface and registers the update listener on it.
		_appInterface = new ApplicationInterface(am);
		_appInterface.registerOnUpdateListener(_listener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.main, container, false);
		initView(view);
		return view;
	}

	/**
	 * 初始化试图
	 * 
	 * @param v
	 */
	private void initView(View v) {
		/** 皮肤记录 **/
		TextView log = (TextView) v.findViewById(R.id.log);
		log.setOnClickListener(this);
		rotateImg = (ImageView) v.findViewById(R.id.rotate_img);
		tipTV = (TextView) v.findViewById(R.id.tip);
		tipPopup = new TipPopup(mActivity.get(), tipListener);
		preUtil = new PreferenceUtil(mActivity.get());
		boolean isFirst = preUtil.isFirstTest();
		// The tip is shown here only if resume already marked the fragment active before the view
		// was built, once the view is attached to a window.
		if (!isFirst && isActive ) {
			v.post(new Runnable() {
				@Override
				public void run() {
					showTipWindow();
				}
			});
		}
	}

	/**
	 * 显示蒙层
	 */
	public void showTipWindow() {

		tipPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
		tipPopup.setTitle(getResources().getString(R.string.main_first_test));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Handles a headset that is already plugged in, since the receiver is registered only
		// after this check.
		if (mAudioManager.isWiredHeadsetOn()) {
			if (currentVolume == -1)
				currentVolume = mAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
			rotateImg.startAnimation(AnimationUtils.loadAnimation(mActivity.get(),
					R.anim.link_animation));
			tipTV.setText(R.string.main_tip);
		} else {
			tipTV.setText(R.string.main_tip_insert);
		}
		IntentFilter intentFilter = new IntentFilter(
				Intent.ACTION_HEADSET_PLUG);
		mActivity.get().registerReceiver(headsetPlugReceiver, intentFilter);

	}

	@Override
	public void onPause() {
		super.onPause();
		// The saved volume is restored only if a headset is still in; otherwise it stays saved,
		// and the next resume reuses it.
		if (mAudioManager.isWiredHeadsetOn() && currentVolume != -1) {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
			currentVolume = -1;
		}
		rotateImg.clearAnimation();	
		// Unregistered here to pair with the registration in onResume.
		mActivity.get().unregisterReceiver(headsetPlugReceiver);
	}

	/** 停止测试 */
	public void clear() {
		isActive = false;
		// The timer is null if resume has never run.
		if(timer != null){
			timer.cancel();
		}
		// Stop runs on its own thread, as start does.
		new Thread(stop).start();
	}
	
	/** 开始测试 */
	public void resume() {
		isActive = true;
		// view and preUtil are null before onCreateView runs; in that case initView shows the tip
		// once the view exists.
		if (view != null && preUtil != null) {
			boolean isFirst = preUtil.isFirstTest();
			if (!isFirst ) {
				showTipWindow();
			}
		}
		new Thread(start).start();
		// The task first sends the start code after DELAY_TIME ms, then every DELAY_TIME ms until
		// clear cancels the timer.
		timer = new Timer();
		// 开始任务，每DELAY_TIME循环一次，反复发送指令
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				synchronized (SkinTestFragment.this) {
					_appInterface.sendByte(ApplicationInterface.START_CODE);
				}
			}
		}, DELAY_TIME, DELAY_TIME);
	}

	
	@Override
	protected void initMessageHandler() {
	}

	@Override
	public void onStateChanged(Message msg) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.log:
			mActivity.get().doStartActivity(mActivity.get(), SkinRecordListActivity.class);
			break;

		default:
			break;
		}
	}
}
