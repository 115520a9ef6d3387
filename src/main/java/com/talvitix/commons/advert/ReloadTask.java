/*
 * Posted by isLoaded to reload a controller on the main thread; it does nothing when the
 * controller holds no activity.
 */
package com.talvitix.commons.advert;

class ReloadTask implements Runnable {
    final AdvertController controller;

    ReloadTask(AdvertController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.activity != null) {
            controller.load(controller.activity, controller.container);
        }
    }
}
