/*
 * Adapts Admob interstitial AdListener callbacks to the owning AdmobInterstitialController,
 * logging each one. An impression maps to onShowed, a close to onFinished, a failure to onError
 * and a click to onClicked.
 */
package com.talvitix.commons.advert.admob;

import com.google.android.gms.ads.AdListener;
import com.talvitix.commons.XgzzUtils;

class InterstitialAdListener extends AdListener {
    final AdmobInterstitialController owner;

    InterstitialAdListener(AdmobInterstitialController controller) {
        this.owner = controller;
    }

    @Override
    public void onAdLoaded() {
        XgzzUtils.log(1, "AdmobIntersController", "Interstitial onAdLoaded");
        owner.onLoaded();
        // When the owner was asked to load and show, the show follows right after onLoaded, using
        // the owner's stored activity and container.
        if (owner.pendingShow) owner.show(owner.activity, owner.container);
    }

    @Override
    public void onAdFailedToLoad(String message) {
        XgzzUtils.log(3, "AdmobIntersController", "Interstitial onAdFailedToLoad " + message);
        owner.onError(message);
    }

    @Override
    public void onAdImpression() {
        XgzzUtils.log(1, "AdmobIntersController", "Interstitial onAdImpression");
        owner.onShowed();
    }

    @Override
    public void onAdClicked() {
        XgzzUtils.log(1, "AdmobIntersController", "Interstitial onAdClicked");
        owner.onClicked();
    }

    @Override
    public void onAdClosed() {
        XgzzUtils.log(1, "AdmobIntersController", "Interstitial onAdClosed");
        owner.onFinished("onAdClosed");
    }
}
