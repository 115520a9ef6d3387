/*
 * Loads and shows a TT express banner through the shared advert controller. load asks TTAdSdk for
 * a single banner express ad, and TTBannerLoadListener stores it in expressAd. show sets the slide
 * interval, binds the interaction and dislike listeners to the container, and calls render. The
 * rendered view reaches the container through TTBannerInteractionListener.
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class TtBannerController extends AdvertController {
    /**
     * Filled by TTBannerLoadListener and null until a load succeeds.
     */
    TTNativeExpressAd expressAd;

    public TtBannerController(String _placementId, String _tag, JSONObject _config, boolean _useCustomId,
                              AdvertControllerListener _listener) {
        super(_placementId, _tag, _config, _useCustomId, _listener);
        type = 2;
        source = "TT";
        tag = "TTBannerController";
    }

    /**
     * Both listeners get the same container: render success adds the view to it, and a chosen
     * dislike reason empties it.
     */
    private void bindListeners(Activity activity, ViewGroup group, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTBannerInteractionListener(this, group));
        ad.setDislikeCallback(activity, new TTBannerDislikeListener(this, group));
    }

    @Override
    public boolean load(Activity activity, ViewGroup group) {
        if (!super.load(activity, group)) return false;
        // State 1 is set just before the request, so a repeated load while it holds returns true
        // without asking for another ad.
        if (state == 1) return true;
        state = 1;

        // The slot asks for one ad, an express view 640 wide with height 0, and images of 640 by
        // 320.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getAdId()).setSupportDeepLink(true)
            .setAdCount(1).setExpressViewAcceptedSize(640, 0)
            .setImageAcceptedSize(640, 320).build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadBannerExpressAd(adSlot, new TTBannerLoadListener(this));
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
        // Returns false before touching state when no ad has been stored yet.
        if (expressAd == null) {
            return false;
        }
        state = 3;
        // The interval is passed as 30 * 1000 = 30000.
        expressAd.setSlideIntervalTime(30 * 1000);
        // Listeners are bound before render so that its callbacks, including the one that adds the
        // view, reach this controller.
        bindListeners(activity, group, expressAd);
        expressAd.render();
        return true;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
