/*
 * Turns TT reward video playback events into calls on the controller hooks. A verified reward is
 * passed on with its name and amount, and completion or skipping records closeReason, which
 * closing then reports.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talvitix.commons.XgzzUtils;

/**
 * Reward video callbacks, which reach the reward controller through loadListener.controller.
 */
class TtRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * The only link to the controller and its closeReason field.
     */
    final TtRewardVideoListener loadListener;

    TtRewardInteractionListener(TtRewardVideoListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onRewardVerify " + rewardVerify + " rewardName " + rewardName + " rewardNum " + rewardAmount);
        // Only a verified reward is passed on, with the SDK's name and amount. An unverified one
        // is logged and dropped.
        if (rewardVerify) loadListener.controller.onRewarded(rewardName, rewardAmount);
    }

    @Override
    public void onAdShow() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onAdShow");
        loadListener.controller.onShowed();
    }

    @Override
    public void onAdVideoBarClick() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onADClicked");
        loadListener.controller.onClicked();
    }

    @Override
    public void onAdClose() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onAdClose");
        // onFinished gets the most recent closeReason. For example, a complete followed by close
        // reports videoComplete.
        loadListener.controller.onFinished(loadListener.controller.closeReason);
    }

    @Override
    public void onVideoComplete() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onVideoComplete");
        // Only records the reason, and a later skip would overwrite it.
        loadListener.controller.closeReason = "videoComplete";
    }

    @Override
    public void onVideoError() {
        XgzzUtils.log(3, "AdvertTTRewardVideoController", "RewardVideo onVideoError");
        // A playback error is reported with the fixed message onVideoError.
        loadListener.controller.onError("onVideoError");
    }

    @Override
    public void onSkippedVideo() {
        XgzzUtils.log(1, "AdvertTTRewardVideoController", "RewardVideo onSkippedVideo");
        // Records skipVideo as the reason that the next close will report.
        loadListener.controller.closeReason = "skipVideo";
    }
}
