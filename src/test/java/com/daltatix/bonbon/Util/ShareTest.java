/*
 * Tests two share flows against the local server's store. In the first, a post is opened, its
 * share dialog is shown, and one entry is tapped; the outcome is reported in the app's custom
 * toast. In the second, friends are searched by part of a name on the share-to-friend screen.
 * Records are written straight into server.store, and the screens then load them over HTTP. Both
 * tests poll the looper until the list adapters have rows.
 */
package com.daltatix.bonbon.Util;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.ShareFriendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ShareTest extends AppTest {

    @Test
    public void sharingAPostToQQReportsTheOutcomeTheQQClientGives() throws Exception {
        signIn("13800000001", "我");
        // Puts the detail_guide key into SPUtil before DetailActivity is created, so the screen
        // reads it as already set when it starts.
        SPUtil.putString("detail_guide", "detail_guide");
        String id = server.store.nextId();
        // The post belongs to a second registered user, so the signed-in user opens someone else's
        // post.
        server.store.table("posts").add(obj("id", id, "userId", str(server.store.register("13800000002", "好友", "", "", null), "id"),
                "content", "好友的动态", "paths", "", "dynamicType", 0, "community", "0", "readNum", 0, "createTime", "2024-01-01 10:00:00"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        RecyclerView list = detail.findViewById(R.id.rvDetailActivity);
        // Waits until the detail list has rows, up to 200 rounds of 50 ms looper time, so the more
        // button acts on a loaded post.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        detail.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView others = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_other_list);
        // The dialog's list is never drawn under Robolectric, so it is measured and laid out by
        // hand into a 1000 by 200 box. Without this it would have no child views to search.
        others.measure(0, 0);
        others.layout(0, 0, 1000, 200);
        View qq = null;
        // Picks the row whose name label equals the literal. If no row matches, qq stays null and
        // the click below throws.
        for (int i = 0; i < others.getChildCount(); i++) {
            if ("QQ".contentEquals(((TextView) others.getChildAt(i).findViewById(R.id.tv_share_recent_name)).getText())) qq = others.getChildAt(i);
        }
        // performClick returns true only when the row has a click listener, so this also proves
        // the entry is wired.
        assertTrue(qq.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The toast uses a custom view, so its text is read from tv_toast rather than from the
        // toast itself.
        assertEquals("分享失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
    }

    @Test
    public void searchingAFriendToShareWithListsThem() throws Exception {
        String me = str(signIn("13800000001", "我"), "id");
        server.store.addFriend(me, str(server.store.register("13800000002", "小王", "", "", null), "id"));
        server.store.addFriend(me, str(server.store.register("13800000003", "小李", "", "", null), "id"));
        ShareFriendActivity share = Robolectric.buildActivity(ShareFriendActivity.class).setup().get();
        RecyclerView found = share.findViewById(R.id.recycle_qun);
        ((TextView) share.findViewById(R.id.edit_search)).setText("王");
        for (int i = 0; i < 200 && found.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(found.isShown());
        // The width is fixed at 1000 and the height is allowed up to 1000, then the list is laid
        // out, so its rows exist as child views for findText.
        found.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        found.layout(0, 0, 1000, found.getMeasuredHeight());
        assertTrue(findText(found, "小王") != null);
    }
}
