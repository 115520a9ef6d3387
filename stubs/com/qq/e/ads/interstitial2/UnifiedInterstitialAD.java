// Stand-in for the GDT ad SDK: an interstitial or full-screen video that plays to the end and closes.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String appId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean filled;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Video options are ignored here.
     */
    public void setVideoOption(VideoOption option) {
    }

    /**
     * The play policy is ignored too.
     */
    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onNoAD(new AdError("GDT ad was given an empty app id"));
                return;
            }
            filled = true;
            listener.onADReceive();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /** Does nothing until a load has filled. */
    public void show() {
        if (!filled) {
            return;
        }
        // Unlike GDT, no ad screen opens: the callbacks just run in order, and onADOpened never
        // fires.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onADExposure);
        main.post(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
        });
        main.post(listener::onADClosed);
    }

    /**
     * The activity is unused.
     */
    public void showFullScreenAD(Activity activity) {
        show();
    }
}
