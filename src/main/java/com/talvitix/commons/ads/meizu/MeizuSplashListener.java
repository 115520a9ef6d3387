/*
 * Passes Meizu splash SDK callbacks to MeizuSplashController. Each one logs and then calls the
 * matching hook for loaded, error, exposure, click or dismissal.
 */
package com.talvitix.commons.ads.meizu;

import com.meizu.ads.splash.SplashAdListener;
import com.talvitix.commons.XgzzUtils;

class MeizuSplashListener implements SplashAdListener {
    final MeizuSplashController controller;

    MeizuSplashListener(MeizuSplashController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        XgzzUtils.log(1, "AdvertMZSplashCtl", "Splash onAdLoaded");
        controller.onLoaded();
        // A show that was asked for during loading is replayed here, and the controller's show
        // returns false.
        if (controller.pendingShow) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onAdError(String message) {
        XgzzUtils.log(3, "AdvertMZSplashCtl", "Splash onAdError " + message);
        controller.onError(message);
    }

    @Override
    public void onAdExposure() {
        XgzzUtils.log(1, "AdvertMZSplashCtl", "Splash onAdExposure");
        controller.onShowed();
    }

    @Override
    public void onAdClick() {
        XgzzUtils.log(1, "AdvertMZSplashCtl", "Splash onAdClick");
        controller.onClicked();
    }

    @Override
    public void onAdDismissed() {
        XgzzUtils.log(1, "AdvertMZSplashCtl", "Splash onAdDismissed");
        // Dismissal is reported through onFinished with the reason Dismissed.
        controller.onFinished("Dismissed");
    }
}
