/*
 * Checks how loadConfig turns a config into vendor app ids and placements. It reads a placement's
 * private controllers list by reflection. The config mixes a repeated vendor, an unknown vendor
 * and source, a channel-specific ad id, a source with no vendor entry and an entry with no id.
 */
package com.talvitix.commons.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.talvitix.AdTestSupport;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private AdTestSupport unity;

    @After
    public void tearDown() {
        if (unity != null) unity.close();
    }

    @SuppressWarnings("unchecked")
    static List<AdvertController> controllers(String placement) throws Exception {
        Field field = AdvertPlacement.class.getDeclaredField("controllers");
        field.setAccessible(true);
        return (List<AdvertController>) field.get(AdConfigManager.getInstance().getPlacement(placement));
    }

    @Test
    public void configBuildsPlacementsWithOneControllerPerKnownEntry() throws Exception {
        unity = new AdTestSupport("vivo_AS", "{'vendorList':[{'name':'TT','appid':'1'},{'name':'GDT','appid':'2'},"
                + "{'name':'TT','appid':'3'},{'name':'Foo','appid':'4'}],'placeList':["
                + "{'name':'p','type':'RewardVideo','playModel':'Rotate','launchTime':2,'show':true,'adList':["
                + "{'source':'TT','adid':'a','adid_vivo_as':'v'},{'source':'GDT','adid':'b'},"
                + "{'source':'Foo','adid':'c'},{'source':'vivo','adid':'d'},{'source':'GDT'}]},"
                + "{'name':'empty','type':'Banner','show':true}]}");
        AdConfigManager manager = AdConfigManager.getInstance();

        // TT appears twice in vendorList, with app ids 1 and then 3, and the later entry is the
        // one kept.
        assertEquals("3", manager.getVendorAppId("TT"));
        assertNull(manager.getVendorAppId("Foo"));
        List<AdvertController> controllers = controllers("p");
        // Of the five entries, only the TT entry and the first GDT entry give controllers. The Foo
        // source, the vivo source with no vendorList entry and the GDT entry without an adid give
        // none.
        assertEquals(2, controllers.size());
        // Under channel vivo_AS the entry's adid_vivo_as value v is used in place of its adid a.
        assertEquals("v", controllers.get(0).getAdId());
        // 5 is the numeric type of RewardVideo, as in NetworksTest's TYPES table.
        assertEquals(5, controllers.get(0).type);
        assertEquals("b", controllers.get(1).getAdId());
        // A placement with no adList still exists, but it cannot load.
        assertFalse(manager.getPlacement("empty").canLoad());
        assertNull(manager.getPlacement("missing"));
    }
}
