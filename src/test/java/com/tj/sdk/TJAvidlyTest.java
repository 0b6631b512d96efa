package com.tj.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.avidly.ads.adapter.a.b;
import com.avidly.ads.adapter.a.d;
import com.avidly.ads.manager.config.OnlineConfig;
import com.avidly.ads.manager.config.a_2;
import com.avidly.ads.manager.config.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TJAvidlyTest {
	static com.avidly.ads.manager.config.d interstitial(d... networks) {
		return new com.avidly.ads.manager.config.d(new com.avidly.ads.manager.a.b("inter_main"), networks);
	}

	@Test
	public void channelsAreTheFirstReadyNetworks() {
		OnlineConfig.a().put(b.d + "_inter_main", interstitial(new d("facebook", false), new d("admob", true)));
		OnlineConfig.a().put(b.c + "_rewarded_video", new e(null, new d("unity", true)));
		OnlineConfig.a().put(b.a + "_banner_main", new a_2(null, new d("facebook", true), new d("admob", false)));
		assertEquals("admob", TJAvidly.InterstitialChannel("inter_main"));
		assertEquals("unity", TJAvidly.RewardChannel());

		ShadowLog.clear();
		assertNull(TJAvidly.BannerChannel("banner_main"));
		assertEquals(List.of(": AffInfo json: {\"name\":\"facebook\",\"ready\":true}", ": AffInfo json: {\"name\":\"admob\",\"ready\":false}"),
				ShadowLog.getLogsForTag("unity").stream().map(item -> item.msg).toList());
	}

	@Test
	public void noChannelWithoutConfigNetworksOrReadyAd() {
		OnlineConfig.a().put(b.d + "_no_networks", interstitial());
		OnlineConfig.a().put(b.d + "_none_ready", interstitial(new d("facebook", false)));
		assertNull(TJAvidly.InterstitialChannel("unknown"));
		assertNull(TJAvidly.InterstitialChannel("no_networks"));
		assertNull(TJAvidly.InterstitialChannel("none_ready"));
	}

	@Test
	public void localDefaultIsUsedWhileNoOnlineConfigCameIn() {
		OnlineConfig.a().put(b.d + "_inter_main", interstitial(new d("admob", true)));
		OnlineConfig.a().put(b.d + "_local_default", interstitial(new d("applovin", true)));
		OnlineConfig.a = true;
		assertEquals("applovin", TJAvidly.InterstitialChannel("inter_main"));
	}
}
