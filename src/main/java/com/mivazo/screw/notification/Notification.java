/*
 * Schedules local notifications through AlarmManager and shows them when the alarm broadcast
 * arrives. The schedule overloads turn icon names or the app icon into resource ids and funnel
 * into the two int-icon variants. Those pack title, message, code and icons as extras into an
 * intent aimed at AlarmReceiver and set a one-shot alarm. The integer code is the key throughout:
 * it is the PendingIntent request code, part of the intent's data URI, and the id DoNotify posts
 * under. So cancel with the same code removes both the pending alarm and a shown notification.
 */
package com.mivazo.screw.notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.unity3d.player.UnityPlayer;

public class Notification
{
	/**
	 * Action and category put on every alarm intent by getPersistentNotificationIntent; together
	 * with the per-code data URI they are what the system compares when matching PendingIntents,
	 * so schedule and cancel reach the same alarm.
	 */
	public static final String INTENT_CATEGORY = "com.mivazo.screw.notification.DEFAULT";
	public static final String INTENT_ACTION = "com.mivazo.screw.notification.SHOW_NOTIFICATION";
	
	/**
	 * Extra keys written by the schedule overloads and read back by DoNotify from the delivered
	 * intent.
	 */
	public static final String EXTRA_CODE = "com.mivazo.screw.notification.EXTRA_CODE";
	public static final String EXTRA_ICON = "com.mivazo.screw.notification.EXTRA_ICON";
	public static final String EXTRA_LARGE_ICON = "com.mivazo.screw.notification.EXTRA_LARGE_ICON";
	public static final String EXTRA_TITLE = "com.mivazo.screw.notification.EXTRA_TITLE";
	public static final String EXTRA_MESSAGE = "com.mivazo.screw.notification.EXTRA_MESSAGE";

	/**
	 * Uses the application's own icon from its ApplicationInfo as the small icon; if the package
	 * lookup throws NameNotFoundException the stack trace is printed and nothing is scheduled.
	 */
	public static void schedule(int code, int interval, String title, String message) {

		Activity activity = UnityPlayer.currentActivity;

		String pName = activity.getPackageName();
		PackageManager pManager = activity.getPackageManager();

		try
		{
			ApplicationInfo aInfo = pManager.getApplicationInfo (pName,PackageManager.GET_META_DATA);
			pManager.getResourcesForApplication (aInfo);

			int smallIcon = aInfo.icon;

			schedule (code, interval, title, message, smallIcon);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * getIdentifier returns 0 when no drawable has that name, and that 0 is passed on as the icon
	 * id.
	 */
	public static void schedule(int code, int interval, String title, String message, String iconName) {

		Activity activity = UnityPlayer.currentActivity;
		int smallIcon = activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());

		schedule (code, interval, title, message, smallIcon);
	}

	public static void schedule(int code, int interval, String title, String message, String iconName, String largeIconName) {

		Activity activity = UnityPlayer.currentActivity;
		int smallIcon = activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
		int largeIcon = activity.getResources().getIdentifier(largeIconName, "drawable", activity.getPackageName());

		schedule (code, interval, title, message, smallIcon, largeIcon);
	}

	/**
	 * Calls with the same code yield an equal PendingIntent, and FLAG_UPDATE_CURRENT swaps in the
	 * new extras, so AlarmManager.set replaces the earlier alarm for that code rather than adding
	 * a second one.
	 */
	public static void schedule(int code, int interval, String title, String message, int smallIcon) {

		Intent notificationIntent = Notification.getPersistentNotificationIntent(code);
		notificationIntent.putExtra(EXTRA_TITLE, title);
		notificationIntent.putExtra(EXTRA_MESSAGE, message);
		notificationIntent.putExtra(EXTRA_CODE, code);
		notificationIntent.putExtra(EXTRA_ICON, smallIcon);

		Activity activity = UnityPlayer.currentActivity;
		AlarmManager aManager;
		aManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		PendingIntent broadcast = PendingIntent.getBroadcast(activity, code, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// interval is in seconds on the since-boot clock, which keeps counting during sleep; for
		// interval 60 the alarm fires 60000 ms from now and wakes the device.
		aManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval*1000, broadcast);

	}

	public static void schedule(int code, int interval, String title, String message, int smallIcon, int largeIcon) {

		Intent notificationIntent = Notification.getPersistentNotificationIntent(code);
		notificationIntent.putExtra(EXTRA_TITLE, title);
		notificationIntent.putExtra(EXTRA_MESSAGE, message);
		notificationIntent.putExtra(EXTRA_CODE, code);
		notificationIntent.putExtra(EXTRA_ICON, smallIcon);
		// Only this overload stores EXTRA_LARGE_ICON, which DoNotify decodes into the large icon
		// bitmap.
		notificationIntent.putExtra(EXTRA_LARGE_ICON, largeIcon);

		Activity activity = UnityPlayer.currentActivity;
		AlarmManager aManager;
		aManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		PendingIntent broadcast = PendingIntent.getBroadcast(activity, code, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		aManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval*1000, broadcast);

	}
	
	public static void cancel(int code) {

		Activity activity = UnityPlayer.currentActivity;

		// Rebuilds the same action, data URI, component and category as schedule; extras play no
		// part in PendingIntent matching, so this finds the pending alarm without them.
		Intent notificationIntent = Notification.getPersistentNotificationIntent(code);
		PendingIntent broadcast = PendingIntent.getBroadcast(activity, code, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
	    alarmManager.cancel(broadcast);

	    NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(code);

	}
	
	/**
	 * Tapping the posted notification opens the package's launcher activity, whose class is loaded
	 * by name, which is where ClassNotFoundException can come from.
	 */
	public static void DoNotify(Context context, Intent intent) throws ClassNotFoundException
	{
		Bundle extras = intent.getExtras();

		PackageManager manager = context.getPackageManager();
		Intent launcherIntent = manager.getLaunchIntentForPackage(context.getPackageName());

		String className = launcherIntent.getComponent().getClassName();

		Class<?> cls;
		cls = Class.forName(className);

		Intent notificationIntent = new Intent(context, cls);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent,
				4194304);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentTitle(extras.getString(EXTRA_TITLE))
			.setContentText(extras.getString(EXTRA_MESSAGE))
			.setTicker(extras.getString(EXTRA_TITLE))
			.setSmallIcon(extras.getInt(EXTRA_ICON))
			.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), extras.getInt(EXTRA_LARGE_ICON)))
			.setContentIntent(contentIntent);

		android.app.Notification notification = builder.build();
		
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting with the code as id replaces any notification still shown for the same code.
		notificationManager.notify(extras.getInt(EXTRA_CODE), notification);

		PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		final PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "abc123");
		// The timeout releases the wake lock after 2000 ms, turning the screen on briefly without
		// a later release call.
		wl.acquire(2000);
	}

	static Uri getNotificationUri( int code ) {
		// Puts the code in the query, e.g. code=7, so intents for different codes differ in their
		// data and never collapse into one PendingIntent.
		return new Uri.Builder().scheme("screw").path("notification").query("code=" + code).build();
	}
	
	static Intent getPersistentNotificationIntent(int code)  {
		Activity activity = UnityPlayer.currentActivity;
		
		Intent persistentIntent = new Intent(INTENT_ACTION, Notification.getNotificationUri(code), activity, AlarmReceiver.class);
		persistentIntent.addCategory(INTENT_CATEGORY);
		
		return persistentIntent;
	}

}
