/*
 * Forwards TT splash interaction events to the owning TtSplashController's base callbacks after
 * logging each one at level 1. Clicks go to onClicked and display goes to onShowed.
 */
package com.talvitix.commons.ads.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.talvitix.commons.XgzzUtils;

class TtSplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final TtSplashController controller;

    TtSplashInteractionListener(TtSplashController controller) {
        this.controller = controller;
    }

    // 广告点击
    @Override
    public void onAdClicked(View view, int type) {
        // The click type and view arguments are not passed on, so every click is reported the same
        // way.
        XgzzUtils.log(1, "TTSplashController", "Splash onADClicked");
        controller.onClicked();
    }

    // 广告显示
    @Override
    public void onAdShow(View view, int type) {
        XgzzUtils.log(1, "TTSplashController", "Splash onAdShow");
        controller.onShowed();
    }

    // 广告跳过
    @Override
    public void onAdSkip() {
        XgzzUtils.log(1, "TTSplashController", "Splash onAdSkip");
        // Skip and time-over both end in onFinished. Only the reason string, "Skip" or "TimeOver",
        // tells them apart.
        controller.onFinished("Skip");
    }

    // 广告结束
    @Override
    public void onAdTimeOver() {
        XgzzUtils.log(1, "TTSplashController", "Splash onAdTimeOver");
        // Reaching the end of the countdown is treated as a normal finish with reason "TimeOver",
        // not as an error.
        controller.onFinished("TimeOver");
    }
}
