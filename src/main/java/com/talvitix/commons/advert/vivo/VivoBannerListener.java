package com.talvitix.commons.advert.vivo;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.talvitix.commons.LogUtils;

/**
 * Banner callbacks. The listener keeps the container so it can reveal the banner once it is ready.
 */
class VivoBannerListener implements IAdListener {
    final VivoBannerController controller;
    final ViewGroup container;

    VivoBannerListener(VivoBannerController controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public void onAdReady() {
        LogUtils.log(1, "VivoBannerController", "Banner onAdReady");
        // Load hides the container, so this is where it becomes visible again. A failed load
        // leaves it hidden.
        container.setVisibility(View.VISIBLE);
        controller.onLoaded();
    }

    @Override
    public void onAdShow() {
        LogUtils.log(1, "VivoBannerController", "Banner onAdShow");
        controller.onShown();
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        final String event = error.getErrorMsg();
        LogUtils.log(3, "VivoBannerController", "Banner onAdFailed " + event);
        controller.onLoadFailed(event);
    }

    @Override
    public void onAdClosed() {
        LogUtils.log(1, "VivoBannerController", "Banner onAdClosed");
        // Closing the banner is reported with the fixed reason "close".
        controller.onClosed("close");
    }

    @Override
    public void onAdClick() {
        LogUtils.log(1, "VivoBannerController", "Banner onAdClick");
        controller.onClicked();
    }
}
