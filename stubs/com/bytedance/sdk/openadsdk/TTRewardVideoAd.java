// Stand-in for the TT (Pangle) ad SDK: a reward video that plays to the end, rewards and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private final String rewardName;
    private final int rewardAmount;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Dropped here, so download callbacks never fire, unlike Pangle.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The reward verified is the name and amount of the request's AdSlot. */
    public void showRewardVideoAd(Activity activity) {
        // Unlike Pangle, no video screen opens: the activity goes unused and the callbacks simply
        // run in order.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        main.post(() -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
        main.post(() -> {
            if (listener != null) {
                listener.onRewardVerify(true, rewardAmount, rewardName);
            }
        });
        main.post(() -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
    }
}
