/*
 * Receives the result of a TT interstitial express load. It reports errors, stores the first ad in
 * TtNativeController.expressAd, and replays any show that was asked for during loading.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.XgzzUtils;

import java.util.List;

class TTInterstitialLoadListener implements TTAdNative.NativeExpressAdListener {
    final TtNativeController controller;

    TTInterstitialLoadListener(TtNativeController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int code, String message) {
        XgzzUtils.log(3, "TTIntersController", "Interstitial onError code " + code + " message " + message);
        controller.onError(message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty result is dropped without calling onLoaded or onError.
        if (list == null || list.size() == 0) return;
        TTNativeExpressAd ad = list.get(0);
        XgzzUtils.log(1, "TTIntersController", "Interstitial onInteractionAdLoad");
        // The ad is stored before onLoaded and the replay, because show logs an error and returns
        // false while expressAd is null.
        controller.expressAd = ad;
        controller.onLoaded();
        // The replay uses the activity and container the controller kept.
        if (controller.pendingShow) controller.show(controller.activity, controller.container);
    }
}
