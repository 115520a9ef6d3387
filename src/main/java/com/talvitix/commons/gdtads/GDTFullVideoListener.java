/*
 * Relays full-screen interstitial callbacks to a GdtFullVideoController. Ad receipt marks the
 * controller loaded and then shows the ad if a show was requested earlier. Exposure and click are
 * forwarded. A close finishes with the controller's videoStatus, which GDTFullVideoMediaListener
 * may have changed during playback. Callbacks that only log leave the controller's state
 * unchanged.
 */
package com.talvitix.commons.gdtads;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.XgzzUtils;

class GDTFullVideoListener implements UnifiedInterstitialADListener {


    /**
     * Shared with the media listener built in the same load, so both work on the same videoStatus.
     */
    final GdtFullVideoController controller;

    GDTFullVideoListener(GdtFullVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onADReceive() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo onAdReady");
        controller.onLoaded();
        // Runs after onLoaded and replays a show that was requested before the ad arrived, using
        // the saved activity and container.
        if (controller.pendingShow) {
            controller.show(controller.activity, controller.container);
        }
    }

    @Override
    public void onVideoCached() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo onVideoCached");
    }

    @Override
    public void onNoAD(AdError error) {
        XgzzUtils.log(3, "GDTFullVideoCtl", "FullVideo onNoAD " + error.getErrorMsg());
        // The SDK's message is logged at level 3 and passed on as the error reason.
        controller.onError(error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo onAdOpened");
    }

    @Override
    public void onADExposure() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo onAdExposure");
        controller.onShowed();
    }

    @Override
    public void onADClicked() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo onADClicked");
        controller.onClicked();
    }

    @Override
    public void onADLeftApplication() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo onADClosed");
        // videoStatus holds the "Finished" set by load unless the media listener replaced it; a
        // video that played to the end closes with "videoComplete".
        controller.onFinished(controller.videoStatus);
    }
}
