// Stand-in for the GDT ad SDK: a splash that renders a blank view into its container, shows and is dismissed.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String appId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onNoAD(new AdError("GDT ad was given an empty app id"));
                return;
            }
            // A filled ad stays valid for 30 minutes.
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            main.post(() -> {
                container.addView(new View(container.getContext()));
                listener.onADPresent();
                listener.onADExposure();
            });
            main.post(listener::onADDismissed);
        });
    }
}
