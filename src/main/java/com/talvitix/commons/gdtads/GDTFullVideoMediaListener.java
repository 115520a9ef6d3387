/*
 * Tracks video playback of a full-screen ad for GdtFullVideoController. Most callbacks only log.
 * Completion and playback error overwrite the controller's videoStatus, which GDTFullVideoListener
 * later passes to onFinished when the ad closes. Each load resets videoStatus to "Finished", so an
 * ad closed before its video completes or fails reports that default.
 */
package com.talvitix.commons.gdtads;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import com.talvitix.commons.XgzzUtils;

class GDTFullVideoMediaListener implements UnifiedInterstitialMediaListener {


    final GdtFullVideoController controller;

    GDTFullVideoMediaListener(GdtFullVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onVideoInit() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo video onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo video onVideoLoading");
    }

    @Override
    public void onVideoReady(long videoDuration) {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo video onVideoReady duration " + videoDuration);
    }

    @Override
    public void onVideoStart() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo video onVideoStart");
    }

    @Override
    public void onVideoPause() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo video onVideoPause");
    }

    @Override
    public void onVideoComplete() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo video onVideoComplete");
        // Replaces the default so the close event reports a full playback.
        controller.videoStatus = "videoComplete";
    }

    @Override
    public void onVideoError(AdError error) {
        XgzzUtils.log(3, "GDTFullVideoCtl", "FullVideo video onVideoError");
        // The message is appended with no separator: an error message "timeout" gives
        // "videoErrortimeout". Whichever of complete or error is written last before the close is
        // what gets reported.
        controller.videoStatus = "videoError" + error.getErrorMsg();
    }

    @Override
    public void onVideoPageOpen() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo video onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose() {
        XgzzUtils.log(1, "GDTFullVideoCtl", "FullVideo video onVideoPageClose");
    }
}
