package com.tj.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TJAppsFlyerTest {
	@Test
	public void eventsGoOutWithDevKeyAppIdAndUser() throws Exception {
		GameDevice.startGame();
		TJAppsFlyer appsFlyer = new TJAppsFlyer();
		appsFlyer.Init("devkey123", "com.example.game");
		appsFlyer.SetCustomerUserId("player-42");
		appsFlyer.TrackEvent("level_up");
		appsFlyer.PurchaseEvent("gem_pack", 1.99f);

		Map<String, JSONObject> events = new HashMap<String, JSONObject>();
		for (String request : GameDevice.appsFlyerRequests(2)) {
			JSONObject body = new JSONObject(request.substring(request.indexOf("data=") + 5).trim());
			assertEquals("devkey123", body.getString("appsflyerKey"));
			assertEquals("com.example.game", body.getString("appid"));
			assertEquals("player-42", body.getString("appUserId"));
			events.put(body.optString("eventName"), body);
		}
		assertTrue(events.containsKey("level_up"));
		JSONObject purchase = new JSONObject(events.get("af_purchase").getString("eventValue"));
		assertEquals(1.99, purchase.getDouble("af_revenue"), 1e-6);
		assertEquals("gem_pack", purchase.getString("af_content_id"));
		assertEquals("category_a", purchase.getString("af_content_type"));
		assertEquals("USD", purchase.getString("af_currency"));
	}
}
