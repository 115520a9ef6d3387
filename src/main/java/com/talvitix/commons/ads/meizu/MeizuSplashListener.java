package com.talvitix.commons.ads.meizu;

import com.meizu.ads.splash.SplashAdListener;

/**
 * Carries the owning controller into Meizu splash SDK callbacks.
 */
class MeizuSplashListener implements SplashAdListener {
    final MeizuSplashController controller;

    MeizuSplashListener(MeizuSplashController controller) {
        this.controller = controller;
    }
}
