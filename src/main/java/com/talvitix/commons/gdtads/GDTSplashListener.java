/*
 * Relays splash ad callbacks to a GdtSplashController. Load, exposure, click, dismissal and no-ad
 * events drive the controller's loaded, showed, clicked, finished and error steps; tick and
 * present callbacks only log. Unlike the other listeners, no show is replayed on load, because the
 * splash is fetched and shown in one SDK call.
 */
package com.talvitix.commons.gdtads;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.XgzzUtils;

class GDTSplashListener implements SplashADListener {


    final GdtSplashController controller;

    GDTSplashListener(GdtSplashController controller) {
        this.controller = controller;
    }

    @Override
    public void onADClicked() {
        XgzzUtils.log(1, "GDTSplashController", "Splash onADClicked");
        controller.onClicked();
    }

    @Override
    public void onADExposure() {
        XgzzUtils.log(1, "GDTSplashController", "Splash onADExposure");
        controller.onShowed();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        XgzzUtils.log(1, "GDTSplashController", "Splash onADTick");
    }

    @Override
    public void onADDismissed() {
        XgzzUtils.log(1, "GDTSplashController", "Splash onADDismissed");
        // Dismissal ends the splash with the fixed reason "Dismissed".
        controller.onFinished("Dismissed");
    }

    @Override
    public void onNoAD(AdError error) {
        XgzzUtils.log(3, "GDTSplashController", "Splash onNoAD " + error.getErrorMsg());
        controller.onError(error.getErrorMsg());
    }

    @Override
    public void onADPresent() {
        XgzzUtils.log(1, "GDTSplashController", "Splash onADPresent");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // The expiry timestamp is ignored, since fetchAndShowIn displays the ad without a separate
        // show step.
        XgzzUtils.log(1, "GDTSplashController", "Splash onADLoaded");
        controller.onLoaded();
    }
}
