/*
 * Manages one ad placement that fans out to several vendor ad controllers and presents them to the
 * app as a single unit. addController builds one controller per config entry, chosen by the
 * entry's source and this placement's type. load asks every controller to fetch, while loadAndShow
 * and show pick a single controller by the rotation rule. Controllers report back through the
 * AdvertControllerListener methods, which update the shared state and retry counter and forward
 * events to the app's AdvertListener. On a load error the next controller in list order is tried
 * on the handler, until the retry count reaches the number of controllers.
 */
package com.talvitix.commons.advert;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.talvitix.commons.XgzzSdk;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.commons.advert.admob.AdmobBannerController;
import com.talvitix.commons.advert.admob.AdmobInterstitialController;
import com.talvitix.commons.gdtads.GdtBannerController;
import com.talvitix.commons.gdtads.GdtInterstitialController;
import com.talvitix.commons.gdtads.GdtRewardVideoController;
import com.talvitix.commons.gdtads.GdtSplashController;
import com.talvitix.commons.gdtads.GdtFullVideoController;
import com.talvitix.commons.ads.meizu.MeizuBannerController;
import com.talvitix.commons.ads.meizu.MeizuInterstitialController;
import com.talvitix.commons.ads.meizu.MeizuNativeController;
import com.talvitix.commons.ads.meizu.MeizuSplashController;
import com.talvitix.commons.ads.tt.TtBannerController;
import com.talvitix.commons.ads.tt.TtExpressController;
import com.talvitix.commons.ads.tt.TtNativeController;
import com.talvitix.commons.ads.tt.TtFeedController;
import com.talvitix.commons.ads.tt.TtSplashController;
import com.talvitix.commons.advert.vivo.VivoBannerController;
import com.talvitix.commons.advert.vivo.VivoInterstitialController;
import com.talvitix.commons.advert.vivo.VivoNativeController;
import com.talvitix.commons.advert.vivo.VivoSplashController;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Receives the callbacks of every controller it creates, since each one is built with this
 * placement as its listener.
 */
public class AdvertPlacement implements AdvertControllerListener {

    private boolean enabled;
    /**
     * Passed unchanged as the fourth constructor argument of every controller built in
     * addController.
     */
    private boolean preload;
    // 1: rotate from the last shown controller, 2: random
    private int showType;
    /**
     * Minimum app run count before load, loadAndShow or show are allowed, and zero or less turns
     * the check off; with 3, any run count below 3 is refused.
     */
    private int validLaunchTimes;
    /**
     * Chooses the controller class in addController; 1, 2, 3, 5 and 6 are handled depending on the
     * source, and any other value adds nothing.
     */
    private int placementType;
    /**
     * Also keys the persisted last-shown index (last_show_index_ plus this id), so each placement
     * rotates on its own.
     */
    private String placementId;
    // 1: loading, 2: loaded, -1: load error
    private int state = 0;
    /**
     * Order is the order of addController calls; positions drive rotation, failover and the
     * persisted last-shown index.
     */
    private ArrayList<AdvertController> controllers;
    /**
     * Bound to the constructing thread; loadNext posts the next controller's load to it.
     */
    private Handler handler;
    /**
     * Replaced on every startLoad and on each show that passes its checks, so only the most recent
     * caller receives events.
     */
    private AdvertListener listener;
    /**
     * Counts failovers since the last load success, finish or give-up, and is compared against the
     * controller count in loadNext.
     */
    private int retryCount;
    /**
     * These three hold the failed controller's activity, container and pending-show flag, set in
     * loadNext just before the task for the next controller is posted with this placement.
     */
    Activity activity;
    ViewGroup container;
    boolean fullScreen;

    /**
     * Uses the no-argument Handler constructor, so it must run on a thread with a Looper, such as
     * the main thread. The list starts empty, and canLoad refuses until addController has added a
     * controller.
     */
    protected AdvertPlacement(int placementType, String placementId, int showType, int validLaunchTimes, boolean enabled, boolean preload) {
        this.placementType = placementType;
        this.placementId = placementId;
        this.showType = showType;
        this.validLaunchTimes = validLaunchTimes;
        this.enabled = enabled;
        this.preload = preload;
        this.handler = new Handler();
        controllers = new ArrayList<AdvertController>();
    }

    /**
     * Wraps to 0 after the last controller: with three controllers, 2 gives 0.
     */
    private int nextIndex(int index) {
        int next = index + 1;
        if (next >= controllers.size())
            next = 0;
        return next;
    }

