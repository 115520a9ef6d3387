// Stand-in for the vivo ads SDK's reward video callbacks.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad(VideoAdResponse response);

    void onAdFailed(String message);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int currentPosition);

    void onVideoCloseAfterComplete();

    void onVideoError(String message);

    void onNetError(String message);

    void onFrequency();

    void onRequestLimit();
}
