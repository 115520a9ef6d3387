package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talvitix.commons.XgzzUtils;

/**
 * Forwards full screen video events to the controller through the load listener that created it.
 */
class TTFullVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final TTFullVideoLoadListener controller;

    TTFullVideoInteractionListener(TTFullVideoLoadListener controller) {
        this.controller = controller;
    }

    @Override
    public void onAdShow() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onAdShow");
        controller.controller.onShowed();
    }

    @Override
    public void onAdVideoBarClick() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onADClicked");
        controller.controller.onClicked();
    }

    @Override
    public void onAdClose() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onAdClose");
        // Reports the last reason set by skip or completion, or the load-time default if neither
        // fired.
        controller.controller.onFinished(controller.controller.closeReason);
    }

    @Override
    public void onVideoComplete() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onVideoComplete");
        // This only records the reason. The close callback is what reports it.
        controller.controller.closeReason = "videoComplete";
    }

    @Override
    public void onSkippedVideo() {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onSkippedVideo");
        controller.controller.closeReason = "skipVideo";
    }
}
