/*
 * Reports TT express interstitial events to TtNativeController. Clicks, shows, dismissals and
 * render failures map to hooks. A successful render is what actually puts the interstitial on
 * screen.
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.XgzzUtils;

class TTInterstitialInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    final TtNativeController controller;
    /**
     * The activity from the show call, kept so that the ad can be displayed once rendering
     * finishes.
     */
    final Activity activity;

    TTInterstitialInteractionListener(TtNativeController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int i) {
        XgzzUtils.log(1, "TTIntersController", "Interstitial onADClicked");
        controller.onClicked();
    }

    @Override
    public void onAdDismiss() {
        XgzzUtils.log(1, "TTIntersController", "Interstitial onAdDismiss");
        // Dismissal is reported with the reason AdDismiss.
        controller.onFinished("AdDismiss");
    }

    @Override
    public void onAdShow(View view, int i) {
        XgzzUtils.log(1, "TTIntersController", "Interstitial onAdShow");
        controller.onShowed();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        XgzzUtils.log(3, "TTIntersController", "Interstitial onError code " + code + " message " + message);
        controller.onError(message);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        XgzzUtils.log(1, "TTIntersController", "Interstitial onRenderSuccess");
        // render only prepares the view, and the interstitial appears when
        // showInteractionExpressAd is called here with the stored activity.
        controller.expressAd.showInteractionExpressAd(activity);
    }
}
