/*
 * Loads and shows a vivo interstitial. load builds a new VivoInterstitialAd for the placement's ad
 * id with a VivoInterListener and starts its load, and the listener reports readiness and replays
 * a pending show. show plays the ad through showAd and sets the showing state. It returns false
 * when no ad object has been created yet.
 */
package com.talvitix.commons.advert.vivo;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class VivoInterstitialController extends AdvertController {
    /**
     * This is replaced by a fresh instance on each load that passes the checks in load.
     */
    private VivoInterstitialAd interstitialAd;

    public VivoInterstitialController(final String iPlacementId,
                                      final String iName,
                                      final JSONObject iProperties,
                                      final boolean iUseCustomId,
                                      final AdvertControllerListener iListener) {
        super(iPlacementId, iName, iProperties, iUseCustomId, iListener);
        type = 3;
        source = "vivo";
        tag = "VivoInterController";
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

        VivoInterListener listener = new VivoInterListener(this);
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(getAdId());
        interstitialAd = new VivoInterstitialAd(activity, builder.build(), listener);
        interstitialAd.load();

        onRequest();
        return true;
    }

    @Override
    public boolean hide(final Activity activity, final ViewGroup container) {
        return super.hide(activity, container);
    }

    @Override
    public boolean show(final Activity activity, final ViewGroup container) {
        if (!super.show(activity, container)) {
            return false;
        }
        // The test is on the ad object created in load, not on the ready callback. The listener
        // calls show again itself once the ad is ready, if a show was pending.
        if (interstitialAd != null) {
            // showing
            state = 3;
            interstitialAd.showAd();
            return true;
        }
        return false;
    }

    @Override
    public boolean destroy() {
        return super.destroy();
    }
}
