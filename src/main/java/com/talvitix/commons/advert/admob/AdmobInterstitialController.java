/*
 * Serves an Admob interstitial through the shared AdvertController lifecycle. A single
 * InterstitialAd is created on the first load and reused for later requests.
 * InterstitialAdListener forwards the SDK callbacks to the base hooks, and show and isLoaded also
 * consult the SDK object.
 */
package com.talvitix.commons.advert.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class AdmobInterstitialController extends AdvertController {

    private InterstitialAd interstitialAd;

    /**
     * Type 3 matches the interstitial placement type in AdvertPlacement.
     */
    public AdmobInterstitialController(String placementId, String tagId, JSONObject jsonObject, boolean useCustomId, AdvertControllerListener listener) {
        super(placementId, tagId, jsonObject, useCustomId, listener);
        this.type = 3;
        this.source = "Admob";
        this.tag = "AdmobIntersController";
        this.adId = "ca-app-pub-3940256099942544/1033173712";
    }

    /**
     * The ad object and its listener are set up once, and each later call only sends a new
     * request. The container is not used here. A call while state is 1 returns true without a
     * request.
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

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(getAdId());
            interstitialAd.setAdListener(new InterstitialAdListener(this));
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        this.onRequest();
        return true;
    }

    @Override
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        return super.loadAndShow(activity, container);
    }

    /**
     * Relies on load having created interstitialAd. State 3 is set before the SDK show call.
     */
    @Override
    public boolean show(Activity activity, ViewGroup container) {
        if (!super.show(activity, container))
            return false;
        // state 3: showing
        this.state = 3;
        interstitialAd.show();
        return true;
    }

    /**
     * Both the base check and the SDK must agree, and the base check runs first.
     */
    @Override
    public boolean isLoaded() {
        if (!super.isLoaded())
            return false;
        return interstitialAd.isLoaded();
    }
}
