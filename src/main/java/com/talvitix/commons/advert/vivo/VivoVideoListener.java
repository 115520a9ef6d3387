package com.talvitix.commons.advert.vivo;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.talvitix.commons.LogUtils;

/**
 * Reward video callbacks. Completion grants the reward. Video, network and frequency errors all
 * take the load-failure path.
 */
class VivoVideoListener implements VideoAdListener {
    final VivoNativeController controller;

    VivoVideoListener(VivoNativeController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoad(VideoAdResponse response) {
        // Stored before onLoaded and the deferred show, because show returns false while response
        // is null.
        controller.response = response;
        LogUtils.log(1, "VivoInterController", "RewardVideo onAdReady");
        controller.onLoaded();
        if (controller.showWhenLoaded) {
            controller.show(controller.pendingActivity, controller.pendingContainer);
        }
    }

    @Override
    public void onVideoCompletion() {
        LogUtils.log(1, "VivoInterController", "RewardVideo onVideoCompletion");
        // The reward is reported with an empty name and amount 0, so only the call itself marks
        // the reward.
        controller.onRewarded("", 0);
    }

    @Override
    public void onAdFailed(String event) {
        LogUtils.log(3, "VivoInterController", "RewardVideo onAdFailed " + event);
        controller.onLoadFailed(event);
    }

    @Override
    public void onVideoStart() {
        LogUtils.log(1, "VivoInterController", "RewardVideo onVideoStart");
        controller.onShown();
    }


    @Override
    public void onVideoCloseAfterComplete() {
        LogUtils.log(1, "VivoInterController", "RewardVideo onVideoCloseAfterComplete");
        // Both close callbacks end in onClosed. The reason string shows whether the video finished
        // first.
        controller.onClosed("onVideoCloseAfterComplete");
    }

    @Override
    public void onVideoClose(int currentPosition) {
        LogUtils.log(1, "VivoInterController", "RewardVideo onVideoClose");
        controller.onClosed("onVideoClose");
    }

    @Override
    public void onVideoError(String event) {
        LogUtils.log(3, "VivoInterController", "RewardVideo onVideoError " + event);
        // Playback errors use the load-failure path too.
        controller.onLoadFailed(event);
    }

    @Override
    public void onNetError(String event) {
        LogUtils.log(3, "VivoInterController", "RewardVideo onNetError " + event);
        controller.onLoadFailed("onNetError " + event);
    }

    @Override
    public void onFrequency() {
        LogUtils.log(3, "VivoInterController", "RewardVideo onFrequency");
        controller.onLoadFailed("onFrequency");
    }

    @Override
    public void onRequestLimit() {
        // Only logged. No failure or close reaches the controller.
        LogUtils.log(1, "VivoInterController", "RewardVideo onRequestLimit");
    }
}
