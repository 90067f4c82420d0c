/*
 * Shares a message with an optional PNG through an ACTION_SEND intent, aimed at an app whose
 * package starts with a prefix from ServiceMap or offered through a chooser. The tweet methods
 * start work from Unity's current activity on its UI thread, using TWEET_REQUEST_CODE.
 * onActivityResult turns the outcome into a code sent to the Unity object Twitter through
 * callback: 0 for RESULT_OK, 1 otherwise, and 2 when no app accepts the intent.
 */
package com.mivazo.screw.twitter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Twitter {


	/**
	 * Maps the service number given to tweet to a package-name prefix; tweet without a service
	 * uses entry 0.
	 */
	public static HashMap<Integer, String> ServiceMap = new HashMap<Integer, String>();

	public static final int TWEET_REQUEST_CODE = 8568;
	public static final String TAG = "";

	static {
		ServiceMap.put(0, "com.twitter");
		ServiceMap.put(1, "com.sina.weibo");
		ServiceMap.put(2, "com.tencent.microblog");
	}

	public static void tweet(int service, final String message, final String imagePath) {

		final Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
		    public void run()
		    {
				tweetInternal(activity, ServiceMap.get(service), message, imagePath);
		    }
		});

	}
	
	public static void tweet(final String message, final String imagePath) {
		
		final Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
		    public void run()
		    {
				tweetInternal(activity, ServiceMap.get(0), message, imagePath);
		    }
		});

	}
	
	private static void tweetInternal(Activity activity, String name, String message, String imagePath) {

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");

		share.putExtra(Intent.EXTRA_TEXT, message);

		File file = new File(imagePath);

		// A relative path is taken to be under the app's files directory, e.g. shot.png becomes
		// getFilesDir() + "/shot.png".
		if (!file.isAbsolute()) {

			imagePath = activity.getFilesDir() + "/"
					+ imagePath;

			file = new File(imagePath);
		}
		
		Uri uri = null;
		
		// A missing file or a failing FileProvider lookup leaves uri null, and only the text is
		// shared.
		if (file.exists()) {
			try {
				uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".snapshots", file);
				share.putExtra(Intent.EXTRA_STREAM, uri);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.d("screw.twitter", "Not found " + file.getAbsolutePath());
		}

		PackageManager pm = activity.getPackageManager();
		List<ResolveInfo> activityList = pm.queryIntentActivities(share, 0);

		if (activityList.size() == 0) {
			callback(2);
			return;
		}
		
		boolean presented = false;

		// URI access is granted to each candidate up to and including the first match, since the
		// loop stops there; a lowercased package such as com.twitter.android matches the prefix
		// com.twitter and the share is pinned to it.
		for (ResolveInfo app : activityList) {
			
			if (uri != null) {
				activity.grantUriPermission(app.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			
			if (app.activityInfo.packageName.toLowerCase(Locale.US)
					.startsWith(name)) {
				share.setPackage(app.activityInfo.packageName);
				presented = true;
				break;
			}
		}

		if (presented) {

			activity.startActivityForResult(share, TWEET_REQUEST_CODE);
			

		} else {
			// No installed handler matched the prefix, so the user picks from all of them.
			activity.startActivityForResult(Intent.createChooser(share, ""), TWEET_REQUEST_CODE);
			
		}

	}

	/**
	 * Same attachment rules as tweetInternal, but always shows the chooser, grants no per-package
	 * URI access and does not switch to the UI thread.
	 */
	public static void chooser(String message, String imagePath) {

		Activity activity = UnityPlayer.currentActivity;
		
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");

		share.putExtra(Intent.EXTRA_TEXT, message);

		File file = new File(imagePath);

		if (!file.isAbsolute()) {

			imagePath = activity.getFilesDir() + "/"
					+ imagePath;

			file = new File(imagePath);
		}

		if (file.exists()) {
			try {
				share.putExtra(Intent.EXTRA_STREAM,
						FileProvider.getUriForFile(activity, activity.getPackageName() + ".snapshots", file));

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.d("screw.twitter", "Not found " + file.getAbsolutePath());
		}

		activity.startActivityForResult(Intent.createChooser(share, ""), TWEET_REQUEST_CODE);


	}
	
	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Results for other request codes are ignored, so every activity result can be forwarded
		// here.
		if (requestCode == TWEET_REQUEST_CODE) {

			if (resultCode == Activity.RESULT_OK) {

				callback(0);

			} else {

				Log.d(TAG, "Tweet CANCEL");
				callback(1);

			}
		}

	}
	
	private static void callback(int error) {
		UnityPlayer.UnitySendMessage("Twitter", "Callback", String.valueOf(error));
	}

}
