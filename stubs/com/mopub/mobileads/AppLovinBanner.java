// Stand-in for MoPub's adapter for the AppLovin network (an ad service, not served): it serves a
// blank placeholder banner.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class AppLovinBanner extends CustomEventBanner {
    @Override
    protected void loadBanner(Context context, CustomEventBannerListener listener,
                              Map<String, Object> localExtras, Map<String, String> serverExtras) {
        listener.onBannerLoaded(new View(context));
    }

    @Override
    protected void onInvalidate() {
    }
}
