/*
 * Requests a vivo splash ad. load closes any earlier splash and builds new params with a 3000 ms
 * fetch timeout, the base class's appTitle and appDesc, and orientation 1. It then creates and
 * loads a VivoSplashAd with a VivoSplashListener. Nothing in show displays the ad; loaded and
 * shown are both reported from the listener's onADPresent callback.
 */
package com.talvitix.commons.advert.vivo;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class VivoSplashController extends AdvertController {
    private VivoSplashAd splashAd;

    public VivoSplashController(final String iPlacementId,
                                final String iName,
                                final JSONObject iProperties,
                                final boolean iUseCustomId,
                                final AdvertControllerListener iListener) {
        super(iPlacementId, iName, iProperties, iUseCustomId, iListener);
        type = 1;
        source = "vivo";
        tag = "VivoSplashController";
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

        VivoSplashListener listener = new VivoSplashListener(this);
        SplashAdParams.Builder builder = new SplashAdParams.Builder(getAdId());
        builder.setFetchTimeout(3000);
        builder.setAppTitle(appTitle);
        builder.setAppDesc(appDesc);
        builder.setSplashOrientation(1);
        // Closing the previous splash first means at most one splash ad from this controller is
        // active at a time.
        if (splashAd != null) {
            splashAd.close();
        }
        splashAd = new VivoSplashAd(activity, listener, builder.build());
        splashAd.loadAd();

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
        // showing
        state = 3;
        // Even after the base check passes and the state is set, the result is false.
        return false;
    }

    @Override
    public boolean destroy() {
        return super.destroy();
    }
}
