/*
 * Wraps the AppsFlyer singleton for Unity. Init starts tracking with the dev key and Play app id
 * and turns off IMEI and Android ID collection, and the other methods set the user id and report
 * events against the current Unity activity.
 */
package com.tj.sdk;

import android.util.Log;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

//--聚合AppsFlyer功能 
public class TJAppsFlyer {
	
	//--对应 AppsFlyer 的dev_key与google play中你app的App ID
	public void Init(String dev_key,String google_id){
		// Any exception during setup is caught and dropped, so the caller gets no sign that
		// tracking did not start.
		try {
			AppsFlyerLib.getInstance().startTracking(UnityPlayer.currentActivity.getApplication(), dev_key);
			AppsFlyerLib.getInstance().setAppId(google_id);
			AppsFlyerLib.getInstance().setCollectIMEI(false);
			AppsFlyerLib.getInstance().setCollectAndroidID(false);
		} catch (Exception e) {
		
		}
	}

	//--设置你的游戏的uid
	public void SetCustomerUserId(String _uid){
		AppsFlyerLib.getInstance().setCustomerUserId(_uid);
	}
	
	//--跟踪接口
	public void TrackEvent(String _key){
		// The value map is empty, so only the event name is reported.
		AppsFlyerLib.getInstance().trackEvent(UnityPlayer.currentActivity, _key, new HashMap<String, Object>());
	}
	
	/**
	 * Reports a purchase with the price as revenue, always in USD and with content type
	 * category_a; for example PurchaseEvent("gem_pack", 4.99f) sends revenue 4.99 and content id
	 * gem_pack.
	 */
	public void PurchaseEvent(String _id,float _price){
		Log.v("unity","PurchaseEvent id = "+_id+"  price = "+_price);
		
		Map<String, Object> eventValue = new HashMap<String, Object>();  
		eventValue.put(AFInAppEventParameterName.REVENUE, _price);  
		eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "category_a");  
		eventValue.put(AFInAppEventParameterName.CONTENT_ID, _id);  
		eventValue.put(AFInAppEventParameterName.CURRENCY, "USD");  
		AppsFlyerLib.getInstance().trackEvent(UnityPlayer.currentActivity, AFInAppEventType.PURCHASE, eventValue);
	}

}
