/*
 * Fetches and displays a splash ad through the GDT SDK in one step. load checks the base
 * controller and creates a SplashAD wired to a GDTSplashListener. It then calls fetchAndShowIn on
 * the given container, so the ad appears as soon as it is fetched. The listener reports loading,
 * exposure, clicks, dismissal and errors back. show only updates the state.
 */
package com.talvitix.commons.gdtads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

import com.talvitix.commons.advert.AdConfigManager;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class GdtSplashController extends AdvertController {
  public GdtSplashController(String placementId, String tagId, JSONObject configJson, boolean useCustomId, AdvertControllerListener listener) {
    super(placementId, tagId, configJson, useCustomId, listener);
    type = 1;
    source = "GDT";
    tag = "GDTSplashController";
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
    GDTSplashListener splashListener = new GDTSplashListener(this);

    // Held only in a local variable; the controller keeps no reference to the splash after load.
    SplashAD splashAD = new SplashAD(activity,
        AdConfigManager.getInstance().getVendorAppId(source),
        getAdId(), splashListener);
    // Fetching and displaying happen in one call, so the container passed to load is where the
    // splash appears.
    splashAD.fetchAndShowIn(container);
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
    // 3 = showing
    state = 3;
    return false;
  }

  @Override
  public boolean isLoaded() {
    return super.isLoaded();
  }
}
