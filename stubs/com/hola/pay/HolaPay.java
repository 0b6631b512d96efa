// Small working replacement for the Hola payment-log SDK, whose server can't be had: each payment is
// recorded as HolaAnalysis records its events.
package com.hola.pay;

import com.hola.sdk.HolaAnalysis;

public class HolaPay {
	public static void logPayment(String playerId, String iabPurchaseOriginalJson, String iabPurchaseSignature) {
		HolaAnalysis.record("logPayment " + playerId + " " + iabPurchaseOriginalJson + " " + iabPurchaseSignature);
	}
}
