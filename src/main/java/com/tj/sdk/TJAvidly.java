/*
 * Reads the Avidly ad SDK's online configuration to tell Unity which ad adapter type is lined up
 * for a placement. Each method builds a config key by joining a constant from b to a suffix, and
 * uses a _local_default key instead when OnlineConfig.a is true. The interstitial and rewarded
 * lookups then build a RequestStrategy from the config, peek an adapter on the current activity
 * and return its getType(). Any missing config, strategy or adapter along the way is logged and
 * ends the lookup with null.
 */
package com.tj.sdk;

import android.util.Log;

import com.avidly.ads.adapter.BaseAdAdapter;
import com.avidly.ads.adapter.a.b;
import com.avidly.ads.adapter.a.d;
import com.avidly.ads.manager.config.OnlineConfig;
import com.avidly.ads.manager.config.a_2;
import com.avidly.ads.manager.config.e;
import com.avidly.ads.manager.strategy.RequestStrategy;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

//--聚合Avidly广告功能 
public class TJAvidly {
	
	//--根据 广告位ID 打印 Banner广告配置，始终返回null
	public static String BannerChannel(String adid){
		// For example adid "home" gives b.a + "_home". When OnlineConfig.a is true the placement
		// id is ignored.
		String key = b.a+"_"+adid;
		if(OnlineConfig.a) key = b.a+"_local_default";
		
		a_2 config;
		// A missing config is only logged here, with no early return.
		if((config = OnlineConfig.a().a(key))==null){
			 Log.v("unity","config is null");
		}
		else{
			ArrayList<d> list = config.d();
			for(int i = 0; i < list.size();i++){
				d info = list.get(i);
				Log.v("unity",": AffInfo json: " + info);
			}
		}
		return null;
	}	
	
	//--根据 广告位ID 获取将要展示的插页广告渠道
	public static String InterstitialChannel(String adid){
		String key = b.d+"_"+adid;
		if(OnlineConfig.a) key = b.d+"_local_default";
		
		com.avidly.ads.manager.config.d config;
		if((config = OnlineConfig.a().b(key))==null){
			 Log.v("unity","config is null");
			 return null;
		}
		
		// The strategy is built from the looked-up config. Without one there is nothing to peek,
		// so the method returns null.
		RequestStrategy<?> request = com.avidly.ads.manager.strategy.b.a(config);
		if (request == null){
			Log.v("unity","request is null");
			return null;
		 }
		
		// posid stays null when config.c() is null, and that null is still passed to peek.
		String posid = null;
		com.avidly.ads.manager.a.b posConfig = config.c();
		if(posConfig != null)
			posid = posConfig.e();
		else
			Log.v("unity","localb is null");
		
		// Callers must read a null result from here as "no channel known" and not as an error.
		BaseAdAdapter adapter = request.peek(UnityPlayer.currentActivity,false,posid, true);
		if(adapter==null){
			Log.v("unity","adapter is null");
			return null;
		}
		
		return adapter.getType();
	}
	
	//--获取将要展示的视频广告渠道
	public static String RewardChannel(){
		// Unlike the other two lookups, the key uses the fixed suffix _rewarded_video and not a
		// placement id, with the same local default switch.
		String key = b.c+"_rewarded_video";
		if(OnlineConfig.a) key = b.c+"_local_default";
		
		e config;
		if((config = OnlineConfig.a().d(key))==null){
			 Log.v("unity","config is null");
			 return null;	
		}
		
		RequestStrategy<?> request = com.avidly.ads.manager.strategy.b.a(config);
		if (request == null){
			Log.v("unity","request is null");
			return null;
		}
		
		String posid = null;
		com.avidly.ads.manager.a.b posConfig = config.c();
		if(posConfig != null)
			posid=posConfig.e();
		else
			Log.v("unity","localb is null");
		
		// Same peek call as in InterstitialChannel, so the result is the adapter's type string or
		// null.
		BaseAdAdapter adapter = request.peek(UnityPlayer.currentActivity,false,posid, true);
		if(adapter==null){
			Log.v("unity","adapter is null");
			return null;
		}
		
		return adapter.getType();
	}
}
