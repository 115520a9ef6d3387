// Stand-in for the Meizu ad SDK's banner: it loads when built; shown, a blank view goes into the container and stays.
package com.meizu.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.ads.AdSDK;
import com.meizu.ads.AdSlot;

public class BannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final ViewGroup container;
    private final BannerAdListener listener;
    private boolean filled;

    public BannerAd(Activity activity, ViewGroup container, AdSlot slot, BannerAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        // Unlike the real SDK, no request goes out: the slot is ignored and only an empty app id
        // fails.
        String error = AdSDK.loadError();
        if (error != null) {
            handler.post(() -> listener.onAdError(error));
        } else {
            handler.post(() -> {
                filled = true;
                listener.onAdLoaded();
            });
        }
    }

    public void showAd() {
        if (!filled) {
            return;
        }
        if (container != null) {
            container.addView(new View(activity));
        }
        handler.post(listener::onAdExposure);
    }
}
