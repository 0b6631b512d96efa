/*
 * Each test starts Unity's activity through GameDevice, calls one job the way the game would, and
 * then checks either what UnityPlayer received or the state that Robolectric's shadows recorded
 * (alarms, notifications, started activities, log lines). GameDevice.received idles the main
 * looper and then clears the messages, so each check sees only what arrived since the last one.
 * Some state outlives a single call and is set up on purpose: the OnlineConfig singleton with its
 * flag, TJGooglePurchase._IInAppBillingService, and ShadowLog, which is cleared right before the
 * lines a test compares.
 */
package com.tj.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;
import com.avidly.ads.adapter.a.b;
import com.avidly.ads.adapter.a.d;
import com.avidly.ads.manager.config.OnlineConfig;
import com.avidly.ads.manager.config.a_2;
import com.avidly.ads.manager.config.e;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each job as the game calls it, on a Robolectric device. */
@RunWith(RobolectricTestRunner.class)
public class TJSdkTest {
	/**
	 * Only each item's message text is kept, in logging order; tag and level are dropped.
	 */
	static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	// TJAppReceiver

	@Test
	public void gameHearsOnlyThatItsUiWasHidden() {
		// startGame clears UnityPlayer.messages, so the checks below see only messages caused by
		// this test.
		UnityPlayerActivity unity = GameDevice.startGame();
		TJAppReceiver.Init();
		// RUNNING_LOW is a level that TJComponentCallbacks2 ignores, so the game must receive
		// nothing.
		unity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertEquals(List.of(), GameDevice.received());
		unity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		// GameDevice.received joins object, method and message with "/", giving this one string
		// for the single background event.
		assertEquals(List.of("DRANERIA/TJAppReceiver_OnReceive/ApplicationDidEnterBackground"), GameDevice.received());
	}

	// TJNotification

