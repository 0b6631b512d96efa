/*
 * Connects Unity to the Play Store in-app billing service, using API version 3. Init binds to the
 * service, and the binder arrives later in onServiceConnected. Until that callback sets the shared
 * service field, QueryAll and Consume report an error to DRANERIA and return null or false.
 * Purchase does not touch the service here: it passes the callback name, item type and sku to
 * TJGooglePurchase_BillingActivity as intent extras.
 */
package com.tj.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

//--提供google play支付功能
public class TJGooglePurchase {

	public static ServiceConnection _ServiceConnection = null;
	public static IInAppBillingService _IInAppBillingService = null;
	
	public static void Init(){
		_ServiceConnection = new ServiceConnection(){
			
			@Override
			public void onServiceConnected(ComponentName name, IBinder service){
				_IInAppBillingService = IInAppBillingService.Stub.asInterface(service);
			}
			
			@Override
			public void onServiceDisconnected(ComponentName name){
				
			}
		};
		
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
	
		// A bind is tried only when the Play Store package resolves the billing intent. Without
		// it, the service field stays null.
		List<ResolveInfo> list = UnityPlayer.currentActivity.getPackageManager().queryIntentServices(serviceIntent,0);
		if (list != null && !list.isEmpty()) {
			Log.v("unity", "TJGooglePurchase = service available to handle that Intent");
			UnityPlayer.currentActivity.bindService(serviceIntent, _ServiceConnection, Context.BIND_AUTO_CREATE);		
	    } 
		else{
	    	Log.v("unity", "TJGooglePurchase = no service available to handle that Intent");
	    }
	}
	
	public static void Purchase(String cbk,String type,String sku){
		Log.v("unity","Purchase start cbk = "+cbk+" type = "+type+" sku = "+sku);
		
		Intent intent = new Intent(UnityPlayer.currentActivity, TJGooglePurchase_BillingActivity.class);
		intent.putExtra("cbk",cbk);
		intent.putExtra("type",type);
		intent.putExtra("sku",sku);
		UnityPlayer.currentActivity.startActivity(intent);
	}
	
	public static String[] QueryAll(String type){
		String[] text = null;
		if(_IInAppBillingService!=null){
			try{
				//--find unconsume purchase
				Bundle ownedItems = _IInAppBillingService.getPurchases(3, UnityPlayer.currentActivity.getPackageName(), type, null);
				int response = ownedItems.getInt("RESPONSE_CODE");
				// Zero is the billing API's success code. Any other code leaves text null, and so
				// does an exception.
				if(response==0){
					ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					
					// The array is sized from the sku list but filled from the purchase data list.
					// For example, two owned skus give a two-element array of their purchase data
					// strings, in the same order.
					text = new String[ownedSkus.size()];
					for(int i = 0;i < text.length;++i){	
						text[i] = purchaseDataList.get(i);
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		else{
			UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", "|Error|no IInAppBillingService");
		}
		return text;
	}
	
	public static boolean Consume(String purchasetoken){
		if(_IInAppBillingService!=null){
			try{
				// Only response 0 returns true. A non-zero code or an exception returns false
				// without notifying Unity.
				int response = _IInAppBillingService.consumePurchase(3, UnityPlayer.currentActivity.getPackageName(), purchasetoken);
				if(response==0){
					return true;
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		else{
			UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePurchase_OnPayResult", "|Error|no IInAppBillingService");
		}
		return false;
	}

}
