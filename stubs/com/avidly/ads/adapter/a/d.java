// Stand-in for the ad SDK (ads and their server are not rebuilt): one ad network of a placement, and
// whether it has an ad ready.
package com.avidly.ads.adapter.a;

public class d {
	final String name;
	final boolean ready;

	public d(String name, boolean ready) {
		this.name = name;
		this.ready = ready;
	}

	public String name() {
		return name;
	}

	public boolean ready() {
		return ready;
	}

	@Override
	public String toString() {
		return "{\"name\":\"" + name + "\",\"ready\":" + ready + "}";
	}
}
