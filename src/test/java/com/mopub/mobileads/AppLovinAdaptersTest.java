/*
 * Tests three AppLovin adapter classes of com.mivazo.mergebattle, created by class name as MoPub
 * does, against MoPub's listeners. Each listener is a dynamic proxy that records every method it
 * gets and that call's last argument, so a test can compare the exact order of callbacks. A banner
 * loads with a View, and an interstitial loads, is shown and is dismissed. A rewarded video
 * becomes ready only once loaded, and when shown it starts, completes with MoPub's default reward
 * amount and closes.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.mopub.common.MoPubReward;
import com.mopub.common.util.Reflection;
import com.mopub.mobileads.factories.CustomEventBannerFactory;
import com.mopub.mobileads.factories.CustomEventInterstitialFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final List<Object> arguments = new ArrayList<>();

    // A listener of MoPub's that notes each call it gets.
    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        // hashCode, equals and toString on a proxy also reach this handler, so anything calling
        // them on a listener would add to the recorded events.
        InvocationHandler note = (proxy, method, args) -> {
            events.add(method.getName());
            // Calls without arguments add nothing here, so indexes into arguments count only calls
            // that had some.
            if (args != null) arguments.add(args[args.length - 1]);
            return null;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, note);
    }

    @Test
    public void bannerAdapterLoadsABanner() throws Exception {
        CustomEventBanner banner = CustomEventBannerFactory.create("com.mivazo.mergebattle.AppLovinBannerAdapter");
        banner.loadBanner(activity, listener(CustomEventBanner.CustomEventBannerListener.class), new HashMap<>(), new HashMap<>());

        assertEquals(List.of("onBannerLoaded"), events);
        assertTrue(arguments.get(0) instanceof View);
    }

    @Test
    public void interstitialAdapterLoadsShowsAndIsDismissed() throws Exception {
        CustomEventInterstitial interstitial = CustomEventInterstitialFactory.create("com.mivazo.mergebattle.AppLovinInterstitialAdapter");
        interstitial.loadInterstitial(activity, listener(CustomEventInterstitial.CustomEventInterstitialListener.class), new HashMap<>(), new HashMap<>());
        interstitial.showInterstitial();

        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), events);
    }

    @Test
    public void rewardedAdapterLoadsIsReadyAndShowsWithTheDefaultReward() throws Exception {
        // init sets up the manager that setVideoListener and getRewardedAdData then rely on, so it
        // comes first.
        MoPubRewardedVideoManager.init(activity);
        MoPubRewardedVideoManager.setVideoListener(listener(MoPubRewardedVideoListener.class));
        CustomEventRewardedVideo video = Reflection.instantiateClassWithEmptyConstructor(
                "com.mivazo.mergebattle.AppLovinRewardedAdapter", CustomEventRewardedVideo.class);
        MoPubRewardedVideoManager.getRewardedAdData().updateAdUnitCustomEventMapping("unit", video, video.getAdNetworkId());

        assertFalse(video.isReady());
        video.loadCustomEvent(activity, new HashMap<>(), new HashMap<>());
        // The manager posts its listener calls to the main looper, so nothing is recorded until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isReady());

        video.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onRewardedVideoLoadSuccess", "onRewardedVideoStarted",
                "onRewardedVideoCompleted", "onRewardedVideoClosed"), events);
        // Index 2: load success and start each added their ad unit id first, at 0 and 1, and
        // completion's last argument is the reward.
        MoPubReward reward = (MoPubReward) arguments.get(2);
        assertNotNull(reward);
        assertEquals(MoPubReward.DEFAULT_REWARD_AMOUNT, reward.getAmount());
    }
}
