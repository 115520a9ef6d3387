/*
 * Translates vivo banner callbacks into the owning VivoBannerController's base callbacks and
 * undoes the hiding that load applied to the container. Ready and failed both set the container
 * visible before reporting. Closing is reported as a finish with reason "close", and show and
 * click events pass straight through.
 */
package com.talvitix.commons.advert.vivo;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.talvitix.commons.XgzzUtils;

class VivoBannerListener implements IAdListener {
    final VivoBannerController controller;
    final ViewGroup container;

    VivoBannerListener(VivoBannerController controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public void onAdReady() {
        XgzzUtils.log(1, "VivoBannerController", "Banner onAdReady");
        // Load hides the container, so this is where it becomes visible again, as it does after a
        // failed load for the next source's banner.
        container.setVisibility(View.VISIBLE);
        controller.onLoaded();
    }

    @Override
    public void onAdShow() {
        XgzzUtils.log(1, "VivoBannerController", "Banner onAdShow");
        controller.onShowed();
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // The SDK's error message becomes both the log text and the error passed to onError.
        final String event = error.getErrorMsg();
        XgzzUtils.log(3, "VivoBannerController", "Banner onAdFailed " + event);
        container.setVisibility(View.VISIBLE);
        controller.onError(event);
    }

    @Override
    public void onAdClosed() {
        XgzzUtils.log(1, "VivoBannerController", "Banner onAdClosed");
        // A closed banner counts as a normal finish, not as an error.
        controller.onFinished("close");
    }

    @Override
    public void onAdClick() {
        XgzzUtils.log(1, "VivoBannerController", "Banner onAdClick");
        controller.onClicked();
    }
}
