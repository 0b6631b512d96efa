// Small working replacement for the Hola login SDK, whose server can't be had: each login is recorded
// as HolaAnalysis records its events.
package com.hola.account;

import com.hola.sdk.HolaAnalysis;

public class HolaLogin {
	public static void guestLogin(String playerId) {
		HolaAnalysis.record("guestLogin " + playerId);
	}

	public static void facebookLogin(String playerId, String openId, String openToken) {
		HolaAnalysis.record("facebookLogin " + playerId + " " + openId + " " + openToken);
	}
}
