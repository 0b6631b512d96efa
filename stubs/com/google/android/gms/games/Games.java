// Stand-in for Play Games (the games service is not rebuilt): its leaderboards keep each one's best
// score on this device.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Games {
	/**
	 * A plain string here, where Play Games has an Api object.
	 */
	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

	public static class Leaderboards {
		public static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
		static final Map<String, Long> bestScores = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			bestScores.merge(leaderboardId, score, Math::max);
		}

		/** The leaderboard screen, with the leaderboard's id and best score. */
		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent(SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboardId)
					.putExtra("score", bestScores.get(leaderboardId));
		}
	}
}
