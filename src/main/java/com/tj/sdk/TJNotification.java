/*
 * Schedules a single local notification. Push stores the title and text and sets an alarm that
 * broadcasts to TJNotification_BroadcastReceiver after delay seconds, and the receiver then posts
 * the notification.
 */
package com.tj.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

public class TJNotification {
	static PendingIntent pendingIntent = null;
	static AlarmManager alarmManager = null;
	static Intent sender = null;

	public static void Push(long delay, String title, String text)
	{
		// Title and text travel in the alarm's intent, and FLAG_UPDATE_CURRENT makes a later Push
		// replace the content of an earlier one.
		TJNotification_BroadcastReceiver.context = UnityPlayer.currentActivity.getApplicationContext();
		TJNotification_BroadcastReceiver.title = title;
		TJNotification_BroadcastReceiver.text = text;
		
		sender = new Intent(UnityPlayer.currentActivity, TJNotification_BroadcastReceiver.class);
		sender.setAction("PushNotification");
		sender.putExtra("title", title);
		sender.putExtra("text", text);
		pendingIntent = PendingIntent.getBroadcast(UnityPlayer.currentActivity, 0, sender, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Service.ALARM_SERVICE);
		// Request code 0 with the same action and component makes each Push reuse one
		// PendingIntent, so cancelling first leaves at most one pending alarm.
		alarmManager.cancel(pendingIntent);
		// delay is in seconds, so 30 adds 30000 ms to wall-clock time; RTC_WAKEUP wakes the device
		// when the alarm fires.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+delay*1000, pendingIntent);

	}
	
}
