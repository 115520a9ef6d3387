/*
 * Runs a Meizu reward video ad through the shared advert controller. load creates a RewardVideoAd
 * for the configured ad id and starts fetching it, with MeizuRewardVideoListener reporting back.
 * show plays the video. isLoaded also requires the SDK's isReady.
 */
package com.talvitix.commons.ads.meizu;

import android.app.Activity;
import android.view.ViewGroup;

import com.meizu.ads.rewardvideo.RewardVideoAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class MeizuNativeController extends AdvertController {
    private RewardVideoAd rewardVideoAd;

    public MeizuNativeController(String _placementId, String _tag, JSONObject _config, boolean _useCustomId,
                                 AdvertControllerListener _listener) {
        super(_placementId, _tag, _config, _useCustomId, _listener);
        type = 5;
        source = "meizu";
        tag = "AdvertMZSplashCtl";
    }

    @Override
    public boolean load(Activity activity, ViewGroup group) {
        if (!super.load(activity, group)) return false;
        // State 1 is set just before the request, so a repeated load while it holds returns true
        // without creating another RewardVideoAd.
        if (state == 1) return true;
        state = 1;

        MeizuRewardVideoListener listener = new MeizuRewardVideoListener(this);
        rewardVideoAd = new RewardVideoAd(activity, getAdId(), listener);
        rewardVideoAd.loadAd();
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
        state = 3;
        // rewardVideoAd exists only after load, so show must follow a load that got this far.
        rewardVideoAd.showAd();
        return true;
    }

    @Override
    public boolean isLoaded() {
        // The base check runs first, and the SDK's readiness is consulted only when it passes.
        if (super.isLoaded()) return rewardVideoAd.isReady();
        return false;
    }
}
