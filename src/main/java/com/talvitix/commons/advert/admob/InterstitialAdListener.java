package com.talvitix.commons.advert.admob;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the interstitial controller that this listener belongs to.
 */
class InterstitialAdListener extends AdListener {
    final AdmobInterstitialController owner;

    InterstitialAdListener(AdmobInterstitialController controller) {
        this.owner = controller;
    }
}
