package com.talvitix.commons.gdtads;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.LogUtils;

/**
 * Receives ad-level callbacks for full-screen video. Playback events go to
 * GDTFullVideoMediaListener instead.
 */
class GDTFullVideoListener implements UnifiedInterstitialADListener {


    final GdtFullVideoController controller;

    GDTFullVideoListener(GdtFullVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onADReceive() {
        LogUtils.log(1, "GDTFullVideoCtl", "FullVideo onAdReady");
        controller.onLoaded();
        // Runs after onLoaded and replays a show that was requested before the ad arrived, using
        // the saved source and detail.
        if (controller.showPending) {
            controller.showAd(controller.pendingSource, controller.pendingDetail);
        }
    }

    @Override
    public void onVideoCached() {
        LogUtils.log(1, "GDTFullVideoCtl", "FullVideo onVideoCached");
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtils.log(3, "GDTFullVideoCtl", "FullVideo onNoAD " + error.getErrorMsg());
        controller.onError(error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        LogUtils.log(1, "GDTFullVideoCtl", "FullVideo onAdOpened");
    }

    @Override
    public void onADExposure() {
        LogUtils.log(1, "GDTFullVideoCtl", "FullVideo onAdExposure");
        controller.onExposure();
    }

    @Override
    public void onADClicked() {
        LogUtils.log(1, "GDTFullVideoCtl", "FullVideo onADClicked");
        controller.onClick();
    }

    @Override
    public void onADLeftApplication() {
        LogUtils.log(1, "GDTFullVideoCtl", "FullVideo onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        LogUtils.log(1, "GDTFullVideoCtl", "FullVideo onADClosed");
        // videoStatus holds the last playback result for this load: "Finished" as set by load, or
        // whatever the media listener wrote.
        controller.onClose(controller.videoStatus);
    }
}
