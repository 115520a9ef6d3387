// Stand-in for the Meizu ad SDK's reward video: a shown ad plays to the end, rewards and is closed.
package com.meizu.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meizu.ads.AdSDK;

public class RewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoAdListener listener;
    private boolean filled;

    public RewardVideoAd(Activity activity, String blockId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String error = AdSDK.loadError();
        if (error != null) {
            handler.post(() -> listener.onAdError(error));
            return;
        }
        handler.post(() -> {
            filled = true;
            listener.onAdLoaded();
        });
    }

    public boolean isReady() {
        return filled;
    }

    /**
     * Unlike the real SDK, no video plays: a filled ad runs all four callbacks in order, reward
     * included.
     */
    public void showAd() {
        if (!filled) {
            return;
        }
        filled = false;
        handler.post(listener::onAdExposure);
        handler.post(listener::onVideoComplete);
        handler.post(listener::onReward);
        handler.post(listener::onAdClosed);
    }
}
