/*
 * Declares an empty subclass of AppLovinRewardedVideo that inherits everything unchanged.
 */
package com.mivazo.mergebattle;

import com.mopub.mobileads.AppLovinRewardedVideo;

public class AppLovinCustomEventRewardedVideo extends AppLovinRewardedVideo {
}
