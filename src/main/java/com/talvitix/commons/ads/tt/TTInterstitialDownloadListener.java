/*
 * Logs the download and install progress of a TT interstitial that leads to an app download. Each
 * callback writes a fixed Chinese status message under the TTIntersController tag, and none of
 * them touches the controller.
 */
package com.talvitix.commons.ads.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talvitix.commons.XgzzUtils;

class TTInterstitialDownloadListener implements TTAppDownloadListener {
    final TtNativeController controller;

    TTInterstitialDownloadListener(TtNativeController controller) {
        this.controller = controller;
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        // The numeric and string arguments are ignored, and only the fixed status text is logged.
        XgzzUtils.log(1, "TTIntersController", "下载中");
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
        XgzzUtils.log(1, "TTIntersController", "下载暂停");
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        XgzzUtils.log(1, "TTIntersController", "下载失败");
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        XgzzUtils.log(1, "TTIntersController", "下载完成");
    }

    @Override
    public void onInstalled(String s, String s1) {
        XgzzUtils.log(1, "TTIntersController", "安装完成");
    }

    @Override
    public void onIdle() {
        // onIdle logs a prompt to click to start the download.
        XgzzUtils.log(1, "TTIntersController", "点击开始下载");
    }
}
