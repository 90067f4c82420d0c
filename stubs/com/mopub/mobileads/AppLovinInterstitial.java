// Stand-in for MoPub's adapter for the AppLovin network (an ad service, not served): it serves a
// blank placeholder interstitial, which is dismissed as soon as it is shown.
package com.mopub.mobileads;

import android.content.Context;

import java.util.Map;

public class AppLovinInterstitial extends CustomEventInterstitial {
    private CustomEventInterstitialListener listener;

    @Override
    protected void loadInterstitial(Context context, CustomEventInterstitialListener listener,
                                    Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.listener = listener;
        listener.onInterstitialLoaded();
    }

    @Override
    protected void showInterstitial() {
        listener.onInterstitialShown();
        listener.onInterstitialDismissed();
    }

    @Override
    protected void onInvalidate() {
    }
}
