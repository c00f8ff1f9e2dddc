package com.daltatix.bonbon;

import android.app.Activity;
import android.app.ActivityThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.DemoCache;
import com.daltatix.bonbon.AppManager.Preferences;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.server.ApiServer;
import com.google.gson.JsonObject;
import com.netease.nimlib.cloud.NimCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import static com.daltatix.bonbon.server.Store.str;
import static org.robolectric.Shadows.shadowOf;

/** Base of the area tests: the app talks to an empty API stand-in (and IM world); signIn makes a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final ApiServer server = ApiServer.start();

    @Before
    public void pointAppAtServer() {
        server.reset();
        RetrofitHelper.setHost(server.baseUrl());
        App.setOssEndpoint(server.ossEndpoint());
        // The clock restarts each test; a click time left by an earlier test would count as a double click.
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", -500L);
    }

    /** Closes the screens the test left open: their requests and countdowns must not answer into the next test. */
    @After
    public void closeScreens() {
        Map<?, ?> open = ReflectionHelpers.getField(ActivityThread.currentActivityThread(), "mActivities");
        for (Object record : new ArrayList<>(open.values())) {
            Activity a = ReflectionHelpers.getField(record, "activity");
            if (!a.isDestroyed()) ActivityThread.currentActivityThread().getInstrumentation().callActivityOnDestroy(a);
        }
    }

    /** Whether a word is shown over the button, where a user looks for it. */
    protected static boolean carries(View button, String word) {
        ViewGroup parent = (ViewGroup) button.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof TextView && v.isShown() && word.contentEquals(((TextView) v).getText()) && v.getLeft() < button.getRight()
                    && button.getLeft() < v.getRight() && v.getTop() < button.getBottom() && button.getTop() < v.getBottom()) return true;
        }
        return false;
    }

    /** Whether the image view shows a picture: it is on screen with a size and holds a drawable of some size. */
    protected static boolean showsPicture(View image) {
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) image).getDrawable();
        return image.isShown() && image.getWidth() > 0 && picture != null && picture.getIntrinsicWidth() > 0 && picture.getIntrinsicHeight() > 0;
    }

    /** A finger's tap (down, up) on the view's window, once it is laid out, at the view's middle: whatever is on top there takes it. */
    protected static void tap(View v) {
        v.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // laid out, and past the app's double-tap guard
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a list takes its tap once the press has shown
    }

    /** Draws the screen once, as the display does each frame (a pager scrolls to its page only when drawn). */
    protected static void draw(Activity a) {
        View screen = a.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** The first view in the tree whose text holds the words. */
    protected static View findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A registered user, signed in as the app keeps it after login (and IM auto-login). */
    protected JsonObject signIn(String phone, String nickname) {
        JsonObject user = server.store.register(phone, nickname, "", "", null);
        JsonObject s = server.store.signIn(user);
        SPUtil.setPhone(phone);
        SPUtil.setToken(str(s, "token"));
        SPUtil.setImToken(str(s, "imToken"));
        SPUtil.setAccid(str(s, "accid"));
        SPUtil.setUserId(str(user, "id"));
        SPUtil.setNickname(nickname);
        DemoCache.setAccount(str(s, "accid"));
        Preferences.saveUserAccount(str(s, "accid"));
        Preferences.saveUserToken(str(s, "imToken"));
        NimCloud.get().login(str(s, "accid"), str(s, "imToken"), true);
        return user;
    }
}
