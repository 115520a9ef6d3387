/*
 * Passes Meizu interstitial SDK callbacks to the MeizuInterstitialController that owns them. Each
 * callback logs and then calls the matching hook: loaded, error, exposure as shown, click, and
 * close as finished.
 */
package com.talvitix.commons.ads.meizu;

import com.meizu.ads.interstitial.InterstitialAdListener;
import com.talvitix.commons.XgzzUtils;

class MeizuInterstitialListener implements InterstitialAdListener {
    final MeizuInterstitialController controller;

    MeizuInterstitialListener(MeizuInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        XgzzUtils.log(1, "AdvertMZInterCtl", "Interstitial onAdLoaded");
        controller.onLoaded();
        // A show that was asked for during loading is replayed here with the activity and
        // container the controller stored.
        if (controller.pendingShow) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onAdError(String message) {
        XgzzUtils.log(3, "AdvertMZInterCtl", "Interstitial onAdError " + message);
        // The SDK's message text is passed to onError unchanged.
        controller.onError(message);
    }

    @Override
    public void onAdExposure() {
        XgzzUtils.log(1, "AdvertMZInterCtl", "Interstitial onAdExposure");
        controller.onShowed();
    }

    @Override
    public void onAdClick() {
        XgzzUtils.log(1, "AdvertMZInterCtl", "Interstitial onAdClick");
        controller.onClicked();
    }

    @Override
    public void onAdClosed() {
        XgzzUtils.log(1, "AdvertMZInterCtl", "Interstitial onAdClosed");
        // Closing is reported with the fixed reason onAdClosed.
        controller.onFinished("onAdClosed");
    }
}
