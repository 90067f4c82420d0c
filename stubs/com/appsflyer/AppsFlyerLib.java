// Stand-in for the AppsFlyer SDK (an attribution service; the served SDK holds none of these
// members): the listener, the store of the app's AppsFlyer preferences and the hand-over of an
// app-open attribution.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    static AppsFlyerConversionListener ˏॱ;

    static void ˋ(Context context, String key, String value) {
        context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static void access$3900(Map<String, String> attribution) {
        if (ˏॱ != null)
            ˏॱ.onAppOpenAttribution(attribution);
    }
}
