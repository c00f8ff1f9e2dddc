/*
 * Checks that a push broadcast raises the stored red-dot count for the type named in its extra,
 * and that opening the same push starts the notice screen and clears that count back to zero.
 */
package com.daltatix.bonbon.Receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.daltatix.bonbon.UI.chat.activity.NoticeActivity;
import com.daltatix.bonbon.db.DaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Sends a broadcast limited to the app's own package, so only the app's receivers get it. The
     * extra carries a JSON object whose type field is the given value, and the main looper is then
     * drained so the receiver's work is finished before the caller asserts.
     */
    private static void deliver(String action, String type) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushCountsARedDotAndItsTapOpensTheScreenOfItsType() {
        // A received push must add exactly one to the count for its type, here type "5".
        deliver("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "5");
        assertEquals(1, DaoUtils.getInstanceHomeRedManager().queryJPushMessageRedCountByType("5"));

        deliver("cn.jpush.android.intent.NOTIFICATION_OPENED", "5");
        // getNextStartedActivity takes the activity that the open broadcast started, so reading it
        // also removes it from the shadow's queue.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the push must also reset the count for type "5" that the received push set to 1.
        assertEquals(0, DaoUtils.getInstanceHomeRedManager().queryJPushMessageRedCountByType("5"));
    }
}
