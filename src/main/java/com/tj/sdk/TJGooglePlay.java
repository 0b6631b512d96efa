/*
 * Wraps a single static Google Play Games client for Unity. Init must run before Connect,
 * IsConnected, SubmitScore or ShowLeaderboards, because each of them dereferences the client it
 * builds. Connection outcomes go to the Unity object DRANERIA as strings of the form
 * |event|detail, and some failures start Google's resolution flow on the current activity. Score
 * submission and leaderboard display do nothing while the client is not connected.
 */
package com.tj.sdk;

import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.unity3d.player.UnityPlayer;

//--提供google play Game Service功能
public class TJGooglePlay {

	static GoogleApiClient _GoogleApiClient = null;
	
	public static void Init(){
		_GoogleApiClient = new GoogleApiClient.Builder(UnityPlayer.currentActivity)
        .addApi(Games.API).addScope(Games.SCOPE_GAMES)
        .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks(){
        	public void onConnected(Bundle connectionHint){
        		UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePlay_OnConnectResult", "|onConnected|"+connectionHint);
        	}
        	
        	public void onConnectionSuspended(int cause){
        		UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePlay_OnConnectResult", "|onConnectionSuspended|"+cause);
        	}
        })
        .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener(){
        	public void onConnectionFailed(ConnectionResult result){
        		UnityPlayer.UnitySendMessage("DRANERIA", "TJGooglePlay_OnConnectResult", "|onConnectionFailed|"+result);
        		
        		if(result!=null){
		        	// Only SIGN_IN_REQUIRED, RESOLUTION_REQUIRED and code 19 start a resolution.
		        	// Other error codes are only reported to Unity.
		        	switch(result.getErrorCode()){
		        		case ConnectionResult.SIGN_IN_REQUIRED:
		        		case ConnectionResult.RESOLUTION_REQUIRED:
		        		case 19: {
		        			try{
		        				// Request code 999 marks this resolution's result when it comes
		        				// back to the activity's onActivityResult.
		        				result.startResolutionForResult(UnityPlayer.currentActivity, 999);
		        			}
		        			catch (IntentSender.SendIntentException e){
		        				e.printStackTrace();
		        			}
		        			break;
		        		}		
		        	}
        		}
        	}
        })
        .build();
	}
	
	public static void Connect(){
        // The outcome arrives later through the callbacks set in Init, not as a return value.
        _GoogleApiClient.connect();
	}
	
	public static boolean IsConnected(){
		return _GoogleApiClient.isConnected();
	}
	
	public static void SubmitScore(String key,long value){
		if(_GoogleApiClient.isConnected()){
			Games.Leaderboards.submitScore(_GoogleApiClient, key, value);
		}
	}

	public static void ShowLeaderboards(String key){
		if(_GoogleApiClient.isConnected()){
			// Request code 100 tags the result of the leaderboard activity. The key chooses which
			// leaderboard is shown.
			UnityPlayer.currentActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(_GoogleApiClient, key), 100);
		}
	}
	
}
