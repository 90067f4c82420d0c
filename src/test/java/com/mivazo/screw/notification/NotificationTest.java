/*
 * Tests Notification on Robolectric. schedule(code, seconds, title, text, ...) sets an
 * ELAPSED_REALTIME_WAKEUP alarm that many seconds ahead. Firing that alarm posts a notification
 * under the same code, and tapping it opens ScrewActivity. The small icon is the app_icon drawable
 * by default, or the icon given by id or by name, and a second name adds a large icon.
 * cancel(code) removes just that code's alarm and notification.
 */
package com.mivazo.screw.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.mivazo.screw.ScrewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final ScrewActivity activity = Robolectric.buildActivity(ScrewActivity.class).setup().get();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Looked up by name, this is the id each icon check compares against; getIdentifier gives 0 if
     * the drawable is absent.
     */
    private final int appIcon = activity.getResources().getIdentifier("app_icon", "drawable", activity.getPackageName());

    /**
     * Sends the alarm's PendingIntent now and idles so the broadcast is handled; returns the
     * notification posted under code, or null.
     */
    private android.app.Notification fire(ScheduledAlarm alarm, int code) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications).getNotification(code);
    }

    @Test
    public void scheduledAlarmShowsTheNotificationThatOpensTheGame() throws Exception {
        Notification.schedule(7, 60, "Come back", "Your screws wait", appIcon);

        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // 60 seconds become 60000 ms on top of elapsed realtime, which Robolectric does not
        // advance between scheduling and this check.
        assertEquals(SystemClock.elapsedRealtime() + 60000, alarm.getTriggerAtMs());

        android.app.Notification shown = fire(alarm, 7);
        assertEquals("Come back", shown.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals("Your screws wait", shown.extras.getString(android.app.Notification.EXTRA_TEXT));
        assertEquals(appIcon, shown.getSmallIcon().getResId());
        assertNull(shown.getLargeIcon());
        assertEquals(ScrewActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void defaultIconIsTheAppIconAndNamedIconsAreFoundAmongDrawables() throws Exception {
        Notification.schedule(1, 5, "Title", "Message");
        assertEquals(appIcon, fire(alarms.getNextScheduledAlarm(), 1).getSmallIcon().getResId());

        Notification.schedule(2, 5, "Title", "Message", "app_icon", "app_icon");
        android.app.Notification shown = fire(alarms.getNextScheduledAlarm(), 2);
        assertEquals(appIcon, shown.getSmallIcon().getResId());
        assertNotNull(shown.getLargeIcon());
    }

    @Test
    public void cancelRemovesOnlyThatCodesAlarmAndNotification() throws Exception {
        Notification.schedule(3, 10, "Title", "Message", "app_icon");
        // Firing code 3 once leaves a shown notification, and scheduling it again adds a pending
        // alarm, so cancel has both to remove.
        fire(alarms.getNextScheduledAlarm(), 3);
        Notification.schedule(3, 10, "Title", "Message", "app_icon");
        Notification.schedule(4, 10, "Title", "Message", "app_icon");

        Notification.cancel(3);
        assertNull(shadowOf(notifications).getNotification(3));
        // Two alarms were pending, for codes 3 and 4; only the one whose saved intent carries code
        // 4 remains.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(4, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra(Notification.EXTRA_CODE, 0));
    }
}
