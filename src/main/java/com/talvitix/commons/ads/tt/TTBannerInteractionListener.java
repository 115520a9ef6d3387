/*
 * Reports click, show and render results of a TT express banner to TtBannerController. On a
 * successful render it places the rendered view into the container that was given when show bound
 * this listener.
 */
package com.talvitix.commons.ads.tt;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvitix.commons.XgzzUtils;

class TTBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TtBannerController controller;
    final ViewGroup container;

    TTBannerInteractionListener(TtBannerController controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public void onAdClicked(View view, int i) {
        XgzzUtils.log(1, "TTBannerController", "Banner onAdClick");
        controller.onClicked();
    }

    @Override
    public void onAdShow(View view, int i) {
        XgzzUtils.log(1, "TTBannerController", "Banner onAdShow");
        // onShowed is reported here and also on render success.
        controller.onShowed();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        XgzzUtils.log(3, "TTBannerController", "Banner onRenderFail");
        // A render failure uses the same onError path as a load error.
        controller.onError(message);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        XgzzUtils.log(1, "TTBannerController", "Banner onRenderSuccess");
        controller.onShowed();
        // Clearing first leaves only the newly rendered view in the container and replaces any
        // banner left from an earlier render.
        container.removeAllViews();
        container.addView(view);
    }
}
