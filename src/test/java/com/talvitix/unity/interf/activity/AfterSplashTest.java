/*
 * Tests which third-party SDKs XGZZUnityPlayerActivity starts once the splash hands back its
 * result, chosen by the channel in the stored "gb_config". setUp resets static state and the stub
 * fields that record Bugly and vivo setup. It also grants the permissions XgzzSdk lists, so the
 * splash does not stop to ask for them. launchThroughSplash plays Android's part: it starts the
 * splash from the intent the player launched for a result, idles the looper, then delivers the
 * splash's result code back to the player.
 */
package com.talvitix.unity.interf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talvitix.StaticState;
import com.talvitix.commons.XgzzSdk;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.unity.interf.XGZZUnityInfo;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AfterSplashTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StaticState.reset();
        Bugly.applicationContext = null;
        VivoUnionSDK.appId = null;
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(XgzzSdk.getRequiredPermissions(null).toArray(new String[0]));
    }

    /** Launches, runs the splash it starts and hands its result back, as Android does. */
    private ActivityController<XGZZUnityPlayerActivity> launchThroughSplash() {
        ActivityController<XGZZUnityPlayerActivity> unity = Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup();
        Intent splashIntent = shadowOf(unity.get()).getNextStartedActivityForResult().intent;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Bugly is still unset after the splash has run but before its result arrives, so the SDK
        // starts only on that result.
        assertNull(Bugly.applicationContext);
        shadowOf(unity.get()).receiveResult(splashIntent, shadowOf(splash).getResultCode(), null);
        return unity;
    }

    @Test
    public void aStoreChannelStartsBuglyAfterTheSplash() {
        // Single quotes are turned into double quotes to give valid JSON; uselocal true keeps the
        // client from asking the server.
        XgzzUtils.putConfigString(context, "gb_config",
                "{'channel':'tt','umeng_appid':'um1','bugly_appid':'b1','uselocal':true}".replace('\'', '"'));
        launchThroughSplash();
        assertNotNull(Bugly.applicationContext);
        // With channel tt, Umeng gets the config's umeng_appid and channel, and vivo stays unset.
        assertEquals("um1", UMConfigure.sAppkey);
        assertEquals("tt", UMConfigure.sChannel);
        assertNull(VivoUnionSDK.appId);
    }

    @Test
    public void vivoAsSetsUpVivoUnionNotBuglyAndExitsThroughIt() {
        // No config is stored here, yet the launch still reports vivo_AS, and that channel sets up
        // vivo instead of Bugly.
        ActivityController<XGZZUnityPlayerActivity> unity = launchThroughSplash();
        assertEquals("vivo_AS", XGZZUnityInfo.channel);
        assertNull(Bugly.applicationContext);
        assertEquals("100000001", VivoUnionSDK.appId);

        // Tearing the activity down must reach vivo's exit path, which the activity logs as "vivo
        // onExitConfirm" under its adver tag.
        unity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("XGZZUnityPlayerActivity adver").stream()
                .anyMatch(log -> log.msg.equals("vivo onExitConfirm")));
    }

    @Test
    public void otherRequestCodesStartNothing() {
        XgzzUtils.putConfigString(context, "gb_config", "{'channel':'tt','bugly_appid':'b1','uselocal':true}".replace('\'', '"'));
        XGZZUnityPlayerActivity unity = Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup().get();
        // Request code 2 is not the one the splash is started with, so even a store channel config
        // starts no SDK.
        unity.onActivityResult(2, Activity.RESULT_OK, null);
        assertNull(Bugly.applicationContext);
    }
}
