/*
 * Declares an empty subclass of AppLovinCustomEventRewardedVideo that inherits everything
 * unchanged.
 */
package com.mivazo.mergebattle;

public class AppLovinRewardedAdapter extends AppLovinCustomEventRewardedVideo {
}