    /**
     * Type 2 picks a uniform random slot. Type 1 continues after the index saved by onAdShowed:
     * with three controllers, saved 1 gives 2 and saved 2 gives 0. A saved value outside
     * 0..size-1, or any other type, gives 0.
     */
    private int getCurrentShowIndex() {
        int index = 0;
        switch (this.showType) {
        case 2:
            index = (int)(Math.random() * controllers.size());
            break;
        case 1:
            int lastIndex = XgzzUtils.getConfigInt(XgzzSdk.getAppContext(), "last_show_index_" + placementId);
            if (lastIndex >= 0 && lastIndex < controllers.size()) {
                index = nextIndex(lastIndex);
            }
            break;
        default:
            break;
        }
        XgzzUtils.log(1, "AdvertPlacement", "getCurrentShowIndexByShowType type " + this.showType + " index " + index);
        return index;
    }

    /**
     * Builds at most one controller from a config entry with the keys source, adid and fvadid, and
     * appends it to the list. Entries with an empty source or adid, or whose source has no vendor
     * app id registered in AdConfigManager, are logged and dropped. Source names are matched
     * exactly, case included.
     */
    public void addController(JSONObject jsonObject) {
        String source = jsonObject.optString("source");
        String adId = jsonObject.optString("adid");
        String secondId = jsonObject.optString("fvadid");
        AdConfigManager manager = AdConfigManager.getInstance();
        AdvertController controller = null;
        if (XgzzUtils.isNullOrEmpty(source) || XgzzUtils.isNullOrEmpty(adId)) {
            XgzzUtils.log(3, "AdvertPlacement", "addAdvertController param invalid");
            return;
        }

        // A vendor must be set up before its controllers are built.
        if (manager.getVendorAppId(source) == null) {
            XgzzUtils.log(3, "AdvertPlacement", "addAdvertController not init");
            return;
        }

        if (source.equals("TT")) {
            switch (this.placementType) {
            case 1:

                controller = new TtSplashController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 2:

                controller = new TtBannerController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 3:
                // For TT type 3, a non-empty fvadid selects the express controller instead of the
                // native one.
                if (XgzzUtils.isNullOrEmpty(secondId)) {
                    controller = new TtNativeController(this.placementId, source, jsonObject, this.preload, this);
                } else {
                    controller = new TtExpressController(this.placementId, source, jsonObject, this.preload, this);
                }
                break;
            case 5:

                controller = new TtFeedController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 6:

                controller = new TtExpressController(this.placementId, source, jsonObject, this.preload, this);
                break;
            default:
                XgzzUtils.log(3, "AdvertPlacement", "addAdvertController TT unknow type " + this.placementType);
                break;
            }
        } else if (source.equals("GDT")) {
            switch (this.placementType) {
            case 1:
                controller = new GdtSplashController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 2:
                controller = new GdtBannerController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 3:
                controller = new GdtInterstitialController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 5:
                controller = new GdtRewardVideoController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 6:
                controller = new GdtFullVideoController(this.placementId, source, jsonObject, this.preload, this);
                break;
            default:
                XgzzUtils.log(3, "AdvertPlacement", "addAdvertController GDT unknow type " + this.placementType);
                break;
            }
        } else if (source.equals("Admob")) {
            // Admob handles only types 2 and 3.
            switch (this.placementType) {
            case 2:
                controller = new AdmobBannerController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 3:
                controller = new AdmobInterstitialController(this.placementId, source, jsonObject, this.preload, this);
                break;
            default:
                XgzzUtils.log(3, "AdvertPlacement", "addAdvertController TT unknow type " + this.placementType);
                break;
            }
        } else if (source.equals("vivo")) {
            switch (this.placementType) {
            case 1:

                controller = new VivoSplashController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 2:

                controller = new VivoBannerController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 3:
                controller = new VivoInterstitialController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 5:

                controller = new VivoNativeController(this.placementId, source, jsonObject, this.preload, this);
                break;
            default:
                XgzzUtils.log(3, "AdvertPlacement", "addAdvertController vivo unknow type " + this.placementType);
                break;
            }
        } else if (source.equals("meizu")) {
            switch (this.placementType) {
            case 1:

                controller = new MeizuSplashController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 2:

                controller = new MeizuBannerController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 3:
                controller = new MeizuInterstitialController(this.placementId, source, jsonObject, this.preload, this);
                break;
            case 5:

                controller = new MeizuNativeController(this.placementId, source, jsonObject, this.preload, this);
                break;
            default:
                XgzzUtils.log(3, "AdvertPlacement", "addAdvertController GDT unknow type " + this.placementType);
                break;
            }
        } else {
            XgzzUtils.log(3, "AdvertPlacement", "addAdvertController unknow source " + source);
        }
        // An unsupported source and type pair leaves controller null and the list unchanged.
        if (controller != null) {
            controllers.add(controller);
        }
    }

