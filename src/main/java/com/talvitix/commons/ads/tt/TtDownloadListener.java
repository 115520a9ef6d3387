/*
 * Receives app-download progress events for a reward video ad and writes each one to the debug log
 * at level 1 under the feed controller's tag, with no other effect. The reward video listener
 * creates one when an ad loads and registers it on that ad.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talvitix.commons.XgzzUtils;

class TtDownloadListener implements TTAppDownloadListener {
    final TtRewardVideoListener listener;

    TtDownloadListener(TtRewardVideoListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The byte counts, file name and app name are not included in the message, so the log
        // shows only which event fired.
        XgzzUtils.log(1, TtFeedController.DEBUG_TAG, "RewardVideo DownloadListener onDownloadActive");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        XgzzUtils.log(1, TtFeedController.DEBUG_TAG, "RewardVideo DownloadListener onDownloadFailed");

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        XgzzUtils.log(1, TtFeedController.DEBUG_TAG, "RewardVideo DownloadListener onDownloadFinished");

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        XgzzUtils.log(1, TtFeedController.DEBUG_TAG, "RewardVideo DownloadListener onDownloadPaused");

    }

    @Override
    public void onIdle() {
        XgzzUtils.log(1, TtFeedController.DEBUG_TAG, "RewardVideo DownloadListener onIdle");

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        XgzzUtils.log(1, TtFeedController.DEBUG_TAG, "RewardVideo DownloadListener onInstalled");

    }
}
