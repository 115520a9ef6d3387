/*
 * Forwards vivo splash callbacks to the owning VivoSplashController after logging them.
 * Presentation counts as both loaded and shown, and dismissal is a finish with reason "Dismissed".
 * A missing ad passes the SDK's error message to onError.
 */
package com.talvitix.commons.advert.vivo;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.talvitix.commons.XgzzUtils;

class VivoSplashListener implements SplashAdListener {
    final VivoSplashController controller;

    VivoSplashListener(VivoSplashController controller) {
        this.controller = controller;
    }

    // 广告点击
    @Override
    public void onADClicked() {
        XgzzUtils.log(1, "VivoSplashController", "Splash onADClicked");
        controller.onClicked();
    }

    // 广告结束
    @Override
    public void onADDismissed() {
        XgzzUtils.log(1, "VivoSplashController", "Splash onADDismissed");
        controller.onFinished("Dismissed");
    }

    // 广告显示
    @Override
    public void onADPresent() {
        XgzzUtils.log(1, "VivoSplashController", "Splash onADPresent");
        // No separate ready callback is handled here, so onLoaded and onShowed fire together, in
        // that order, when the splash appears.
        controller.onLoaded();
        controller.onShowed();
    }

    // 广告无
    @Override
    public void onNoAD(AdError adError) {
        final String event = adError.getErrorMsg();
        XgzzUtils.log(3, "VivoSplashController", "Splash onNoAD " + event);
        controller.onError(event);
    }
}
