/*
 * Loads a banner ad from the GDT SDK into a caller's container. load checks the base controller,
 * then creates a UnifiedBannerView wired to a GDTBannerListener. It places the view in the
 * container and requests the ad. The listener then reports receipt, exposure, clicks, close and
 * errors back through the base controller's methods.
 */
package com.talvitix.commons.gdtads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

import com.talvitix.commons.advert.AdConfigManager;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class GdtBannerController extends AdvertController {


  /**
   * Replaced on every load that gets past the loading check; the old view leaves the container
   * when it is cleared.
   */
  private UnifiedBannerView bannerView;


  public GdtBannerController(String placementId, String tagId, JSONObject configJson, boolean useCustomId, AdvertControllerListener listener) {
    super(placementId, tagId, configJson, useCustomId, listener);
    type = 2;
    source = "GDT";
    tag = "GDTBannerController";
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

    GDTBannerListener bannerAdListener = new GDTBannerListener(this);
    bannerView = new UnifiedBannerView(activity,
        AdConfigManager.getInstance().getVendorAppId(source),
        getAdId(), bannerAdListener);

    // Clearing first leaves this banner as the only view in the container, even if an earlier
    // banner or other views were there.
    container.removeAllViews();
    container.addView(bannerView);
    bannerView.loadAD();
    // Reported after loadAD has started the request.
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
    // The view was already placed in the container by load, so show only records the state.
    return true;
  }

  @Override
  public boolean isLoaded() {
    return super.isLoaded();
  }
}