    /**
     * A success from any controller marks the whole placement loaded and clears the failover
     * count.
     */
    @Override
    public void onAdLoaded(AdvertController controller) {
        this.state = 2;
        this.retryCount = 0;
        if (listener != null) {
            listener.onAdLoaded(placementType, placementId);
        }
        XgzzUtils.log(1, "AdvertPlacement", "onAdLoaded " + this.placementId + " state " + this.state);
    }

    /**
     * Resets only the failover count; state is left unchanged.
     */
    @Override
    public void onAdFinished(AdvertController controller) {
        this.retryCount = 0;
        if (listener != null) {
            listener.onAdFinished(placementType, placementId);
        }
    }

    @Override
    public void onAdClicked(AdvertController controller) {
        if (listener != null) {
            listener.onAdClicked(placementType, placementId);
        }
    }

    /**
     * Saves the shown controller's position so that showType 1 starts from the following
     * controller next time.
     */
    @Override
    public void onAdShowed(AdvertController controller) {
        if (listener != null) {
            listener.onAdShowed(placementType, placementId);
        }
        int index = indexOf(controller);
        if (index >= 0)
            XgzzUtils.putConfigInt(XgzzSdk.getAppContext(), "last_show_index_" + placementId, index);
    }

    /**
     * An error reaches the app only when loadNext declines to try another controller; intermediate
     * failures are absorbed.
     */
    @Override
    public void onAdError(AdvertController controller, String error) {
        if (!loadNext(controller)) {
            this.state = -1;
            if (listener != null) {
                listener.onAdError(placementType, placementId, error);
            }
        }
    }

    @Override
    public void onAdRewarded(AdvertController controller, String name, int amount) {
        if (listener != null) {
            listener.onAdRewarded(this.placementType, this.placementId, name, amount);
        }
    }

    /**
     * Matches with isSameAs rather than reference equality, and returns -1 when no controller
     * matches.
     */
    private int indexOf(AdvertController controller) {
        int size = controllers.size();
        for (int i = 0; i < size; i++) {
            if (controllers.get(i).isSameAs(controller))
                return i;
        }
        return -1;
    }

    /**
     * retryCount is increased before the check, so with three controllers the first two errors
     * each move on to the next controller, and the third gives up and resets the count to 0. With
     * one controller the first error gives up. The next index wraps the same way as nextIndex.
     */
    private boolean loadNext(AdvertController controller) {
        int size = controllers.size();
        this.retryCount++;
        if (this.retryCount >= size) {
            XgzzUtils.log(3, "AdvertPlacement", "loadnext retry enough time " + this.retryCount);
            this.retryCount = 0;
            return false;
        }

        int index = indexOf(controller);
        if (index < 0) {
            XgzzUtils.log(3, "AdvertPlacement", "loadnext retry can not find related controller");
            return false;
        }
        int nextIndex = index + 1;
        if (nextIndex >= size) {
            nextIndex = 0;
        }
        AdvertController nextController = controllers.get(nextIndex);
        // Captured before posting, so the next controller can take over the failed one's activity,
        // container and pending-show flag.
        this.activity = controller.getActivity();
        this.container = controller.getContainer();
        this.fullScreen = controller.isPendingShow();
        // Posted rather than run directly, so the new load does not start inside the failing
        // controller's callback.
        handler.post(new AdvertCallbackTask(this, nextController));
        return true;
    }

