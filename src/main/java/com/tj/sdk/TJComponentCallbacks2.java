package com.tj.sdk;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

//--把系统的内存回收通知转成游戏生命周期事件
public class TJComponentCallbacks2 implements ComponentCallbacks2 {

	/**
	 * Exact match only: deeper levels such as TRIM_MEMORY_BACKGROUND send nothing.
	 */
	@Override
	public void onTrimMemory(int level){
		// The UI went out of sight: the game is in the background.
		if(level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN){
			TJAppReceiver.ApplicationDidEnterBackground();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
	}

	@Override
	public void onLowMemory(){
	}
}
