// Stand-in for the Meizu ad SDK's reward video callbacks.
package com.meizu.ads.rewardvideo;

public interface RewardVideoAdListener {
    void onAdLoaded();

    void onAdError(String message);

    void onAdExposure();

    void onAdClick();

    void onVideoComplete();

    void onReward();

    void onAdClosed();
}
