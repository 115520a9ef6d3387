// Stand-in for the vivo ads SDK's splash: a load presents it, then it is dismissed; close stops it.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {
    private final SplashAdListener listener;
    private boolean closed;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
    }

    /**
     * No ad is fetched, so loads never time out; only an empty app id fails.
     */
    public void loadAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        String error = VivoAdManager.getInstance().loadError();
        if (error != null) {
            handler.post(() -> {
                if (!closed) listener.onNoAD(new AdError(error));
            });
            return;
        }
        handler.post(() -> {
            if (!closed) listener.onADPresent();
        });
        handler.post(() -> {
            if (!closed) listener.onADDismissed();
        });
    }

    public void close() {
        closed = true;
    }
}
