// Stand-in for the TT (Pangle) ad SDK: every load answers later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(listener);
    }

    private void loadExpressAd(NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = TTAdSdk.loadError();
            if (error != null) {
                listener.onError(-1, error);
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = TTAdSdk.loadError();
            if (error != null) {
                listener.onError(-1, error);
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = TTAdSdk.loadError();
            if (error != null) {
                listener.onError(-1, error);
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.rewardName, slot.rewardAmount));
            }
        });
    }

    /**
     * In this stub the timeout is ignored and onTimeout never fires, unlike Pangle, which reports
     * a load that runs past it; loads fail, with code -1, only when TTAdSdk.init was skipped or
     * given an empty app id.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = TTAdSdk.loadError();
            if (error != null) {
                listener.onError(-1, error);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }
}
