// Stand-in for the Meizu ad SDK's banner callbacks.
package com.meizu.ads.banner;

public interface BannerAdListener {
    void onAdLoaded();

    void onAdError(String message);

    void onAdExposure();

    void onAdClick();

    void onAdClosed();
}
