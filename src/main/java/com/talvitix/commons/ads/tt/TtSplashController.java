/*
 * Loads a TT splash ad and places its view into the caller's container. load sizes the slot from
 * pickSize and gives the SDK a TtSplashListener with a 5000 ms timeout. That listener stores the
 * ad in splashAd and replays a pending show. show swaps the container's contents for the splash
 * view and only then registers TtSplashInteractionListener, which reports click, show, skip and
 * time-over to the base class.
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class TtSplashController extends AdvertController {
    TTSplashAd splashAd;

    public TtSplashController(final String iPlacementId,
                              final String iName,
                              final JSONObject iProperties,
                              final boolean iUseCustomId,
                              final AdvertControllerListener iListener) {
        super(iPlacementId, iName, iProperties, iUseCustomId, iListener);
        type = 1;
        source = "TT";
        tag = "TTSplashController";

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
        Size s = pickSize(activity);

        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = adManager.createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setImageAcceptedSize(s.getWidth(), s.getHeight())
                .setSupportDeepLink(true)
                .setUserID("").build();

        // If no ad arrives within 5000 ms, the listener's onTimeout reports the error "timeout"
        // through onError.
        mTTAdNative.loadSplashAd(adSlot, new TtSplashListener(this), 5000);
        onRequest();
        return true;
    }

    @Override
    public boolean hide(final Activity activity, final ViewGroup container) {
        return super.hide(activity, container);
    }

    @Override
    public boolean show(final Activity activity,
                        final ViewGroup container) {
        if (!super.show(activity, container)) {
            return false;
        }
        // splashAd is only set by TtSplashListener.onSplashAdLoad, so a show before that callback
        // returns false and leaves the state unchanged.
        if (splashAd == null) return false;

        // showing
        state = 3;
        View view = splashAd.getSplashView();
        // Emptying the container first leaves the splash view as its only child, and any earlier
        // view, including a previous splash, is dropped.
        container.removeAllViews();
        container.addView(view);
        splashAd.setSplashInteractionListener(new TtSplashInteractionListener(this));
        return true;
    }

    @Override
    public boolean destroy() {
        return super.destroy();
    }
}
