// Stand-in for Play Games sign-in's connection result (the sign-in service is not rebuilt).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;
	public static final int RESOLUTION_REQUIRED = 6;

	final int errorCode;
	final PendingIntent resolution;

	public ConnectionResult(int errorCode, PendingIntent resolution) {
		this.errorCode = errorCode;
		this.resolution = resolution;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/** Starts the screen that resolves the failure, for result with requestCode. */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		// Null resolution throws; the real class then does nothing.
		activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
	}

	@Override
	public String toString() {
		return "ConnectionResult{errorCode=" + errorCode + "}";
	}
}
