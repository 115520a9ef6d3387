/*
 * Drives a Meizu interstitial through the shared advert controller. load creates an InterstitialAd
 * for the configured ad id and starts fetching it, and MeizuInterstitialListener reports the
 * results back. show displays the ad once the base class allows it. isLoaded also asks the SDK
 * whether the ad is ready.
 */
package com.talvitix.commons.ads.meizu;

import android.app.Activity;
import android.view.ViewGroup;

import com.meizu.ads.interstitial.InterstitialAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class MeizuInterstitialController extends AdvertController {
    private InterstitialAd interstitialAd;

    public MeizuInterstitialController(String _placementId, String _tag, JSONObject _config, boolean _useCustomId,
                                       AdvertControllerListener _listener) {
        super(_placementId, _tag, _config, _useCustomId, _listener);
        type = 3;
        source = "meizu";
        tag = "AdvertMZInterCtl";
    }

    @Override
    public boolean load(Activity activity, ViewGroup group) {
        if (!super.load(activity, group)) return false;
        // A load while state is 1, the value set right before a request, reports success without
        // starting another fetch.
        if (state == 1) return true;
        state = 1;

        MeizuInterstitialListener listener = new MeizuInterstitialListener(this);
        interstitialAd = new InterstitialAd(activity, getAdId(), listener);
        interstitialAd.loadAd();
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
        // This check covers a show that arrives before any load has created the ad. In that case
        // it returns false and leaves state unchanged.
        if (interstitialAd != null) {
            state = 3;
            interstitialAd.showAd();
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        // Both checks must pass. If the base class says the ad is not loaded, the SDK's isReady is
        // never asked.
        if (super.isLoaded()) return interstitialAd.isReady();
        return false;
    }
}
