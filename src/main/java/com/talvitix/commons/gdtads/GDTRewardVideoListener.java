/*
 * Relays rewarded-video callbacks to a GdtRewardVideoController. A loaded ad marks the controller
 * loaded and shows it at once if a show was waiting. Show, click and reward events are forwarded.
 * Video completion updates the controller's videoStatus, and closing finishes with that status.
 * SDK errors become controller errors carrying the SDK message.
 */
package com.talvitix.commons.gdtads;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.XgzzUtils;

/**
 * Forwards reward video callbacks. Log lines use the tag "GDTSplashController", which matches the
 * controller's tag.
 */
class GDTRewardVideoListener implements RewardVideoADListener {

    final GdtRewardVideoController controller;


    GDTRewardVideoListener(GdtRewardVideoController controller) {
        this.controller = controller;
    }


    @Override
    public void onADLoad() {
        XgzzUtils.log(1, "GDTSplashController", "RewardVideo onAdLoad");
        controller.onLoaded();
        // Order matters: onLoaded runs first, then a show requested during loading is replayed
        // with the activity and container saved on the controller.
        if (controller.pendingShow) {
            controller.show(controller.activity, controller.container);
        }
    }

    @Override
    public void onVideoCached() {
        XgzzUtils.log(1, "GDTSplashController", "RewardVideo onVideoCached");
    }

    @Override
    public void onADShow() {
        XgzzUtils.log(1, "GDTSplashController", "RewardVideo onAdShow");
        controller.onShowed();
    }

    @Override
    public void onADExpose() {
        // Only logged; the controller learns of the display through onADShow.
        XgzzUtils.log(1, "GDTSplashController", "RewardVideo onADExpose");
    }

    @Override
    public void onReward() {
        XgzzUtils.log(1, "GDTSplashController", "RewardVideo onReward");
        // The SDK event carries no reward details, so the controller receives an empty string and
        // 0.
        controller.onRewarded("", 0);
    }

    @Override
    public void onADClick() {
        XgzzUtils.log(1, "GDTSplashController", "RewardVideo onClick");
        controller.onClicked();
    }

    @Override
    public void onVideoComplete() {
        XgzzUtils.log(1, "GDTSplashController", "RewardVideo onVideoComplete");
        controller.videoStatus = "videoComplete";
    }

    @Override
    public void onADClose() {
        XgzzUtils.log(1, "GDTSplashController", "RewardVideo onADClose");
        // Reports "videoComplete" if onVideoComplete ran since the last load, otherwise the
        // "Finished" set by load.
        controller.onFinished(controller.videoStatus);
    }

    @Override
    public void onError(AdError error) {
        XgzzUtils.log(3, "GDTSplashController", "RewardVideo onADError " + error.getErrorMsg());
        // The SDK's message is logged at level 3 and becomes the controller's error reason.
        controller.onError(error.getErrorMsg());
    }
}
