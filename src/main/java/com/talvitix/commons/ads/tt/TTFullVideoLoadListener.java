/*
 * Receives the result of a TT full-screen video load. It reports errors, stores the ad in
 * TtExpressController.fullScreenAd, attaches the playback listener, and replays a pending show.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talvitix.commons.XgzzUtils;

class TTFullVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    final TtExpressController controller;

    TTFullVideoLoadListener(TtExpressController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int code, String message) {
        XgzzUtils.log(3, "TTFullVideoController", "FullScreenVideo onError code " + code + " message " + message);
        controller.onError(message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onAdLoad type " + ttFullScreenVideoAd.getFullVideoAdType());
        // The ad is stored before onLoaded and the pending show, because show returns false while
        // fullScreenAd is null.
        controller.fullScreenAd = ttFullScreenVideoAd;
        controller.onLoaded();
        // The playback listener is given this load listener and reaches the controller and its
        // closeReason through it.
        controller.fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullVideoInteractionListener(this));
        if (controller.pendingShow) controller.show(controller.activity, controller.container);
    }

    @Override
    public void onFullScreenVideoCached() {
        // Caching is only logged and changes no controller state.
        XgzzUtils.log(1, "TTFullVideoController", "FullScreenVideo onRewardVideoCached");
    }
}
