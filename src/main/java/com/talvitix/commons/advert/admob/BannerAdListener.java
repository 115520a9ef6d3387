package com.talvitix.commons.advert.admob;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the banner controller that this listener belongs to.
 */
class BannerAdListener extends AdListener {
    final AdmobBannerController owner;

    BannerAdListener(AdmobBannerController controller) {
        this.owner = controller;
    }
}
