package com.talvitix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.talvitix.commons.XgzzSdk;
import com.talvitix.commons.advert.AdConfigManager;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays Unity for the ad tests: an activity as UnityPlayer.currentActivity, the SDK set up on a
 * channel, an ad config, and the messages that reach Unity.
 */
public class AdTestSupport {
    public final Activity activity;
    public final FrameLayout container;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream originalOut = System.out;

    /**
     * The config's single quotes stand for double quotes.
     */
    public AdTestSupport(String channel, String config) throws Exception {
        StaticState.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        container = new FrameLayout(activity);
        SparseArray<String> params = new SparseArray<>();
        params.put(1, channel);
        XgzzSdk.init(RuntimeEnvironment.getApplication(), params);
        AdConfigManager.getInstance().loadConfig(new JSONObject(config.replace('\'', '"')));
        System.setOut(new PrintStream(out, true));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The Unity messages since the last call, as "method(message)", in order.
     */
    public List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (String line : out.toString().split("\n")) {
            if (line.startsWith("UnitySendMessage Canvas.")) {
                messages.add(line.substring("UnitySendMessage Canvas.".length()));
            }
        }
        out.reset();
        return messages;
    }

    public void close() {
        System.setOut(originalOut);
    }
}
