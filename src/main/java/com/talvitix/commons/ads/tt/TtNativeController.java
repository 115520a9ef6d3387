/*
 * Loads and shows a TT express interstitial through the shared advert controller. load requests
 * one ad via loadInteractionExpressAd, and TTInterstitialLoadListener stores it in expressAd and
 * replays a pending show. show binds the interaction listener, plus a download logger for download
 * ads, and calls render. The interstitial only appears when the render-success callback calls
 * showInteractionExpressAd.
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class TtNativeController extends AdvertController {
    /**
     * Filled by TTInterstitialLoadListener and null until a load succeeds.
     */
    TTNativeExpressAd expressAd;

    public TtNativeController(String _placementId, String _tag, JSONObject _config, boolean _useCustomId,
                              AdvertControllerListener _listener) {
        super(_placementId, _tag, _config, _useCustomId, _listener);
        type = 3;
        source = "TT";
        tag = "TTIntersController";
    }

    @Override
    public boolean load(Activity activity, ViewGroup group) {
        if (!super.load(activity, group)) return false;
        if (state == 1) return true;
        // State 1 is set just before the request, so a repeated load while it holds returns true
        // without a second request.
        state = 1;

        // The slot asks for one ad, an express view 600 wide with height 0, and images of 640 by
        // 320.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getAdId()).setSupportDeepLink(true)
            .setAdCount(1).setExpressViewAcceptedSize(600, 0)
            .setImageAcceptedSize(640, 320).build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadInteractionExpressAd(adSlot, new TTInterstitialLoadListener(this));
        onRequest();
        return true;
    }

    @Override
    public boolean reset(Activity activity, ViewGroup group) {
        return super.reset(activity, group);
    }

    @Override
    public boolean show(Activity activity, ViewGroup group) {
        // Holds the message for whichever failure branch runs, and is logged once below.
        String errText = "";
        if (!super.show(activity, group)) {
            errText = "Interstitial show super return false";
        } else if (expressAd != null) {
            // Bound before render so that the render callbacks reach it. The listener keeps this
            // activity for the later showInteractionExpressAd call.
            expressAd.setExpressInteractionListener(new TTInterstitialInteractionListener(this, activity));
            // 4: the ad leads to an app download
            if (expressAd.getInteractionType() == 4)
                expressAd.setDownloadListener(new TTInterstitialDownloadListener(this));
            XgzzUtils.log(1, "TTIntersController", "Interstitial show call TT render");
            state = 3;
            // state becomes 3 only on this path, which is the only one that returns true.
            expressAd.render();
            return true;
        } else {
            errText = "Interstitial show m_ttNativeExpressAd == null";
        }
        // Both failure branches end here, log their message and return false without changing
        // state.
        XgzzUtils.log(3, "TTIntersController", errText);
        return false;

    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
