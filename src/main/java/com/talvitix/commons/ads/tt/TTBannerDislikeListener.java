/*
 * Handles the dislike dialog for a TT banner. A cancel or a chosen reason is reported to
 * TtBannerController, and a chosen reason also empties the banner's container.
 */
package com.talvitix.commons.ads.tt;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.talvitix.commons.XgzzUtils;

class TTBannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final TtBannerController controller;
    final ViewGroup container;

    TTBannerDislikeListener(TtBannerController controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public void onCancel() {
        XgzzUtils.log(1, "TTBannerController", "Banner onCancel dislike");
        // A cancel passes null as the reason.
        controller.onDislike(null);
    }

    @Override
    public void onSelected(int position, String value) {
        XgzzUtils.log(1, "TTBannerController", "Banner onSelected dislike");
        controller.onDislike(value);
        // Only a chosen reason clears the container. A cancel leaves the banner in place.
        container.removeAllViews();
    }
}
