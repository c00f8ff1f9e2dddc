/*
 * Checks that a request made with a token the server refuses sends the user back to the login
 * screen. That screen must clear the task, and the stored token must be wiped. The test points
 * RetrofitHelper at the local ApiServer, opens the main screen, and switches to the find tab so
 * that it sends a request. It then polls the started activities until login shows up.
 */
package com.daltatix.bonbon.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.server.ApiServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest extends AppTest {

    @Test
    public void aServerAskingToSignInAgainReturnsToLogin() throws Exception {
        // Must run before MainActivity is built, so every request the screen makes goes to the
        // local server.
        RetrofitHelper.setHost(ApiServer.start().baseUrl());
        SPUtil.setToken("expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_find);
        Intent next = null;
        // Each call to getNextStartedActivity takes one queued start, so the loop skips past any
        // other screens until login appears. It gives up after 40 rounds, which is 4 s of looper
        // time and about 2 s of wall time. In that case the assertion below fails, or throws if
        // nothing was started.
        for (int i = 0; i < 40 && (next == null || !LoginAct.class.getName().equals(next.getComponent().getClassName())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        // The login intent must carry FLAG_ACTIVITY_CLEAR_TASK, so screens from the refused
        // session are not left behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(TextUtils.isEmpty(SPUtil.getToken()));
    }
}
