/*
 * Runs one store purchase. onCreate reads cbk, sku and type from the launching intent, onStart
 * asks TJGooglePurchase's billing service for a buy intent and launches it, and onActivityResult
 * reports the outcome and then finishes. Every message goes to TJGooglePurchase_OnPayResult.
 * onDestroy always adds a final End message, so Unity receives End after any Success, Fail or
 * Error.
 */
package com.tj.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts a single Google Play purchase flow and reports each outcome to Unity's "DRANERIA" object as a
 * '|'-separated string that starts with cbk.
 */
public class TJGooglePurchase_BillingActivity extends Activity {
	/**
	 * Callback tag echoed as the first field of every result string; it is null if the intent did
	 * not carry it.
	 */
	String cbk = null; 
	String sku = null;
	String type = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent i = this.getIntent();
		cbk = i.getStringExtra("cbk");
		sku = i.getStringExtra("sku");
		type = i.getStringExtra("type");
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			Log.v("unity"," cbk = "+cbk+" type = "+type+" sku = "+sku);
			if(TJGooglePurchase._IInAppBillingService != null)
			{
				// Asks for billing API version 3 with a null developer payload, using the package
				// name of Unity's current activity.
				Bundle buyIntentBundle = TJGooglePurchase._IInAppBillingService.getBuyIntent(3, UnityPlayer.currentActivity.getPackageName(), sku, type, null);
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				if(pendingIntent != null)
				{
					//启动PendingIntent
					startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
				}
				else
				{
					UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", cbk+"|Purchase|Fail|BUY_INTENT = null");
					finish();
				}
			}
			else
			{
				UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", cbk+"|Error|no IInAppBillingService");
				finish();
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		Log.v("unity", "requestCode = "+requestCode+" resultCode = "+resultCode+" data = "+data);
		
		try
		{
			if(requestCode == 1001)
			{
				// On success the purchase JSON and its signature become the fourth and fifth
				// fields, as in cbk|Purchase|Success|{...}|sig.
				if(resultCode == Activity.RESULT_OK)
				{
					String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
					String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
					UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", cbk+"|Purchase|Success|"+purchaseData+"|"+dataSignature);
					
				}
				else
				{
					UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", cbk+"|Purchase|Fail|resultCode = "+resultCode);
				}
				// Finishing triggers onDestroy, which sends the End message after the result
				// above.
				finish();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			finish();
		}
		
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", cbk+"|Purchase|End|");
	}
}
