/*
 * Loads and shows a full-screen video ad through the GDT SDK's unified interstitial. load builds
 * the ad with two listeners: GDTFullVideoListener handles lifecycle events and
 * GDTFullVideoMediaListener handles playback and records the close reason in videoStatus. A show
 * requested before loading finishes can be replayed by the lifecycle listener once the ad arrives.
 * show displays the ad on the given activity and needs an earlier load to have created it.
 */
package com.talvitix.commons.gdtads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import com.talvitix.commons.advert.AdConfigManager;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class GdtFullVideoController extends AdvertController {

  private UnifiedInterstitialAD fullVideoAd;
  /**
   * Close reason handed to onFinished. The media listener sets it, and each load resets it.
   */
  String videoStatus;

  public GdtFullVideoController(String placementId, String tagId,
      JSONObject configJson, boolean useCustomId,
      AdvertControllerListener listener) {
    super(placementId, tagId, configJson, useCustomId, listener);
    type = 6;
    source = "GDT";
    tag = "GDTFullVideoCtl";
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
    // Reset for each request, so a status from the previous ad cannot carry over into this ad's
    // close report.
    videoStatus = "Finished";


    GDTFullVideoListener listener =
        new GDTFullVideoListener(this);
    GDTFullVideoMediaListener mediaListener =
        new GDTFullVideoMediaListener(this);
    fullVideoAd = new UnifiedInterstitialAD(activity,
        AdConfigManager.getInstance().getVendorAppId(source),
        getAdId(), listener);
    // Attached before loadFullScreenAD so the media listener is in place for this ad's playback
    // events.
    fullVideoAd.setMediaListener(mediaListener);

    // The video plays with sound rather than muted.
    VideoOption videoOption = new VideoOption.Builder()
        .setAutoPlayMuted(false).build();
    fullVideoAd.setVideoOption(videoOption);
    fullVideoAd.setVideoPlayPolicy(1);
    fullVideoAd.loadFullScreenAD();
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
    // If no load has created the ad yet, show returns false after the base check.
    if (fullVideoAd != null) {
      // 3 = showing
      state = 3;
      fullVideoAd.showFullScreenAD(activity);
      return true;
    }
    return false;
  }

  @Override
  public boolean isLoaded() {
    return super.isLoaded();
  }
}
