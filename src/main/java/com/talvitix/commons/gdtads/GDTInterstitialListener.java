/*
 * Relays interstitial callbacks to a GdtInterstitialController. A received ad marks the controller
 * loaded and replays any show requested before it arrived. Exposure and click are forwarded, and a
 * missing ad becomes an error. Closing finishes with the fixed reason "onADClosed". Other
 * callbacks only log. No playback status is tracked, so the close reason never varies.
 */
package com.talvitix.commons.gdtads;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.XgzzUtils;

class GDTInterstitialListener implements UnifiedInterstitialADListener {


    /**
     * Set once by the constructor; GdtInterstitialController.load builds a new listener for each
     * new ad object.
     */
    final GdtInterstitialController controller;

    GDTInterstitialListener(GdtInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onADReceive() {
        XgzzUtils.log(1, "GDTInterController", "Interstitial onAdReady");
        controller.onLoaded();
        // Runs after onLoaded and replays a show that was requested before the ad arrived, using
        // the saved activity and container.
        if (controller.pendingShow) {
            controller.show(controller.activity, controller.container);
        }
    }

    @Override
    public void onVideoCached() {
        XgzzUtils.log(1, "GDTInterController", "Interstitial onVideoCached");
    }

    @Override
    public void onNoAD(AdError error) {
        XgzzUtils.log(1, "GDTInterController", "Interstitial onNoAD " + error.getErrorMsg());
        // The SDK's message is both logged and passed to onError as the failure reason.
        controller.onError(error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        XgzzUtils.log(1, "GDTInterController", "Interstitial onAdOpened");
    }

    @Override
    public void onADExposure() {
        XgzzUtils.log(1, "GDTInterController", "Interstitial onAdExposure");
        controller.onShowed();
    }

    @Override
    public void onADClicked() {
        XgzzUtils.log(1, "GDTInterController", "Interstitial onADClicked");
        controller.onClicked();
    }

    @Override
    public void onADLeftApplication() {
        XgzzUtils.log(1, "GDTInterController", "Interstitial onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        XgzzUtils.log(1, "GDTInterController", "Interstitial onADClosed");
        // The close reason is a fixed string here, not a playback status as in the full-video
        // listener.
        controller.onFinished("onADClosed");
    }
}
