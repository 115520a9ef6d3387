package com.talvitix.commons.ads.meizu;

import com.meizu.ads.interstitial.InterstitialAdListener;

/**
 * Carries the owning controller into Meizu interstitial SDK callbacks.
 */
class MeizuInterstitialListener implements InterstitialAdListener {
    final MeizuInterstitialController controller;

    MeizuInterstitialListener(MeizuInterstitialController controller) {
        this.controller = controller;
    }
}
