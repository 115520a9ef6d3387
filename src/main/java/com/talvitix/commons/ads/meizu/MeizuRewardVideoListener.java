package com.talvitix.commons.ads.meizu;

import com.meizu.ads.rewardvideo.RewardVideoAdListener;

/**
 * Passes Meizu reward video callbacks to the MeizuNativeController it was built with.
 */
class MeizuRewardVideoListener implements RewardVideoAdListener {
    final MeizuNativeController controller;

    MeizuRewardVideoListener(MeizuNativeController controller) {
        this.controller = controller;
    }
}
