package com.talvitix.commons;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands analytics events to the named vendor; "umeng" is the only one.
 */
public class XgzzReporter {

    public static void reportEvent(Context context, String event, Map<String, ?> params, String vendor) {
        XgzzUtils.log(1, "XgzzReporter", "reportEvent " + vendor + " " + event + " " + params);
        if ("umeng".equals(vendor)) {
            MobclickAgent.onEventObject(context, event, new HashMap<String, Object>(params));
        }
    }
}
