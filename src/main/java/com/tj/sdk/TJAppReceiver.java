/*
 * Connects the Unity game to app lifecycle events: Init registers a TJComponentCallbacks2 on the
 * current Unity activity, and ApplicationDidEnterBackground logs and sends the string
 * ApplicationDidEnterBackground to TJAppReceiver_OnReceive on the Unity object DRANERIA.
 */
package com.tj.sdk;

import android.annotation.SuppressLint;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

//--提供接收游戏生命周期响应接口
public class TJAppReceiver {
    
    @SuppressLint("NewApi")
	public static void Init(){
    	UnityPlayer.currentActivity.registerComponentCallbacks(new TJComponentCallbacks2());
    }
    
	public static void ApplicationDidEnterBackground(){
		Log.v("unity","applicationDidEnterBackground");
		UnityPlayer.UnitySendMessage("DRANERIA", "TJAppReceiver_OnReceive", "ApplicationDidEnterBackground");
	}   
}
