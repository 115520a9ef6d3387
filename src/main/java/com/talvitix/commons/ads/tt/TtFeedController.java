/*
 * Loads and shows a reward video from the TT SDK. load builds a portrait ad slot and hands a
 * TtRewardVideoListener to the SDK. That listener stores the loaded ad in rewardVideoAd, reports
 * back through the base class callbacks, and calls show again if a show was pending. show only
 * plays the ad once rewardVideoAd is set, so a show before loading completes returns false.
 */
package com.talvitix.commons.ads.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class TtFeedController extends AdvertController {
    /**
     * Shared with the listener classes in this package, which log under it.
     */
    static final String DEBUG_TAG = "AdvertTTRewardVideoController";
    /**
     * Reset to "Finished" at the start of every load that is not a duplicate.
     */
    String closeReason;
    TTRewardVideoAd rewardVideoAd;

    public TtFeedController(final String iPlacementId,
                            final String iName,
                            final JSONObject iProperties,
                            final boolean iUseCustomId,
                            final AdvertControllerListener iListener) {
        super(iPlacementId, iName, iProperties, iUseCustomId, iListener);
        type = 5;
        source = "TT";
        tag = DEBUG_TAG;

    }

    @Override
    public boolean load(final Activity activity,
                        final ViewGroup container) {
        // If the base class refuses the load, nothing here changes state or contacts the SDK.
        if (!super.load(activity, container)) {
            return false;
        }
        // already loading
        if (state == 1) {
            return true;
        }
        state = 1;
        closeReason = "Finished";

        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = adManager.createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setRewardName("coin") //'奖励名称'
                .setRewardAmount(3)   //'奖励数量'
                .setUserID("")
                .setOrientation(1)
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TtRewardVideoListener(this));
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
        if (rewardVideoAd == null) return false;

        // showing
        state = 3;
        rewardVideoAd.showRewardVideoAd(activity);
        return true;
    }

    @Override
    public boolean destroy() {
        return super.destroy();
    }
}
