/*
 * Receives JPush broadcasts and acts only on custom messages. For those, it parses the JSON extra
 * into a push info object, fills the placeholders in its content, and posts a system notification
 * that opens CommentDetailActivity for the reply id. The notification-received and
 * notification-opened branches do nothing. Any exception while parsing or building is caught and
 * printed, and then no notification is shown.
 */
package com.lorsavan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.garberia.R;
import com.garberia.ring.h5.CommentDetailActivity;

import java.util.Random;

import umich.skin.dao.vo.json.push.JsonPushRetInfo;
import umich.skin.service.json.JsonUtil;

public class PushMessgaeReceiver extends BroadcastReceiver {

	/**
	 * Each notify call uses a random id, so notifications add to one another instead of replacing
	 * each other, unless two random ids happen to collide.
	 */
	Random r = new Random();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			processCustomMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			
		}

	}

	// 将自定义消息显示为通知
	private void processCustomMessage(Context context, Bundle bundle) {
		try {
			String title = context.getString(R.string.push_title);

			String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
			
			JsonPushRetInfo retInfo = JsonUtil.readObjectFromJson(json, JsonPushRetInfo.class);
		    
			// Swaps the tokens in the content, for example "[USER] replied to [TOPIC]" becomes the
			// user name and topic title. A null name or title makes replace throw, and no
			// notification is shown.
			String message = retInfo.getContent().replace("[USER]", retInfo.getUserName()).replace("[TOPIC]", retInfo.getTopicTitle());
		    Intent notificationIntent = new Intent(context, CommentDetailActivity.class);  
		    notificationIntent.putExtra("param_url", "#/replyDetail#" + retInfo.getId()); 
		    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 

		    //id的长度现在越来越长了，有的时候会超过Int32的范围，因此需要做此转化
		    String id = retInfo.getId();
		    // Keeps the last 7 characters and parses them as hex, so the request code always fits
		    // in an int: 0xFFFFFFF is 268435455. For example, "1a2b3c4d5e" becomes "b3c4d5e",
		    // which is 188501342. A non-hex character throws NumberFormatException, which the
		    // catch below handles.
		    if (id.length() > 7) {
		    	id = id.substring(id.length() - 7);
		    }
		    // A request code derived from the id gives each reply its own PendingIntent, and
		    // FLAG_ONE_SHOT lets it be used once.
		    PendingIntent contentIntent = PendingIntent.getActivity(context, Integer.parseInt(id, 16), notificationIntent, PendingIntent.FLAG_ONE_SHOT);   

		    // 构建通知  
		    Notification mNotification = null;
		    
		    // 开始创建通知  
		    long when = System.currentTimeMillis();  
		    mNotification = new Notification(R.drawable.ic_launcher,  
		            message, when);  
		    // A new Notification starts with number 0, so this sets it to 1.
		    mNotification.number++;  
		    mNotification.setLatestEventInfo(context, title, message, contentIntent);  
      
		    //震动的获得  
		    mNotification.defaults |= Notification.DEFAULT_VIBRATE;  
		    //设置显示的灯光  
		    mNotification.defaults |= Notification.DEFAULT_LIGHTS;  
		    // FLAG_AUTO_CANCEL removes the notification when the user taps it.
		    mNotification.flags |= Notification.FLAG_AUTO_CANCEL;  
     
		    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);  
		    mNotificationManager.notify(r.nextInt(), mNotification);  
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
