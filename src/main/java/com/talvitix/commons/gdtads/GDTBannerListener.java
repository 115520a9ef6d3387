/*
 * Relays banner SDK callbacks to a GdtBannerController. Each callback writes a log line under the
 * banner tag. Receive, exposure, click, close and no-ad events also call the matching controller
 * method, so the controller's loaded, showed, clicked, finished and error steps follow the SDK's
 * timing. Overlay and leave-application events are only logged.
 */
package com.talvitix.commons.gdtads;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.XgzzUtils;

class GDTBannerListener implements UnifiedBannerADListener {

    /**
     * Set once by the constructor; GdtBannerController.load builds a new listener for each new
     * banner view.
     */
    final GdtBannerController controller;

    GDTBannerListener(GdtBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onADClicked() {
        XgzzUtils.log(1, "GDTBannerController", "Banner onADClicked");
        controller.onClicked();
    }

    @Override
    public void onADCloseOverlay() {
        XgzzUtils.log(1, "GDTBannerController", "Banner onADCloseOverlay");
    }

    @Override
    public void onADClosed() {
        XgzzUtils.log(1, "GDTBannerController", "Banner onADClosed");
        // A close ends the banner with the fixed reason "close", while the video listeners pass a
        // tracked status.
        controller.onFinished("close");
    }

    @Override
    public void onADExposure() {
        XgzzUtils.log(1, "GDTBannerController", "Banner onADExposure");
        controller.onShowed();
    }

    @Override
    public void onADLeftApplication() {
        XgzzUtils.log(1, "GDTBannerController", "Banner onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        XgzzUtils.log(1, "GDTBannerController", "Banner onADOpenOverlay");
    }

    @Override
    public void onADReceive() {
        XgzzUtils.log(1, "GDTBannerController", "Banner onADReceive");
        controller.onLoaded();
    }

    @Override
    public void onNoAD(AdError error) {
        // Logged at level 3 rather than the level 1 used by the other callbacks; the SDK's message
        // is also passed to onError as the failure reason.
        XgzzUtils.log(3, "GDTBannerController", "Banner onNoAD " + error.getErrorMsg());
        controller.onError(error.getErrorMsg());
    }
}
