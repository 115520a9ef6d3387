// Stand-in for the Meizu ad SDK's splash callbacks.
package com.meizu.ads.splash;

public interface SplashAdListener {
    void onAdLoaded();

    void onAdError(String message);

    void onAdExposure();

    void onAdClick();

    void onAdDismissed();
}
