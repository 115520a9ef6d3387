// Stand-in for the GDT ad SDK: a reward video that plays to the end, rewards and closes.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String appId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onError(new AdError("GDT ad was given an empty app id"));
                return;
            }
            // A filled ad stays valid for 30 minutes.
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
            listener.onADLoad();
        });
    }

    /** On the SystemClock.elapsedRealtime() clock; 0 until a load has filled. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    /** Does nothing until a load has filled. */
    public void showAD() {
        if (expireTimestamp == 0) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onADShow);
        main.post(listener::onADExpose);
        main.post(listener::onVideoComplete);
        main.post(listener::onReward);
        main.post(listener::onADClose);
    }
}
