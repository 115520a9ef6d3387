/*
 * Hands a placement's stored activity and container to one controller, calling loadAndShow for
 * full-screen placements and load otherwise.
 */
package com.talvitix.commons.advert;

class AdvertCallbackTask implements Runnable {
    final AdvertPlacement placement;
    final AdvertController controller;

    AdvertCallbackTask(AdvertPlacement placement, AdvertController controller) {
        this.placement = placement;
        this.controller = controller;
    }

    @Override
    public void run() {
        if (placement.fullScreen) {
            controller.loadAndShow(placement.activity, placement.container);
        } else {
            controller.load(placement.activity, placement.container);
        }
        // Cleared after hand-off so the placement no longer holds the Activity.
        placement.activity = null;
        placement.container = null;
    }
}
