/*
 * Passes Meizu banner SDK callbacks to the MeizuBannerController that owns them. Load, error,
 * exposure, click and close each write a log line and then call the matching controller hook.
 */
package com.talvitix.commons.ads.meizu;

import com.meizu.ads.banner.BannerAdListener;
import com.talvitix.commons.XgzzUtils;

class MeizuBannerListener implements BannerAdListener {
    final MeizuBannerController controller;

    MeizuBannerListener(MeizuBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        XgzzUtils.log(1, "AdvertMZBannerCtl", "Banner onAdLoaded");
        controller.onLoaded();
        // If show was asked for before the ad finished loading, pendingShow is set, and the show
        // is replayed now with the activity and container the controller kept.
        if (controller.pendingShow) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onAdError(String message) {
        XgzzUtils.log(3, "AdvertMZBannerCtl", "Banner onAdError " + message);
        controller.onError(message);
    }

    @Override
    public void onAdExposure() {
        XgzzUtils.log(1, "AdvertMZBannerCtl", "Banner onAdExposure");
        controller.onShowed();
    }

    @Override
    public void onAdClick() {
        XgzzUtils.log(1, "AdvertMZBannerCtl", "Banner onAdClick");
        controller.onClicked();
    }

    @Override
    public void onAdClosed() {
        XgzzUtils.log(1, "AdvertMZBannerCtl", "Banner onAdClosed");
        // Closing is reported through onFinished with the fixed reason onAdClosed.
        controller.onFinished("onAdClosed");
    }
}
