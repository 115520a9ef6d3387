package com.talvitix.commons.gdtads;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.LogUtils;

/**
 * Forwards reward video callbacks. Log lines use the tag "GDTSplashController", which matches the
 * controller's TAG.
 */
class GDTRewardVideoListener implements RewardVideoADListener {

    final GdtRewardVideoController controller;


    GDTRewardVideoListener(GdtRewardVideoController controller) {
        this.controller = controller;
    }


    @Override
    public void onADLoad() {
        LogUtils.log(1, "GDTSplashController", "RewardVideo onAdLoad");
        controller.onLoaded();
        if (controller.showPending) {
            controller.showAd(controller.pendingSource, controller.pendingDetail);
        }
    }

    @Override
    public void onVideoCached() {
        LogUtils.log(1, "GDTSplashController", "RewardVideo onVideoCached");
    }

    @Override
    public void onADShow() {
        // Exposure is reported from onADShow only. onADExpose just logs, so each display is
        // counted once.
        LogUtils.log(1, "GDTSplashController", "RewardVideo onAdShow");
        controller.onExposure();
    }

    @Override
    public void onADExpose() {
        LogUtils.log(1, "GDTSplashController", "RewardVideo onADExpose");
    }

    @Override
    public void onReward() {
        LogUtils.log(1, "GDTSplashController", "RewardVideo onReward");
        // The SDK supplies no reward name or amount here, so an empty name and 0 are passed.
        controller.onReward("", 0);
    }

    @Override
    public void onADClick() {
        LogUtils.log(1, "GDTSplashController", "RewardVideo onClick");
        controller.onClick();
    }

    @Override
    public void onVideoComplete() {
        LogUtils.log(1, "GDTSplashController", "RewardVideo onVideoComplete");
        // Sets the close reason used by onADClose. If the video does not complete, it stays
        // "Finished" as set by load.
        controller.videoStatus = "videoComplete";
    }

    @Override
    public void onADClose() {
        LogUtils.log(1, "GDTSplashController", "RewardVideo onADClose");
        controller.onClose(controller.videoStatus);
    }

    @Override
    public void onError(AdError error) {
        LogUtils.log(3, "GDTSplashController", "RewardVideo onADError " + error.getErrorMsg());
        controller.onError(error.getErrorMsg());
    }
}
