/*
 * Runs the plug-in once, end to end, on Robolectric and prints each step instead of asserting. The
 * sign-in screen opened at launch is answered as a player named Player. A score of 1200 is
 * submitted and then shown on the leaderboard screen. An alarm set 3600 seconds ahead is fired at
 * once so its notification can be read back, and a tweet is sent. Finally the log, which holds the
 * messages meant for Unity, is printed without its LifecycleMonitor entries.
 */
package com.mivazo.screw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mivazo.screw.gameservice.GameService;
import com.mivazo.screw.notification.Notification;
import com.mivazo.screw.twitter.Twitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

// Starts the plug-in as the game does and plays Unity's part: mvn test -Dtest=ScrewExample
@RunWith(RobolectricTestRunner.class)
public class ScrewExample {
    private ScrewActivity activity;

    /**
     * Idles the main looper first so that posted work has started its screen; if nothing was
     * started, the result is null and the println fails with NullPointerException.
     */
    private IntentForResult started() {
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("started for result " + started.requestCode + ": " + started.intent);
        return started;
    }

    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(ScrewActivity.class).setup().get();
        System.out.println("current activity: " + Screw.getActivity());

        IntentForResult signIn = started();
        // A result carrying a displayName extra is what completes sign-in here; without that extra
        // the sign-in counts as cancelled.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("displayName", "Player"));
        System.out.println("signed in: " + GameService.isSignedIn());

        GameService.submitScore("highscores", 1200);
        GameService.showLeaderboard("highscores");
        System.out.println("best score shown: " + started().intent.getLongExtra("score", 0));

        Notification.schedule(1, 3600, "Screw", "Come back and play");
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Sends the alarm's PendingIntent now instead of waiting 3600 seconds; idling lets the
        // broadcast be handled, which posts notification 1.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = shadowOf(notifications).getNotification(1);
        System.out.println("notification shown: " + shown.extras.getString("android.title") + " - " + shown.extras.getString("android.text"));

        Twitter.tweet(0, "I scored 1200", "screenshot.png");

        System.out.println("what the plug-in logged, Unity's messages among it:");
        ShadowLog.getLogs().stream().filter(l -> !l.tag.equals("LifecycleMonitor"))
                .forEach(l -> System.out.println("  " + l.tag + ": " + l.msg));
    }
}