	static ShadowNotificationManager notifications() {
		// The tests read notifications through this shadow; getNotification(1) is the one posted
		// under id 1.
		return shadowOf((NotificationManager) GameDevice.app().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void pushSetsOneAlarmWhoseBroadcastPostsTheLatestNotification() {
		UnityPlayerActivity unity = GameDevice.startGame();
		TJNotification.Push(60, "Energy full", "Come back and play");
		List<ScheduledAlarm> alarms = GameDevice.alarms().getScheduledAlarms();
		assertEquals(1, alarms.size());
		assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).getType());
		// 60 s from Push is 60_000 ms, and the 1000 ms tolerance covers the real time that passes
		// between Push and this check.
		assertEquals(System.currentTimeMillis() + 60_000, alarms.get(0).getTriggerAtMs(), 1000);

		// The game's process is killed before the alarm, so the alarm's broadcast starts a fresh one.
		TJNotification_BroadcastReceiver.title = null;
		TJNotification_BroadcastReceiver.text = null;
		// The alarm is fired at once, without waiting 60 s, and the looper is idled so the
		// broadcast reaches the receiver.
		GameDevice.fireNextAlarm();
		Notification notification = notifications().getNotification(1);
		assertEquals("Energy full", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back and play", notification.extras.getString(Notification.EXTRA_TEXT));
		// The small icon must be the drawable named app_icon, looked up by name in the game's own
		// package.
		assertEquals(unity.getResources().getIdentifier("app_icon", "drawable", unity.getPackageName()), notification.getSmallIcon().getResId());
		// Only the AUTO_CANCEL bit is masked out and checked, so other flags do not matter.
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
		// Tapping the notification must open Unity's activity.
		assertEquals(UnityPlayerActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		TJNotification.Push(30, "Soon", "replaced before it fires");
		TJNotification.Push(120, "Chest ready", "Open it");
		// Two more pushes still leave one alarm: the later push replaces the earlier one even
		// though its delay, 120 s, is longer than 30 s.
		assertEquals(1, GameDevice.alarms().getScheduledAlarms().size());
		GameDevice.fireNextAlarm();
		// The new notification reuses id 1, so it replaces the earlier one instead of adding a
		// second.
		assertEquals(1, notifications().size());
		assertEquals("Open it", notifications().getNotification(1).extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void broadcastWithAnotherActionPostsNothing() {
		GameDevice.startGame();
		// onReceive is called directly with an unknown action, and it must post nothing for that
		// action.
		new TJNotification_BroadcastReceiver().onReceive(GameDevice.app(), new Intent("SomethingElse"));
		assertEquals(0, notifications().size());
	}

	// TJGooglePurchase

	static final String PAY_RESULT = "DRANERIA/TJGooglePurchase_OnPayResult/";
	/**
	 * The purchaseToken tok1 is the value InAppBillingService.consumePurchase matches when
	 * Consume("tok1") is called.
	 */
	static final String PURCHASE_DATA = "{\"productId\":\"gem_pack\",\"purchaseToken\":\"tok1\"}";

	/**
	 * The store is installed before Init, and the looper is idled after it, so the service
	 * connection Robolectric hands over has arrived before any purchase call.
	 */
	static InAppBillingService startGameWithPlayStore() {
		GameDevice.startGame();
		InAppBillingService store = GameDevice.installPlayStore();
		TJGooglePurchase.Init();
		GameDevice.idle();
		return store;
	}

	/**
	 * Robolectric only records the activity that Purchase starts, so the test builds it from that
	 * intent itself; setup runs it through create, start and resume.
	 */
	static ActivityController<TJGooglePurchase_BillingActivity> purchase(String cbk) {
		TJGooglePurchase.Purchase(cbk, "inapp", "gem_pack");
		return Robolectric.buildActivity(TJGooglePurchase_BillingActivity.class,
				shadowOf(GameDevice.app()).getNextStartedActivity()).setup();
	}

	@Test
	public void purchaseReportsTheStoresAnswerThenEnd() {
		startGameWithPlayStore();
		ActivityController<TJGooglePurchase_BillingActivity> billing = purchase("cb1");
		// The store's screen must be started for result with request code 1001, the code the
		// results below are sent back with.
		assertEquals(1001, shadowOf(billing.get()).getLastIntentSenderRequest().requestCode);
		shadowOf(billing.get()).callOnActivityResult(1001, Activity.RESULT_OK,
				new Intent().putExtra("INAPP_PURCHASE_DATA", PURCHASE_DATA).putExtra("INAPP_DATA_SIGNATURE", "sig1"));
		// Destroying the billing activity is what produces the closing "End" message, which
		// follows the result message.
		billing.destroy();
		assertEquals(List.of(PAY_RESULT + "cb1|Purchase|Success|" + PURCHASE_DATA + "|sig1", PAY_RESULT + "cb1|Purchase|End|"), GameDevice.received());

		billing = purchase("cb2");
		// RESULT_CANCELED is 0, so the failure text reads "resultCode = 0".
		shadowOf(billing.get()).callOnActivityResult(1001, Activity.RESULT_CANCELED, null);
		billing.destroy();
		assertEquals(List.of(PAY_RESULT + "cb2|Purchase|Fail|resultCode = 0", PAY_RESULT + "cb2|Purchase|End|"), GameDevice.received());
	}

	@Test
	public void withoutTheBillingServiceEachCallReportsAnError() {
		GameDevice.startGame();
		// Nulling the static service stands for a device without the Play Store.
		TJGooglePurchase._IInAppBillingService = null;
		purchase("cb1").destroy();
		assertNull(TJGooglePurchase.QueryAll("inapp"));
		assertFalse(TJGooglePurchase.Consume("tok1"));
		// QueryAll and Consume take no callback id, so the field before the first "|" is empty in
		// their error messages. Purchase still reports End once its activity is destroyed.
		assertEquals(List.of(PAY_RESULT + "cb1|Error|no IInAppBillingService", PAY_RESULT + "cb1|Purchase|End|",
				PAY_RESULT + "|Error|no IInAppBillingService", PAY_RESULT + "|Error|no IInAppBillingService"), GameDevice.received());
	}

	@Test
	public void queryAllListsOwnedPurchasesUntilConsumed() {
		InAppBillingService store = startGameWithPlayStore();
		// With the service present but nothing owned, QueryAll gives an empty array, not the null
		// returned without a service.
		assertArrayEquals(new String[0], TJGooglePurchase.QueryAll("inapp"));
		store.hold("gem_pack", PURCHASE_DATA);
		assertArrayEquals(new String[] { PURCHASE_DATA }, TJGooglePurchase.QueryAll("inapp"));
		assertTrue(TJGooglePurchase.Consume("tok1"));
		// The first Consume removed the purchase holding tok1, so the stub answers
		// RESULT_ITEM_NOT_OWNED and Consume gives false.
		assertFalse(TJGooglePurchase.Consume("tok1"));
		assertArrayEquals(new String[0], TJGooglePurchase.QueryAll("inapp"));
	}

	// TJGooglePlay

	@Test
	public void signedInPlayerSubmitsScoresAndSeesTheLeaderboard() {
		UnityPlayerActivity unity = GameDevice.startGame();
		// The GoogleApiClient stub signs in only when an account of type com.google exists.
		GameDevice.addGoogleAccount("player@example.com");
		TJGooglePlay.Init();
		TJGooglePlay.Connect();
		// The connection hint is null here, and it is printed as "null".
		assertEquals(List.of("DRANERIA/TJGooglePlay_OnConnectResult/|onConnected|null"), GameDevice.received());
		assertTrue(TJGooglePlay.IsConnected());

		TJGooglePlay.SubmitScore("lb_stars", 120);
		TJGooglePlay.SubmitScore("lb_stars", 90);
		TJGooglePlay.ShowLeaderboards("lb_stars");
		IntentForResult leaderboard = shadowOf(unity).getNextStartedActivityForResult();
		assertEquals(100, leaderboard.requestCode);
		assertEquals("lb_stars", leaderboard.intent.getStringExtra("leaderboardId"));
		// Of 120 and 90 the leaderboard intent carries 120, the best score rather than the latest.
		assertEquals(120, leaderboard.intent.getLongExtra("score", 0));
	}

	@Test
	public void withoutAnAccountSignInFailsAndStartsItsResolution() {
		UnityPlayerActivity unity = GameDevice.startGame();
		TJGooglePlay.Init();
		TJGooglePlay.Connect();
		// Without an account the stub fails with SIGN_IN_REQUIRED, which is errorCode 4.
		assertEquals(List.of("DRANERIA/TJGooglePlay_OnConnectResult/|onConnectionFailed|ConnectionResult{errorCode=4}"), GameDevice.received());
		// The failure's resolution, the account chooser, must be started for result with request
		// code 999.
		assertEquals(999, shadowOf(unity).getNextStartedActivityForResult().requestCode);
		assertFalse(TJGooglePlay.IsConnected());
		TJGooglePlay.ShowLeaderboards("lb_stars");
		// While not connected, ShowLeaderboards must start nothing.
		assertNull(shadowOf(unity).getNextStartedActivityForResult());
	}

	// TJAppsFlyer

	@Test
	public void appsFlyerEventsGoOutWithDevKeyAppIdAndUser() throws Exception {
		GameDevice.startGame();
		TJAppsFlyer appsFlyer = new TJAppsFlyer();
		appsFlyer.Init("devkey123", "com.example.game");
		appsFlyer.SetCustomerUserId("player-42");
		appsFlyer.TrackEvent("level_up");
		appsFlyer.PurchaseEvent("gem_pack", 1.99f);

		Map<String, JSONObject> events = new HashMap<String, JSONObject>();
		// This waits until at least two cached requests exist, one per event, or until 150 tries
		// have passed.
		for (String request : GameDevice.appsFlyerRequests(2)) {
			// Each cached request holds text followed by "data=" and the JSON body; adding 5 skips
			// those five characters.
			JSONObject body = new JSONObject(request.substring(request.indexOf("data=") + 5).trim());
			assertEquals("devkey123", body.getString("appsflyerKey"));
			assertEquals("com.example.game", body.getString("appid"));
			assertEquals("player-42", body.getString("appUserId"));
			// Events are keyed by eventName, and a body without one is keyed by the empty string.
			events.put(body.optString("eventName"), body);
		}
		assertTrue(events.containsKey("level_up"));
		// eventValue is itself a JSON string, so it is parsed a second time.
		JSONObject purchase = new JSONObject(events.get("af_purchase").getString("eventValue"));
		// 1.99f widened to double differs from 1.99 by far less than 1e-6.
		assertEquals(1.99, purchase.getDouble("af_revenue"), 1e-6);
		assertEquals("gem_pack", purchase.getString("af_content_id"));
		assertEquals("category_a", purchase.getString("af_content_type"));
		assertEquals("USD", purchase.getString("af_currency"));
	}

	// TJAvidly

	static com.avidly.ads.manager.config.d interstitial(d... networks) {
		// Every config built here carries the settings id inter_main, whatever key it is put
		// under.
		return new com.avidly.ads.manager.config.d(new com.avidly.ads.manager.a.b("inter_main"), networks);
	}

	@Test
	public void adChannelsAreTheFirstReadyNetworks() {
		// The key is "<ad type>_<placement>", here "interstitial_inter_main". Facebook has no ad
		// ready and admob has one, so admob is the expected channel.
		OnlineConfig.a().put(b.d + "_inter_main", interstitial(new d("facebook", false), new d("admob", true)));
		OnlineConfig.a().put(b.c + "_rewarded_video", new e(null, new d("unity", true)));
		// Facebook is ready here, yet BannerChannel must give null and log each network's JSON
		// instead, in config order.
		OnlineConfig.a().put(b.a + "_banner_main", new a_2(null, new d("facebook", true), new d("admob", false)));
		assertEquals("admob", TJAvidly.InterstitialChannel("inter_main"));
		assertEquals("unity", TJAvidly.RewardChannel());

		// The log is cleared so that only BannerChannel's lines are compared.
		ShadowLog.clear();
		assertNull(TJAvidly.BannerChannel("banner_main"));
		assertEquals(List.of(": AffInfo json: {\"name\":\"facebook\",\"ready\":true}", ": AffInfo json: {\"name\":\"admob\",\"ready\":false}"), log("unity"));
	}

	@Test
	public void noAdChannelWithoutConfigNetworksOrReadyAd() {
		// An empty network list makes strategy b.a return null, so no network is ever asked.
		OnlineConfig.a().put(b.d + "_no_networks", interstitial());
		OnlineConfig.a().put(b.d + "_none_ready", interstitial(new d("facebook", false)));
		assertNull(TJAvidly.InterstitialChannel("unknown"));
		// The three nulls come from, in order: no config under the key, a config with no networks,
		// and no network that is ready.
		assertNull(TJAvidly.InterstitialChannel("no_networks"));
		assertNull(TJAvidly.InterstitialChannel("none_ready"));
	}

	@Test
	public void localDefaultAdConfigIsUsedWhileNoOnlineConfigCameIn() {
		OnlineConfig.a().put(b.d + "_inter_main", interstitial(new d("admob", true)));
		OnlineConfig.a().put(b.d + "_local_default", interstitial(new d("applovin", true)));
		// put sets OnlineConfig.a to false, so it is set back to true afterwards to act as if no
		// online config had come in. With that, the "_local_default" config answers applovin
		// instead of admob.
		OnlineConfig.a = true;
		assertEquals("applovin", TJAvidly.InterstitialChannel("inter_main"));
	}

	// TJHolaAnalysis

	@Test
	public void openIdStaysAndLoginsAndPaymentsCarryThePlayer() {
		GameDevice.startGame();
		TJHolaAnalysis hola = new TJHolaAnalysis();
		hola.Init("prod1", "google_play");
		String openId = hola.GetOpenId();
		// The open id must be non-empty and must stay the same on a second call.
		assertFalse(openId.isEmpty());
		assertEquals(openId, hola.GetOpenId());

		hola.SetPlayer("p7");
		hola.GuestLogin();
		hola.FacebookLogin("fb1", "tok1");
		hola.LogPayment("{\"orderId\":\"o1\"}", "sig1");
		// Each line reads "<product>/<channel> <action>", followed by the player and the call's
		// arguments where the action carries them.
		assertEquals(List.of("prod1/google_play init", "prod1/google_play guestLogin p7", "prod1/google_play facebookLogin p7 fb1 tok1",
				"prod1/google_play logPayment p7 {\"orderId\":\"o1\"} sig1"), log("HolaSDK"));
	}

	@Test
	public void holaLogSendsJsonObjectsAsMapsAndAnythingElseRaw() {
		GameDevice.startGame();
		TJHolaAnalysis hola = new TJHolaAnalysis();
		hola.Init("prod1", "google_play");
		ShadowLog.clear();
		// A JSON object argument is logged as a map; the next call's argument is not JSON, so it
		// is logged quoted as a raw string.
		hola.Log("lv_up", "{\"lv\":3,\"map\":\"forest\"}");
		hola.Log("note", "not json");
		// Log with no value adds nothing after the event name.
		hola.Log("start");
		hola.Count("start");
		assertEquals(List.of("prod1/google_play log lv_up {lv=3, map=forest}", "prod1/google_play log note \"not json\"",
				"prod1/google_play log start", "prod1/google_play count start"), log("HolaSDK"));
	}
}
