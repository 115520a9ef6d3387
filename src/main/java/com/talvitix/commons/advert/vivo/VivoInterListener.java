/*
 * Relays vivo interstitial callbacks to the owning VivoInterstitialController, logging each one
 * under its tag. Once the ad is ready, it reports the load and, if a show was requested before
 * loading finished, calls show right away with the controller's stored activity and container.
 * Failures pass the SDK's error message to onError, and closing ends with reason "onAdClosed".
 */
package com.talvitix.commons.advert.vivo;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.talvitix.commons.XgzzUtils;

class VivoInterListener implements IAdListener {
    final VivoInterstitialController controller;

    VivoInterListener(VivoInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdReady() {
        XgzzUtils.log(1, "VivoInterController", "Interstitial onAdReady");
        // onLoaded runs before the replayed show, so the loaded state is reported first.
        controller.onLoaded();
        if (controller.pendingShow) {
            controller.show(controller.activity, controller.container);
        }
    }

    @Override
    public void onAdShow() {
        XgzzUtils.log(1, "VivoInterController", "Interstitial onAdShow");
        controller.onShowed();
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        final String event = error.getErrorMsg();
        XgzzUtils.log(3, "VivoInterController", "Interstitial onAdFailed " + event);
        controller.onError(event);
    }

    @Override
    public void onAdClosed() {
        XgzzUtils.log(1, "VivoInterController", "Interstitial onAdClosed");
        controller.onFinished("onAdClosed");
    }

    @Override
    public void onAdClick() {
        XgzzUtils.log(1, "VivoInterController", "Interstitial onADClicked");
        controller.onClicked();
    }
}
