// Stand-in for the ad SDK (ads and their server are not rebuilt): asks a placement's networks in order
// for the one whose ad would show.
package com.avidly.ads.manager.strategy;

import android.content.Context;

import com.avidly.ads.adapter.BaseAdAdapter;
import com.avidly.ads.adapter.a.d;
import com.avidly.ads.manager.config.a_2;

public class RequestStrategy<T extends a_2> {
	final T config;

	RequestStrategy(T config) {
		this.config = config;
	}

	/** The adapter of the first network with an ad ready, or null. */
	public BaseAdAdapter peek(Context context, boolean load, String placementId, boolean log) {
		for (d network : config.d()) {
			if (network.ready()) {
				return new BaseAdAdapter(network);
			}
		}
		return null;
	}
}
