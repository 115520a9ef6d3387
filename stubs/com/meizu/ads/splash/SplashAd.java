// Stand-in for the Meizu ad SDK's splash: built, it loads, shows a blank view in the container, then is dismissed.
package com.meizu.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.ads.AdSDK;

public class SplashAd {
    public SplashAd(Activity activity, ViewGroup container, String blockId, SplashAdListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        String error = AdSDK.loadError();
        if (error != null) {
            handler.post(() -> listener.onAdError(error));
            return;
        }
        handler.post(listener::onAdLoaded);
        handler.post(() -> {
            if (container != null) {
                container.addView(new View(activity));
            }
            listener.onAdExposure();
        });
        handler.post(listener::onAdDismissed);
    }
}
