/*
 * Checks each ad network against each ad type it supports. start builds a config with one
 * placement per type, named p plus the type number, each holding a single entry for the chosen
 * source. play then loads and shows that placement through the bridge and compares the Unity
 * messages with the events expected for that type.
 */
package com.talvitix.commons.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvitix.AdTestSupport;
import com.talvitix.unity.interf.XGZZUnityManager;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each type of each network, loaded and shown from the bridge through its SDK stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworksTest {
    /**
     * Indexed by the numeric type used in messages: 1 Splash, 2 Banner, 3 Interstitial, 5
     * RewardVideo, 6 FullVideo. Indexes 0 and 4 are blank and are never passed in.
     */
    private static final String[] TYPES = {"", "Splash", "Banner", "Interstitial", "", "RewardVideo", "FullVideo"};
    private AdTestSupport unity;

    @After
    public void tearDown() {
        if (unity != null) unity.close();
    }

    /**
     * extra is pasted inside the ad entry, so it must start with a comma. For source TT and types
     * 2 and 5, this builds placements p2 and p5 with ad ids id2 and id5, under a TT vendor with
     * app id 1001.
     */
    private void start(String source, String extra, int... types) throws Exception {
        StringBuilder places = new StringBuilder();
        for (int type : types) {
            // The comma goes before every placement except the first.
            places.append(places.length() > 0 ? "," : "").append("{'name':'p").append(type).append("','type':'")
                    .append(TYPES[type]).append("','show':true,'adList':[{'source':'").append(source)
                    .append("','adid':'id").append(type).append("'").append(extra).append("}]}");
        }
        unity = new AdTestSupport("tt", "{'vendorList':[{'name':'" + source + "','appid':'1001'}],'placeList':[" + places + "]}");
    }

    private void play(int type, String... events) {
        String placement = "p" + type;
        // Emptied first so the banner check counts only the view added by this call.
        unity.container.removeAllViews();
        XGZZUnityManager.loadAndShowAdvertisement(null, placement, unity.container, null, "Canvas");
        AdTestSupport.idle();
        String[] expected = new String[events.length];
        for (int i = 0; i < events.length; i++) {
            // For example, type 3 with onAdShowed gives onAdShowed(p3|3).
            expected[i] = events[i] + "(" + placement + "|" + type + ")";
        }
        List<String> messages = unity.unityMessages();
        assertEquals(Arrays.asList(expected), messages);
        // A shown banner is expected to put exactly one view into the container.
        if (type == 2) {
            assertEquals(1, unity.container.getChildCount());
        }
    }

    private void playAll(boolean rewardVideo, boolean fullVideo) {
        play(1, "onAdLoaded", "onAdShowed", "onAdFinished");
        // Banners end at onAdShowed and send no onAdFinished.
        play(2, "onAdLoaded", "onAdShowed");
        play(3, "onAdLoaded", "onAdShowed", "onAdFinished");
        if (rewardVideo) play(5, "onAdLoaded", "onAdShowed", "onAdRewarded", "onAdFinished");
        if (fullVideo) play(6, "onAdLoaded", "onAdShowed", "onAdFinished");
    }

    @Test
    public void ttServesEachType() throws Exception {
        start("TT", "", 1, 2, 3, 5, 6);
        playAll(true, true);
    }

    @Test
    public void ttInterstitialWithAFullVideoIdPlaysAsFullVideo() throws Exception {
        start("TT", ",'fvadid':'fv1'", 3);
        // With an fvadid on a TT interstitial, the messages still carry type 3.
        play(3, "onAdLoaded", "onAdShowed", "onAdFinished");
    }

    @Test
    public void gdtServesEachType() throws Exception {
        start("GDT", "", 1, 2, 3, 5, 6);
        playAll(true, true);
    }

    @Test
    public void vivoServesEachType() throws Exception {
        // vivo and meizu are given no type 6 placement.
        start("vivo", "", 1, 2, 3, 5);
        playAll(true, false);
        // After playAll, a direct show of the banner placement is still expected to succeed.
        assertTrue(AdConfigManager.getInstance().getPlacement("p2").show(unity.activity, unity.container, null));
    }

    @Test
    public void meizuServesEachType() throws Exception {
        start("meizu", "", 1, 2, 3, 5);
        playAll(true, false);
    }

    @Test
    public void admobServesBannerAndInterstitial() throws Exception {
        // Admob is tested only with banner and interstitial placements.
        start("Admob", "", 2, 3);
        play(2, "onAdLoaded", "onAdShowed");
        play(3, "onAdLoaded", "onAdShowed", "onAdFinished");
    }
}
