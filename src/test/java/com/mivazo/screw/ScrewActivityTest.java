/*
 * Checks that the manifest makes ScrewActivity the package's launch activity, and that
 * Screw.getActivity() returns the instance Robolectric creates.
 */
package com.mivazo.screw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrewActivityTest {
    @Test
    public void screwActivityIsTheLauncherAndBecomesTheCurrentActivity() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(ScrewActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());

        // setup() drives the activity through create, start and resume, so onCreate has already
        // handed it to Screw before the check.
        ScrewActivity activity = Robolectric.buildActivity(ScrewActivity.class).setup().get();
        assertSame(activity, Screw.getActivity());
    }
}
