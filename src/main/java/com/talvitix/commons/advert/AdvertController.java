/*
 * Base for one ad unit within a placement. It resolves its ad id from its JSON entry and tracks
 * load state, show count and load time. It turns events such as onLoaded, onShowed, onError,
 * onFinished, onClicked, onRewarded and onDislike into report events plus AdvertControllerListener
 * calls. The base load, show, hide and reset only store the activity and container. Full-screen
 * types 3, 5 and 6 get extra handling: isLoaded expires them after loadSeconds and posts a
 * ReloadTask, and onShowed reloads once the show limit is reached.
 */
package com.talvitix.commons.advert;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;
import android.view.ViewGroup;

import com.talvitix.commons.XgzzReporter;
import com.talvitix.commons.XgzzSdk;
import com.talvitix.commons.XgzzUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class AdvertController {

    protected int type;
    protected String placementId;
    protected String source;
    protected String adId;
    protected String customAdId;
    protected String name;
    protected String tag;
    protected String appTitle;
    protected String appDesc;
    /**
     * Set on each onLoaded; isLoaded measures cache age from it.
     */
    protected Date loadedAt;
    /**
     * Reset to 0 on each load, incremented in onShowed, and compared with maxShowTimes.
     */
    protected int showCount;
    /**
     * Values used here are 1 (read as loading in onError), 2 after load, 5 after show, and -1
     * after error; isLoaded treats 2 and above as loaded.
     */
    protected int state;
    /**
     * Cache lifetime in seconds from "loadSecond"; 0 or a missing key disables expiry.
     */
    protected int loadSeconds;
    /**
     * Show limit from "showTimes"; 0 or a missing key turns off the reload after showing.
     */
    protected int maxShowTimes;
    protected boolean useCustomId;
    protected JSONObject config;
    protected AdvertControllerListener listener;
    public Activity activity;
    public ViewGroup container;
    /**
     * Set by loadAndShow and cleared by onShowed, onFinished and onError.
     */
    public boolean pendingShow;

    /**
     * Bound to the main looper, so ReloadTask runs on the UI thread whatever thread isLoaded was
     * called from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * config must be assigned before resolveAdId runs. AdConfigManager must already exist, because
     * the no-argument getInstance returns null otherwise.
     */
    protected AdvertController(String placementId, String tagId, JSONObject config, boolean useCustomId, AdvertControllerListener listener) {
        this.placementId = placementId;
        this.tag = tagId;
        this.config = config;
        this.adId = resolveAdId();
        this.loadSeconds = config.optInt("loadSecond");
        this.maxShowTimes = config.optInt("showTimes");
        this.useCustomId = useCustomId;
        this.listener = listener;
        this.appTitle = AdConfigManager.getInstance().getAppName();
        this.appDesc = XgzzSdk.getAppDesc();
    }

    /**
     * Report payload: the ad id (the custom id when enabled), the device id and the current state
     * as text, plus stringValue only when it is non-null.
     */
    private HashMap<String, String> buildParams(String stringValue) {
        HashMap<String, String> params = new HashMap<>();
        params.put("adID", getAdId());
        params.put("deviceID", XgzzUtils.getAndroidId());
        params.put("state", "" + state);
        if (stringValue != null) {
            params.put("stringValue", stringValue);
        }
        return params;
    }

    /**
     * Example: source "TT", type 3 and suffix "onAdClick" give "TT-Interstitial_onAdClick"; a null
     * suffix gives "TT-Interstitial".
     */
    private String eventName(String suffix) {
        String event = source + "-" + AdConfigManager.typeName(type);
        if (suffix != null) {
            event += "_" + suffix;
        }
        return event;
    }

    private String getName() {
        return name;
    }

    private void scheduleReload() {
        handler.post(new ReloadTask(this));
    }

    /**
     * Tries the channel-specific id first. Channel "Demo" looks up "adid_demo" and falls back to
     * "adid" when that key is missing or empty.
     */
    private String resolveAdId() {
        String channel = XgzzSdk.getChannel().toLowerCase();
        String key = "adid_" + channel;
        XgzzUtils.log(1, "AdvertBaseController", " get id channel tag " + key);
        String id = config.optString(key);
        if (XgzzUtils.isNullOrEmpty(id)) {
            id = config.optString("adid");
            XgzzUtils.log(1, "AdvertBaseController", " get id default " + id);
        } else {
            XgzzUtils.log(1, "AdvertBaseController", " get id channel " + id);
        }
        return id;
    }

    /**
     * Picks the candidate whose width/height ratio is closest to the screen's; ties keep the
     * earlier entry because the comparison is strict. Example: a 1080x2340 screen has ratio 0.46,
     * and the nearest is 1080x1920 at 0.5625. With no activity, or a zero-size display, the first
     * entry is returned.
     */
    protected Size pickSize(Activity activity) {
        ArrayList<Size> sizes = new ArrayList<>();
        sizes.add(new Size(1080, 1920));
        sizes.add(new Size(1242, 1863));
        sizes.add(new Size(1200, 1600));
        sizes.add(new Size(1280, 1530));
        sizes.add(new Size(1280, 755));

        int screenWidth = 0;
        int screenHeight = 0;
        float screenRatio = 0.0F;
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
            screenRatio = (float) screenWidth / (float) screenHeight;
        }

        Size picked = null;
        if (screenWidth > 0 && screenHeight > 0) {
            // A candidate is taken only when its gap is below the best so far, starting from 10.
            float diff = 10.0F;
            for (Size size : sizes) {
                float currentDiff = Math.abs(screenRatio - (float) size.getWidth() / (float) size.getHeight());
                if (diff > currentDiff) {
                    diff = currentDiff;
                    picked = size;
                }
            }
        } else {
            picked = sizes.get(0);
        }
        return picked;
    }

    public void onClicked() {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + type + " source " + source + " baseOnClicked ");

        HashMap<String, String> params = buildParams(null);
        XgzzReporter.reportEvent(activity, eventName("onAdClick"), params, "umeng");

        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    /**
     * The dislike is reported either way, but the listener gets onAdFinished only when a selection
     * is given.
     */
    public void onDislike(String selectedContent) {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + type + " source " + source + " baseOnDislike " + selectedContent);

        HashMap<String, String> params = buildParams(selectedContent);
        XgzzReporter.reportEvent(activity, eventName("onSelected_dislike"), params, "umeng");

        if (selectedContent != null && listener != null) {
            listener.onAdFinished(this);
        }
    }

    /**
     * The type parameter shadows the field, hence this.type in the log; the reward name and amount
     * reach the listener unchanged.
     */
    public void onRewarded(String type, int amount) {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " baseOnRewarded ");

        HashMap<String, String> params = buildParams(null);
        XgzzReporter.reportEvent(activity, eventName("onAdRewarded"), params, "umeng");

        if (listener != null) {
            listener.onAdRewarded(this, type, amount);
        }
    }

    /**
     * Null arguments keep the previously stored activity and container, so a later ReloadTask can
     * still use them.
     */
    public boolean load(Activity activity, ViewGroup container) {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " load called");

        if (activity != null) {
            this.activity = activity;
        }
        if (container != null) {
            this.container = container;
        }
        return true;
    }

    /**
     * Base versions of hide and reset only record the arguments, as load does.
     */
    public boolean hide(Activity activity, ViewGroup container) {
        return keep(activity, container);
    }

    public boolean reset(Activity activity, ViewGroup container) {
        return keep(activity, container);
    }

    private boolean keep(Activity activity, ViewGroup container) {
        if (activity != null) {
            this.activity = activity;
        }
        if (container != null) {
            this.container = container;
        }
        return true;
    }

    public boolean preload(Activity activity, ViewGroup container) {
        return load(activity, container);
    }

    public boolean destroy() {
        return true;
    }

    /**
     * Compares type, source and the channel-resolved adId, but not the custom id.
     */
    public boolean isSameAs(AdvertController controller) {
        return type == controller.type && source.equals(controller.source) && adId.equals(controller.adId);
    }

    /**
     * The report goes out before state becomes 2, so its state field shows the value from before
     * the load. Resetting showCount starts the show limit afresh for the new ad.
     */
    public void onLoaded() {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " baseOnLoaded ");

        HashMap<String, String> params = buildParams(null);
        XgzzReporter.reportEvent(activity, eventName("onAdReady"), params, "umeng");

        loadedAt = new Date();
        showCount = 0;
        state = 2;

        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void onError(String stringValue) {
        XgzzUtils.log(3, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " baseOnError " + stringValue
                + " appid " + AdConfigManager.getInstance().getVendorAppId(source) + " posid " + getAdId());

        HashMap<String, String> params = buildParams(stringValue);
        // Chosen before state is set to -1 below, so a failure during loading is reported as
        // onAdFailed_Loading.
        String stateName = state == 1 ? "Loading" : "OtherState";
        XgzzReporter.reportEvent(activity, eventName("onAdFailed_" + stateName), params, "umeng");

        state = -1;
        if (listener != null) {
            listener.onAdError(this, stringValue);
        }
        pendingShow = false;
    }

    /**
     * For types 3, 5 and 6, an ad that is already loaded is shown; otherwise, and for every other
     * type, load is called. The arguments are passed on as given, possibly null, and the base
     * methods then keep the stored values.
     */
    public boolean loadAndShow(Activity activity, ViewGroup container) {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " loadandshow called");

        if (activity != null) {
            this.activity = activity;
        }
        if (container != null) {
            this.container = container;
        }
        // Records that a show was requested; onShowed, onFinished and onError clear it.
        pendingShow = true;

        // interstitial, reward video and full video are shown directly when already loaded
        if (type == 3 || type == 5 || type == 6) {
            return isLoaded() ? show(activity, container) : load(activity, container);
        }
        return load(activity, container);
    }

    /**
     * Reports a request event only and leaves state unchanged.
     */
    protected void onRequest() {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " baseOnRequest");
        HashMap<String, String> params = buildParams(null);
        XgzzReporter.reportEvent(activity, eventName("request"), params, "umeng");
    }

    public void onFinished(String stringValue) {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " baseOnFinish " + stringValue);

        HashMap<String, String> params = buildParams(stringValue);
        XgzzReporter.reportEvent(activity, eventName("onAdClosed"), params, "umeng");

        if (listener != null) {
            listener.onAdFinished(this);
        }
        // Cleared after the listener runs, so isPendingShow still returns true inside
        // onAdFinished.
        pendingShow = false;
    }

    /**
     * Displays nothing itself. It stores the arguments and returns isLoaded(), which for
     * full-screen types may queue a reload and return false.
     */
    public boolean show(Activity activity, ViewGroup container) {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " show called");

        if (activity != null) {
            this.activity = activity;
        }
        if (container != null) {
            this.container = container;
        }

        return isLoaded();
    }

    public void onShowed() {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " baseOnShowed showTimes " + (this.showCount + 1) + " validShowtime " + this.maxShowTimes);

        HashMap<String, String> params = buildParams(null);
        XgzzReporter.reportEvent(activity, eventName("onAdShow"), params, "umeng");

        // State 5 still counts as loaded, so the same cached ad can be shown again until the show
        // limit or cache time is reached.
        state = 5;
        showCount++;
        pendingShow = false;

        if (listener != null) {
            listener.onAdShowed(this);
        }

        // Example: with showTimes 1, the first show makes showCount 1, which meets the limit and
        // starts a load at once; with 0, no reload happens here.
        if (type == 3 || type == 5 || type == 6) {
            if (maxShowTimes > 0 && maxShowTimes <= showCount) {
                XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " showDate touch, reload");
                load(activity, container);
            }
        }
    }

    protected Activity getActivity() {
        return activity;
    }

    protected ViewGroup getContainer() {
        return container;
    }

    /**
     * The custom id is used only when useCustomId is set and customAdId is non-empty.
     */
    protected String getAdId() {
        return useCustomId && !XgzzUtils.isNullOrEmpty(customAdId) ? customAdId : adId;
    }

    protected boolean isPendingShow() {
        return pendingShow;
    }

    /**
     * Non-full-screen types only check state. For full-screen types, a false result always comes
     * with a ReloadTask already posted, whether the ad was never loaded or has expired.
     */
    public boolean isLoaded() {
        XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " isload called");

        if (type != 3 && type != 5 && type != 6) {
            if (state < 2) {
                XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " isload called state is not loaded " + state);
                return false;
            }
            return true;
        }

        if (state < 2) {
            XgzzUtils.log(1, "AdvertBaseController", getName() + " type " + this.type + " source " + source + " isload called state is not loaded " + state);
            scheduleReload();
            return false;
        }

        // a cached ad older than loadSeconds is reloaded
        if (loadSeconds > 0 && loadedAt != null) {
            // Counts whole seconds since load, using integer division. Example: loadSeconds 1800
            // and 1800999 ms elapsed give 1800, still valid; 1801000 ms gives 1801, which is past
            // the limit and triggers a reload.
            long interval = (new Date().getTime() - loadedAt.getTime()) / 1000L;
            if (loadSeconds - interval < 0L) {
                XgzzUtils.log(3, "AdvertBaseController", "adver isLoaded " + getName() + " type " + this.type + " source " + source + " CacheTime touch, reload");
                scheduleReload();
                return false;
            }
            return true;
        }

        return true;
    }
}
