package com.daltatix.bonbon.mine;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.AddFriendAct;
import com.daltatix.bonbon.UI.mine.activity.ChangeNameAct;
import com.daltatix.bonbon.UI.mine.activity.EditInfoAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.mine.activity.UserUpdateSignatureActivity;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private ApiServer server;
    private JsonObject me, other;

    @Before
    public void setUp() {
        server = ApiServer.start();
        server.reset();
        RetrofitHelper.setHost(server.baseUrl());
        me = server.store.register("13800000011", "小明同学", "", "", null);
        other = server.store.register("13800000012", "小红同学", "", "", null);
        SPUtil.setToken(str(server.store.signIn(me), "token"));
        SPUtil.setUserId(str(me, "id"));
        SPUtil.setNickname(str(me, "nickname"));
    }

    @Test
    public void ownHomePageShowsMyPosts() {
        post(me, "今天天气真好", "0");
        server.store.table("follows").add(obj("userId", str(other, "id"), "targetId", str(me, "id")));
        UserIndexAct page = Robolectric.setupActivity(UserIndexAct.class);
        waitUntil(() -> hasText(page.findViewById(R.id.vpMyHomePage), "今天天气真好"));
        assertEquals("小明同学", text(page, R.id.tvMyHomePageName));
        assertEquals("1", text(page, R.id.tvMyHomePageFansNum));
    }

    @Test
    public void anotherUsersPageFollowsAndAddsFriend() {
        UserIndexAct page = Robolectric.buildActivity(UserIndexAct.class,
                new Intent().putExtra("flag", str(other, "id"))).setup().get();
        waitUntil(() -> "小红同学".equals(text(page, R.id.tvMyHomePageName)));
        ShadowDialog.getLatestDialog().cancel();
        click(page.findViewById(R.id.follow));
        waitUntil(() -> "已关注".equals(text(page, R.id.tv_follow)));
        assertTrue(server.store.follows(str(me, "id"), str(other, "id")));
        assertEquals(1, server.store.table("visits").size());
        click(page.findViewById(R.id.add_friend));
        Intent add = shadowOf(page).getNextStartedActivity();
        assertEquals(AddFriendAct.class.getName(), add.getComponent().getClassName());
        assertEquals(str(other, "id"), add.getStringExtra("userId"));
    }

    @Test
    public void editedNameSignatureAndBirthdayAreSaved() {
        EditInfoAct edit = Robolectric.setupActivity(EditInfoAct.class);
        click(edit.findViewById(R.id.llUserActivityNickName));
        ChangeNameAct name = Robolectric.buildActivity(ChangeNameAct.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        ((TextView) name.findViewById(R.id.et_name)).setText("小明改了名字");
        click(name.findViewById(R.id.save));
        waitUntil(name::isFinishing);
        assertEquals("小明改了名字", str(me, "nickname"));
        assertEquals("小明改了名字", text(edit, R.id.tvUserActivityNickName));

        click(edit.findViewById(R.id.rlUserActivitySignature));
        UserUpdateSignatureActivity sign = Robolectric.buildActivity(UserUpdateSignatureActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        ((TextView) sign.findViewById(R.id.et_signature)).setText("认真生活");
        click(sign.findViewById(R.id.company));
        waitUntil(sign::isFinishing);
        assertEquals("认真生活", str(me, "signature"));

        click(edit.findViewById(R.id.llUserActivityBirthday));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
        waitUntil(() -> "1999-01-01".equals(str(me, "birthday")));
        assertEquals("摩羯座—1999-01-01", text(edit, R.id.tvUserActivityBirthday));
    }

    static JsonObject post(JsonObject author, String content, String community) {
        JsonObject p = obj("id", ApiServer.start().store.nextId(), "userId", str(author, "id"), "content", content,
                "dynamicType", 0, "community", community, "readNum", 0, "createTime", "2024-05-01 10:00:00");
        ApiServer.start().store.table("posts").add(p);
        return p;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean hasText(View v, String text) {
        return findText(v, text) != null;
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock too) and lets the server thread work until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
