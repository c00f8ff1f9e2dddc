/*
 * Robolectric tests that drive the app's search screens against the in-process `server.store` that
 * `ScreenTest` provides. Each test seeds users, posts, circles or chats, either straight into the
 * store or by posting to API paths with the signed-in token. It then opens a screen, types or
 * taps, and checks rows, toasts, started activities or store state. `users()` runs before every
 * test, and the tests rely on exactly those two users existing.
 * `rowsAfterARefreshWhileTheNextPageIsPending`, `shownPost` and `highlightedAt` read their results
 * off the view tree.
 */
package com.daltatix.bonbon.search;

import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.search.activity.CircleSearchDynamicAct;
import com.daltatix.bonbon.UI.search.activity.HostoryDetailActivity;
import com.daltatix.bonbon.UI.search.activity.MoreHostoryactivity;
import com.daltatix.bonbon.UI.search.activity.SearchAllAct;
import com.daltatix.bonbon.UI.search.activity.SearchHotTopicActivity;
import com.daltatix.bonbon.UI.search.activity.SearchMessageHostoryActivity;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.contacts.ScreenTest;
import com.netease.nimlib.cloud.NimCloud;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static com.daltatix.bonbon.server.ApiServer.obj;

public class SearchTest extends ScreenTest {
    /**
     * Ids of the signed-in account and of a second user, both set afresh by `users()` before each
     * test.
     */
    private String me;
    private String wang;

    @Before
    public void users() {
        // The signed-in user is named "我", which the self-follow test searches for.
        me = str(signIn("13800000001", "我"), "id");
        // "小王" is the name most searches match; with only these two users, a search for it gives
        // exactly one user row.
        wang = str(server.store.register("13800000002", "小王", "", "", null), "id");
    }

