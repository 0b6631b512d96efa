// Stand-in for the ad SDK (ads and their server are not rebuilt): the request strategy of a placement.
package com.avidly.ads.manager.strategy;

import com.avidly.ads.manager.config.a_2;

public class b {
	/** A strategy over the config's networks, or null when it has none. */
	public static <T extends a_2> RequestStrategy<T> a(T config) {
		return config.d().isEmpty() ? null : new RequestStrategy<T>(config);
	}
}
