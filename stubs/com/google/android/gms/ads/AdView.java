// Stand-in for Admob's banner: a blank view that always fills and, loaded, shows and stays.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onAdLoaded);
        handler.post(listener::onAdImpression);
    }
}
