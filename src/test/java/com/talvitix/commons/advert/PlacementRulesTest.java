/*
 * Checks the rules a placement follows when it picks and loads ads. These are the play model's
 * choice of entry, falling back to the next entry when a load fails, gating by run count and the
 * show flag, and reloading a full-screen ad that is too old or used up. The chosen entry is read
 * back from the last_show_index_ preference through lastShown.
 */
package com.talvitix.commons.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvitix.AdTestSupport;
import com.talvitix.commons.XgzzSdk;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.unity.interf.XGZZUnityManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlacementRulesTest {
    private AdTestSupport unity;

    @After
    public void tearDown() {
        if (unity != null) unity.close();
    }

    /**
     * Both strings are pasted into the lists as they are, so each must be comma-separated object
     * text written with single quotes.
     */
    private void start(String vendors, String places) throws Exception {
        unity = new AdTestSupport("tt", "{'vendorList':[" + vendors + "],'placeList':[" + places + "]}");
    }

    /**
     * getConfigInt returns -1 here while nothing has been shown on that placement.
     */
    private static int lastShown(String placement) {
        return XgzzUtils.getConfigInt(XgzzSdk.getAppContext(), "last_show_index_" + placement);
    }

    @Test
    public void rotateStartsAfterTheLastShownAndPriorityAlwaysTakesTheFirst() throws Exception {
        String ads = "'adList':[{'source':'TT','adid':'a'},{'source':'TT','adid':'b'},{'source':'TT','adid':'c'}]";
        start("{'name':'TT','appid':'1'}", "{'name':'rot','type':'Banner','playModel':'Rotate','show':true," + ads + "},"
                + "{'name':'pri','type':'Banner','playModel':'Priority','show':true," + ads + "},"
                + "{'name':'ran','type':'Banner','playModel':'Random','show':true," + ads + "}");
        // Stored as though entry b, at index 1, was shown last.
        XgzzUtils.putConfigInt(XgzzSdk.getAppContext(), "last_show_index_rot", 1);
        // Rotate moves one past the last shown entry and wraps around three entries: from 1 it
        // goes to 2, then 0, then 1.
        for (int expected : new int[] {2, 0, 1}) {
            XGZZUnityManager.loadAndShowAdvertisement(null, "rot", unity.container, null, "Canvas");
            AdTestSupport.idle();
            assertEquals(expected, lastShown("rot"));
        }
        // Priority picks entry 0 on every call, whatever was shown before.
        for (int i = 0; i < 2; i++) {
            XGZZUnityManager.loadAndShowAdvertisement(null, "pri", unity.container, null, "Canvas");
            AdTestSupport.idle();
            assertEquals(0, lastShown("pri"));
        }
        XGZZUnityManager.loadAndShowAdvertisement(null, "ran", unity.container, null, "Canvas");
        AdTestSupport.idle();
        // Random only has to land on one of the three indexes.
        assertTrue(lastShown("ran") >= 0 && lastShown("ran") < 3);
    }

    @Test
    public void aFailedLoadFallsBackToTheNextAndErrorsOnlyWhenEachWasTried() throws Exception {
        // TT and vivo get empty app ids and are expected to fail to load, while GDT has one.
        // Placement one fails then succeeds, none fails on both entries, and ban puts the failing
        // vivo entry first.
        start("{'name':'TT','appid':''},{'name':'GDT','appid':'2'},{'name':'vivo','appid':''}",
                "{'name':'one','type':'Interstitial','show':true,'adList':[{'source':'TT','adid':'a'},{'source':'GDT','adid':'b'}]},"
                + "{'name':'none','type':'Interstitial','show':true,'adList':[{'source':'TT','adid':'a'},{'source':'vivo','adid':'c'}]},"
                + "{'name':'ban','type':'Banner','show':true,'adList':[{'source':'vivo','adid':'c'},{'source':'GDT','adid':'b'}]}");

        XGZZUnityManager.loadAndShowAdvertisement(null, "one", null, null, "Canvas");
        AdTestSupport.idle();
        // The TT failure sends no error: the GDT entry loads and shows in its place.
        assertEquals(Arrays.asList("onAdLoaded(one|3)", "onAdShowed(one|3)", "onAdFinished(one|3)"), unity.unityMessages());
        // Index 1 is the GDT entry, the one that actually loaded.
        assertEquals(1, lastShown("one"));

        XGZZUnityManager.loadAndShowAdvertisement(null, "none", null, null, "Canvas");
        AdTestSupport.idle();
        // Only after both entries fail does Unity get an error, and it gets only one.
        assertEquals(Collections.singletonList("onAdError(none|3)"), unity.unityMessages());
        assertFalse(XGZZUnityManager.isLoadAdvertisement("none"));

        XGZZUnityManager.loadAndShowAdvertisement(null, "ban", unity.container, null, "Canvas");
        AdTestSupport.idle();
        assertEquals(Arrays.asList("onAdLoaded(ban|2)", "onAdShowed(ban|2)"), unity.unityMessages());
        // After falling back to GDT, the banner container is expected to be visible.
        assertEquals(View.VISIBLE, unity.container.getVisibility());
    }

    @Test
    public void launchCountAndShowFlagGateThePlacement() throws Exception {
        start("{'name':'TT','appid':'1'}",
                "{'name':'later','type':'Banner','launchTime':3,'show':true,'adList':[{'source':'TT','adid':'a'}]},"
                + "{'name':'off','type':'Banner','show':false,'adList':[{'source':'TT','adid':'a'}]}");
        // launchTime 3 needs a run count of at least 3: the load is refused at 2 and accepted at
        // 3.
        XGZZUnityManager.setAppRunCount(2);
        assertFalse(XGZZUnityManager.loadAdvertisement(null, "later", unity.container, null, "Canvas"));
        // show false refuses the load whatever the run count is.
        assertFalse(XGZZUnityManager.loadAdvertisement(null, "off", unity.container, null, "Canvas"));
        XGZZUnityManager.setAppRunCount(3);
        assertTrue(XGZZUnityManager.loadAdvertisement(null, "later", unity.container, null, "Canvas"));
    }

    @Test
    public void aStaleOrUsedUpFullScreenAdIsLoadedAgain() throws Exception {
        start("{'name':'TT','appid':'1'}",
                "{'name':'aged','type':'FullVideo','show':true,'adList':[{'source':'TT','adid':'a','loadSecond':1800}]},"
                + "{'name':'once','type':'FullVideo','show':true,'adList':[{'source':'TT','adid':'b','showTimes':1}]}");
        XGZZUnityManager.loadAdvertisement(null, "aged", null, null, "Canvas");
        AdTestSupport.idle();
        AdvertController aged = AdConfigTest.controllers("aged").get(0);
        // With loadSecond 1800, an ad exactly 1800 seconds old still counts as loaded.
        aged.loadedAt = new Date(System.currentTimeMillis() - 1800 * 1000L);
        assertTrue(XGZZUnityManager.isLoadAdvertisement("aged"));
        // Two seconds past the limit, the same ad is stale.
        aged.loadedAt = new Date(System.currentTimeMillis() - 1802 * 1000L);
        // Clears earlier messages so that only the reload's message is read next.
        unity.unityMessages();
        // A stale ad answers not loaded and starts a new load, whose onAdLoaded arrives with the
        // next idle.
        assertFalse(XGZZUnityManager.isLoadAdvertisement("aged"));
        AdTestSupport.idle();
        assertEquals(Collections.singletonList("onAdLoaded(aged|6)"), unity.unityMessages());
        assertTrue(XGZZUnityManager.isLoadAdvertisement("aged"));

        XGZZUnityManager.loadAndShowAdvertisement(null, "once", null, null, "Canvas");
        AdTestSupport.idle();
        // showTimes 1 uses the ad up after one show, so a second onAdLoaded follows onAdFinished.
        assertEquals(Arrays.asList("onAdLoaded(once|6)", "onAdShowed(once|6)", "onAdFinished(once|6)", "onAdLoaded(once|6)"),
                unity.unityMessages());
    }
}
