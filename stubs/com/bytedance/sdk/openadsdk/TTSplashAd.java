// Stand-in for the TT (Pangle) ad SDK: a splash with a blank view that shows and times over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = new View(context);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Handing out the view counts as showing it: the listener set by then hears show, then time-over. */
    public View getSplashView() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) {
                listener.onAdShow(view, 0);
            }
        });
        main.post(() -> {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        });
        return view;
    }
}