    @Test
    public void searchesAllAndFollowsAUserFromTheResults() throws Exception {
        // This one API search must leave exactly one entry in the history layout; tapping that
        // entry reruns the term.
        post(SPUtil.getToken(), "user/findPage/1/10", "{\"name\":\"小王\"}");
        SearchAllAct act = open(SearchAllAct.class, new Intent());
        waitUntil(() -> ((android.view.ViewGroup) act.findViewById(R.id.history_layout)).getChildCount() == 1);
        act.<View>findViewById(R.id.history_layout).findViewById(R.id.item_txt).performClick();
        // The tests index these four fragments as the flag extra does: 0 all, 1 posts, 2 users, 3
        // circles.
        assertEquals(4, act.mListFragment.size());
        waitUntil(() -> rows(act, R.id.recycle_user) == 1);

        // Switching to the users tab; its list is the recycleView of fragment 2.
        click(act, R.id.user_search_layout);
        View users = act.mListFragment.get(2).getView().findViewById(R.id.recycleView);
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) users).getAdapter().getItemCount() == 1);
        View follow = row(users, 0).findViewById(R.id.text_focus);
        // The button reads "关注" before the tap, and the tap must make the store record me
        // following wang.
        assertEquals("关注", ((android.widget.TextView) follow).getText().toString());
        follow.performClick();
        waitUntil(() -> server.store.follows(me, wang));
    }

    @Test
    public void aFollowTheServerRefusesIsUndoneInTheResults() {
        // Flag "2" opens the users tab on the term "我", which matches only the signed-in user, so
        // the follow is one the server refuses.
        SearchAllAct act = open(SearchAllAct.class, new Intent().putExtra("flag", "2").putExtra("flag1", "我"));
        View users = act.mListFragment.get(2).getView().findViewById(R.id.recycleView);
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) users).getAdapter().getItemCount() == 1);
        tap(row(users, 0).findViewById(R.id.text_focus));
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        // After the refusal toast, the button must still read "关注" rather than keep a followed
        // state.
        assertEquals("不能关注自己", text(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), R.id.tv_toast));
        assertEquals("关注", text(row(users, 0), R.id.text_focus));
    }

    @Test
    public void aRefreshWhileTheNextPageIsPendingShowsTheFirstPageOnly() throws Exception {
        // Twelve more users named 小王10 to 小王21, phones 13900000010 to 13900000021 (i=10 gives
        // "139000000"+"10"), make 13 matches for "小王". That is one full page of 10 and a second
        // page of 3, so a count of 10 shows the late second page was not appended.
        for (int i = 10; i < 22; i++) server.store.register("139000000" + i, "小王" + i, "", "", null);
        assertEquals(10, rowsAfterARefreshWhileTheNextPageIsPending(2, "小王"));
        // Twelve circles named 爬山圈10 to 爬山圈21 give 12 matches on tab 3, again more than one page
        // of 10.
        for (int i = 10; i < 22; i++) server.store.table("circles").add(obj("id", "c" + i, "name", "爬山圈" + i));
        assertEquals(10, rowsAfterARefreshWhileTheNextPageIsPending(3, "爬山"));
    }

    /** Opens the tab on the term's first page, scrolls near its end (the next page is asked for), pulls down before that answers. */
    private static int rowsAfterARefreshWhileTheNextPageIsPending(int tab, String term) throws Exception {
        // `"" + tab` turns the index into the string flag the activity reads, e.g. 2 gives "2".
        SearchAllAct act = open(SearchAllAct.class, new Intent().putExtra("flag", "" + tab).putExtra("flag1", term));
        View page = act.mListFragment.get(tab).getView();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recycleView);
        // Ten is the size of a first page.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        row(list, 0);
        list.smoothScrollBy(0, 10);
        list.stopScroll(); // a short fling: the next page is asked for once, at its start
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // autoRefresh returns true only if it started a refresh, so the assertion proves the
        // pull-down began while the next page was still pending.
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> refresh.getState() != com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing);
        // The sleep and the looper idle give the pending next-page reply time to arrive and be
        // handled. If it were appended after the refresh, the count would be 13 or 12 instead of
        // 10.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.getAdapter().getItemCount();
    }

    @Test
    public void aSearchWithoutHitsAfterOneWithHitsSaysSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reaches the search screen the way a user does, from the home screen's search bar.
        click(main, R.id.search_layout);
        SearchAllAct act = next(main, SearchAllAct.class);
        EditText box = act.findViewById(R.id.et_search);
        box.setText("小王");
        waitUntil(() -> rows(act, R.id.recycle_user) == 1);
        // "小李" matches no user, so the earlier "小王" hit must be replaced by the no-results view.
        box.setText("小李");
        waitUntil(() -> act.findViewById(R.id.wu_search).isShown());
    }

    @Test
    public void followsACircleFromTheResultsAndFindsItOnTheHomeTab() {
        // One circle that nobody follows yet.
        server.store.table("circles").add(obj("id", "c1", "name", "爬山圈"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup circles = home.get().findViewById(R.id.my_quan_layout);
        // The home circle row holds one child before anything is followed; the followed circle
        // must appear after it as child 1.
        waitUntil(() -> circles.getChildCount() == 1);
        click(home.get(), R.id.search_layout);
        // Home is paused and stopped as when the search screen covers it; restarting it later
        // checks that it reloads the circles on return.
        home.pause().stop();
        SearchAllAct act = next(home.get(), SearchAllAct.class);
        ((EditText) act.findViewById(R.id.et_search)).setText("爬山");
        waitUntil(() -> rows(act, R.id.recycle_circle) == 1);
        row(act.findViewById(R.id.recycle_circle), 0).performClick();
        CirclesDetailAct circle = next(act, CirclesDetailAct.class);
        // The circle page starts as not followed ("关注") and must turn to "已关注" after the tap.
        waitUntil(() -> "关注".equals(text(circle.getWindow().getDecorView(), R.id.text_focus)));
        click(circle, R.id.text_focus);
        waitUntil(() -> "已关注".equals(text(circle.getWindow().getDecorView(), R.id.text_focus)));
        circle.finish();
        act.finish();
        home.restart().resume();
        // Two children only after returning home: the leading child plus the newly followed
        // circle.
        waitUntil(() -> circles.getChildCount() == 2);
        assertEquals("爬山圈", text(circles.getChildAt(1), R.id.quan_name));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchesThePostsOfOneCircle() throws Exception {
        server.store.table("circles").add(obj("id", "c1", "name", "爬山圈"));
        // A follow row for me on c1, so home shows it as child 1 next to the leading child.
        server.store.table("circleFollows").add(obj("userId", me, "cycleId", "c1", "order", 100));
        post(SPUtil.getToken(), "dynamic/save", "{\"content\":\"周末爬山\",\"cycleId\":\"c1\"}");
        post(SPUtil.getToken(), "dynamic/save", "{\"content\":\"周末看书\",\"cycleId\":\"c1\"}");
        // Of the three posts, only the first is both in circle c1 and contains "爬山". The second is
        // in c1 but lacks the term, the third has it but is in c2, so the search must give one
        // row.
        post(SPUtil.getToken(), "dynamic/save", "{\"content\":\"也去爬山\",\"cycleId\":\"c2\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup circles = main.findViewById(R.id.my_quan_layout);
        waitUntil(() -> circles.getChildCount() == 2);
        circles.getChildAt(1).performClick();
        CirclesDetailAct circle = next(main, CirclesDetailAct.class);
        click(circle, R.id.iv_right);
        CircleSearchDynamicAct act = next(circle, CircleSearchDynamicAct.class);
        View clear = act.findViewById(R.id.clear);
        View word = ((ViewGroup) clear.getParent()).getChildAt(1);
        // The clear button's label (its parent's second child) must fit horizontally inside the
        // button's box minus its left and right padding.
        assertTrue(carries(clear, "清除") && word.getLeft() >= clear.getLeft() + clear.getPaddingLeft() && word.getRight() <= clear.getRight() - clear.getPaddingRight());
        search(act, R.id.et_search, "爬山");
        waitUntil(() -> rows(act, R.id.recycleView) == 1);
        assertEquals("周末爬山", ((com.daltatix.bonbon.View.MoreTextView) row(act.findViewById(R.id.recycleView), 0)
                .findViewById(R.id.text_message)).getTextView().getText().toString());
    }

    @Test
    public void aPostDeletedSinceTheSearchDropsOutOfThePostResults() throws Exception {
        post(SPUtil.getToken(), "dynamic/save", "{\"content\":\"周末爬山\"}");
        // Flag "1" opens the posts tab on "爬山".
        SearchAllAct act = open(SearchAllAct.class, new Intent().putExtra("flag", "1").putExtra("flag1", "爬山"));
        androidx.recyclerview.widget.RecyclerView posts = act.mListFragment.get(1).getView().findViewById(R.id.recycleView);
        waitUntil(() -> posts.getAdapter().getItemCount() == 1);
        // The only stored post is at index 0; it is deleted after it was listed, so the list still
        // shows it.
        post(SPUtil.getToken(), "dynamic/delete/" + str(server.store.table("posts").get(0), "id"), "{}");
        row(posts, 0).findViewById(R.id.search_dynamic_item).performClick();
        DetailActivity detail = next(act, DetailActivity.class);
        // The detail screen is expected to close itself on the deleted post, and after going back
        // the row must be gone from the results.
        waitUntil(detail::isFinishing);
        backTo(act, detail);
        assertEquals(0, posts.getAdapter().getItemCount());
    }

    @Test
    public void theOriginAuthorOfAForwardedPostOpensTheirPage() {
        // p1 is by wang; p2, by me, forwards it through the originDynamic fields naming wang as
        // origin author.
        server.store.table("posts").add(obj("id", "p1", "userId", wang, "content", "周末爬山", "paths", "", "dynamicType", 0,
                "community", "0", "readNum", 0, "createTime", "2024-01-01 10:00:00"));
        server.store.table("posts").add(obj("id", "p2", "userId", me, "content", "一起去", "paths", "", "dynamicType", 0,
                "community", "0", "readNum", 0, "createTime", "2024-01-02 10:00:00", "originDynamic", obj("originDynamicId", "p1",
                        "originUserId", wang, "originUserNickname", "小王", "originDynamicContent", "周末爬山", "originDynamicPaths", "")));
        // "一起" occurs only in p2's own content, so the one result row is the forwarding post.
        SearchAllAct act = open(SearchAllAct.class, new Intent().putExtra("flag", "1").putExtra("flag1", "一起"));
        androidx.recyclerview.widget.RecyclerView posts = act.mListFragment.get(1).getView().findViewById(R.id.recycleView);
        waitUntil(() -> posts.getAdapter().getItemCount() == 1);
        android.widget.TextView origin = ((com.daltatix.bonbon.View.MoreTextView) row(posts, 0).findViewById(R.id.author_content)).getTextView();
        android.text.Spanned text = (android.text.Spanned) origin.getText();
        // The first clickable span of the origin text must start a screen whose "flag" extra is
        // wang's id.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(origin);
        assertEquals(wang, shadowOf(act).getNextStartedActivity().getStringExtra("flag"));
    }

    @Test
    public void aSecondSearchHighlightsItsOwnTermInThePosts() throws Exception {
        post(SPUtil.getToken(), "dynamic/save", "{\"content\":\"周末爬山\"}");
        SearchAllAct act = open(SearchAllAct.class, new Intent().putExtra("flag", "0").putExtra("flag1", "爬山"));
        // In "周末爬山" the term "爬山" begins after two characters, so the mark starts at 2.
        waitUntil(() -> highlightedAt(act) == 2);
        ((EditText) act.findViewById(R.id.et_search)).setText("周末");
        // For the second search "周末" the mark must move to offset 0, so the old term's highlight
        // is not kept.
        waitUntil(() -> highlightedAt(act) == 0);
    }

    @Test
    public void aRecreatedScreenShowsTheSameSearchAndTakesTheNextOne() throws Exception {
        post(SPUtil.getToken(), "dynamic/save", "{\"content\":\"周末爬山\"}");
        post(SPUtil.getToken(), "dynamic/save", "{\"content\":\"周末看书\"}");
        // Built without extras, so the search starts from the empty screen.
        ActivityController<SearchAllAct> screen = Robolectric.buildActivity(SearchAllAct.class).setup();
        ((EditText) screen.get().findViewById(R.id.et_search)).setText("爬山");
        // The term is typed first, then the posts tab is chosen.
        click(screen.get(), R.id.dynamic_search_layout);
        // Typed while the page for "爬" is still pending: the new term is searched all the same.
        ((EditText) screen.get().findViewById(R.id.et_search)).setText("爬");
        ((EditText) screen.get().findViewById(R.id.et_search)).setText("看书");
        // Only the last term "看书" may decide what is shown, here "周末看书".
        waitUntil(() -> "周末看书".equals(shownPost(screen.get())));
        // recreate() replaces the activity, and `screen.get()` now returns the new one, which must
        // show the same term's post on the same tab.
        screen.recreate();
        waitUntil(() -> "周末看书".equals(shownPost(screen.get())));
        ((EditText) screen.get().findViewById(R.id.et_search)).setText("爬山");
        // The recreated screen must still react to typing.
        waitUntil(() -> "周末爬山".equals(shownPost(screen.get())));
    }

    /** The first post on the page the pager shows, or null. */
    private static String shownPost(SearchAllAct act) {
        // Drawing first so the pager's children have laid-out positions.
        draw(act);
        androidx.viewpager.widget.ViewPager pager = act.findViewById(R.id.vp_view);
        for (int i = 0; i < pager.getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView posts = pager.getChildAt(i).findViewById(R.id.recycleView);
            // Pages sit side by side and the pager scrolls, so the page on screen is the one whose
            // left equals scrollX. For example, with 1080-wide pages and the second one showing,
            // scrollX and that page's left are both 1080. Pages without a list or with an empty
            // one are skipped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() && posts != null && posts.getAdapter().getItemCount() > 0)
                return ((com.daltatix.bonbon.View.MoreTextView) row(posts, 0).findViewById(R.id.text_message)).getTextView().getText().toString();
        }
        return null;
    }

    /** Where the coloured search term starts in the first post of the all tab, or -1. */
    private static int highlightedAt(SearchAllAct act) {
        if (rows(act, R.id.recycle_dynamic) == 0) return -1;
        android.text.Spanned text = (android.text.Spanned) ((com.daltatix.bonbon.View.MoreTextView) row(act.findViewById(R.id.recycle_dynamic), 0)
                .findViewById(R.id.text_message)).getTextView().getText();
        Object[] marks = text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class);
        // Gives -1 when there are no marks or several, so a leftover mark from an earlier term
        // fails the test.
        return marks.length == 1 ? text.getSpanStart(marks[0]) : -1;
    }

    @Test
    public void searchesFriendsAndGroupsAndOpensAChat() {
        server.store.addFriend(me, wang);
        // "王" matches both the friend 小王 and the group 王者群, one row in each list.
        server.store.createTeam(me, "王者群", "", List.of(wang));
        SearchMessageHostoryActivity act = open(SearchMessageHostoryActivity.class, new Intent().putExtra("flag", "friend"));
        search(act, R.id.edit_search, "王");
        waitUntil(() -> rows(act, R.id.recycle_view) == 1 && rows(act, R.id.recycle_group) == 1);
        // With hits present, the no-results view must be hidden.
        assertEquals(View.GONE, act.findViewById(R.id.wu_search).getVisibility());
        row(act.findViewById(R.id.recycle_view), 0).performClick();
        assertTrue(shadowOf(act).getNextStartedActivity() != null);
    }

    @Test
    public void findsChatHistoryAndOpensTheChatsHits() {
        server.store.addFriend(me, wang);
        NimCloud.get().sendText(wang, me, false, "周末去爬山吗");
        // Of the two messages from wang, only the first contains "爬山", so the session row counts
        // one related record and the detail lists that message alone.
        NimCloud.get().sendText(wang, me, false, "好的");
        SearchMessageHostoryActivity act = open(SearchMessageHostoryActivity.class, new Intent());
        ((EditText) act.findViewById(R.id.edit_search)).setText("爬山");
        click(act, R.id.more_history);
        MoreHostoryactivity sessions = next(act, MoreHostoryactivity.class);
        View row = row(sessions.findViewById(R.id.recycle_view), 0);
        assertEquals("1条相关聊天记录", text(row, R.id.content));
        row.performClick();
        HostoryDetailActivity hits = next(sessions, HostoryDetailActivity.class);
        assertEquals(1, rows(hits, R.id.recycle_view));
        assertEquals("周末去爬山吗", text(row(hits.findViewById(R.id.recycle_view), 0), R.id.content));
    }

    @Test
    public void picksAHotTopicOrMakesANewOne() throws Exception {
        // The saved post's "#旅行#" is what the topic list is expected to show as 旅行.
        post(SPUtil.getToken(), "dynamic/save", "{\"content\":\"出发 #旅行# 啦\"}");
        SearchHotTopicActivity act = open(SearchHotTopicActivity.class, new Intent());
        waitUntil(() -> rows(act, R.id.recycle_view) == 1);
        assertEquals("旅行", text(row(act.findViewById(R.id.recycle_view), 0), R.id.tv_name));
        ((EditText) act.findViewById(R.id.et_search)).setText("露营");
        // "露营" matches no topic, which leaves creating it as the way on.
        waitUntil(() -> rows(act, R.id.recycle_view) == 0);
        click(act, R.id.tv_create);
        waitUntil(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("露营", shadowOf(act).getResultIntent().getStringExtra("topicName"));
        // The store's "conversions" table must hold two rows once the new topic is made.
        assertEquals(2, server.store.table("conversions").size());
    }
}
