package com.talvitix.commons.ads.tt;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.talvitix.commons.LogUtils;

/**
 * Splash load callbacks, all marked to run on the main thread, so the deferred show can touch the
 * container directly.
 */
class TtSplashListener implements TTAdNative.SplashAdListener {
    final TtSplashController controller;

    TtSplashListener(TtSplashController controller) {
        this.controller = controller;
    }

    @MainThread
    @Override
    public void onError(final int code, final String message) {
        LogUtils.log(3, "TTSplashController", "Splash onError code " + code + " message " + message);
        controller.onLoadFailed(message);
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        LogUtils.log(1, "TTSplashController", "Splash onSplashAdLoad");
        // Stored before the deferred show, because show returns false while splashAd is null.
        controller.splashAd = ad;
        controller.onLoaded();
        if (controller.showWhenLoaded) {
            controller.show(controller.pendingActivity, controller.pendingContainer);
        }
    }

    @MainThread
    @Override
    public void onTimeout() {
        LogUtils.log(3, "TTSplashController", "Splash onTimeout");
        // A timeout takes the same failure path as onError, with "timeout" as the message.
        controller.onLoadFailed("timeout");
    }
}
