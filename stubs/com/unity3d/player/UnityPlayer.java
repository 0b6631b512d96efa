// Stand-in for Unity's Android player (the host engine, not rebuilt): the game's activity, and the
// messages that reach the game's objects, kept in order where the example and the tests read them back.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
	public static Activity currentActivity = null;
	/** Each message as { game object, method, message }. */
	public static final List<String[]> messages = new ArrayList<String[]>();

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		// This only lists the message, where Unity calls the method on that object.
		messages.add(new String[] { gameObject, method, message });
	}
}
