package com.talvitix.commons.advert;

/**
 * App-level ad events, keyed by placement type number and placement name.
 */
public interface AdvertListener {

    void onAdLoaded(int type, String placementId);

    void onAdFinished(int type, String placementId);

    void onAdShowed(int type, String placementId);

    void onAdClicked(int type, String placementId);

    void onAdError(int type, String placementId, String error);

    void onAdRewarded(int type, String placementId, String rewardName, int rewardAmount);
}
