// Stand-in for the Meizu ad SDK's interstitial: a shown ad is watched and closed.
package com.meizu.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meizu.ads.AdSDK;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InterstitialAdListener listener;
    private boolean filled;

    public InterstitialAd(Activity activity, String blockId, InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // No request is made here; every load fills unless the app id was empty.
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

    public void showAd() {
        if (!filled) {
            return;
        }
        filled = false;
        handler.post(listener::onAdExposure);
        handler.post(listener::onAdClosed);
    }
}
