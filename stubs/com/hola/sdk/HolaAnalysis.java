// Small working replacement for the Hola analytics SDK, whose server can't be had: it keeps the product
// and channel ids, gives this install's open id, and records every other call in the log under the tag
// "HolaSDK", which stands for the server.
package com.hola.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class HolaAnalysis {
	public static final String TAG = "HolaSDK";
	static String productId = null;
	static String channelId = null;

	/** Sends one event, with the product and channel it belongs to. */
	public static void record(String event) {
		Log.i(TAG, productId + "/" + channelId + " " + event);
	}

	public static void init(Application application, String product, String channel) {
		productId = product;
		channelId = channel;
		record("init");
	}

	public static void disableAccessPrivacyInformation() {
		record("disableAccessPrivacyInformation");
	}

	/** This install's id: made once, then kept. */
	public static String getOpenId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("hola_sdk", Context.MODE_PRIVATE);
		String openId = preferences.getString("open_id", null);
		if (openId == null) {
			openId = UUID.randomUUID().toString();
			preferences.edit().putString("open_id", openId).apply();
		}
		return openId;
	}

	public static void setCustomerId(String customerId) {
		record("setCustomerId " + customerId);
	}

	public static void log(String key) {
		record("log " + key);
	}

	public static void log(String key, Map<String, String> value) {
		record("log " + key + " " + value);
	}

	public static void log(String key, String value) {
		record("log " + key + " \"" + value + "\"");
	}

	public static void count(String key) {
		record("count " + key);
	}
}
