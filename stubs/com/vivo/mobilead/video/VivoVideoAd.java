// Stand-in for the vivo ads SDK's reward video: a load answers with a response to play.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Ignores the params the vivo SDK loads by; a load fails only on an empty app id.
 */
public class VivoVideoAd {
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        String error = VivoAdManager.getInstance().loadError();
        if (error != null) {
            handler.post(() -> listener.onAdFailed(error));
        } else {
            handler.post(() -> listener.onAdLoad(new VideoAdResponse(listener)));
        }
    }

    public ActivityBridge getActivityBridge() {
        return new ActivityBridge();
    }
}
