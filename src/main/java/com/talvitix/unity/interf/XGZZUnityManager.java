/*
 * Static bridge that Unity calls into for the global config, ad placements, analytics events,
 * notifications, install checks, and browser and share intents. Most methods that take a Context
 * or Activity fall back to UnityPlayer.currentActivity when given null. Ad requests are checked on
 * the calling thread against AdConfigManager placements, then posted through mainHandler to
 * main-thread helpers. Those helpers use either the given listener or one built by
 * getAdvertListener, which reports results back to a named Unity object with UnitySendMessage. The
 * global config is cached in m_gbcfg: the first call fills it from stored preferences or a bundled
 * asset and, unless the config sets uselocal, starts a background POST whose answer replaces the
 * cache for later calls.
 */
package com.talvitix.unity.interf;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.talvitix.commons.XgzzReporter;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.commons.advert.AdConfigManager;
import com.talvitix.commons.advert.AdvertListener;
import com.talvitix.commons.advert.AdvertPlacement;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XGZZUnityManager {
    private static final String TAG = "XGZZUnityManager adver";
    /**
     * Bound to the main looper when the class loads, so Runnables posted from any thread, such as
     * Unity's script thread, run on the UI thread where the placement calls are made.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cached global config JSON text; it is null until the first getGlobalConfig call fills it,
     * and it is replaced only by a remote response that differs from the stored copy.
     */
    private static String m_gbcfg = null;
    private static boolean m_ifGbcfgChanged = true;

    public static void Quit()
    {
        // Terminates the whole app process with status 0 rather than finishing an activity.
        System.exit(0);
    }

    public static void cancelAllNotification(Context ctx) {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        NotificationManager notificationManager = (NotificationManager) tmpctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted.
        notificationManager.cancelAll();
    }

    public static void checkIfInstalled(Context ctx, String packagename) {
        Context tmpctx = ctx;

        // Only a null context triggers the reply to Unity; when the caller supplies a context, the
        // method has no visible result.
        boolean ifcallback = false;
        if (tmpctx == null) {
            tmpctx = UnityPlayer.currentActivity;
            ifcallback = true;
        }

        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, so
            // reaching the next line means it is installed. For example, "com.demo.app" yields the
            // message "com.demo.app_1".
            tmpctx.getPackageManager().getApplicationInfo(packagename,0);
            if (ifcallback) {
                UnityPlayer.UnitySendMessage("Canvas", "onCheckIfInstalled", packagename + "_1");
            }
            // Returning here keeps the not-installed message below from also being sent.
            return;
        } catch (PackageManager.NameNotFoundException e) {}

        if (ifcallback) {
            UnityPlayer.UnitySendMessage("Canvas", "onCheckIfInstalled", packagename + "_0");
        }
    }

    /**
     * Builds a listener that logs each ad event. When callbackObjectName is non-null, it forwards
     * the event to that Unity object as a method of the same name with the argument "id|adnType";
     * for example, id "reward_1" with type 2 gives "reward_1|2".
     */
    private static AdvertListener getAdvertListener(final String callbackObjectName) {
        return new AdvertListener() {
                @Override
                public void onAdClicked(int adnType, String id) {
                    XgzzUtils.log(1, TAG, "onAdClicked " + id + "|" + adnType);
                    if (callbackObjectName != null)
                        UnityPlayer.UnitySendMessage(callbackObjectName, "onAdClicked", id + "|" + adnType);
                }

                @Override
                public void onAdError(int adnType, String id, String message) {
                    // Errors log at level 3; the message text is logged but not forwarded to
                    // Unity.
                    XgzzUtils.log(3, TAG, "error: " + message + " " + id + "|" + adnType);
                    if (callbackObjectName != null)
                        UnityPlayer.UnitySendMessage(callbackObjectName, "onAdError", id + "|" + adnType);
                }

                @Override
                public void onAdFinished(int adnType, String id) {
                    XgzzUtils.log(1, TAG, "onAdFinished " + id + "|" + adnType);
                    if (callbackObjectName != null)
                        UnityPlayer.UnitySendMessage(callbackObjectName, "onAdFinished", id + "|" + adnType);
                }

                @Override
                public void onAdLoaded(int adnType, String id) {
                    XgzzUtils.log(1, TAG, "onAdLoaded " + id + "|" + adnType);
                    if (callbackObjectName != null)
                        UnityPlayer.UnitySendMessage(callbackObjectName, "onAdLoaded", id + "|" + adnType);
                }

                @Override
                public void onAdRewarded(int adnType, String id, String rewardName, int rewardNum) {
                    XgzzUtils.log(1, TAG, "onAdRewarded " + "type " +  adnType + " position " + id + " rewardName " + rewardName + " rewardNum " + rewardNum);
                    // Unity receives only "id|adnType" here; rewardName and rewardNum reach the
                    // log but not the message.
                    if (callbackObjectName != null)
                        UnityPlayer.UnitySendMessage(callbackObjectName, "onAdRewarded", id + "|" + adnType);
                }

                @Override
                public void onAdShowed(int adnType, String id) {
                    XgzzUtils.log(1, TAG, "onAdShowed " + id + "|" + adnType);
                    if (callbackObjectName != null)
                        UnityPlayer.UnitySendMessage(callbackObjectName, "onAdShowed", id + "|" + adnType);
                }
            };
    }

    /**
     * Returns the cached config, loading it on the first call. Any remote fetch is asynchronous,
     * so this call returns the local text and a newer remote one appears only on later calls.
     */
    public static String getGlobalConfig(final Context ctx) {

        // The final copy lets the Volley callbacks below use the resolved context.
        final Context tmpCtx = (ctx == null) ? UnityPlayer.currentActivity : ctx;

        // Loading and fetching happen only while the cache is empty, so once a config is cached,
        // later calls do no I/O and start no request.
        if (m_gbcfg == null) {
            // A copy stored from an earlier remote response takes priority over the asset bundled
            // with the app.
            m_gbcfg = XgzzUtils.getConfigString(tmpCtx,"gb_config");
            if (m_gbcfg == null) {
                m_gbcfg = getStringFromAssets(tmpCtx,"gbcfg.json");
            }

            boolean ifUseLocal = false;
            try {
                JSONObject  obj = new JSONObject(m_gbcfg);
                // optBoolean yields false when the key is missing, so remote fetching is the
                // default; a config that fails to parse also leaves the flag false.
                ifUseLocal = obj.optBoolean("uselocal");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!ifUseLocal) {
                RequestQueue mQueue = Volley.newRequestQueue(tmpCtx);
                // The StringRequest POSTs the form fields from getParams. The
                // talvitix.gbconfig.url system property can override the URL; otherwise the
                // built-in default is used.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, System.getProperty("talvitix.gbconfig.url", "https://config.appserver.example/appserver/index.php/GetGBConfig"),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Volley delivers this callback on the main thread. The response
                                // is compared with the stored copy, which may differ from m_gbcfg
                                // when m_gbcfg came from the asset.
                                String oldconfig = XgzzUtils.getConfigString(tmpCtx,"gb_config");

                                // An identical response returns early and touches neither m_gbcfg
                                // nor the stored value.
                                if (oldconfig != null && oldconfig.equals(response)) {
                                    XgzzUtils.log(1, TAG, "get remote GbConfig same with local");
                                    return;
                                }

                                XgzzUtils.log(1, TAG, "get remote GbConfig data " + response);
                                // Storing under the same key means a later load that finds the
                                // cache empty reads this response instead of the asset.
                                XgzzUtils.putConfigString(tmpCtx,"gb_config",response);
                                m_ifGbcfgChanged = true;
                                // Later getGlobalConfig calls return this text, since the cache is
                                // no longer null.
                                m_gbcfg = response;
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed fetch only logs; the local config stays in use.
                        XgzzUtils.log(3, TAG,"get remote GbConfig error " + error.getMessage());
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        HashMap<String, String> map = new HashMap<String, String>();

                        String channel = null;
                        try {
                            JSONObject  obj = new JSONObject(m_gbcfg);
                            channel = obj.optString("channel");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // These three fields form the whole POST body.
                        map.put("did", XgzzUtils.getAndroidId());
                        map.put("package_name", tmpCtx.getPackageName());
                        map.put("channel", channel);

                        XgzzUtils.log(1, TAG, "get remote GbConfig send param id: " + map.get("did") + " package_name: " + map.get("package_name") + " channel " + map.get("channel"));

                        return map;
                    }
                };

                XgzzUtils.log(1, TAG, "get remote GbConfig ...");
                // Adding the request to the queue starts it in the background, and the method
                // continues at once without waiting for a reply.
                mQueue.add(stringRequest);
            }
            else
            {
                XgzzUtils.log(1, TAG, "use local cfg not get remote GbConfig");
            }
        }

        if (m_ifGbcfgChanged) {
            m_ifGbcfgChanged = false;
        }

        // This may still be the local text while a remote fetch is under way.
        return m_gbcfg;
    }

    public static  String getPackageName(final Context ctx)
    {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        return tmpctx.getPackageName();
    }

    /**
     * Reads a text file bundled in the app's assets through XgzzUtils; getGlobalConfig uses it for
     * gbcfg.json.
     */
    public static  String getStringFromAssets(final Context ctx, String filename)
    {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        return XgzzUtils.readAssetText(tmpctx,filename);
    }

    /**
     * Returns the placement's isLoaded() result; a null name or an unknown placement yields false
     * after an error log.
     */
    public static boolean isLoadAdvertisement(String pmname) {
        if (pmname == null) {
            XgzzUtils.log(3, TAG, "isLoadAdvertisement with null placement name");
            return false;
        }
        XgzzUtils.log(1, TAG, "isLoadAdvertisement with placement name " + pmname);

        AdvertPlacement pm = AdConfigManager.getInstance().getPlacement(pmname);

        if (pm != null) {
            return pm.isLoaded();
        } else {
            XgzzUtils.log(3, TAG,"isLoadAdvertisement can not find placement");
            return false;
        }
    }

    /**
     * Runs on the caller's thread and only checks that the placement exists and that canLoad()
     * allows it. The load itself is posted to the main thread, so true means the request was
     * queued, not that an ad loaded. Results arrive through the listener, or as Unity messages to
     * callbackObjectName when listener is null.
     */
    public static boolean loadAdvertisement(final Activity activity, final String placementName, final ViewGroup container, final AdvertListener listener, final String callbackObjectName) {
        if (placementName == null) {
            XgzzUtils.log(3, TAG, "loadAdvertisement with null placement name");
            return false;
        }

        XgzzUtils.log(1, TAG, "loadAdvertisement with placement name " + placementName);

        AdvertPlacement pm = AdConfigManager.getInstance().getPlacement(placementName);

        if (pm != null) {
            // A placement that cannot load returns false without logging or calling any listener.
            if (pm.canLoad()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mainThread_loadAdvertisement(activity, placementName, container, listener, callbackObjectName);
                    }
                });
            } else {
                return false;
            }
        } else {
            XgzzUtils.log(3, TAG,"LoadAdver can not find placement");
            return false;
        }

        return true;
    }

    /**
     * Uses the same checks as loadAdvertisement, then posts a combined load-and-show; true again
     * means only that the work was posted.
     */
    public static boolean loadAndShowAdvertisement(final Activity activity, final String placementName, final ViewGroup container, final AdvertListener listener, final String callbackObjectName) {
        if (placementName == null) {
            XgzzUtils.log(3, TAG, "loadAndShowAdvertisement with null placement name");
            return false;
        }

        XgzzUtils.log(1, TAG, "loadAndShowAdvertisement with placement name " + placementName);

        AdvertPlacement pm = AdConfigManager.getInstance().getPlacement(placementName);

        if (pm != null) {
            if (pm.canLoad()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mainThread_loadAndShowAdvertisement(activity, placementName, container, listener, callbackObjectName);
                    }
                });
            } else {
                return false;
            }
        } else {
            XgzzUtils.log(3, TAG,"LoadAdver can not find placement");
            return false;
        }

        return true;
    }

    /**
     * Executed from mainHandler, so the default activity and listener are resolved on the main
     * thread when the Runnable runs, not when the request was made.
     */
    private static void mainThread_loadAdvertisement(Activity activity, String placementName, ViewGroup container, AdvertListener listener, final String callbackObjectName)
    {
        XgzzUtils.log(1, TAG, "adver loadAdvertisement main thread " + Looper.getMainLooper().toString() + " this thread " + Looper.myLooper().toString());

        Activity myActivity = activity;
        if (myActivity == null)
            myActivity = UnityPlayer.currentActivity;

        // The lookup is repeated here, so a placement missing by the time this runs still produces
        // an error callback rather than a silent skip.
        AdvertPlacement pm = AdConfigManager.getInstance().getPlacement(placementName);
        AdvertListener myListener = listener;

        if (myListener == null) {
            myListener = getAdvertListener(callbackObjectName);
        }

        if (pm != null) {
            pm.load(myActivity, container, myListener);
        } else {
            // Error type 1 with the placement name as id; a Unity-bound listener turns this into
            // "name|1", for example "banner|1".
            myListener.onAdError(1,placementName,"No placement");
            XgzzUtils.log(3, TAG,"LoadAdver can not find placement");
        }
    }

    /**
     * Returns the placement's loadAndShow result, or false after the error callback when the
     * placement is missing.
     */
    private static boolean mainThread_loadAndShowAdvertisement(Activity activity, String placementName, ViewGroup container, AdvertListener listener, final String callbackObjectName) {
        XgzzUtils.log(1, TAG, "adver loadAndShowAdvertisement main thread " + Looper.getMainLooper().toString() + " this thread " + Looper.myLooper().toString());

        Activity myActivity = activity;
        if (myActivity == null)
            myActivity = UnityPlayer.currentActivity;

        AdvertPlacement pm = AdConfigManager.getInstance().getPlacement(placementName);
        AdvertListener myListener = listener;

        if (myListener == null) {
            myListener = getAdvertListener(callbackObjectName);
        }

        if (pm != null) {
            return pm.loadAndShow(myActivity, container, myListener);
        } else {
            myListener.onAdError(1,placementName,"No placement");
            XgzzUtils.log(3, TAG,"LoadAdver can not find placement");
        }

        return false;
    }

    /**
     * Main-thread half of showAdvertisement, with the same activity, listener and
     * missing-placement handling as the load helpers.
     */
    private static void mainThread_showAdvertisement(Activity activity, String placementName, ViewGroup container, AdvertListener listener, final String callbackObjectName)
    {
        XgzzUtils.log(1, TAG, "adver showAdvertisement main thread " + Looper.getMainLooper().toString() + " this thread " + Looper.myLooper().toString());

        Activity myActivity = activity;
        if (myActivity == null)
            myActivity = UnityPlayer.currentActivity;

        AdvertPlacement pm = AdConfigManager.getInstance().getPlacement(placementName);
        AdvertListener myListener = listener;

        if (myListener == null) {
            myListener = getAdvertListener(callbackObjectName);
        }

        if (pm != null) {
            pm.show(myActivity, container, myListener);
        } else {
            myListener.onAdError(1,placementName,"No placement");
            XgzzUtils.log(3, TAG,"LoadAdver can not find placement");
        }
    }

    public static void openBrowser(Context ctx, String url) {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        openBrowserWithUrl(tmpctx, url);
    }

    private static void openBrowserWithUrl(Context ctx, String url) {
        // Uri.parse does not validate the string; if no installed app can handle the resulting
        // intent, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when ctx is not an Activity, such as
        // an application context passed from Java.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Packs the bonus details under fixed game_* keys and reports them as um_plus_game_bonus
     * through XgzzReporter for vendor pname; the int arguments are stored boxed as Integer.
     */
    public static void reportBouns(Context ctx, String pname, int type, int coin, String level, String userlevel) {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        switch (pname) {
            case "umeng":
                break;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("game_bonus_source", type);
        map.put("game_coin", coin);
        map.put("game_level", level);
        map.put("game_user_level", userlevel);
        XgzzReporter.reportEvent(tmpctx, "um_plus_game_bonus", map, pname);
    }

    /**
     * Follows the same pattern as reportBouns for a purchase: item, amount, coin, level and user
     * level go under game_* keys as event um_plus_game_buy.
     */
    public static void reportBuy(Context ctx, String pname, String item, int amount, String coin, String level, String userlevel) {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        switch (pname) {
            case "umeng":
                break;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("game_item", item);
        map.put("game_amount", amount);
        map.put("game_coin", coin);
        map.put("game_level", level);
        map.put("game_user_level", userlevel);
        XgzzReporter.reportEvent(tmpctx, "um_plus_game_buy", map, pname);
    }

    /**
     * @param ctx Context or null if use UnityPlayer.currentActivity
     * @param pname Vendor name such as "umeng"
     * @param eventname event name used for log
     * @param param param dict in "key,value|key,value|" format
     */
    public static void reportEvent(Context ctx, String pname, String eventname, String param) {

        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        // A null param returns after logging, so no event is sent. An empty string instead sends
        // the event with an empty map, because its single piece has no comma.
        if (param == null) {
            XgzzUtils.log(3, TAG, "reportEvent param is null");
            return;
        }

        XgzzUtils.log(1, TAG, "reportEvent vendor " + pname + " eventName " + eventname + " param " + param);

        switch (pname) {
            case "umeng":
                break;
        }

        // A pipe separates pairs and a comma separates key from value. For example,
        // "lvl,3|mode,hard|x" gives {lvl="3", mode="hard"}, and "x" has no comma so it is skipped;
        // a trailing pipe adds nothing, since split drops trailing empty pieces.
        String[] items = param.split("\\|");

        Map<String, Object> map = new HashMap<String, Object>();

        for(int i=0;i<items.length;i++) {
            String[] elelist = items[i].split(","); //切割成2个元素，前者为map的key, 后者为map的value
            if(elelist.length < 2) {
                continue;
            }
            // Values stay strings. A pair with extra commas keeps only its first two parts, so
            // "a,1,2" maps a to "1", and a repeated key keeps its last value.
            map.put(elelist[0], elelist[1]);
        }

        // The caller-chosen eventname is used as given, unlike the fixed um_plus_game_* names of
        // the other report methods.
        XgzzReporter.reportEvent(tmpctx, eventname, map, pname);
    }

    /**
     * Reports a level event as um_plus_game_level, passing level, status, duration and user level
     * through as strings.
     */
    public static void reportLevel(Context ctx, String pname, String level, String status, String duration, String userlevel) {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        switch (pname) {
            case "umeng":
                break;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("game_level", level);
        map.put("game_status", status);
        map.put("game_duration", duration);
        map.put("game_user_level", userlevel);
        XgzzReporter.reportEvent(tmpctx, "um_plus_game_level", map, pname);
    }

    /**
     * Reports a payment as um_plus_game_pay; cash, source, coin and amount go in as Integers, and
     * item and both levels as strings.
     */
    public static void reportPay(Context ctx, String pname, int cash, int source, int coin, String item, int amount, String level, String userlevel) {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        switch (pname) {
            case "umeng":
                break;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("game_cash", cash);
        map.put("game_source", source);
        map.put("game_coin", coin);
        map.put("game_item", item);
        map.put("game_amount", amount);
        map.put("game_level", level);
        map.put("game_user_level", userlevel);
        XgzzReporter.reportEvent(tmpctx, "um_plus_game_pay", map, pname);
    }

    /**
     * Takes the same fields as reportBuy but reports them as um_plus_game_use.
     */
    public static void reportUse(Context ctx, String pname, String item, int amount, String coin, String level, String userlevel) {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        switch (pname) {
            case "umeng":
                break;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("game_item", item);
        map.put("game_amount", amount);
        map.put("game_coin", coin);
        map.put("game_level", level);
        map.put("game_user_level", userlevel);
        XgzzReporter.reportEvent(tmpctx, "um_plus_game_use", map, pname);
    }

    public static void setAppRunCount(int count) {
        // Hands the count to XgzzUtils to cache; nothing in this class reads it back.
        XgzzUtils.setCachedRunCount(count);
    }

    public static void shareString(final Context ctx, String msgTitle, String msgText) {
        Context tmpctx = ctx;
        if (tmpctx == null)
            tmpctx = UnityPlayer.currentActivity;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        // createChooser with a null title shows the system share sheet; this start expects an
        // Activity context, which the null fallback supplies.
        tmpctx.startActivity(Intent.createChooser(intent, null));
    }

    /*
    广告加载显示
     */
    public static boolean showAdvertisement(final Activity activity, final String placementName, final ViewGroup container, final AdvertListener listener, final String callbackObjectName) {
        if (placementName == null) {
            XgzzUtils.log(3, TAG, "showAdvertisement with null placement name");
            return false;
        }

        XgzzUtils.log(1, TAG, "showAdvertisement with placement name " + placementName);

        AdvertPlacement pm = AdConfigManager.getInstance().getPlacement(placementName);

        if (pm != null) {
            if (pm.canLoad()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mainThread_showAdvertisement(activity, placementName, container, listener, callbackObjectName);
                    }
                });
            } else {
                return false;
            }
        } else {
            XgzzUtils.log(3, TAG,"showAdvertisement can not find placement");
            return false;
        }

        // true means the show was posted to the main thread; whether an ad actually appears is
        // reported later through the listener or Unity messages.
        return true;
    }
}
