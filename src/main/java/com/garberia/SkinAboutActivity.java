/*
 * About screen showing the app version and two tappable rows. init binds the views and registers
 * this activity as the click handler for the back button, the shop row and the QQ row. onClick
 * finishes on back, opens the shop URL from a string resource through an ACTION_VIEW intent, and
 * does nothing for the QQ row.
 */
package com.garberia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BaseActivity;
import com.lorsavan.ResourcesUtil;

public class SkinAboutActivity extends BaseActivity implements View.OnClickListener {
	private TextView txt_version;
	private RelativeLayout linear_shop;
	private RelativeLayout linear_qq;
	private ImageView img_back;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skin_about);
		init();
	}
	
	private void init(){
		img_back = (ImageView)findViewById(R.id.img_back);
		txt_version = (TextView)findViewById(R.id.txt_version);
		linear_shop = (RelativeLayout)findViewById(R.id.linear_shop);
		linear_qq = (RelativeLayout)findViewById(R.id.linear_qq);
		
		img_back.setOnClickListener(this);
		linear_shop.setOnClickListener(this);
		linear_qq.setOnClickListener(this);
		
		// A version of "1.2" is shown as "v1.2".
		String version = "v" + ResourcesUtil.getVersion(this);
		txt_version.setText(version);
	}
	
	public void openWeb(String url){
		Uri uri = Uri.parse(url);
		// If no installed app can handle this VIEW intent, startActivity throws
		// ActivityNotFoundException, and nothing here catches it.
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}
	@Override
	protected void initMessageHandler() {

	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.img_back:
				this.doFinish();
				break;
			case R.id.linear_shop:
				openWeb(getResources().getString(R.string.skin_about_shop_url));
				break;
			// The tap is consumed with no action.
			case R.id.linear_qq:
				break;
		}
		
	}
}
