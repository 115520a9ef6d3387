/*
 * Adapts Admob banner AdListener callbacks to the owning AdmobBannerController, logging each one.
 * A successful load calls onLoaded and then, if the owner has a pending show, shows the banner.
 * Failure, impression, click and close map to onError, onShowed, onClicked and onFinished.
 */
package com.talvitix.commons.advert.admob;

import com.google.android.gms.ads.AdListener;
import com.talvitix.commons.XgzzUtils;

class BannerAdListener extends AdListener {
    final AdmobBannerController owner;

    BannerAdListener(AdmobBannerController controller) {
        this.owner = controller;
    }

    @Override
    public void onAdLoaded() {
        XgzzUtils.log(1, "AdmobBannerController", "Banner onAdLoaded");
        owner.onLoaded();
        // The pending show is tried only after onLoaded has run, using the activity and container
        // kept on the owner.
        if (owner.pendingShow) owner.show(owner.activity, owner.container);
    }

    @Override
    public void onAdFailedToLoad(String message) {
        XgzzUtils.log(3, "AdmobBannerController", "Banner onAdFailedToLoad " + message);
        owner.onError(message);
    }

    @Override
    public void onAdImpression() {
        XgzzUtils.log(1, "AdmobBannerController", "Banner onAdImpression");
        owner.onShowed();
    }

    @Override
    public void onAdClicked() {
        XgzzUtils.log(1, "AdmobBannerController", "Banner onAdClicked");
        owner.onClicked();
    }

    @Override
    public void onAdClosed() {
        XgzzUtils.log(1, "AdmobBannerController", "Banner onAdClosed");
        owner.onFinished("onAdClosed");
    }
}
