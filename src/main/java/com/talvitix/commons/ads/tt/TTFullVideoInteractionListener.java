/*
 * Reports TT full-screen video playback to the TtExpressController it reaches through its load
 * listener. Shows and clicks go straight to hooks. Completion and skipping only record a close
 * reason, and closing passes the last recorded reason to onFinished.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talvitix.commons.XgzzUtils;

class TTFullVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final TTFullVideoLoadListener loadListener;

    TTFullVideoInteractionListener(TTFullVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onAdShow");
        loadListener.controller.onShowed();
    }

    @Override
    public void onAdVideoBarClick() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onADClicked");
        loadListener.controller.onClicked();
    }

    @Override
    public void onAdClose() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onAdClose");
        // The reason is whatever was set last. For example, a skip followed by close reports
        // skipVideo, while a close with neither callback reports the Finished that load set.
        loadListener.controller.onFinished(loadListener.controller.closeReason);
    }

    @Override
    public void onVideoComplete() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onVideoComplete");
        // Only records the reason; nothing is reported until the ad closes.
        loadListener.controller.closeReason = "videoComplete";
    }

    @Override
    public void onSkippedVideo() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onSkippedVideo");
        // Overwrites any earlier reason, so the latest of complete or skip wins.
        loadListener.controller.closeReason = "skipVideo";
    }
}
