/*
 * Declares an empty subclass of AppLovinInterstitial that inherits everything unchanged.
 */
package com.mivazo.mergebattle;

import com.mopub.mobileads.AppLovinInterstitial;

public class AppLovinCustomEventInterstitial extends AppLovinInterstitial{
}
