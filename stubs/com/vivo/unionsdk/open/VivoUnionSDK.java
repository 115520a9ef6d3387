// Stand-in for the vivo union SDK: initSdk keeps its arguments; exit is confirmed.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    public static Context context;
    public static String appId;
    public static boolean debug;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.context = context;
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.debug = debug;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onExitConfirm);
    }
}
