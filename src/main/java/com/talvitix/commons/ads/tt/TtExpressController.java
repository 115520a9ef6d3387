/*
 * Loads and plays a TT full-screen video through the shared advert controller. load requests the
 * ad with a 500 by 500 express slot, and TTFullVideoLoadListener stores it in fullScreenAd and
 * attaches TTFullVideoInteractionListener. That listener updates closeReason on completion or skip
 * and passes it to onFinished on close.
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class TtExpressController extends AdvertController {
    /**
     * Set by the load listener and null until a load succeeds.
     */
    TTFullScreenVideoAd fullScreenAd;
    /**
     * The reason reported when the video closes. It is written by load and by the playback
     * listener.
     */
    String closeReason;

    public TtExpressController(String _placementId, String _tag, JSONObject _config, boolean _useCustomId,
                               AdvertControllerListener _listener) {
        super(_placementId, _tag, _config, _useCustomId, _listener);
        type = 6;
        source = "TT";
        tag = "TTFullVideoController";
    }

    @Override
    public boolean load(Activity activity, ViewGroup group) {
        if (!super.load(activity, group)) return false;
        if (state == 1) return true;
        state = 1;
        // Reset on each request so that a reason from an earlier play does not carry over. If
        // neither complete nor skip fires, the close reports Finished.
        closeReason = "Finished";

        // The user id is empty and the orientation value 1 is passed to the SDK as it stands.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getAdId()).setSupportDeepLink(true)
            .setExpressViewAcceptedSize(500, 500)
            .setUserID("").setOrientation(1).build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTFullVideoLoadListener(this));
        onRequest();
        return true;
    }

    @Override
    public boolean reset(Activity activity, ViewGroup group) {
        return super.reset(activity, group);
    }

    @Override
    public boolean show(Activity activity, ViewGroup group) {
        if (!super.show(activity, group)) return false;
        // With no stored ad, show returns false and leaves state unchanged.
        if (fullScreenAd == null) return false;
        state = 3;
        fullScreenAd.showFullScreenVideoAd(activity);
        return true;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
