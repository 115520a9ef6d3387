/*
 * Bridges TT reward video load callbacks into the owning TtFeedController. An error is logged at
 * level 3 and its message is forwarded. A successful load stores the ad on the controller, reports
 * it loaded, attaches interaction and download listeners, then replays a pending show.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talvitix.commons.XgzzUtils;

class TtRewardVideoListener implements TTAdNative.RewardVideoAdListener {
    final TtFeedController controller;

    TtRewardVideoListener(TtFeedController controller) {
        this.controller = controller;
    }


    @Override
    public void onError(final int code, final String message) {
        XgzzUtils.log(3, TtFeedController.DEBUG_TAG, "RewardVideo onError code " + code + " message " + message);
        controller.onError(message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        XgzzUtils.log(1, TtFeedController.DEBUG_TAG, "RewardVideo onAdLoad");
        controller.rewardVideoAd = rewardVideoAd;
        controller.onLoaded();
        // The listeners are attached after onLoaded but before any replayed show, so they are in
        // place when the ad starts playing.
        controller.rewardVideoAd.setRewardAdInteractionListener(new TtRewardInteractionListener(this));
        controller.rewardVideoAd.setDownloadListener(new TtDownloadListener(this));

        if (controller.pendingShow) {
            controller.show(controller.activity, controller.container);
        }
    }

    @Override
    public void onRewardVideoCached() {
        XgzzUtils.log(1, TtFeedController.DEBUG_TAG, "RewardVideo onRewardVideoCached");
    }

}
