package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talvitix.commons.XgzzUtils;

/**
 * Reward video callbacks, which reach the reward controller through controller.controller.
 */
class TtRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final TtRewardVideoListener controller;

    TtRewardInteractionListener(TtRewardVideoListener controller) {
        this.controller = controller;
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s) {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onRewardVerify " + b + " rewardName " + s + " rewardNum " + i);
        // A reward is passed on only when verification succeeded. The name and amount are
        // forwarded unchanged.
        if (b) controller.controller.onRewarded(s, i);
    }

    @Override
    public void onAdShow() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onAdShow");
        controller.controller.onShowed();
    }

    @Override
    public void onAdVideoBarClick() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onADClicked");
        controller.controller.onClicked();
    }

    @Override
    public void onAdClose() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onAdClose");
        // Close reports whichever reason the skip or completion callbacks stored last.
        controller.controller.onFinished(controller.controller.closeReason);
    }

    @Override
    public void onVideoComplete() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onVideoComplete");
        controller.controller.closeReason = "videoComplete";
    }

    @Override
    public void onVideoError() {
        XgzzUtils.log(3, "AdvertTTRewardVideoController", "RewardVideo onVideoError");
        // A playback error is reported as a failure, separately from close.
        controller.controller.onError("onVideoError");
    }

    @Override
    public void onSkippedVideo() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onSkippedVideo");
        // This only records the reason. onAdClose is what reports it.
        controller.controller.closeReason = "skipVideo";
    }
}
