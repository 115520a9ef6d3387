// Stand-in for the vivo ads SDK's interstitial: a shown ad is watched and closed.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IAdListener listener;
    private boolean filled;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike vivo's SDK, no request goes out: every load fills unless init got an empty app id.
     */
    public void load() {
        String error = VivoAdManager.getInstance().loadError();
        if (error != null) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(error)));
            return;
        }
        handler.post(() -> {
            filled = true;
            listener.onAdReady();
        });
    }

    public void showAd() {
        if (!filled) {
            return;
        }
        filled = false;
        handler.post(listener::onAdShow);
        handler.post(listener::onAdClosed);
    }
}
