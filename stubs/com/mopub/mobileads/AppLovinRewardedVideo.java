// Stand-in for MoPub's adapter for the AppLovin network (an ad service, not served): it serves a
// blank placeholder rewarded video, which plays to its end at once with MoPub's default reward.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;

import java.util.Map;

public class AppLovinRewardedVideo extends CustomEventRewardedVideo {
    private boolean loaded;

    @Override
    protected LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected String getAdNetworkId() {
        return "";
    }

    @Override
    protected boolean checkAndInitializeSdk(Activity activity, Map<String, Object> localExtras,
                                            Map<String, String> serverExtras) {
        return false;
    }

    /**
     * Succeeds at once; the real adapter requests an ad first.
     */
    @Override
    protected void loadWithSdkInitialized(Activity activity, Map<String, Object> localExtras,
                                          Map<String, String> serverExtras) {
        loaded = true;
        MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(getClass(), getAdNetworkId());
    }

    @Override
    protected boolean hasVideoAvailable() {
        return loaded;
    }

    /**
     * Reports start, completion with the default reward and close at once; the real adapter plays
     * a video in between.
     */
    @Override
    protected void showVideo() {
        MoPubRewardedVideoManager.onRewardedVideoStarted(getClass(), getAdNetworkId());
        MoPubRewardedVideoManager.onRewardedVideoCompleted(getClass(), getAdNetworkId(),
                MoPubReward.success(MoPubReward.NO_REWARD_LABEL, MoPubReward.DEFAULT_REWARD_AMOUNT));
        MoPubRewardedVideoManager.onRewardedVideoClosed(getClass(), getAdNetworkId());
    }

    @Override
    protected void onInvalidate() {
    }
}
