/*
 * Receives the TT splash load result for a TtSplashController. Errors and the load timeout are
 * logged at level 3 and both go to onError, the timeout with the message "timeout". A loaded ad is
 * stored, reported, and shown at once if a show was requested earlier.
 */
package com.talvitix.commons.ads.tt;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.talvitix.commons.XgzzUtils;

class TtSplashListener implements TTAdNative.SplashAdListener {
    final TtSplashController controller;

    TtSplashListener(TtSplashController controller) {
        this.controller = controller;
    }

    @MainThread
    @Override
    public void onError(final int code, final String message) {
        XgzzUtils.log(3, "TTSplashController", "Splash onError code " + code + " message " + message);
        controller.onError(message);
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        XgzzUtils.log(1, "TTSplashController", "Splash onSplashAdLoad");
        // This must be set before the pending show below, since show returns false while splashAd
        // is null.
        controller.splashAd = ad;
        controller.onLoaded();
        if (controller.pendingShow) {
            controller.show(controller.activity, controller.container);
        }
    }

    @MainThread
    @Override
    public void onTimeout() {
        XgzzUtils.log(3, "TTSplashController", "Splash onTimeout");
        controller.onError("timeout");
    }
}
