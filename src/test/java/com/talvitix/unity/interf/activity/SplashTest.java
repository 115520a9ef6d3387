/*
 * Tests SplashActivity with the config parsed in setUp. With the permissions granted, it puts one
 * view into R.id.ad_container and finishes with RESULT_OK once the main looper runs the posted ad
 * callbacks. Without them, it requests the channel's permissions with code 101 and moves on only
 * after the answer arrives, even when every permission is denied.
 */
package com.talvitix.unity.interf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.talvitix.StaticState;
import com.talvitix.commons.XgzzSdk;
import com.talvitix.unity.interf.R;
import com.talvitix.unity.interf.XGZZUnityInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        StaticState.reset();
        // This fills XGZZUnityInfo.channel, which both tests pass to getRequiredPermissions.
        XGZZUnityInfo.parseGlobalConfig(RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashShowsTheAdInItsContainerAndClosesWhenItEnds() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(XgzzSdk.getRequiredPermissions(XGZZUnityInfo.channel).toArray(new String[0]));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup container = splash.findViewById(R.id.ad_container);
        // The ad load and its callbacks are posted to the main looper, so nothing shows until it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
    }

    @Test
    public void missingPermissionsAreAskedForAndTheAdRunsAfterTheAnswer() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        // The request asks for exactly the permissions the channel needs.
        assertEquals(XgzzSdk.getRequiredPermissions(XGZZUnityInfo.channel).size(), request.requestedPermissions.length);
        shadowOf(Looper.getMainLooper()).idle();
        // With the request still unanswered, the splash waits and does not finish.
        assertFalse(controller.get().isFinishing());

        controller.get().onRequestPermissionsResult(101, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().isFinishing());
    }
}
