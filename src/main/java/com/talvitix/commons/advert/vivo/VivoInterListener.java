package com.talvitix.commons.advert.vivo;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.talvitix.commons.LogUtils;

/**
 * Interstitial callbacks. A show requested while loading is replayed once the ad is ready.
 */
class VivoInterListener implements IAdListener {
    final VivoInterstitialController controller;

    VivoInterListener(VivoInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdReady() {
        LogUtils.log(1, "VivoInterController", "Interstitial onAdReady");
        controller.onLoaded();
        // Show re-enters the controller with the pending activity and container.
        if (controller.showWhenLoaded) {
            controller.show(controller.pendingActivity, controller.pendingContainer);
        }
    }

    @Override
    public void onAdShow() {
        LogUtils.log(1, "VivoInterController", "Interstitial onAdShow");
        controller.onShown();
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        final String event = error.getErrorMsg();
        LogUtils.log(3, "VivoInterController", "Interstitial onAdFailed " + event);
        // Only the error message is passed on, on the same failure path as the other controllers.
        controller.onLoadFailed(event);
    }

    @Override
    public void onAdClosed() {
        LogUtils.log(1, "VivoInterController", "Interstitial onAdClosed");
        controller.onClosed("onAdClosed");
    }

    @Override
    public void onAdClick() {
        LogUtils.log(1, "VivoInterController", "Interstitial onADClicked");
        controller.onClicked();
    }
}
