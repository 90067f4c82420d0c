/*
 * Tests GameService against the Play Games sign-in and leaderboard classes used here. Creating
 * ScrewActivity opens the sign-in screen with request code 9001. Answering it with a name signs
 * the player in, and cancelling leaves the player signed out. Leaderboard screens open with
 * request code 5001 and carry the best score submitted for that player and board. Scores sent
 * while signed out are dropped, and pausing then resuming after a sign-in logs a silent sign-in.
 */
package com.mivazo.screw.gameservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mivazo.screw.ScrewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    private final ActivityController<ScrewActivity> controller = Robolectric.buildActivity(ScrewActivity.class).setup();
    private final ScrewActivity activity = controller.get();

    // Answers the sign-in screen last started; a null name cancels it.
    private void answerSignIn(String name) {
        IntentForResult signIn = shown();
        assertEquals(9001, signIn.requestCode);
        // Cancelling returns no Intent at all, which GoogleSignIn here reads as a failed sign-in.
        Intent data = name == null ? null : new Intent().putExtra("displayName", name);
        shadowOf(activity).receiveResult(signIn.intent, name == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private IntentForResult shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void signInAtLaunchSignsThePlayerIn() {
        assertFalse(GameService.isSignedIn());
        answerSignIn("Ann");
        assertTrue(GameService.isSignedIn());
    }

    @Test
    public void cancelledSignInLeavesThePlayerSignedOut() {
        answerSignIn(null);
        assertFalse(GameService.isSignedIn());
    }

    @Test
    public void leaderboardShowsTheBestSubmittedScore() {
        answerSignIn("Ann");
        GameService.submitScore("board", 30);
        GameService.submitScore("board", 70);
        // 70 stays stored: the higher 70 replaced 30, and 50 arrives later but is lower, so it is
        // not kept.
        GameService.submitScore("board", 50);
        GameService.showLeaderboard("board");

        IntentForResult board = shown();
        assertEquals(5001, board.requestCode);
        assertEquals("board", board.intent.getStringExtra("leaderboardId"));
        assertEquals(70, board.intent.getLongExtra("score", 0));
    }

    @Test
    public void showLeaderboardsStartsTheListOfLeaderboards() {
        answerSignIn("Ann");
        GameService.showLeaderboards();

        IntentForResult boards = shown();
        assertEquals(5001, boards.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", boards.intent.getAction());
    }

    @Test
    public void resumeSignsInSilentlyAfterASignIn() {
        answerSignIn("Ann");
        // Clearing first makes sure that a loginSilently ok logged before this pause cannot
        // satisfy the check below.
        ShadowLog.clear();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("GameService").stream().anyMatch(l -> l.msg.equals("loginSilently ok")));
        GameService.showLeaderboards();
        assertEquals(5001, shown().requestCode);
    }

    @Test
    public void signedOutScoresAreIgnoredAndLeaderboardsAskForSignIn() {
        answerSignIn(null);
        GameService.submitScore("ignored", 10);
        GameService.showLeaderboard("ignored");
        // While the player was signed out, showLeaderboard opened the sign-in screen again, and
        // this call answers it.
        answerSignIn("Ann");
        GameService.showLeaderboard("ignored");
        // The score of 10 sent while signed out was never stored, so the board opens without a
        // score extra.
        assertFalse(shown().intent.hasExtra("score"));
    }
}
