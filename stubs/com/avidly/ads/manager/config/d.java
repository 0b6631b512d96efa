// Stand-in for the ad SDK (ads and their server are not rebuilt): an interstitial placement's config.
package com.avidly.ads.manager.config;

import com.avidly.ads.manager.a.b;

public class d extends a_2 {
	public d(b settings, com.avidly.ads.adapter.a.d... networks) {
		super(settings, networks);
	}
}
