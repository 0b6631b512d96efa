// Stand-in for Play Games sign-in's client (the sign-in service is not rebuilt): it signs in with the
// device's Google account, and with none asks the player to choose one.
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		final Context context;
		ConnectionCallbacks connectionCallbacks;
		OnConnectionFailedListener connectionFailedListener;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * The api is ignored in this stub, whereas Play services adds it to the client.
		 */
		public Builder addApi(String api) {
			return this;
		}

		public Builder addScope(String scope) {
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			connectionCallbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			connectionFailedListener = listener;
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}

	static final String ACCOUNT_TYPE = "com.google";
	final Builder builder;
	boolean connected = false;

	GoogleApiClient(Builder builder) {
		this.builder = builder;
	}

	/**
	 * The callback is called inside connect() in this stub, whereas Play services' connect()
	 * returns at once and reports the result later.
	 */
	public void connect() {
		if (AccountManager.get(builder.context).getAccountsByType(ACCOUNT_TYPE).length > 0) {
			connected = true;
			builder.connectionCallbacks.onConnected(null);
		} else {
			PendingIntent chooseAccount = PendingIntent.getActivity(builder.context, 0, AccountManager.newChooseAccountIntent(
					null, null, new String[] { ACCOUNT_TYPE }, null, null, null, null), PendingIntent.FLAG_IMMUTABLE);
			builder.connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, chooseAccount));
		}
	}

	public boolean isConnected() {
		return connected;
	}
}
