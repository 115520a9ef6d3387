// Stand-in for the TT (Pangle) ad SDK: init keeps the app id that later loads check.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static String appId;

    public static void init(Context context, TTAdConfig config) {
        appId = config.appId;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** Why a load fails: null when the SDK was set up with a non-empty app id. */
    static String loadError() {
        if (appId == null) {
            return "TT ad SDK was not set up (TTAdSdk.init not called)";
        }
        return appId.isEmpty() ? "TT ad SDK was set up with an empty app id" : null;
    }
}
