/*
 * Loads and shows a rewarded video ad through the GDT SDK. load creates a RewardVideoAD with a
 * GDTRewardVideoListener. The listener reports load, show, reward, click, completion and close
 * back to this controller, and replays a pending show. show first checks that the loaded ad has
 * not gone stale; an ad too close to expiry triggers a fresh load instead of being shown.
 */
package com.talvitix.commons.gdtads;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import com.talvitix.commons.XgzzUtils;
import com.talvitix.commons.advert.AdConfigManager;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class GdtRewardVideoController extends AdvertController {
  private RewardVideoAD rewardVideoAd;
  /**
   * Close reason passed to onFinished; load sets "Finished", and the listener changes it to
   * "videoComplete" when playback ends.
   */
  String videoStatus;

  public GdtRewardVideoController(String placementId, String tagId, JSONObject configJson, boolean useCustomId, AdvertControllerListener listener) {
    super(placementId, tagId, configJson, useCustomId, listener);
    type = 5;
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
    // Reset for each request so the close report reflects only this ad.
    videoStatus = "Finished";
    GDTRewardVideoListener listener = new GDTRewardVideoListener(this);
    rewardVideoAd = new RewardVideoAD(activity,
        AdConfigManager.getInstance().getVendorAppId(source), getAdId(), listener);
    rewardVideoAd.loadAD();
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
    // show only while the ad is at least one second from expiring
    if (SystemClock.elapsedRealtime() < rewardVideoAd.getExpireTimestamp() - 1000) {
      // 3 = showing
      state = 3;
      rewardVideoAd.showAD();
      return true;
    }
    // Reached when elapsedRealtime is at or past expiry minus 1000 ms; with an expiry of 50000, a
    // show at 48500 passes, but a show at 49200 (not below 49000) lands here.
    XgzzUtils.log(3, "GDTSplashController",
        "RewardVideo show time expired reload ");
    // Starts a request for a fresh ad; this call still returns false because nothing was
    // displayed.
    load(activity, container);
    return false;
  }

  @Override
  public boolean isLoaded() {
    return super.isLoaded();
  }
}
