/*
 * Static helpers shared across the code. They include a log wrapper chosen by numeric level, reads
 * and writes of one private SharedPreferences file, reading a whole asset as text, the device's
 * ANDROID_ID, and a run count kept in memory. The preference and asset helpers take a context from
 * the caller. getAndroidId instead uses the context stored by setAppContext, so it fails until
 * that has been called.
 */
package com.talvitix.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Logging, stored settings and small helpers shared by the SDK and the Unity bridge.
 */
public class XgzzUtils {
    private static final String CONFIG_FILE = "xgzz_config";
    /**
     * Stays null until setAppContext is called, and getAndroidId dereferences it.
     */
    private static Context appContext;
    /**
     * Kept only in memory: it starts at 0 in each process and nothing here saves it to
     * preferences.
     */
    private static int appRunCount;

    /**
     * Level 1 is info, 3 error and 5 warning; any other level logs as debug.
     */
    public static void log(int level, String tag, String msg) {
        switch (level) {
            case 1:
                Log.i(tag, msg);
                break;
            case 3:
                Log.e(tag, msg);
                break;
            case 5:
                Log.w(tag, msg);
                break;
            default:
                Log.d(tag, msg);
                break;
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Every preference helper goes through this, so all keys share the one xgzz_config file.
     */
    private static SharedPreferences config(Context context) {
        return context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never stored.
     */
    public static String getConfigString(Context context, String key) {
        return config(context).getString(key, null);
    }

    public static void putConfigString(Context context, String key, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        config(context).edit().putString(key, value).apply();
    }

    /**
     * -1 when the key was never stored.
     */
    public static int getConfigInt(Context context, String key) {
        // Because -1 stands for a missing key, a stored -1 cannot be told apart from one that was
        // never stored.
        return config(context).getInt(key, -1);
    }

    public static void putConfigInt(Context context, String key, int value) {
        config(context).edit().putInt(key, value).apply();
    }

    /**
     * The whole asset as UTF-8 text, or null when it is missing.
     */
    public static String readAssetText(Context context, String name) {
        // open throws IOException for a missing asset, which leads to the null return, and
        // try-with-resources closes the stream on both paths.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            // Decoding only after all bytes are collected keeps a multi-byte character intact even
            // when it is split across two 4096-byte reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            log(3, "XgzzUtils", "readAssetText " + name + " " + e.getMessage());
            return null;
        }
    }

    public static void setCachedRunCount(int count) {
        appRunCount = count;
    }

    public static int getAppRunCount() {
        return appRunCount;
    }
}
