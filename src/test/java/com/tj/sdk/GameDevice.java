package com.tj.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Does Unity's and the device's part under Robolectric, for the tests and the example. */
class GameDevice {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the game's Unity activity, with no message received yet. */
	static UnityPlayerActivity startGame() {
		// The list is static and outlives a test, so clearing it first keeps earlier messages out.
		UnityPlayer.messages.clear();
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/** The messages that the game received, as "object/method/message", and forgets them. */
	static List<String> received() {
		// Runs posted main-looper work first, so messages that were posted rather than sent at
		// once are included.
		idle();
		List<String> messages = new ArrayList<String>();
		for (String[] message : UnityPlayer.messages) {
			messages.add(String.join("/", message));
		}
		UnityPlayer.messages.clear();
		return messages;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Installs the Play Store's billing service, as a device with the Play Store has it. */
	static InAppBillingService installPlayStore() {
		// The resolve entry and the bind answer are both keyed by this intent.
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		info.serviceInfo.name = InAppBillingService.class.getName();
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(bind, info);
		InAppBillingService service = new InAppBillingService(app());
		// The service is bound in this process, so asInterface finds it by queryLocalInterface.
		shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), service);
		return service;
	}

	static void addGoogleAccount(String name) {
		shadowOf(AccountManager.get(app())).addAccount(new Account(name, "com.google"));
	}

	static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
	}

	/** Fires the next alarm when the system would, and lets its broadcast arrive. */
	static void fireNextAlarm() {
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		idle();
	}

	/** The event requests that AppsFlyer could not send, once there are at least count, waiting at most 30 s (Robolectric's clock stands still, so the tries are counted). */
	static List<String> appsFlyerRequests(int count) throws Exception {
		File cache = new File(app().getFilesDir(), "AFRequestCache");
		List<String> requests = new ArrayList<String>();
		// 150 tries of 200 ms give the 30 s limit; if it runs out, fewer than count come back.
		for (int tries = 0; requests.size() < count && tries < 150; tries++, Thread.sleep(200)) {
			idle();
			// Cleared on each try because the whole folder is read again, so no request counts
			// twice.
			requests.clear();
			File[] files = cache.listFiles();
			// listFiles gives null while the folder does not exist yet.
			for (int i = 0; files != null && i < files.length; i++) {
				requests.add(new String(Files.readAllBytes(files[i].toPath()), "UTF-8"));
			}
		}
		return requests;
	}
}
