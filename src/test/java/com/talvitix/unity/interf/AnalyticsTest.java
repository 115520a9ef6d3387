/*
 * Checks that the bridge's report calls reach Umeng. A Robolectric shadow replaces MobclickAgent
 * and records each event name together with its parameters. The parameters are printed through a
 * TreeMap, so keys appear in sorted order and the expected strings stay fixed.
 */
package com.talvitix.unity.interf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talvitix.AdTestSupport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * instrumentedPackages makes Robolectric instrument the Umeng analytics package, which it needs
 * before it can apply the shadow to MobclickAgent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTest.UmengEvents.class, instrumentedPackages = "com.umeng.analytics")
public class AnalyticsTest {
    private AdTestSupport unity;

    /** Records the events that reach Umeng's MobclickAgent. */
    @Implements(MobclickAgent.class)
    public static class UmengEvents {
        /**
         * Static, so it outlives a single test, and setUp clears it first.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEventObject(Context context, String event, Map<String, Object> params) {
            // The TreeMap sorts the keys, so the text does not depend on HashMap ordering.
            events.add(event + " " + new java.util.TreeMap<>(params));
        }
    }

    @Before
    public void setUp() throws Exception {
        UmengEvents.events.clear();
        unity = new AdTestSupport("tt", "{'vendorList':[{'name':'TT','appid':'1'}],'placeList':["
                + "{'name':'b','type':'Banner','show':true,'adList':[{'source':'TT','adid':'a1'}]}]}");
    }

    @After
    public void tearDown() {
        unity.close();
    }

    @Test
    public void unityEventsReachUmengAsMaps() {
        // The expected map shows how the string is parsed. It is split on |, and each group takes
        // its key and value from its first two comma parts. b has no value and the empty tail adds
        // nothing, while c,2,3 keeps only 2.
        XGZZUnityManager.reportEvent(null, "umeng", "level_up", "a,1|b|c,2,3|");
        // Null parameters are expected to send no event at all, since only level_up is recorded.
        XGZZUnityManager.reportEvent(null, "umeng", "ignored", null);
        assertEquals("[level_up {a=1, c=2}]", UmengEvents.events.toString());
    }

    @Test
    public void gameReportsReachUmengUnderTheirEventNames() {
        // Level 3, status win, duration 60 and user level 7 map to the game_ keys in the first
        // expected string.
        XGZZUnityManager.reportLevel(null, "umeng", "3", "win", "60", "7");
        // Only cash 6, coin 60, item gem and amount 2 are checked; the remaining arguments fall
        // outside the asserted prefix.
        XGZZUnityManager.reportPay(null, "umeng", 6, 1, 60, "gem", 2, "3", "7");
        XGZZUnityManager.reportBuy(null, "umeng", "sword", 1, "100", "3", "7");
        XGZZUnityManager.reportUse(null, "umeng", "potion", 2, "0", "3", "7");
        // The bridge method is spelt reportBouns, while the event it sends is um_plus_game_bonus.
        XGZZUnityManager.reportBouns(null, "umeng", 2, 50, "3", "7");
        assertEquals(5, UmengEvents.events.size());
        assertEquals("um_plus_game_level {game_duration=60, game_level=3, game_status=win, game_user_level=7}", UmengEvents.events.get(0));
        assertTrue(UmengEvents.events.get(1).startsWith("um_plus_game_pay {game_amount=2, game_cash=6, game_coin=60, game_item=gem"));
        assertTrue(UmengEvents.events.get(2).startsWith("um_plus_game_buy {game_amount=1, game_coin=100, game_item=sword"));
        assertTrue(UmengEvents.events.get(3).startsWith("um_plus_game_use {game_amount=2, game_coin=0, game_item=potion"));
        assertTrue(UmengEvents.events.get(4).startsWith("um_plus_game_bonus {game_bonus_source=2, game_coin=50"));
    }

    @Test
    public void adEventsReachUmeng() {
        XGZZUnityManager.loadAndShowAdvertisement(null, "b", unity.container, null, "Canvas");
        AdTestSupport.idle();
        List<String> names = new ArrayList<>();
        for (String event : UmengEvents.events) {
            names.add(event.substring(0, event.indexOf(' ')));
        }
        // Each name is the source and type joined by - and then the step: request, onAdReady,
        // onAdShow.
        assertEquals("[TT-Banner_request, TT-Banner_onAdReady, TT-Banner_onAdShow]", names.toString());
        // The ready event carries the entry's ad id a1 under adID.
        assertTrue(UmengEvents.events.get(1).contains("adID=a1"));
    }
}
