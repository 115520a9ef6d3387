package com.talvitix.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.talvitix.commons.XgzzSdk;
import com.talvitix.unity.interf.XGZZUnityInfo;
import com.talvitix.unity.interf.XGZZUnityManager;
import com.talvitix.unity.interf.activity.SplashActivity;
import com.talvitix.unity.interf.activity.XGZZUnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric plays the Android host and this class plays Unity. It launches the game's
 * activity with the shipped assets, runs the splash it starts, hands its result back, then calls the
 * bridge as Unity's scripts would. What reaches Unity prints through the Unity stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        // A device has an ANDROID_ID; Robolectric's has none until it is given one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        XGZZUnityPlayerActivity unity = Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup().get();
        Intent splashIntent = shadowOf(unity).getNextStartedActivityForResult().intent;

        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(XgzzSdk.getRequiredPermissions(XGZZUnityInfo.channel).toArray(new String[0]));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("splash finished " + splash.get().isFinishing()
                + " result " + shadowOf(splash.get()).getResultCode());
        shadowOf(unity).receiveResult(splashIntent, shadowOf(splash.get()).getResultCode(), null);

        FrameLayout bannerView = new FrameLayout(unity);
        unity.addContentView(bannerView, new FrameLayout.LayoutParams(-1, -2));
        for (String placement : new String[] {"banner_position", "interstitial_position"}) {
            XGZZUnityManager.loadAdvertisement(null, placement, bannerView, null, "Canvas");
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("isLoadAdvertisement " + placement + " " + XGZZUnityManager.isLoadAdvertisement(placement));
            XGZZUnityManager.showAdvertisement(null, placement, bannerView, null, "Canvas");
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("banner views in the container " + bannerView.getChildCount());
    }
}
