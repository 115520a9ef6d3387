// Stand-in for the Meizu ad SDK: init keeps the app id that later loads check.
package com.meizu.ads;

import android.content.Context;

public class AdSDK {
    private static String appId;

    public static void init(Context context, String appId) {
        AdSDK.appId = appId;
    }

    /** Why a load fails: null unless the SDK was set up with an empty app id. */
    public static String loadError() {
        return "".equals(appId) ? "Meizu ad SDK was set up with an empty app id" : null;
    }
}
