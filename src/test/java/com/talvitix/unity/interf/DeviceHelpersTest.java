/*
 * Robolectric tests of the device helpers on XGZZUnityManager, each run against an AdTestSupport
 * built in setUp and closed in tearDown. Every helper is called with a null context. The tests
 * read the results from Robolectric shadows of the support's activity, or from the Unity messages
 * the support collected.
 */
package com.talvitix.unity.interf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.talvitix.AdTestSupport;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {
    private AdTestSupport unity;

    @Before
    public void setUp() throws Exception {
        unity = new AdTestSupport("tt", "{}");
    }

    @After
    public void tearDown() {
        unity.close();
    }

    @Test
    public void checkIfInstalledAnswersUnityOnlyWhenCalledWithoutAContext() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.other";
        // Installing the package through the shadow package manager lets the first lookup find it
        // and the second miss it.
        shadowOf(unity.activity.getPackageManager()).installPackage(installed);

        XGZZUnityManager.checkIfInstalled(null, "com.example.other");
        XGZZUnityManager.checkIfInstalled(null, "com.example.missing");
        // The call with a real activity adds no message, since only two are expected; the suffix
        // is 1 for an installed package and 0 for a missing one.
        XGZZUnityManager.checkIfInstalled(unity.activity, "com.example.other");
        assertEquals(Arrays.asList("onCheckIfInstalled(com.example.other_1)", "onCheckIfInstalled(com.example.missing_0)"),
                unity.unityMessages());
    }

    @Test
    public void browserAndShareStartTheirIntents() {
        XGZZUnityManager.openBrowser(null, "https://example.com/page");
        // getNextStartedActivity takes the oldest intent not yet read, so each check sees the
        // intent from the call just before it.
        Intent view = shadowOf(unity.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/page", view.getDataString());

        XGZZUnityManager.shareString(null, "Title", "Body");
        Intent chooser = shadowOf(unity.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent arrives wrapped in a chooser, so the subject and the text are read from
        // the inner intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationsAssetsPackageNameAndRunCount() throws Exception {
        NotificationManager notifications = (NotificationManager) unity.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(1, new Notification());
        // The notification is posted straight through the manager, so the empty list shows that
        // the helper cleared it.
        XGZZUnityManager.cancelAllNotification(null);
        assertEquals(Collections.emptyList(), shadowOf(notifications).getAllNotifications());

        assertEquals("com.talvitix.unity.interf", XGZZUnityManager.getPackageName(null));
        // The asset gbcfg.json carries channel vivo_AS; an asset that does not exist gives null
        // rather than an exception.
        assertEquals("vivo_AS", new org.json.JSONObject(XGZZUnityManager.getStringFromAssets(null, "gbcfg.json")).optString("channel"));
        assertNull(XGZZUnityManager.getStringFromAssets(null, "missing.json"));

        // The count set here must be what XgzzUtils reads back.
        XGZZUnityManager.setAppRunCount(9);
        assertEquals(9, com.talvitix.commons.XgzzUtils.getAppRunCount());
    }
}
