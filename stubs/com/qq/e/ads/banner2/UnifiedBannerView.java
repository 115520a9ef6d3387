// Stand-in for the GDT ad SDK: a banner view that renders a blank view into itself and stays.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String appId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.appId = appId;
        this.listener = listener;
    }

    /**
     * Unlike the GDT SDK, nothing is fetched; a non-empty app id always fills.
     */
    public void loadAD() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onNoAD(new AdError("GDT ad was given an empty app id"));
                return;
            }
            listener.onADReceive();
            main.post(() -> {
                removeAllViews();
                addView(new View(getContext()));
                listener.onADExposure();
            });
        });
    }
}
