/*
 * Holds the process-wide ad setup: a lazily created singleton keeps the app name, channel and
 * debug flag, initializes each ad vendor SDK named in a JSON config, and builds one
 * AdvertPlacement per placement name, with controllers added from that placement's ad list.
 * loadConfig drives the flow. It first sets aside any placements from an earlier config, then
 * calls initVendor for each vendorList entry, then calls createPlacement for each placeList entry.
 * Controllers later read the app name and vendor app ids through the no-argument getInstance, so
 * the four-argument form must run first.
 */
package com.talvitix.commons.advert;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.ads.MobileAds;
import com.meizu.ads.AdSDK;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.talvitix.commons.XgzzUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {
    /**
     * Single shared instance, created by the first four-argument getInstance call and not replaced
     * afterwards.
     */
    private static AdConfigManager instance;
    private Context appContext;
    private String appName;
    private String channel;
    private boolean debug;
    /**
     * Maps vendor name to app id for each vendor whose init branch ran; initVendor uses it to skip
     * repeats, and controllers read it for error logs.
     */
    private HashMap<String, String> vendorAppIds;
    /**
     * Current placements keyed by placement name; createPlacement returns an existing entry
     * instead of replacing it.
     */
    private HashMap<String, AdvertPlacement> placements;
    /**
     * Placements set aside by a reload; while this is non-null, loadConfig refuses any further
     * reload.
     */
    private HashMap<String, AdvertPlacement> previousPlacements;

    private AdConfigManager(Context context, String appName, String channel, boolean debug) {
        // Keeps the application context, so the singleton holds no Activity.
        this.appContext = context.getApplicationContext();
        this.appName = appName;
        this.channel = channel;
        this.debug = debug;
        vendorAppIds = new HashMap<>();
        placements = new HashMap<>();
    }

    /**
     * Context and debug matter only on the first call. Later calls overwrite appName and channel
     * only when the given value is non-null. Example: a first call with channel "a", then a call
     * with a null channel, leaves "a".
     */
    public static AdConfigManager getInstance(Context context, String appName, String channel, boolean debug) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context, appName, channel, debug);
                }
            }
        }
        if (appName != null) {
            instance.appName = appName;
        }
        if (channel != null) {
            instance.channel = channel;
        }
        return instance;
    }

    /**
     * Logs an error and returns null when the four-argument form has not run yet.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            Log.e("AdvertManager", "getInstance return null");
        }
        return instance;
    }

    /**
     * Maps the numeric placement type used across the package to a label; 0, 4 or any other number
     * gives "UnknowType", which then appears in report event names.
     */
    public static String typeName(int type) {
        switch (type) {
            case 2:
                return "Banner";
            case 3:
                return "Interstitial";
            case 6:
                return "FullVideo";
            case 5:
                return "RewardVideo";
            case 1:
                return "Splash";
            default:
                return "UnknowType";
        }
    }

    /**
     * Reverse of typeName, except that any unrecognized or missing name maps to 1 (Splash).
     */
    private int typeFromName(String name) {
        switch (name) {
            case "Banner":
                return 2;
            case "Interstitial":
                return 3;
            case "FullVideo":
                return 6;
            case "RewardVideo":
                return 5;
            case "Splash":
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Rotate maps to 1 and Random to 2; Priority, and any other or missing name, map to 0.
     */
    private int playModeFromName(String name) {
        switch (name) {
            case "Rotate":
                return 1;
            case "Random":
                return 2;
            case "Priority":
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Returns null for an empty id. A duplicate id returns the existing placement unchanged and
     * ignores the new type, play mode, launch time and show flag, so a placeList naming one
     * placement twice adds both ad lists to the first.
     */
    public AdvertPlacement createPlacement(int type, String placementId, int playModel, int launchTime, boolean show) {
        if (XgzzUtils.isNullOrEmpty(placementId)) {
            XgzzUtils.log(3, "AdvertManager", "createPlacement param error ");
            return null;
        }
        if (placements.containsKey(placementId)) {
            return placements.get(placementId);
        }
        AdvertPlacement placement = new AdvertPlacement(type, placementId, playModel, launchTime, show, debug);
        placements.put(placementId, placement);
        return placement;
    }

    /**
     * Only one earlier set can be kept. A second reload while that earlier set is still held
     * fails and leaves the vendors as they were.
     */
    public boolean loadConfig(JSONObject json) {
        if (json == null) {
            XgzzUtils.log(3, "AdvertManager", "libInitByJConfig param null");
            return false;
        }
        // Only a non-empty placement map is set aside; when nothing is loaded yet, the reload goes
        // ahead without touching previousPlacements.
        if (placements.size() > 0) {
            if (previousPlacements != null) {
                XgzzUtils.log(3, "AdvertManager", "libInitByJConfig placelist and bk placelist all not null");
                return false;
            }
            previousPlacements = placements;
            placements = new HashMap<>();
        }
        // Cleared once the reload goes ahead, so every listed vendor is initialized again, even
        // one set up by an earlier config.
        vendorAppIds = new HashMap<>();
        JSONArray vendorList = json.optJSONArray("vendorList");
        // Without vendors the call still reports success, ending with an empty placement map and
        // skipping placeList.
        if (vendorList == null || vendorList.length() <= 0) {
            XgzzUtils.log(3, "AdvertManager", "libInitByJConfig vendorlist null");
            return true;
        }
        for (int i = 0; i < vendorList.length(); i++) {
            JSONObject vendor = vendorList.optJSONObject(i);
            String name = vendor.optString("name");
            String appId = vendor.optString("appid");
            initVendor(name, appId);
        }
        JSONArray placeList = json.optJSONArray("placeList");
        // Vendors are already initialized here, so a config with vendors but no placeList returns
        // true with vendors ready and no placements.
        if (placeList == null || placeList.length() <= 0) {
            XgzzUtils.log(3, "AdvertManager", "libInitByJConfig placelist null");
            return true;
        }
        for (int i = 0; i < placeList.length(); i++) {
            JSONObject place = placeList.optJSONObject(i);
            String placementId = place.optString("name");
            String typeName = place.optString("type");
            String playModel = place.optString("playModel");
            int launchTime = place.optInt("launchTime");
            boolean show = place.optBoolean("show");

            // Converts the type and play mode strings to their numbers; a place with an empty name
            // is skipped, because createPlacement logs it and returns null.
            AdvertPlacement placement = createPlacement(typeFromName(typeName), placementId, playModeFromName(playModel), launchTime, show);
            if (placement != null) {
                JSONArray adList = place.optJSONArray("adList");
                if (adList != null) {
                    int size = adList.length();
                    if (size > 0) {
                        for (int j = 0; j < size; j++) {
                            JSONObject ad = adList.optJSONObject(j);
                            // Entries that are not JSON objects come back null from optJSONObject
                            // and are skipped.
                            if (ad != null) {
                                placement.addController(ad);
                            }
                        }
                        // A non-empty ad list skips the warning below; a missing or empty list
                        // leaves the placement in the map with no controllers.
                        continue;
                    }
                }
                XgzzUtils.log(3, "AdvertManager", "libInitByJConfig place " + placementId + " without adlist ");
            }
        }
        return true;
    }

    public AdvertPlacement getPlacement(String placementId) {
        if (XgzzUtils.isNullOrEmpty(placementId)) {
            XgzzUtils.log(3, "AdvertManager", "createPlacement param error ");
            return null;
        }
        return placements.get(placementId);
    }

    private void initVendor(String name, String appId) {
        if (XgzzUtils.isNullOrEmpty(name)) {
            XgzzUtils.log(5, "AdvertManager", "initVendor error source " + name);
            return;
        }
        // Skips only when the same name was recorded with the same app id; a new app id for a
        // known vendor runs that SDK's init again.
        if (vendorAppIds.containsKey(name)) {
            String existingId = vendorAppIds.get(name);
            if (existingId != null && existingId.equals(appId)) {
                XgzzUtils.log(5, "AdvertManager", "initVendor have inited source " + name + " appid " + appId);
                return;
            }
        }

        // Each known name calls its SDK's init with the stored context; the Admob branch passes no
        // app id, though the id is still recorded below.
        if (name.equals("vivo")) {
            VOpenLog.setEnableLog(debug);
            VivoAdManager.getInstance().init((Application) appContext, appId);
        } else if (name.equals("TT")) {
            TTAdSdk.init(appContext, new TTAdConfig.Builder()
                            .appId(appId)
                            .useTextureView(false)
                            .appName(this.appName)
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true)
                            .debug(this.debug)
                            .directDownloadNetworkType(4, 3)
                            .supportMultiProcess(false)
                            .build());
        } else if (name.equals("GDT")) {
            // GDT: nothing is initialized here, only the app id is recorded
        } else if (name.equals("Admob")) {
            MobileAds.initialize(this.appContext, new AdmobInitListener(this));
        } else if (name.equals("meizu")) {
            AdSDK.init(this.appContext, appId);
        } else {
            XgzzUtils.log(3, "AdvertManager", "initVendor unknow adname " + name);
            // Unknown names return before being recorded, so getVendorAppId gives null for them.
            return;
        }

        vendorAppIds.put(name, appId);
    }

    /**
     * Returns null for any vendor not set up since the last loadConfig, because each reload
     * replaces the map.
     */
    public String getVendorAppId(String name) {
        return vendorAppIds.get(name);
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }
}
