package com.talvitix.commons.ads.meizu;

import com.meizu.ads.banner.BannerAdListener;

/**
 * Receives Meizu banner SDK callbacks on behalf of one controller.
 */
class MeizuBannerListener implements BannerAdListener {
    final MeizuBannerController controller;

    MeizuBannerListener(MeizuBannerController controller) {
        this.controller = controller;
    }
}
