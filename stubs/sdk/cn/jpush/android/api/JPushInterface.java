/*
 * Stand-in for the JPush SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Push is a service that is not rebuilt: init does nothing, the udid is a stable id for this install. */
public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
    }

    public static String getUdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String udid = prefs.getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("udid", udid).commit();
        }
        return udid;
    }

    /** Answers the callback with success (code 0). */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        callback.gotResult(0, alias, null);
    }
}
