/*
 * Forwards analytics, login and payment calls to the Hola SDK and logs several of them under the
 * unity tag. playerId is the only shared state. SetPlayer must run before GuestLogin,
 * FacebookLogin or LogPayment, or those calls pass null.
 */
package com.tj.sdk;

import android.util.Log;

import com.hola.account.HolaLogin;
import com.hola.pay.HolaPay;
import com.hola.sdk.HolaAnalysis;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TJHolaAnalysis {
	String playerId = null;
	
	public void DisableAccessPrivacyInformation()
	{
		HolaAnalysis.disableAccessPrivacyInformation();
	}
	
	//初始化
	public void Init(String productId,String channelId)
	{
		HolaAnalysis.init(UnityPlayer.currentActivity.getApplication(), productId, channelId);
		Log.v("unity", "HolaAnalysis.init" + " productId = " + productId + " channelId = " + channelId);
	}
	
	public String GetOpenId()
	{
		return HolaAnalysis.getOpenId(UnityPlayer.currentActivity.getApplication());
	}
	
	public void SetCustomerId(String customerId)
	{
		HolaAnalysis.setCustomerId(customerId);
	}
	
	public void SetPlayer(String pid)
	{
		// The id is only stored here; the login and payment methods read it later.
		playerId = pid;
	}
	
	public void GuestLogin()
	{
		HolaLogin.guestLogin(playerId);
	}
	
	public void FacebookLogin(String openId, String openToken)
	{
		HolaLogin.facebookLogin(playerId, openId, openToken);
	}
	
	public void LogPayment(String iabPurchaseOriginalJson, String iabPurchaseSignature)
	{
		HolaPay.logPayment(playerId, iabPurchaseOriginalJson, iabPurchaseSignature);
		Log.v("unity", "iabPurchaseOriginalJson = "+iabPurchaseOriginalJson+
				"  iabPurchaseSignature = "+iabPurchaseSignature);
	}	
	
	public void Log(String key)
	{
		Log.v("unity", key);
		HolaAnalysis.log(key);
	}
	
	public void Log(String key, String value)
	{
		Log.v("unity", key+" = "+value);
		// The value is read as a JSON object whose entries become a string map, so {"level":3}
		// gives level="3" through getString. If parsing or reading fails, the raw value is logged
		// instead and any partly filled map is dropped.
		try {
			JSONObject jsonObj = new JSONObject(value);
			
			Map<String, String> logValue = new HashMap<String, String>();
			Iterator<String> iterator = jsonObj.keys();
			while(iterator.hasNext())
			{
				String k = iterator.next();
				String v =  jsonObj.getString(k);

				logValue.put(k, v);
				Log.v("unity", k+" = "+v);
			}
			
			HolaAnalysis.log(key, logValue);
			
		} catch (JSONException e) {
			e.printStackTrace();
			HolaAnalysis.log(key, value);
		}
	}
	
	public void Count(String key)
	{
		HolaAnalysis.count(key);
	}
}
