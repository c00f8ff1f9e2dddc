/*
 * Drives the start-up screens through Robolectric. The welcome screen must finish and route to
 * login when no user is signed in, and to the main screen after signIn. On the main screen, each
 * of the five tabs must bring its own fragment forward, and only the front tab may keep an
 * animated icon. Background HTTP replies come back on other threads, so settle alternates looper
 * time with real sleeps before each check.
 */
package com.daltatix.bonbon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.Login.activity.WelcomeActivity;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.main.fragment.CenterFragment;
import com.daltatix.bonbon.UI.main.fragment.EntertainmentFragment;
import com.daltatix.bonbon.UI.main.fragment.FindFra;
import com.daltatix.bonbon.UI.main.fragment.MessageFra;
import com.daltatix.bonbon.UI.main.fragment.MineFragment;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The start: welcome screen, then login or the main screen with its five tabs. */
public class StartTest extends AppTest {

    @Test
    public void withoutUserWelcomeOpensLogin() throws Exception {
        assertEquals(LoginAct.class.getName(), nextAfter(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
    }

    @Test
    public void storedUserOpensMainWhoseTabsEachOpen() throws Exception {
        JsonObject user = signIn("13800000001", "阿明");
        assertEquals(MainActivity.class.getName(), nextAfter(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Opening the main screen must leave SPUtil holding the bonCode from the user object that
        // signIn returned.
        assertEquals(Store.str(user, "bonCode"), SPUtil.getBonCode());
        int[] tabs = {R.id.tab_home, R.id.tab_find, R.id.tab_play, R.id.tab_message, R.id.tab_mine};
        Class<?>[] pages = {CenterFragment.class, FindFra.class, EntertainmentFragment.class, MessageFra.class, MineFragment.class};
        // The tabs are walked from last to first so the loop ends on tab_home. The icon check
        // below then skips index 0 and expects only the four other tabs to have dropped their
        // animation.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            settle();
            Fragment shown = null;
            // If several fragments are visible, the last one in the manager's list is taken. If
            // none is visible, shown stays null and isInstance fails the assertion.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) shown = f;
            }
            assertTrue(pages[i].isInstance(shown));
        }
        // Only the tab in front keeps the lit icon its tap played.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        for (int i = 1; i < tabs.length; i++) {
            assertFalse(((ImageView) ((ViewGroup) bar.getChildAt(i)).getChildAt(0)).getDrawable() instanceof AnimationDrawable);
        }
    }

    /**
     * Fails unless the welcome screen has finished, then returns the class name of the activity it
     * started. If nothing was started, the null intent throws.
     */
    private String nextAfter(Activity welcome) throws Exception {
        settle();
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lets the HTTP replies (RxJava threads) and delayed posts on the main looper run. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 300 ms looper time and 50 ms real sleep give about 3 s of posted-message
        // time and 0.5 s of wall time for RxJava threads to post back.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
    }
}
