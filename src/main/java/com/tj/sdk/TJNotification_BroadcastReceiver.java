/*
 * Receives the alarm set by TJNotification.Push and, for the PushNotification action, posts a
 * notification that opens UnityPlayerActivity when tapped.
 */
package com.tj.sdk;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class TJNotification_BroadcastReceiver extends BroadcastReceiver {
	
	public static Context context = null;
	public static String title = null;
	public static String text = null;
	
	
	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v("unity", "TJNotification_BroadcastReceiver onReceive");
		if(intent.getAction().equals("PushNotification"))
		{
			// context here is the onReceive parameter, which shadows the static field of the same
			// name.
			if(context != null)
			{
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				int flags = Notification.FLAG_AUTO_CANCEL;  //点击后自动取消
		        int requestCode = 0;
		        // Looks up the app_icon drawable by name in the app's own package; getIdentifier
		        // returns 0 when no such drawable exists.
		        int defaultDrawable = context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName());
		        // A fixed id means each new notification replaces the one already shown instead of
		        // adding another.
		        int notifyId = 1;
		        // Title and text come with the alarm's intent, so they survive a process restart after Push.
		        CharSequence contentTitle = intent.getStringExtra("title");  
		        CharSequence contentText = intent.getStringExtra("text");
		        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode,  
		                new Intent(context, UnityPlayerActivity.class), 0);  
		        // setWhen stamps the notification with the time it is posted, not the time Push
		        // was called.
		        final Notification notification = new Notification.Builder(context)  
		                .setSmallIcon(defaultDrawable) 
		                .setTicker(contentTitle)  
		                .setContentTitle(contentTitle)  
		                .setContentText(contentText)  
		                .setContentIntent(contentIntent)  
		                .setNumber(1)
		                .setWhen(System.currentTimeMillis())
		                .build();
		        notification.flags |= flags;
		        notificationManager.notify(notifyId, notification);  		
			}
		}
	}
}
