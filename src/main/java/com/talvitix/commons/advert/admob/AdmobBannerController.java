/*
 * Serves an Admob banner through the shared AdvertController lifecycle. load builds a fresh
 * AdView, places it in the given container and requests an ad. BannerAdListener turns the SDK
 * callbacks into the base class's loaded, error, showed, clicked and finished hooks. Show and
 * loaded checks keep the base class behaviour.
 */
package com.talvitix.commons.advert.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class AdmobBannerController extends AdvertController {

    private AdView bannerView;

    /**
     * Type 2 matches the banner placement type in AdvertPlacement.
     */
    public AdmobBannerController(String placementId, String tagId, JSONObject jsonObject, boolean useCustomId, AdvertControllerListener listener) {
        super(placementId, tagId, jsonObject, useCustomId, listener);
        this.type = 2;
        this.source = "Admob";
        this.tag = "AdmobBannerController";
        this.adId = "ca-app-pub-3940256099942544/6300978111";
    }

    /**
     * A new AdView is created on each load and replaces every child of the container at once,
     * before the ad arrives, so container must not be null. Only the activity's application
     * context is used. A call while state is 1 returns true without a second request.
     */
    @Override
    public boolean load(Activity activity, ViewGroup container) {
        if (!super.load(activity, container))
            return false;
        // state 1: loading
        if (this.state == 1) {
            return true;
        }
        this.state = 1;
        bannerView = new AdView(activity.getApplicationContext());
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(getAdId());
        bannerView.setAdListener(new BannerAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);
        container.removeAllViews();
        container.addView(bannerView);

        this.onRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        return super.show(activity, container);
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
