/*
 * Shows a swipeable set of images whose URLs come in the "urls" extra, opening at the page given
 * by "index". One empty ImageView per URL is created up front for the pager, and a background task
 * downloads each image into a bitmap array that shares those indexes. After each download the task
 * sends the index as the message text, and the handler on the main thread puts that bitmap into
 * the matching page.
 */
package com.garberia.ring.h5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorsavan.ConstantInterface;
import com.soldelia.base.BaseAsyncTask;
import com.base.BaseActivity;
import com.lorsavan.CommonViewpagerAdapter;
import com.garberia.R;
import com.util.NetWorkUtil;

import java.util.ArrayList;

/**
 * 展示图片
 */
public class ShowPictureActivity extends BaseActivity {
	
	/** 地址 */
	public static final String URLS = "urls";
	
	/** 下标 */
	public static final String INDEX = "index";
	
	/** 网址列表 */
	private ArrayList<String> urls;
	
	/** 图片显示view */
	private ArrayList<View> pageViews;
	
	/** 图片 */
	private Bitmap[] bitmap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_picture_activity);
		
		init();
	}
	
	/** 初始化参数 */
	private void init(){
		urls = getIntent().getStringArrayListExtra(URLS);
		// Sized to the URL list so index i links a URL, its bitmap and its page view.
		bitmap = new Bitmap[urls.size()];
		pageViews = new ArrayList<View>();
		// Pages start empty and are filled as each download reports in.
		for(int i = 0; i < urls.size(); i++){
			pageViews.add(new ImageView(ShowPictureActivity.this));
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
		CommonViewpagerAdapter adapter = new CommonViewpagerAdapter(ShowPictureActivity.this, pageViews);
		viewPager.setAdapter(adapter);
		// With no "index" extra the pager opens at the first page.
		viewPager.setCurrentItem(getIntent().getIntExtra(INDEX, 0));
		GetPictureAsynctask task = new GetPictureAsynctask(ShowPictureActivity.this, m_handler);
		task.execute();
	}

	@Override
	protected void initMessageHandler() {
		m_handler = new MessageHandler(){
			@Override
			public void handleMessage(Message msg) {
				Bundle newBundle = msg.getData();
				int msgId = msg.what;
				switch (msgId) {
				case ConstantInterface.GETUSERHEAD_SUCC:// 图片下载成功，消息内容为下标
					String info = newBundle.getString("msg");
					// The message text is the page index sent by the task, for example "2" fills
					// the third page with bitmap[2].
					int i = Integer.parseInt(info);
					((ImageView) pageViews.get(i)).setImageBitmap(bitmap[i]);
					break;
				case ConstantInterface.NETWORK_ERROR:
					info = newBundle.getString("msg");
					showToastMessage(info, Toast.LENGTH_LONG);
					break;
				default :break;
				}
			}
		};
	}
	
	public class GetPictureAsynctask extends BaseAsyncTask {
			
		public GetPictureAsynctask(BaseActivity context, MessageHandler handler) {
			super(context, handler);
		}
	
		@Override
		protected Boolean doInBackground(String... params) {
			boolean isConnected = NetWorkUtil.isConnectInternet(mContext.get());
			if (isConnected) {
			    // Each URL is fetched and reported on its own, so one failure does not stop the
			    // rest; GETUSERHEAD_FAIL is not handled by the handler.
			    for(int i = 0; i < urls.size(); i++){
			    	try {
			        	bitmap[i] = loadImageFromUrl(urls.get(i));
			        	what = ConstantInterface.GETUSERHEAD_SUCC;
					} catch (Exception e) {
						what = ConstantInterface.GETUSERHEAD_FAIL;
					}
			    	// The index goes out as a string because it travels as the message text, and
			    	// the handler parses it back.
			    	msg = i + "";
			        sendMessageOut(what, msg);
			    }
			} else {
				// When offline no download is tried and a single network-error toast is shown.
				what = ConstantInterface.NETWORK_ERROR;
				msg = getResources().getString(R.string.tip_network);
				sendMessageOut(what, msg);
			}
			// The result is always false, since progress is reported only through messages.
			return false;
		}
		
	}
}
