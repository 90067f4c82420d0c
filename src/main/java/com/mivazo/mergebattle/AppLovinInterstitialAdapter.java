/*
 * Declares an empty subclass of AppLovinCustomEventInterstitial that inherits everything
 * unchanged.
 */
package com.mivazo.mergebattle;

public class AppLovinInterstitialAdapter extends AppLovinCustomEventInterstitial{
}
