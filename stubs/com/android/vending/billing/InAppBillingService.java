// Stand-in for the Play Store's billing service (billing is not rebuilt). It answers unpaid: its
// purchase screen is not here, and the player owns nothing unless a test's own call hands a purchase in.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class InAppBillingService extends IInAppBillingService.Stub {
	public static final String PURCHASE_SCREEN = "com.android.vending.billing.PURCHASE";
	static final int RESULT_OK = 0;
	static final int RESULT_ITEM_NOT_OWNED = 8;

	final Context context;
	final ArrayList<String> skus = new ArrayList<String>();
	final ArrayList<String> purchaseData = new ArrayList<String>();

	public InAppBillingService(Context context) {
		this.context = context;
	}

	/** A purchase the player owns; only a test's own call hands one in. */
	public void hold(String sku, String data) {
		skus.add(sku);
		purchaseData.add(data);
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Intent screen = new Intent(PURCHASE_SCREEN).setPackage("com.android.vending")
				.putExtra("packageName", packageName).putExtra("sku", sku).putExtra("type", type);
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", RESULT_OK);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	/**
	 * Ignores type and continuation token, and gives no INAPP_DATA_SIGNATURE_LIST, which the Play
	 * Store's service returns.
	 */
	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", RESULT_OK);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(skus));
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(purchaseData));
		return bundle;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		for (int i = 0; i < purchaseData.size(); i++) {
			try {
				if (new JSONObject(purchaseData.get(i)).optString("purchaseToken").equals(purchaseToken)) {
					skus.remove(i);
					purchaseData.remove(i);
					return RESULT_OK;
				}
			} catch (JSONException e) {
				// not a purchase this token can name
			}
		}
		return RESULT_ITEM_NOT_OWNED;
	}
}
