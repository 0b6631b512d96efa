// Stand-in for the ad SDK (ads and their server are not rebuilt): the placements' configs, which the ad
// server sends; with no server here, they are put in by whoever runs the game (the example, the tests).
package com.avidly.ads.manager.config;

import java.util.HashMap;
import java.util.Map;

public class OnlineConfig {
	/** True while no online config has come in: the "_local_default" configs are used then. */
	public static boolean a = true;
	static final OnlineConfig instance = new OnlineConfig();
	final Map<String, a_2> configs = new HashMap<String, a_2>();

	public static OnlineConfig a() {
		return instance;
	}

	/** A config that came in under its key ("<ad type>_<placement>"). */
	public void put(String key, a_2 config) {
		configs.put(key, config);
		a = false;
	}

	public a_2 a(String key) {
		return configs.get(key);
	}

	public d b(String key) {
		return configs.get(key) instanceof d config ? config : null;
	}

	public e d(String key) {
		return configs.get(key) instanceof e config ? config : null;
	}
}
