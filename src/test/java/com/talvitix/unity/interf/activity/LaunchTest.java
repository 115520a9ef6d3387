/*
 * Tests what one launch of XGZZUnityPlayerActivity does at once: it sets the channel from the
 * config, updates the stored "app_run_count" and starts SplashActivity for a result with request
 * code 1. StaticState.reset before each test gives each launch a fresh start.
 */
package com.talvitix.unity.interf.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.talvitix.StaticState;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.unity.interf.XGZZUnityInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        StaticState.reset();
    }

    @Test
    public void launchReadsTheConfigCountsAndStartsTheSplash() {
        XGZZUnityPlayerActivity activity = Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup().get();

        assertEquals("vivo_AS", XGZZUnityInfo.channel);
        // A first launch with nothing stored leaves the count at 0, not 1.
        assertEquals(0, XgzzUtils.getConfigInt(activity, "app_run_count"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SplashActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
    }

    @Test
    public void launchCountGrowsByOneAndANegativeCountStartsAgain() {
        Context context = RuntimeEnvironment.getApplication();
        XgzzUtils.putConfigInt(context, "app_run_count", 4);
        Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup();
        assertEquals(5, XgzzUtils.getConfigInt(context, "app_run_count"));
        // XgzzUtils.getAppRunCount reports the same 5 that was stored.
        assertEquals(5, XgzzUtils.getAppRunCount());

        XgzzUtils.putConfigInt(context, "app_run_count", -3);
        Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup();
        // A stored -3 becomes 0 rather than -2, so a negative count starts over.
        assertEquals(0, XgzzUtils.getConfigInt(context, "app_run_count"));
    }
}
