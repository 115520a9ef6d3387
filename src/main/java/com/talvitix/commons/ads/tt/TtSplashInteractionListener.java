package com.talvitix.commons.ads.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.talvitix.commons.LogUtils;

/**
 * Set only after the splash view is shown. It maps interaction events to controller events.
 */
class TtSplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final TtSplashController controller;

    TtSplashInteractionListener(TtSplashController controller) {
        this.controller = controller;
    }

    // 广告点击
    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.log(1, "TTSplashController", "Splash onADClicked");
        controller.onClicked();
    }

    // 广告显示
    @Override
    public void onAdShow(View view, int type) {
        LogUtils.log(1, "TTSplashController", "Splash onAdShow");
        controller.onShown();
    }

    // 广告跳过
    @Override
    public void onAdSkip() {
        LogUtils.log(1, "TTSplashController", "Splash onAdSkip");
        // Skip and time-over both end in onClosed. Only the reason string, "Skip" or "TimeOver",
        // tells them apart.
        controller.onClosed("Skip");
    }

    // 广告结束
    @Override
    public void onAdTimeOver() {
        LogUtils.log(1, "TTSplashController", "Splash onAdTimeOver");
        controller.onClosed("TimeOver");
    }
}
