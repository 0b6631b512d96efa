/*
 * One run goes through every job in order on a single Unity activity and device. The order is
 * needed: the Play Store is installed before TJGooglePurchase.Init, the Google account is added
 * before TJGooglePlay.Connect, and the ad configs are put before the channels are asked for. After
 * each step, print drains the messages the game received, so each message is listed under the step
 * that caused it.
 */
package com.tj.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;

import com.avidly.ads.adapter.a.b;
import com.avidly.ads.adapter.a.d;
import com.avidly.ads.manager.config.OnlineConfig;
import com.avidly.ads.manager.config.a_2;
import com.avidly.ads.manager.config.e;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The game's part, under Robolectric: starts Unity's activity, calls each job once as the game's C#
 * would, and prints what the game receives and each value returned. Run it alone with
 * mvn test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
	/**
	 * value is null for steps that return nothing. GameDevice.received idles the looper first, so
	 * the messages posted by the step just taken are included.
	 */
	static void print(String what, Object value) {
		System.out.println(what + " -> " + value);
		for (String message : GameDevice.received()) {
			System.out.println("  game received " + message);
		}
	}

	@Test
	public void play() throws Exception {
		UnityPlayerActivity unity = GameDevice.startGame();

		TJAppReceiver.Init();
		unity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		// Only the ApplicationDidEnterBackground message should be listed here.
		print("TJAppReceiver.Init, then the game's UI is hidden", null);

		TJNotification.Push(60, "Energy full", "Come back and play");
		// The alarm is fired at once; the 60 s are not actually waited.
		GameDevice.fireNextAlarm();
		Notification notification = shadowOf((NotificationManager) unity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		print("TJNotification.Push(60, ...), after 60 s the notification shows",
				notification.extras.getString(Notification.EXTRA_TITLE) + " / " + notification.extras.getString(Notification.EXTRA_TEXT));

		GameDevice.installPlayStore();
		TJGooglePurchase.Init();
		GameDevice.idle();
		TJGooglePurchase.Purchase("cb1", "inapp", "gem_pack");
		// Robolectric only records the activity Purchase starts, so the billing activity is built
		// here from that intent.
		ActivityController<TJGooglePurchase_BillingActivity> billing = Robolectric.buildActivity(
				TJGooglePurchase_BillingActivity.class, shadowOf(unity).getNextStartedActivity()).setup();
		System.out.println("Purchase(cb1, inapp, gem_pack): the store's screen opens, for request "
				+ shadowOf(billing.get()).getLastIntentSenderRequest().requestCode + "; the player leaves it unpaid");
		// The result comes back on request 1001 as cancelled, so the next print lists
		// "Fail|resultCode = 0" and then "End".
		shadowOf(billing.get()).callOnActivityResult(1001, Activity.RESULT_CANCELED, null);
		billing.destroy();
		print("TJGooglePurchase.Purchase", null);
		// The store holds no purchase, so this prints "[]".
		print("TJGooglePurchase.QueryAll(inapp)", Arrays.toString(TJGooglePurchase.QueryAll("inapp")));
		// No held purchase carries this token, so this prints false.
		print("TJGooglePurchase.Consume(no-such-token)", TJGooglePurchase.Consume("no-such-token"));

		// The account must exist before Connect, since the sign-in stub only connects with one.
		GameDevice.addGoogleAccount("player@example.com");
		TJGooglePlay.Init();
		TJGooglePlay.Connect();
		print("TJGooglePlay.Init, Connect; IsConnected", TJGooglePlay.IsConnected());
		TJGooglePlay.SubmitScore("lb_stars", 120);
		TJGooglePlay.ShowLeaderboards("lb_stars");
		Intent leaderboard = shadowOf(unity).getNextStartedActivityForResult().intent;
		print("TJGooglePlay.SubmitScore(lb_stars, 120), ShowLeaderboards(lb_stars) starts", leaderboard.getAction() + " "
				+ leaderboard.getStringExtra("leaderboardId") + " best " + leaderboard.getLongExtra("score", 0));

		TJAppsFlyer appsFlyer = new TJAppsFlyer();
		appsFlyer.Init("devkey123", "com.example.game");
		appsFlyer.SetCustomerUserId("player-42");
		appsFlyer.TrackEvent("level_up");
		appsFlyer.PurchaseEvent("gem_pack", 1.99f);
		// Newlines are replaced so that each cached request prints on a single line.
		for (String request : GameDevice.appsFlyerRequests(2)) {
			System.out.println("AppsFlyer request kept to send later: " + request.replace('\n', ' '));
		}

		// Both networks are ready and facebook comes first.
		OnlineConfig.a().put(b.a + "_banner_main", new a_2(null, new d("facebook", true), new d("admob", true)));
		OnlineConfig.a().put(b.d + "_inter_main", new com.avidly.ads.manager.config.d(
				new com.avidly.ads.manager.a.b("inter_main"), new d("facebook", false), new d("admob", true)));
		OnlineConfig.a().put(b.c + "_rewarded_video", new e(new com.avidly.ads.manager.a.b("rewarded_video"), new d("unity", true)));
		// The log is cleared so that printLog shows only what BannerChannel logs under "unity".
		ShadowLog.clear();
		print("TJAvidly.BannerChannel(banner_main)", TJAvidly.BannerChannel("banner_main"));
		printLog("unity");
		print("TJAvidly.InterstitialChannel(inter_main)", TJAvidly.InterstitialChannel("inter_main"));
		print("TJAvidly.RewardChannel()", TJAvidly.RewardChannel());

		TJHolaAnalysis hola = new TJHolaAnalysis();
		hola.Init("prod1", "google_play");
		// The privacy call comes before GetOpenId, so the open id printed is the one given after
		// it.
		hola.DisableAccessPrivacyInformation();
		print("TJHolaAnalysis.GetOpenId", hola.GetOpenId());
		hola.SetCustomerId("customer-9");
		hola.SetPlayer("p7");
		hola.GuestLogin();
		hola.FacebookLogin("fb1", "tok1");
		hola.LogPayment("{\"orderId\":\"o1\"}", "sig1");
		hola.Log("start");
		hola.Log("lv_up", "{\"lv\":3,\"map\":\"forest\"}");
		hola.Log("note", "not json");
		hola.Count("start");
		printLog("HolaSDK");
	}

	/**
	 * The lines are printed in logging order, with their tag, and the log is not cleared.
	 */
	static void printLog(String tag) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			System.out.println("  log " + tag + ": " + item.msg);
		}
	}
}
