package com.tj.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TJHolaAnalysisTest {
	static List<String> sdkRecords() {
		return ShadowLog.getLogsForTag("HolaSDK").stream().map(item -> item.msg).toList();
	}

	@Test
	public void openIdStaysAndLoginsAndPaymentsCarryThePlayer() {
		GameDevice.startGame();
		TJHolaAnalysis hola = new TJHolaAnalysis();
		hola.Init("prod1", "google_play");
		String openId = hola.GetOpenId();
		assertFalse(openId.isEmpty());
		assertEquals(openId, hola.GetOpenId());

		hola.SetPlayer("p7");
		hola.GuestLogin();
		hola.FacebookLogin("fb1", "tok1");
		hola.LogPayment("{\"orderId\":\"o1\"}", "sig1");
		assertEquals(List.of("prod1/google_play init", "prod1/google_play guestLogin p7", "prod1/google_play facebookLogin p7 fb1 tok1",
				"prod1/google_play logPayment p7 {\"orderId\":\"o1\"} sig1"), sdkRecords());
	}

	@Test
	public void logSendsJsonObjectsAsMapsAndAnythingElseRaw() {
		GameDevice.startGame();
		TJHolaAnalysis hola = new TJHolaAnalysis();
		hola.Init("prod1", "google_play");
		ShadowLog.clear();
		hola.Log("lv_up", "{\"lv\":3,\"map\":\"forest\"}");
		hola.Log("note", "not json");
		hola.Log("start");
		hola.Count("start");
		assertEquals(List.of("prod1/google_play log lv_up {lv=3, map=forest}", "prod1/google_play log note \"not json\"",
				"prod1/google_play log start", "prod1/google_play count start"), sdkRecords());
	}
}
