/*
 * Drives the static XGZZUnityManager calls that Unity makes, against one TT reward placement, and
 * reads back the messages sent to the Canvas object. Load results arrive only after the main
 * looper runs its posted work, so each call is followed by idle before the messages are checked.
 */
package com.talvitix.commons.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvitix.AdTestSupport;
import com.talvitix.unity.interf.XGZZUnityManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private AdTestSupport unity;

    @Before
    public void setUp() throws Exception {
        // AdTestSupport resets the static manager state, so each test starts from this config
        // alone.
        unity = new AdTestSupport("tt", "{'vendorList':[{'name':'TT','appid':'1'}],'placeList':["
                + "{'name':'reward','type':'RewardVideo','show':true,'adList':[{'source':'TT','adid':'r'}]}]}");
    }

    @After
    public void tearDown() {
        unity.close();
    }

    @Test
    public void unityLoadsChecksAndShowsAPlacement() {
        assertTrue(XGZZUnityManager.loadAdvertisement(null, "reward", null, null, "Canvas"));
        // loadAdvertisement returns true once the request has started, but the ad does not count
        // as loaded until idle runs the posted work.
        assertFalse(XGZZUnityManager.isLoadAdvertisement("reward"));
        AdTestSupport.idle();
        assertTrue(XGZZUnityManager.isLoadAdvertisement("reward"));
        // Messages carry the placement and its numeric type joined by |, here reward and 5.
        assertEquals(Collections.singletonList("onAdLoaded(reward|5)"), unity.unityMessages());

        assertTrue(XGZZUnityManager.showAdvertisement(null, "reward", null, null, "Canvas"));
        AdTestSupport.idle();
        // A single show and idle produce the showed, rewarded and finished callbacks, in that
        // order.
        assertEquals(Arrays.asList("onAdShowed(reward|5)", "onAdRewarded(reward|5)", "onAdFinished(reward|5)"),
                unity.unityMessages());
    }

    @Test
    public void nullOrUnknownPlacementsAnswerFalse() {
        // A null or unknown placement makes every entry point return false, and idling afterwards
        // still sends nothing to Unity.
        assertFalse(XGZZUnityManager.loadAdvertisement(null, null, null, null, "Canvas"));
        assertFalse(XGZZUnityManager.loadAdvertisement(null, "nope", null, null, "Canvas"));
        assertFalse(XGZZUnityManager.loadAndShowAdvertisement(null, "nope", null, null, "Canvas"));
        assertFalse(XGZZUnityManager.showAdvertisement(null, null, null, null, "Canvas"));
        assertFalse(XGZZUnityManager.isLoadAdvertisement(null));
        assertFalse(XGZZUnityManager.isLoadAdvertisement("nope"));
        AdTestSupport.idle();
        assertEquals(Collections.emptyList(), unity.unityMessages());
    }
}
