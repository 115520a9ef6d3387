/*
 * Tests that the launch of XGZZUnityPlayerActivity and XGZZUnityManager.getGlobalConfig fetch the
 * global config from a local GbConfigServer and keep it under "gb_config". setUp resets static
 * state, points the talvitix.gbconfig.url property at the server and captures System.out. The
 * server prints one "GetGBConfig <status> <fields>" line for each request, and awaitServer counts
 * those lines to know when an answer went out. tearDown puts stdout and the property back and
 * stops the server.
 */
package com.talvitix.unity.interf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import appserver.GbConfigServer;

import com.talvitix.StaticState;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.unity.interf.activity.XGZZUnityPlayerActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalConfigTest {
    /**
     * The server swaps this "x" for the channel the request carries, so the stored channel shows
     * what the client sent.
     */
    private static final String SERVED = "{\"channel\":\"x\",\"appname\":\"Served\",\"uselocal\":false}";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream originalOut = System.out;
    private final String originalUrl = System.getProperty("talvitix.gbconfig.url");
    private GbConfigServer server;

    @Before
    public void setUp() throws Exception {
        StaticState.reset();
        XgzzUtils.setAppContext(context);
        // This id is what the request must send as did, which the first test checks.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Port 0 lets the server bind any free port; url() then reports the one it got.
        server = new GbConfigServer(SERVED, 0);
        System.setProperty("talvitix.gbconfig.url", server.url());
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void tearDown() {
        System.setOut(originalOut);
        System.setProperty("talvitix.gbconfig.url", originalUrl);
        server.stop();
    }

    /** Idles the main looper until the server answered and Volley handed the answer on. */
    private void awaitServer(int requests) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Splitting with limit -1 gives one piece more than there are printed lines; one line
        // gives 2 pieces, so awaitServer(1) waits until the length exceeds 1, for at most 10
        // seconds.
        while (out.toString().split("GetGBConfig", -1).length <= requests && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The answer is handed on through the main looper, so the looper is idled 25 times, 20 ms
        // apart, after the line appears.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aLaunchStoresTheServersAnswerForLaterCalls() throws Exception {
        Robolectric.buildActivity(XGZZUnityPlayerActivity.class).setup();
        // The channel is set at launch, before any server answer has been handled.
        assertEquals("vivo_AS", XGZZUnityInfo.channel);
        awaitServer(1);

        assertTrue(out.toString().contains("GetGBConfig 200"));
        assertTrue(out.toString().contains("did=device-1"));
        String stored = XgzzUtils.getConfigString(context, "gb_config");
        assertEquals("Served", new JSONObject(stored).getString("appname"));
        // The server echoes the channel it was sent, so vivo_AS here shows the request carried it.
        assertEquals("vivo_AS", new JSONObject(stored).getString("channel"));
        assertEquals(stored, XGZZUnityManager.getGlobalConfig(context));
    }

    @Test
    public void uselocalAsksNothing() throws Exception {
        XgzzUtils.putConfigString(context, "gb_config", "{\"channel\":\"x\",\"uselocal\":true}");
        XGZZUnityManager.getGlobalConfig(context);
        awaitServer(0);
        // The output is still empty, so no request reached the server.
        assertEquals("", out.toString());
    }

    @Test
    public void anIdenticalOrFailedAnswerLeavesTheStoredCopy() throws Exception {
        XgzzUtils.putConfigString(context, "gb_config", SERVED);
        String first = XGZZUnityManager.getGlobalConfig(context);
        awaitServer(1);
        // An answer identical to the stored text leaves getGlobalConfig returning the very same
        // String object.
        assertSame(first, XGZZUnityManager.getGlobalConfig(context));

        StaticState.reset();
        String noChannel = "{\"uselocal\":false}";
        XgzzUtils.putConfigString(context, "gb_config", noChannel);
        XGZZUnityManager.getGlobalConfig(context);
        // The output still holds the first request's line, so the second request makes 2.
        awaitServer(2);
        // The stored config has no channel, so the request lacks that field and gets a 400; the
        // stored copy must stay as it was.
        assertTrue(out.toString().contains("GetGBConfig 400"));
        assertEquals(noChannel, XgzzUtils.getConfigString(context, "gb_config"));
    }
}
