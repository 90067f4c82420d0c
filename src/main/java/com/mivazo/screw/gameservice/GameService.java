/*
 * Handles Google Play Games sign-in and leaderboards through static state bound to one activity.
 * onActivityCreate stores the activity, builds the sign-in client and at once starts an
 * interactive sign-in. The outcome comes back through onActivityResult, and each resume also tries
 * a silent sign-in. A successful sign-in creates the leaderboards client; a failed one clears it.
 * Leaderboard calls need both a last signed-in account and that client, and after
 * onActivityDestroy the activity is null.
 */
package com.mivazo.screw.gameservice;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class GameService {
    private static final String TAG = "GameService";

    // Request code used to invoke sign in user interactions.
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request code for the leaderboard screens; onActivityResult ignores it because it handles
     * only RC_SIGN_IN.
     */
    private static final int RC_UNUSED = 5001;

    /**
     * Set in onActivityCreate; loginInternal and loginSilently need it to be non-null.
     */
    private static GoogleSignInClient mGoogleSignInClient;

    /**
     * Non-null only after onConnected; onDisconnected sets it back to null, so every use checks it
     * first.
     */
    private static LeaderboardsClient mLeaderboardsClient;

    private static Activity activity;

    // Should we enable debugging?
    private static final boolean DEBUG = true;

    public static void onActivityCreate(Activity activity) {
        GameService.activity = activity;

        mGoogleSignInClient = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());

        // Login on launch
        loginInternal();
    }

    /**
     * Runs on the UI thread and fetches the all-time public leaderboard intent asynchronously. If
     * the user is signed in but the client is still null, the call does nothing.
     */
    public static void showLeaderboard(final String leaderboard) {
        if (DEBUG) Log.d(TAG, "Show leaderboard requested... ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                if (isSignedIn()) {
                    if (mLeaderboardsClient != null) {
                        mLeaderboardsClient.getLeaderboardIntent(leaderboard, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                    @Override
                                    public void onSuccess(Intent intent) {
                                        if (DEBUG) Log.d(TAG, "Showing leaderboard");
                                        // The screen reports back with RC_UNUSED, so closing it
                                        // does not affect sign-in state.
                                        activity.startActivityForResult(intent, RC_UNUSED);
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.w(TAG, "Show leaderboard failed");
                            }
                        });
                    }
                } else {
                    // When the user is not signed in, this starts sign-in instead of showing the
                    // leaderboard; the caller has to ask again afterwards.
                    loginInternal();
                }
            }
        });

    }

    /**
     * Same flow as showLeaderboard, but for the list of all leaderboards.
     */
    public static void showLeaderboards() {
        if (DEBUG) Log.d(TAG, "Show leaderboards requests ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                if (isSignedIn()) {
                    if (mLeaderboardsClient != null) {
                        mLeaderboardsClient.getAllLeaderboardsIntent()
                            .addOnSuccessListener(new OnSuccessListener<Intent>() {
                                @Override
                                public void onSuccess(Intent intent) {
                                    activity.startActivityForResult(intent, RC_UNUSED);
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.w(TAG, "Show leaderboards failed");
                                }
                            });
                    }
                } else {
                    loginInternal();
                }
            }
        });
    }

    /**
     * Uses the cached last account, not mLeaderboardsClient, so it can return true while the
     * client is still null.
     */
    public static boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    public static void login() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                loginInternal();
            }
        });
    }

    /**
     * Runs on the caller's thread. The score is dropped if the user is not signed in or the client
     * is null, and no listener reports the outcome.
     */
    public static void submitScore(final String leaderboard, final long score) {
        if (DEBUG) Log.d(TAG, "Submitting " + score + "...");

        if (!isSignedIn())
            return;

        if (mLeaderboardsClient != null) {
            mLeaderboardsClient.submitScore(leaderboard, score);
        }
    }

    /**
     * Needs activity and mGoogleSignInClient to be set; the result comes back to onActivityResult
     * with RC_SIGN_IN.
     */
    private static void loginInternal() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Shows no UI. The listener is tied to the activity, and on success or failure it sets or
     * clears mLeaderboardsClient.
     */
    private static void loginSilently() {
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(activity,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.w(TAG, "loginSilently ok");
                            onConnected(task.getResult());
                        } else {
                            onDisconnected();
                            handleException(task.getException());
                            Log.w(TAG, "loginSilently failed", task.getException());
                        }
                    }
                });
    }

    private static void onConnected(GoogleSignInAccount googleSignInAccount) {
        mLeaderboardsClient = Games.getLeaderboardsClient(activity, googleSignInAccount);
    }

    private static void onDisconnected() {
        mLeaderboardsClient = null;
    }

    /**
     * Logs the status code only for ApiException; other exception types are not logged here.
     */
    private static void handleException(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            int statusCode = apiException.getStatusCode();
            Log.w(TAG, "Status code = " + statusCode, e);
        }
    }

    /**
     * Nothing to do on start; silent sign-in happens on resume.
     */
    public static void onActivityStart() {
    }

    /**
     * resultCode is not checked; success or failure is read from the account task built from the
     * returned intent.
     */
    public static void onActivityResult(final int requestCode, int resultCode, Intent intent) {

        if (requestCode == RC_SIGN_IN) {

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);

            try {
                // Throws ApiException if the sign-in task failed, which sends control to the catch
                // block that clears the client.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
                if (DEBUG) Log.d(TAG, "Login OK " + account.getDisplayName());

            } catch (ApiException apiException) {
                onDisconnected();
                handleException(apiException);
                Log.w(TAG, "Login failed", task.getException());
            }
        }
    }

    public static void onActivityStop()
    {

    }

    public static void onActivityDestroy() {
        // After this, any call that uses activity fails until onActivityCreate runs again.
        activity = null;
    }

    public static void onActivityResume()
    {
        // Each resume tries a silent sign-in again, which rebuilds or clears the leaderboards
        // client.
        loginSilently();
    }
}
