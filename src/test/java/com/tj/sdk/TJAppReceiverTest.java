package com.tj.sdk;

import static org.junit.Assert.assertEquals;

import android.content.ComponentCallbacks2;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TJAppReceiverTest {
	@Test
	public void gameHearsOnlyThatItsUiWasHidden() {
		UnityPlayerActivity unity = GameDevice.startGame();
		TJAppReceiver.Init();

		unity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertEquals(List.of(), GameDevice.received());
		unity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		assertEquals(List.of("DRANERIA/TJAppReceiver_OnReceive/ApplicationDidEnterBackground"), GameDevice.received());
	}
}
