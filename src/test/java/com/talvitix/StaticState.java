package com.talvitix;

import com.talvitix.commons.advert.AdConfigManager;
import com.talvitix.unity.interf.XGZZUnityManager;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields from one test to the next; a process starts with none of them.
 */
public final class StaticState {

    public static void reset() throws Exception {
        clear(AdConfigManager.class, "instance");
        clear(XGZZUnityManager.class, "m_gbcfg");
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
