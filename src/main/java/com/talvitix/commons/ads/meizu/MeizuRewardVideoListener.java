/*
 * Passes Meizu reward video callbacks to MeizuNativeController. Load, error, exposure, click,
 * reward and close each map to a controller hook. Video completion is only logged.
 */
package com.talvitix.commons.ads.meizu;

import com.meizu.ads.rewardvideo.RewardVideoAdListener;
import com.talvitix.commons.XgzzUtils;

class MeizuRewardVideoListener implements RewardVideoAdListener {
    final MeizuNativeController controller;

    MeizuRewardVideoListener(MeizuNativeController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        XgzzUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onAdLoaded");
        controller.onLoaded();
        // A show that was asked for while loading is replayed with the stored activity and
        // container.
        if (controller.pendingShow) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onAdError(String message) {
        XgzzUtils.log(3, "AdvertMZSplashCtl", "RewardVideo onAdError " + message);
        controller.onError(message);
    }

    @Override
    public void onAdExposure() {
        XgzzUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onAdExposure");
        controller.onShowed();
    }

    @Override
    public void onAdClick() {
        XgzzUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onAdClick");
        controller.onClicked();
    }

    @Override
    public void onVideoComplete() {
        // Completion calls no hook, and the reward is reported separately by onReward.
        XgzzUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onVideoComplete");
    }

    @Override
    public void onReward() {
        XgzzUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onReward");
        // This callback carries no reward name or amount, so an empty name and 0 are passed.
        controller.onRewarded("", 0);
    }

    @Override
    public void onAdClosed() {
        XgzzUtils.log(1, "AdvertMZSplashCtl", "RewardVideo onAdClosed");
        // Closing is reported with the fixed reason onAdClosed.
        controller.onFinished("onAdClosed");
    }
}
