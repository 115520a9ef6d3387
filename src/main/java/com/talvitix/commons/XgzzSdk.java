/*
 * Reads the numbered settings that init receives and stores the application context, channel and
 * description in static fields, which the getters then return. When a Umeng key is given, it
 * configures and starts Umeng analytics. It then loads the ad configuration from the adcfg.json
 * asset into the AdConfigManager singleton. Until init runs, every getter returns null, and
 * XgzzUtils has no context for getAndroidId.
 */
package com.talvitix.commons;

import android.Manifest;
import android.content.Context;
import android.util.SparseArray;

import com.talvitix.commons.advert.AdConfigManager;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up analytics and the ad layer. init's keys: 1 channel, 2 Umeng app key, 3 debug "1",
 * 6 app name, 7 app description, 21 use the local config "1".
 */
public class XgzzSdk {
    private static Context appContext;
    private static String channel;
    private static String appDesc;

    public static void init(Context context, SparseArray<String> params) {
        // The application context is kept rather than the caller's context, so a static field does
        // not hold on to an activity.
        appContext = context.getApplicationContext();
        channel = params.get(1);
        appDesc = params.get(7);
        boolean debug = "1".equals(params.get(3));
        // XgzzUtils keeps its own context, which getAndroidId reads, so this call has to happen
        // during init.
        XgzzUtils.setAppContext(context);

        String umengKey = params.get(2);
        // With no key, Umeng is neither pre-initialised nor initialised, but the ad setup below
        // still runs.
        if (!XgzzUtils.isNullOrEmpty(umengKey)) {
            UMConfigure.setLogEnabled(debug);
            UMConfigure.preInit(appContext, umengKey, channel);
            UMConfigure.init(appContext, umengKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        }

        // A missing asset gives null here, and that null goes to loadConfig instead of being
        // parsed.
        String adConfig = XgzzUtils.readAssetText(appContext, "adcfg.json");
        try {
            // The manager is created before the JSON is parsed, so bad JSON still leaves a manager
            // instance but never calls loadConfig.
            AdConfigManager.getInstance(appContext, params.get(6), channel, debug)
                    .loadConfig(adConfig == null ? null : new JSONObject(adConfig));
        } catch (JSONException e) {
            XgzzUtils.log(3, "XgzzSdk", "adcfg.json is not valid " + e.getMessage());
        }
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAppDesc() {
        return appDesc;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * What the ad SDKs ask for at run time: the device state and storage for their downloads.
     */
    public static ArrayList<String> getRequiredPermissions(String channel) {
        // The channel argument is not read, so every channel gets the same two permissions.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }
}
