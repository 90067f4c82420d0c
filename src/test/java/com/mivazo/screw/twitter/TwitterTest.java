/*
 * Tests Twitter's sharing of a text and a PNG from the app's files directory. tweet(service, text,
 * file) starts a share for result with request code 8568. The share goes straight to that
 * service's app when it is installed, and through a chooser when it is not. When nothing is
 * installed that can take image/png, Unity gets 2 at once. The share's result reaches Unity as 0
 * for OK and 1 for cancelled, read back from the log tag Unity as Twitter.Callback(n).
 */
package com.mivazo.screw.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.mivazo.screw.ScrewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {
    private final ScrewActivity activity = Robolectric.buildActivity(ScrewActivity.class).setup().get();

    /**
     * Registers an app whose Share activity accepts ACTION_SEND of image/png in the default
     * category, so the package manager lists it as a share target.
     */
    private void install(String packageName) throws Exception {
        ComponentName share = new ComponentName(packageName, packageName + ".Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/png");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    // The share started for result, past the sign-in screen that the launch started.
    private IntentForResult share() {
        IntentForResult started;
        // Pops started screens, such as the launch sign-in, until one has request code 8568; once
        // none is left, the result is null and the loop throws.
        do started = shadowOf(activity).getNextStartedActivityForResult(); while (started.requestCode != 8568);
        return started;
    }

    private boolean unityGot(String message) {
        return ShadowLog.getLogsForTag("Unity").stream().anyMatch(l -> l.msg.equals("Twitter.Callback(" + message + ")"));
    }

    @Test
    public void tweetSharesTheImageToTheChosenServicesApp() throws Exception {
        install("com.twitter.android");
        install("com.sina.weibo");
        // The file must exist to be attached as a stream; createNewFile returns false if it is
        // already there.
        assertTrue(new File(activity.getFilesDir(), "shot.png").createNewFile());
        Twitter.tweet(0, "My score", "shot.png");

        Intent share = share().intent;
        // Service 0 goes straight to com.twitter.android, even with com.sina.weibo installed too.
        assertEquals("com.twitter.android", share.getPackage());
        assertEquals("My score", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.mivazo.screw.snapshots", stream.getAuthority());
    }

    @Test
    public void absentServiceGetsAChooserAndNoAppAtAllCallsBackTwo() throws Exception {
        Twitter.tweet(1, "My score", "shot.png");
        assertTrue(unityGot("2"));

        install("com.twitter.android");
        Twitter.tweet(1, "My score", "shot.png");
        assertEquals(Intent.ACTION_CHOOSER, share().intent.getAction());
    }

    @Test
    public void shareResultReachesTheGame() throws Exception {
        install("com.twitter.android");
        Twitter.tweet(0, "My score", "shot.png");
        IntentForResult share = share();

        // No result Intent is needed; the result code alone decides between callback 0 and 1.
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
        assertTrue(unityGot("0"));
        assertFalse(unityGot("1"));
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_CANCELED, null);
        assertTrue(unityGot("1"));
    }

    @Test
    public void chooserWithAMissingImageSharesTheTextAlone() {
        Twitter.chooser("My score", "missing.png");

        Intent shared = share().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My score", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
