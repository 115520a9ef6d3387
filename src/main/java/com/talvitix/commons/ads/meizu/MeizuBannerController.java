/*
 * Wraps a Meizu banner in the shared advert controller. load builds a BannerAd that is bound to
 * the given container with a slot interval of 30, and MeizuBannerListener feeds the SDK's events
 * back into the controller hooks. show asks that banner to display. The state field stops a second
 * request from going out while one is pending.
 */
package com.talvitix.commons.ads.meizu;

import android.app.Activity;
import android.view.ViewGroup;

import com.meizu.ads.AdSlot;
import com.meizu.ads.banner.BannerAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class MeizuBannerController extends AdvertController {
    private BannerAd bannerAd;

    public MeizuBannerController(String _placementId, String _tag, JSONObject _config, boolean _useCustomId,
                                 AdvertControllerListener _listener) {
        super(_placementId, _tag, _config, _useCustomId, _listener);
        type = 2;
        source = "meizu";
        tag = "AdvertMZBannerCtl";
    }

    @Override
    public boolean load(Activity activity, ViewGroup group) {
        if (!super.load(activity, group)) return false;
        // State 1 is set just before the request is sent, so a repeated load while it holds
        // returns true without building a second BannerAd.
        if (state == 1) return true;
        state = 1;

        // The container is given to the BannerAd when it is built, which is why show only needs to
        // call showAd.
        AdSlot adSlot = new AdSlot.Builder().setBlockId(getAdId()).setInterval(30).build();
        bannerAd = new BannerAd(activity, group, adSlot, new MeizuBannerListener(this));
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
        // bannerAd is assigned only in load, so show has to follow a load that reached this point.
        bannerAd.showAd();
        return true;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
