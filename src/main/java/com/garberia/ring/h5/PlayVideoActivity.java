/*
 * Plays the video at the intent's "url" extra, filling the screen with a VideoView that has
 * standard playback controls and starts at once.
 */
package com.garberia.ring.h5;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 播放附加信息 url 中的视频
 */
public class PlayVideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
		videoView.start();
	}
}
