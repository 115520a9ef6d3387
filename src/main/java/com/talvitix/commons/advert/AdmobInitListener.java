/*
 * Completion callback that AdConfigManager passes to MobileAds.initialize; it holds the manager
 * but does nothing when initialization finishes.
 */
package com.talvitix.commons.advert;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdmobInitListener implements OnInitializationCompleteListener {
    final AdConfigManager manager;

    AdmobInitListener(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
