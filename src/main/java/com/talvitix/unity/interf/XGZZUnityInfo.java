/*
 * Loads the global JSON config returned by XGZZUnityManager.getGlobalConfig into public static
 * fields that other code reads directly. parseGlobalConfig must run before those fields are read;
 * until then the strings are null and the flags false.
 */
package com.talvitix.unity.interf;

import android.content.Context;

import com.talvitix.commons.XgzzUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XGZZUnityInfo
{
    private static final String TAG = "XGZZUnityInfo advert";
    public static String channel;
    public static String umAppid;
    public static String vivoAppid;
    public static boolean ifDebug;
    public static boolean ifUseLocal;
    public static String appname;
    public static String appdesc;
    public static String buglyAppid;

    public static void parseGlobalConfig(Context tmpCtx) {

        String tmpCfg = XGZZUnityManager.getGlobalConfig(tmpCtx);
        // A null config leaves every field at its earlier value.
        if (tmpCfg == null) return;

        try {
            XgzzUtils.log(1,TAG,"read gbcfg as " + tmpCfg);

            JSONObject  obj = new JSONObject(tmpCfg);
            // Missing keys give empty strings and missing flags give false. A config that fails to
            // parse is only printed and leaves the fields unchanged.
            channel = obj.optString("channel");
            umAppid = obj.optString("umeng_appid");
            vivoAppid = obj.optString("vivo_appid");
            buglyAppid = obj.optString("bugly_appid");
            appname = obj.optString("appname");
            appdesc = obj.optString("appdesc");
            ifDebug = obj.optBoolean("debug");
            ifUseLocal = obj.optBoolean("uselocal");

        }  catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
