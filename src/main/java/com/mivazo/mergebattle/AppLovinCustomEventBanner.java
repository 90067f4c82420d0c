/*
 * Declares an empty subclass of AppLovinBanner that inherits everything unchanged.
 */
package com.mivazo.mergebattle;

import com.mopub.mobileads.AppLovinBanner;

public class AppLovinCustomEventBanner extends AppLovinBanner{
}
