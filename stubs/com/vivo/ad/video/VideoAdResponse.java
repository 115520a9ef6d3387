// Stand-in for the vivo ads SDK's loaded reward video: played, it runs to the end and is closed.
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class VideoAdResponse {
    private final VideoAdListener listener;

    public VideoAdResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    public void playVideoAD(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onVideoStart);
        handler.post(listener::onVideoCompletion);
        handler.post(listener::onVideoCloseAfterComplete);
    }
}