    /**
     * Shared by load and loadAndShow. While state is 1, a repeat call returns true and sends no
     * new request, though the listener is still replaced.
     */
    private boolean startLoad(Activity activity, ViewGroup container, AdvertListener listener, boolean ifShow) {
        if (!canLoad())
            return false;
        this.listener = listener;
        if (this.state == 1) {
            XgzzUtils.log(1, "AdvertPlacement", "loading...");
            return true;
        }
        boolean success = false;
        this.state = 1;

        // Show mode loads only the rotation-chosen controller. Plain load asks every controller
        // and succeeds if any of them accepts; the non-short-circuit |= ensures each controller's
        // load is called.
        if (ifShow) {
            int index = getCurrentShowIndex();
            XgzzUtils.log(1, "AdvertPlacement", "load and show get index " + index);
            success = controllers.get(index).loadAndShow(activity, container);
        } else {
            for (AdvertController controller : controllers) {
                success |= controller.load(activity, container);
            }
        }
        // State -1 lets a later call start a fresh load instead of being caught by the loading
        // check.
        if (!success)
            this.state = -1;
        return success;
    }

    /**
     * Checks, in order, that the placement is enabled, that the launch-count threshold is met and
     * that the controller list is non-empty.
     */
    public boolean canLoad() {
        if (!this.enabled) {
            XgzzUtils.log(3, "AdvertPlacement", "AdvertPlacement loadAndShow with ifShow false");
            return false;
        }
        if (this.validLaunchTimes > 0 && XgzzUtils.getAppRunCount() < this.validLaunchTimes) {
            XgzzUtils.log(5, "AdvertPlacement", "AdvertPlacement loadAndShow with invalid launch time, validtime " + this.validLaunchTimes + " launchtimes " + XgzzUtils.getAppRunCount());
            return false;
        }
        int size = controllers.size();
        if (size <= 0) {
            XgzzUtils.log(3, "AdvertPlacement", "load no controller " );
            return false;
        }
        return true;
    }

    public boolean load(Activity activity, ViewGroup container, AdvertListener listener) {
        XgzzUtils.log(1, "AdvertPlacement", "load " + this.placementId + " state " + this.state);
        return startLoad(activity, container, listener, false);
    }

    public boolean loadAndShow(Activity activity, ViewGroup container, AdvertListener listener) {
        return startLoad(activity, container, listener, true);
    }

    /**
     * Requires placement state 2 and at least one controller still reporting loaded, because a
     * controller may have lost its ad after the placement was marked loaded.
     */
    public boolean isLoaded() {
        int size = controllers.size();
        XgzzUtils.log(1, "AdvertPlacement", "isLoaded " + this.placementId + " state " + this.state);
        if (size <= 0) {
            XgzzUtils.log(3, "AdvertPlacement", "isLoaded no controller ");
            return false;
        }
        if (this.state == 2) {
            boolean isLoaded = false;
            for (AdvertController controller : controllers) {
                isLoaded |= controller.isLoaded();
            }
            return isLoaded;
        } else {
            XgzzUtils.log(3, "AdvertPlacement", "isLoaded with state " + this.state + " is not loaded");
            return false;
        }
    }

    /**
     * Repeats canLoad's enabled and launch checks, with isLoaded standing in for the empty-list
     * check. The listener is replaced only after these checks pass.
     */
    public boolean show(Activity activity, ViewGroup container, AdvertListener listener) {
        if (!this.enabled) {
            XgzzUtils.log(3, "AdvertPlacement", "AdvertPlacement show with ifShow false");
            return false;
        }
        if (this.validLaunchTimes > 0 && XgzzUtils.getAppRunCount() < this.validLaunchTimes) {
            XgzzUtils.log(5, "AdvertPlacement", "AdvertPlacement show with invalid launch time, validtime " + this.validLaunchTimes + " launchtimes " + XgzzUtils.getAppRunCount());
            return false;
        }

        if (!this.isLoaded()) {
            XgzzUtils.log(3, "AdvertPlacement", "AdvertPlacement show isLoaded false");
            return false;
        }
        this.listener = listener;
        int index = getCurrentShowIndex();
        AdvertController controller = null;
        int start = 0;
        // Starts at the rotation index and walks forward with wrap-around, trying each controller
        // once: with three controllers and start index 1 it checks 1, 2 and then 0, and fails if
        // none is loaded.
        while (true) {
            controller = controllers.get(index);
            if (controller.isLoaded()) {
                break;
            }
            index = nextIndex(index);
            start++;
            if (start >= controllers.size()) {
                XgzzUtils.log(3, "AdvertPlacement", "AdvertPlacement show isLoaded true but nothing isloaded, maybe some cache timeout");
                return false;
            }
        }
        return controller.show(activity, container);
    }
}
