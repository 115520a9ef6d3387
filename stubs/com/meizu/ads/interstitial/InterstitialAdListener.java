// Stand-in for the Meizu ad SDK's interstitial callbacks.
package com.meizu.ads.interstitial;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdError(String message);

    void onAdExposure();

    void onAdClick();

    void onAdClosed();
}
