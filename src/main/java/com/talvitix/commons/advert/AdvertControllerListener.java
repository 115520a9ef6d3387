/*
 * Callbacks a controller makes to its owner on load, error, reward, finish, click and show, each
 * passing the controller itself.
 */
package com.talvitix.commons.advert;

public interface AdvertControllerListener {

    void onAdLoaded(AdvertController controller);

    void onAdError(AdvertController controller, String error);

    void onAdRewarded(AdvertController controller, String type, int amount);

    void onAdFinished(AdvertController controller);

    void onAdClicked(AdvertController controller);

    void onAdShowed(AdvertController controller);
}
