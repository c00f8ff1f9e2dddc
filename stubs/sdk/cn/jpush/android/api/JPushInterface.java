// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). No push server is reached and nothing is delivered
// by itself; what the app sets up is kept in the public fields, so a test can read it and deliver a push by sending the
// JPush broadcast (e.g. "cn.jpush.android.intent.NOTIFICATION_OPENED" with extra "cn.jpush.android.EXTRA") to the app's
// own receiver.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    public static Context context;
    public static boolean debugMode;
    public static String channel;
    public static String alias;
    public static final Map<Integer, BasicPushNotificationBuilder> notificationBuilders = new HashMap<>();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setChannel(Context ctx, String name) {
        channel = name;
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        notificationBuilders.put(id, builder);
    }

    public static void setAlias(Context ctx, int sequence, String name) {
        alias = name;
    }

    public static void deleteAlias(Context ctx, int sequence) {
        alias = null;
    }

    public static void clearAllNotifications(Context ctx) {
        ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
