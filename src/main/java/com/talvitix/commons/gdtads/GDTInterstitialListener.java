package com.talvitix.commons.gdtads;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.LogUtils;

/**
 * Forwards interstitial SDK callbacks. onVideoCached, onADOpened and onADLeftApplication are only
 * logged.
 */
class GDTInterstitialListener implements UnifiedInterstitialADListener {


    final GdtInterstitialController controller;

    GDTInterstitialListener(GdtInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onADReceive() {
        LogUtils.log(1, "GDTInterController", "Interstitial onAdReady");
        controller.onLoaded();
        // Runs after onLoaded and replays a show that was requested before the ad arrived, using
        // the saved source and detail.
        if (controller.showPending) {
            controller.showAd(controller.pendingSource, controller.pendingDetail);
        }
    }

    @Override
    public void onVideoCached() {
        LogUtils.log(1, "GDTInterController", "Interstitial onVideoCached");
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtils.log(1, "GDTInterController", "Interstitial onNoAD " + error.getErrorMsg());
        controller.onError(error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        LogUtils.log(1, "GDTInterController", "Interstitial onAdOpened");
    }

    @Override
    public void onADExposure() {
        LogUtils.log(1, "GDTInterController", "Interstitial onAdExposure");
        controller.onExposure();
    }

    @Override
    public void onADClicked() {
        LogUtils.log(1, "GDTInterController", "Interstitial onADClicked");
        controller.onClick();
    }

    @Override
    public void onADLeftApplication() {
        LogUtils.log(1, "GDTInterController", "Interstitial onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        LogUtils.log(1, "GDTInterController", "Interstitial onADClosed");
        // Unlike full-screen video, the close reason here is fixed and does not reflect playback.
        controller.onClose("onADClosed");
    }
}
