// Stand-in for the ad SDK (ads and their server are not rebuilt): a placement's settings.
package com.avidly.ads.manager.a;

public class b {
	final String placementId;

	public b(String placementId) {
		this.placementId = placementId;
	}

	/** The placement id, or null. */
	public String e() {
		return placementId;
	}
}
