/*
 * Loads and shows an interstitial ad through the GDT SDK. load creates a new UnifiedInterstitialAD
 * with a GDTInterstitialListener and starts the request. The listener reports receipt, exposure,
 * clicks, close and errors back, and replays a pending show once the ad is received. show pops up
 * the ad created by the latest load.
 */
package com.talvitix.commons.gdtads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import com.talvitix.commons.advert.AdConfigManager;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class GdtInterstitialController extends AdvertController {

  private UnifiedInterstitialAD interstitialAd;

  public GdtInterstitialController(String placementId, String tagId,
      JSONObject configJson, boolean useCustomId,
      AdvertControllerListener listener) {
    super(placementId, tagId, configJson, useCustomId, listener);
    type = 3;
    source = "GDT";
    tag = "GDTInterController";
  }

  @Override
  public boolean load(Activity activity, ViewGroup container) {
    if (!super.load(activity, container)) {
      return false;
    }
    // 1 = loading
    if (state == 1) {
      return true;
    }
    state = 1;

    GDTInterstitialListener interListener =
        new GDTInterstitialListener(this);
    // A new ad object is built for each load and replaces any earlier one.
    interstitialAd = new UnifiedInterstitialAD(activity,
        AdConfigManager.getInstance().getVendorAppId(source),
        getAdId(), interListener);
    interstitialAd.loadAD();
    onRequest();
    return true;
  }

  @Override
  public boolean preload(Activity activity, ViewGroup container) {
    return super.preload(activity, container);
  }

  @Override
  public boolean show(Activity activity, ViewGroup container) {
    if (!super.show(activity, container)) {
      return false;
    }
    // If no load has created an ad object, show returns false after the base check.
    if (interstitialAd != null) {
      // 3 = showing
      state = 3;
      interstitialAd.show();
      return true;
    }
    return false;
  }

  @Override
  public boolean isLoaded() {
    return super.isLoaded();
  }
}
