package com.talvitix.commons.advert;

/**
 * App-level ad events, keyed by ad type number and source name.
 */
public interface AdvertListener {

    void onAdLoaded(int type, String adSource);

    void onAdFinished(int type, String adSource);

    void onAdShowed(int type, String adSource);

    void onAdClicked(int type, String adSource);

    void onAdError(int type, String adSource, String error);

    void onAdRewarded(int type, String adSource, String unionId, int rewardAmount);
}
