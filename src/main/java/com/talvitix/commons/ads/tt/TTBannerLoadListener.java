/*
 * Receives the result of a TT banner express load. It reports errors, stores the first returned ad
 * in TtBannerController.expressAd, and replays any show that was asked for while loading.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.XgzzUtils;

import java.util.List;

class TTBannerLoadListener implements TTAdNative.NativeExpressAdListener {
    final TtBannerController controller;

    TTBannerLoadListener(TtBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int code, String message) {
        XgzzUtils.log(3, "TTBannerController", "Banner onAdFailed code " + code + " message " + message);
        controller.onError(message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty result is dropped without calling onLoaded or onError.
        if (list == null || list.size() == 0) return;
        XgzzUtils.log(1, "TTBannerController", "Banner onAdReady");
        controller.onLoaded();
        // Only the first ad is kept, since the controller asks for one. The ad must be stored
        // before the pending show below, because show returns false while expressAd is null.
        controller.expressAd = list.get(0);
        // The replay uses the activity and container the controller kept from its last call.
        if (controller.pendingShow) controller.show(controller.activity, controller.container);
    }
}
