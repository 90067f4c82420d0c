// Stand-in for the AppsFlyer SDK (an attribution service): the app's attribution listener.
package com.appsflyer;

import java.util.Map;

/**
 * This declares only two methods; the SDK's listener declares more.
 */
public interface AppsFlyerConversionListener {
    void onAppOpenAttribution(Map<String, String> attribution);

    void onAttributionFailure(String error);
}
