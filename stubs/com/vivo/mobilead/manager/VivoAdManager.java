// Stand-in for the vivo ads SDK's manager: init keeps the app id that later loads check.
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String appId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }

    /** Why a load fails: null unless the SDK was set up with an empty app id. */
    public String loadError() {
        return "".equals(appId) ? "vivo ad SDK was set up with an empty app id" : null;
    }
}
