package com.daltatix.bonbon.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.activity.GroupAct;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers of the contacts and search tests: open screens, act on views, wait for the stand-in server. */
public abstract class ScreenTest extends AppTest {
    /** The clock restarts with each test: a last click kept from another test must not count as a recent one. */
    @Before
    @After
    public void forgetLastClick() {
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", -500L);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The screen {@code from} started last, which must be a {@code cls}, opened with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** The screen that finished hands its result to the one below it, as the system does. */
    protected static void backTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** My group chats as a user opens them: Messages tab, 好友, the 群聊 row, 全部群聊. */
    protected static GroupAct myGroups() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_message);
        click(main, R.id.friend_layout);
        waitUntil(() -> rows(main, R.id.recycle_qun) > 0);
        click(main, R.id.line_qunzu);
        assertTrue(main.findViewById(R.id.addpicture).isShown());
        click(main, R.id.addpicture);
        return next(main, GroupAct.class);
    }

    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A user's tap, past the app's double-click guard (500 ms). */
    protected static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the box and presses the keyboard's search key. */
    protected static void search(Activity a, int id, String text) {
        EditText box = a.findViewById(id);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    protected static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row's view at the position, laid out. */
    protected static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A request to the stand-in server as another signed-in user (token). */
    protected static String post(String token, String path, String json) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).header("authorization", token)
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body();
    }
}
