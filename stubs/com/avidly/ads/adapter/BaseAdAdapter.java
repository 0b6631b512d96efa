// Stand-in for the ad SDK (ads and their server are not rebuilt): the adapter of the ad network whose
// ad would show.
package com.avidly.ads.adapter;

import com.avidly.ads.adapter.a.d;

public class BaseAdAdapter {
	final d network;

	public BaseAdAdapter(d network) {
		this.network = network;
	}

	public String getType() {
		return network.name();
	}
}
