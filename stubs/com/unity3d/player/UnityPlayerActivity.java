// Stand-in for Unity's player activity (the host engine, not rebuilt): once created, it is the game's
// UnityPlayer.currentActivity, as with Unity's own.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike Unity's, this activity makes and shows no player view.
		UnityPlayer.currentActivity = this;
	}
}
