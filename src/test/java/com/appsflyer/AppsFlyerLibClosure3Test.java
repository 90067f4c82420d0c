/*
 * Tests AppsFlyerLibClosure3's two deep-link callbacks on a Robolectric application, with the
 * attribution data {media_source: ads}. A resolved map is merged into that data, stored as JSON
 * under deeplinkAttribution in the appsflyer-data preferences and passed to onAppOpenAttribution.
 * A failure string still stores the data and goes to onAttributionFailure. The instance
 * initializer puts a recording listener into the static AppsFlyerLib.ˏॱ field and replaces any
 * earlier one, so each test sees only its own calls.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerLibClosure3Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, String> data = new HashMap<>(Map.of("media_source", "ads"));
    private Map<String, String> opened;
    private String failure;

    private final AppsFlyerLibClosure3 closure = new AppsFlyerLibClosure3(new AppsFlyerLib(), data, new WeakReference<>(context));

    {
        AppsFlyerLib.ˏॱ = new AppsFlyerConversionListener() {
            public void onAppOpenAttribution(Map<String, String> attribution) { opened = attribution; }
            public void onAttributionFailure(String error) { failure = error; }
        };
    }

    private JSONObject saved() throws Exception {
        return new JSONObject(context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("deeplinkAttribution", null));
    }

    @Test
    public void resolvedDeepLinkIsMergedSavedAndReported() throws Exception {
        closure.ˎ(Map.of("campaign", "winter"));

        assertEquals("winter", saved().getString("campaign"));
        assertEquals("ads", saved().getString("media_source"));
        assertEquals("winter", opened.get("campaign"));
    }

    @Test
    public void failedDeepLinkSavesTheDataAndReportsTheError() throws Exception {
        closure.ˎ("timeout");

        assertEquals("ads", saved().getString("media_source"));
        assertEquals("timeout", failure);
        // A null map shows that the failure path reports no app-open attribution.
        assertNull(opened);
    }
}
