/*
 * Creates and manages a vivo banner inside the caller's container. load replaces any existing
 * banner with a new one built from the placement's ad id and a VivoBannerListener that shares the
 * same container. That listener makes the container visible again and reports results to the base
 * class. show only marks the state as showing and returns true, because the banner view is already
 * in place from load.
 */
package com.talvitix.commons.advert.vivo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

/**
 * Banner controller. The banner view is added at load time, stays hidden until the ad is ready
 * or has failed, and refreshes every 120 seconds.
 */
public class VivoBannerController extends AdvertController {
    /**
     * Only one banner is kept, and each load that is not a duplicate destroys the previous one
     * before assigning.
     */
    private VivoBannerAd bannerAd;

    public VivoBannerController(final String iPlacementId,
                                final String iName,
                                final JSONObject iProperties,
                                final boolean iUseCustomId,
                                final AdvertControllerListener iListener) {
        super(iPlacementId, iName, iProperties, iUseCustomId, iListener);
        type = 2;
        source = "vivo";
        tag = "VivoBannerController";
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
        // hidden until the banner is ready
        container.setVisibility(View.GONE);

        // The listener keeps this container so that it, not the controller, restores visibility
        // when the ad is ready or fails.
        VivoBannerListener bannerListener = new VivoBannerListener(this, container);
        BannerAdParams.Builder builder = new BannerAdParams.Builder(getAdId());
        builder.setRefreshIntervalSeconds(120);
        // Any previous banner is destroyed and its view removed before a replacement is created.
        if (bannerAd != null) {
            // Removing the old view first keeps the container from holding both the old and the
            // new banner views.
            container.removeView(bannerAd.getAdView());
            bannerAd.destroy();
        }
        bannerAd = new VivoBannerAd(activity, builder.build(), bannerListener);

        View view = bannerAd.getAdView();
        // When getAdView gives null, nothing is added, but the request is still reported through
        // onRequest.
        if (view != null) {
            container.addView(view);
        }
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
        // showing
        state = 3;
        return true;
    }

    @Override
    public boolean destroy() {
        return super.destroy();
    }
}
