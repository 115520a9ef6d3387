// Stand-in for the vivo ads SDK's banner: it loads when built, then shows in the blank view it returns.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new View(activity);
        Handler handler = new Handler(Looper.getMainLooper());
        String error = VivoAdManager.getInstance().loadError();
        if (error != null) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(error)));
        } else {
            handler.post(listener::onAdReady);
            handler.post(listener::onAdShow);
        }
    }

    public View getAdView() {
        return adView;
    }

    /** Nothing refreshes here, so there is nothing to stop. */
    public void destroy() {
    }
}
