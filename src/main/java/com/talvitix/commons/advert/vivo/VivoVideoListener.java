/*
 * Routes vivo reward video callbacks to the owning VivoNativeController. onAdLoad stores the
 * response that show needs and replays a pending show. Video start is reported as shown,
 * completion as a reward and each close as a finish. Every error callback logs at level 3 except
 * the request-limit one, which logs at level 1.
 */
package com.talvitix.commons.advert.vivo;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.talvitix.commons.XgzzUtils;

/**
 * Reward video callbacks. Completion grants the reward. Video, network, frequency and request
 * limit errors all take the load-failure path.
 */
class VivoVideoListener implements VideoAdListener {
    final VivoNativeController controller;

    VivoVideoListener(VivoNativeController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoad(VideoAdResponse response) {
        // This is set before onLoaded and the replayed show, so show finds a non-null response.
        controller.response = response;
        XgzzUtils.log(1, "VivoInterController", "RewardVideo onAdReady");
        controller.onLoaded();
        if (controller.pendingShow) {
            controller.show(controller.activity, controller.container);
        }
    }

    @Override
    public void onVideoCompletion() {
        XgzzUtils.log(1, "VivoInterController", "RewardVideo onVideoCompletion");
        // The reward is always reported with an empty name and an amount of 0.
        controller.onRewarded("", 0);
    }

    @Override
    public void onAdFailed(String event) {
        XgzzUtils.log(3, "VivoInterController", "RewardVideo onAdFailed " + event);
        controller.onError(event);
    }

    @Override
    public void onVideoStart() {
        XgzzUtils.log(1, "VivoInterController", "RewardVideo onVideoStart");
        controller.onShowed();
    }


    @Override
    public void onVideoCloseAfterComplete() {
        XgzzUtils.log(1, "VivoInterController", "RewardVideo onVideoCloseAfterComplete");
        // Both close callbacks end in onFinished. The reason string shows whether the video finished
        // first.
        controller.onFinished("onVideoCloseAfterComplete");
    }

    @Override
    public void onVideoClose(int currentPosition) {
        XgzzUtils.log(1, "VivoInterController", "RewardVideo onVideoClose");
        // currentPosition is not forwarded, so the finish carries no record of how far playback
        // got.
        controller.onFinished("onVideoClose");
    }

    @Override
    public void onVideoError(String event) {
        XgzzUtils.log(3, "VivoInterController", "RewardVideo onVideoError " + event);
        controller.onError(event);
    }

    @Override
    public void onNetError(String event) {
        XgzzUtils.log(3, "VivoInterController", "RewardVideo onNetError " + event);
        // The "onNetError " prefix separates network failures from video errors, whose raw message
        // is passed as is.
        controller.onError("onNetError " + event);
    }

    @Override
    public void onFrequency() {
        XgzzUtils.log(3, "VivoInterController", "RewardVideo onFrequency");
        // Frequency and request-limit callbacks carry no message, so the callback name itself is
        // the error text.
        controller.onError("onFrequency");
    }

    @Override
    public void onRequestLimit() {
        XgzzUtils.log(1, "VivoInterController", "RewardVideo onRequestLimit");
        controller.onError("onRequestLimit");
    }
}
