package com.tj.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TJNotificationTest {
	static ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) GameDevice.app().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void pushSetsOneAlarmWhoseBroadcastPostsTheLatestNotification() {
		UnityPlayerActivity unity = GameDevice.startGame();
		TJNotification.Push(60, "Energy full", "Come back and play");
		List<ScheduledAlarm> alarms = GameDevice.alarms().getScheduledAlarms();
		assertEquals(1, alarms.size());
		assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).getType());
		assertEquals(System.currentTimeMillis() + 60_000, alarms.get(0).getTriggerAtMs(), 1000);

		GameDevice.fireNextAlarm();
		Notification notification = notifications().getNotification(1);
		assertEquals("Energy full", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back and play", notification.extras.getString(Notification.EXTRA_TEXT));
		int appIcon = unity.getResources().getIdentifier("app_icon", "drawable", unity.getPackageName());
		assertNotEquals(0, appIcon);
		assertEquals(appIcon, notification.getSmallIcon().getResId());
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
		assertEquals(UnityPlayerActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		TJNotification.Push(30, "Soon", "replaced before it fires");
		TJNotification.Push(120, "Chest ready", "Open it");
		assertEquals(1, GameDevice.alarms().getScheduledAlarms().size());
		GameDevice.fireNextAlarm();
		assertEquals(1, notifications().size());
		assertEquals("Open it", notifications().getNotification(1).extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void broadcastWithAnotherActionPostsNothing() {
		GameDevice.startGame();
		new TJNotification_BroadcastReceiver().onReceive(GameDevice.app(), new Intent("SomethingElse"));
		assertEquals(0, notifications().size());
	}
}
