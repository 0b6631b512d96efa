// Stand-in for the ad SDK (ads and their server are not rebuilt): a rewarded placement's config.
package com.avidly.ads.manager.config;

import com.avidly.ads.manager.a.b;

public class e extends a_2 {
	public e(b settings, com.avidly.ads.adapter.a.d... networks) {
		super(settings, networks);
	}
}
