// Stand-in for the ad SDK (ads and their server are not rebuilt): the ad types, which prefix the keys
// of the placements' configs.
package com.avidly.ads.adapter.a;

public class b {
	public static final String a = "banner";
	public static final String c = "reward";
	public static final String d = "interstitial";
}
