package com.tj.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TJGooglePlayTest {
	@Test
	public void signedInPlayerSubmitsScoresAndSeesTheLeaderboard() {
		UnityPlayerActivity unity = GameDevice.startGame();
		GameDevice.addGoogleAccount("player@example.com");
		TJGooglePlay.Init();
		TJGooglePlay.Connect();
		assertEquals(List.of("DRANERIA/TJGooglePlay_OnConnectResult/|onConnected|null"), GameDevice.received());
		assertTrue(TJGooglePlay.IsConnected());

		TJGooglePlay.SubmitScore("lb_stars", 120);
		TJGooglePlay.SubmitScore("lb_stars", 90);
		TJGooglePlay.ShowLeaderboards("lb_stars");
		IntentForResult leaderboard = shadowOf(unity).getNextStartedActivityForResult();
		assertEquals(100, leaderboard.requestCode);
		assertEquals("lb_stars", leaderboard.intent.getStringExtra("leaderboardId"));
		assertEquals(120, leaderboard.intent.getLongExtra("score", 0));
	}

	@Test
	public void withoutAnAccountSignInFailsAndStartsItsResolution() {
		UnityPlayerActivity unity = GameDevice.startGame();
		TJGooglePlay.Init();
		TJGooglePlay.Connect();
		assertEquals(List.of("DRANERIA/TJGooglePlay_OnConnectResult/|onConnectionFailed|ConnectionResult{errorCode=4}"), GameDevice.received());
		assertEquals(999, shadowOf(unity).getNextStartedActivityForResult().requestCode);
		assertFalse(TJGooglePlay.IsConnected());

		TJGooglePlay.ShowLeaderboards("lb_stars");
		assertNull(shadowOf(unity).getNextStartedActivityForResult());
	}
}
