/*
 * Requests a Meizu splash ad through the shared advert controller. load constructs a SplashAd with
 * the container and a MeizuSplashListener, and from then on the SDK's callbacks drive loaded,
 * shown, clicked and dismissed. No SplashAd reference is kept here.
 */
package com.talvitix.commons.ads.meizu;

import android.app.Activity;
import android.view.ViewGroup;

import com.meizu.ads.splash.SplashAd;
import com.talvitix.commons.advert.AdvertController;
import com.talvitix.commons.advert.AdvertControllerListener;

import org.json.JSONObject;

public class MeizuSplashController extends AdvertController {
    public MeizuSplashController(String _placementId, String _tag, JSONObject _config, boolean _useCustomId,
                                 AdvertControllerListener _listener) {
        super(_placementId, _tag, _config, _useCustomId, _listener);
        type = 1;
        source = "meizu";
        tag = "AdvertMZSplashCtl";
    }

    @Override
    public boolean load(Activity activity, ViewGroup group) {
        if (!super.load(activity, group)) return false;
        // State 1 is set just before the request, so a repeated load while it holds returns true
        // without constructing another SplashAd.
        if (state == 1) return true;
        state = 1;

        MeizuSplashListener listener = new MeizuSplashListener(this);
        // The SplashAd already holds the container and listener when it is constructed, so its
        // events reach the controller only through MeizuSplashListener.
        new SplashAd(activity, group, getAdId(), listener);
        onRequest();
        return true;
    }

    @Override
    public boolean reset(Activity activity, ViewGroup group) {
        return super.reset(activity, group);
    }

    @Override
    public boolean show(Activity activity, ViewGroup group) {
        if (!super.show(activity, group)) return false;
        state = 3;
        // Both paths through show return false. When the base check passes, state still becomes 3
        // first.
        return false;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }
}
