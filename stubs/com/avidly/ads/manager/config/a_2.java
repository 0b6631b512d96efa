// Stand-in for the ad SDK (ads and their server are not rebuilt): a banner placement's config, its
// settings and its ad networks in order. The interstitial (d) and rewarded (e) configs are the same.
package com.avidly.ads.manager.config;

import com.avidly.ads.manager.a.b;

import java.util.ArrayList;
import java.util.Arrays;

public class a_2 {
	final b settings;
	final ArrayList<com.avidly.ads.adapter.a.d> networks;

	public a_2(b settings, com.avidly.ads.adapter.a.d... networks) {
		this.settings = settings;
		this.networks = new ArrayList<com.avidly.ads.adapter.a.d>(Arrays.asList(networks));
	}

	public b c() {
		return settings;
	}

	public ArrayList<com.avidly.ads.adapter.a.d> d() {
		return networks;
	}
}
