/*
 * Declares an empty subclass of AppLovinCustomEventBanner that inherits everything unchanged.
 */
package com.mivazo.mergebattle;

public class AppLovinBannerAdapter extends AppLovinCustomEventBanner{
}
