// Stand-in for Google Play Games leaderboards (served nowhere): keeps the player's best score per
// leaderboard in the app's preferences; its Intents stand for the leaderboard screens.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    private final SharedPreferences scores;
    private final String player;

    LeaderboardsClient(Context context, GoogleSignInAccount account) {
        scores = context.getSharedPreferences("com.google.android.gms.games", Context.MODE_PRIVATE);
        player = account.getDisplayName() + "/";
    }

    /**
     * Ignores timeSpan and collection, unlike the real client.
     */
    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan, int collection) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("leaderboardId", leaderboardId);
        if (scores.contains(player + leaderboardId))
            intent.putExtra("score", scores.getLong(player + leaderboardId, 0));
        return Tasks.forResult(intent);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"));
    }

    /**
     * Saves locally and keeps only the higher score; the real client sends it to Play Games.
     */
    public void submitScore(String leaderboardId, long score) {
        String key = player + leaderboardId;
        if (!scores.contains(key) || score > scores.getLong(key, 0))
            scores.edit().putLong(key, score).apply();
    }
}
