/*
 * Checks that a vivo native controller whose request hits the request limit reports an error, and
 * that the next load makes a new request. A dynamic proxy stands in for the listener and records
 * each method name it receives, in order.
 */
package com.talvitix.commons.advert.vivo;

import static org.junit.Assert.assertEquals;

import com.talvitix.AdTestSupport;
import com.talvitix.commons.advert.AdvertControllerListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VivoRewardVideoTest {

    @Test
    public void aRequestLimitEndsTheLoadSoTheNextLoadRequestsAgain() throws Exception {
        // No placeList is needed, because the controller is built by hand and only the vivo app id
        // matters.
        AdTestSupport unity = new AdTestSupport("tt", "{'vendorList':[{'name':'vivo','appid':'1'}]}");
        try {
            List<String> events = new ArrayList<>();
            // Returning null from the proxy is enough here, since the recorded listener methods
            // return nothing.
            AdvertControllerListener listener = (AdvertControllerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {AdvertControllerListener.class}, (proxy, method, args) -> {
                        events.add(method.getName());
                        return null;
                    });
            VivoNativeController controller = new VivoNativeController("p5", "v", new JSONObject("{\"adid\":\"v\"}"), false, listener);
            controller.load(unity.activity, null);
            // Calls the limit callback directly on the first load's listener.
            new VivoVideoListener(controller).onRequestLimit();
            controller.load(unity.activity, null);
            AdTestSupport.idle();
            // The error from the limit comes first, before idle runs, and two onAdLoaded events
            // follow.
            assertEquals(Arrays.asList("onAdError", "onAdLoaded", "onAdLoaded"), events);
        } finally {
            unity.close();
        }
    }
}
