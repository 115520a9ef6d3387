package com.talvitix.commons.gdtads;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.LogUtils;

/**
 * Forwards banner SDK callbacks to its controller. Overlay open and close and leaving the app have
 * no controller hook, so they are only logged.
 */
class GDTBannerListener implements UnifiedBannerADListener {

    final GdtBannerController controller;

    GDTBannerListener(GdtBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onADClicked() {
        LogUtils.log(1, "GDTBannerController", "Banner onADClicked");
        controller.onClick();
    }

    @Override
    public void onADCloseOverlay() {
        LogUtils.log(1, "GDTBannerController", "Banner onADCloseOverlay");
    }

    @Override
    public void onADClosed() {
        LogUtils.log(1, "GDTBannerController", "Banner onADClosed");
        // The close reason passed to the controller is always the fixed text "close".
        controller.onClose("close");
    }

    @Override
    public void onADExposure() {
        LogUtils.log(1, "GDTBannerController", "Banner onADExposure");
        controller.onExposure();
    }

    @Override
    public void onADLeftApplication() {
        LogUtils.log(1, "GDTBannerController", "Banner onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        LogUtils.log(1, "GDTBannerController", "Banner onADOpenOverlay");
    }

    @Override
    public void onADReceive() {
        LogUtils.log(1, "GDTBannerController", "Banner onADReceive");
        controller.onLoaded();
    }

    @Override
    public void onNoAD(AdError error) {
        // Level 3 marks failures. The same SDK message is also passed on as the error reason.
        LogUtils.log(3, "GDTBannerController", "Banner onNoAD " + error.getErrorMsg());
        controller.onError(error.getErrorMsg());
    }
}
