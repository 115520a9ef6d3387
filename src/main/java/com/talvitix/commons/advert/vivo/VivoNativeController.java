/*
 * Plays a vivo reward video. load turns on hardware acceleration for the activity window, creates
 * a VivoVideoAd with a VivoVideoListener and starts loading. The listener stores the returned
 * VideoAdResponse in response and replays a pending show. show plays the video from that response
 * on the given activity, and it logs and returns false while no response has arrived.
 */
package com.talvitix.commons.advert.vivo;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class VivoNativeController extends AdvertController {
    /**
     * This is package-visible so VivoVideoListener can set it from onAdLoad, and it is null until
     * the first successful load.
     */
    VideoAdResponse response;
    private VivoVideoAd videoAd;
    private ActivityBridge bridge;

    public VivoNativeController(final String iPlacementId,
                               final String iName,
                               final JSONObject iProperties,
                               final boolean iUseCustomId,
                               final AdvertControllerListener iListener) {
        super(iPlacementId, iName, iProperties, iUseCustomId, iListener);
        type = 5;
        source = "vivo";
        tag = "VivoInterController";

    }

    @Override
    public boolean load(final Activity activity,
                        final ViewGroup container) {
        if (!super.load(activity, container)) {
            return false;
        }
        // already loading
        if (state == 1) {
            return true;
        }
        state = 1;
        // The window flag is set before the ad is created, so the video plays in a
        // hardware-accelerated window.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        VivoVideoListener listener = new VivoVideoListener(this);
        VideoAdParams.Builder builder = new VideoAdParams.Builder(getAdId());
        videoAd = new VivoVideoAd(activity, builder.build(), listener);
        videoAd.loadAd();

        onRequest();
        return true;
    }

    @Override
    public boolean hide(final Activity activity, final ViewGroup container) {
        return super.hide(activity, container);
    }

    @Override
    public boolean show(final Activity activity, final ViewGroup container) {
        if (!super.show(activity, container)) {
            return false;
        }
        // response, not videoAd, decides whether a show can proceed, since only the listener's
        // load callback sets it.
        if (response != null) {
            // showing
            state = 3;
            // The activity bridge is fetched from videoAd at show time and stored on the
            // controller.
            bridge = videoAd.getActivityBridge();
            response.playVideoAD(activity);
            return true;
        } else {
            XgzzUtils.log(3, "VivoInterController", "RewardVideo show no ad");
            return false;
        }
    }

    @Override
    public boolean destroy() {
        return super.destroy();
    }
}
