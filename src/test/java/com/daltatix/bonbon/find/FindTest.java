/*
 * Robolectric UI tests for the discover tab, the play tab's team finder and early-witness screens,
 * and circles, checked against the store of the server that AppTest provides. Most tests seed rows
 * into that store, build MainActivity or a circle screen, and drive it with click and waitUntil;
 * next builds whatever screen the last intent names, so a flow can go several screens deep.
 * Results travel back through backTo or receiveResult, and assertions read both the views and the
 * store rows afterwards. The hooks reset the double-click guard, let a pending keyboard timer fire
 * and drop any crash handler a test installed.
 */
package com.daltatix.bonbon.find;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.IM.business.session.activity.MessageActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.activity.FindContentActivity;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.findCircles.FindCirclesAct;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.View.EnhanceTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class FindTest extends AppTest {
    /**
     * Ids of the signed-in user and of a second registered user, read from the server's JSON and
     * set anew before each test.
     */
    private String me, other;

    /**
     * Runs before and after every test, so a click time left by another test cannot make the first
     * click here count as a double click.
     */
    @Before
    @After
    public void resetDoubleClickGuard() {
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", -500L);
    }

    /** The publish and forward screens show the keyboard from a 500 ms timer: it fires before the next test. */
    @After
    public void letTheKeyboardTimerFire() throws InterruptedException {
        // 600 ms is past the 500 ms delay; idle then drains the main looper so whatever the timer
        // queued runs now and not inside the next test.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A test that fails on a crash of the main thread leaves the default handler to the next. */
    @After
    public void defaultCrashHandler() {
        // Setting null sends uncaught exceptions on this thread back to its thread group, undoing
        // the throwing handler one test installs.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    @Before
    public void signInWithAFriendOfCircles() {
        // signIn returns the user's JSON; its id becomes me.
        me = str(signIn("13800000001", "我"), "id");
        // Set before any screen is built, so every screen that reads this key finds it already
        // stored.
        SPUtil.putString("find_guide", "find_guide");
        // The tests that need a second author, circle owner or applicant use this id.
        other = str(server.store.register("13800000002", "小红", "", "", null), "id");
    }

    @Test
    public void discoverTabShowsRandomCirclesAndPostsAndFollowsTheAuthor() {
        String circle = circle("摄影圈", other, "");
        // One post by the other user inside that circle, so the discover tab should show exactly
        // one post and one circle.
        server.store.table("posts").add(obj("id", server.store.nextId(), "userId", other, "cycleId", circle,
                "content", "今天的晚霞", "paths", "", "dynamicType", 0, "community", "0", "createTime", "2024-01-01 10:00:00"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.tab_find);
        // dynamic_rv is null until the find tab's view exists, so it is checked first;
        // getChildCount counts laid-out rows only.
        waitUntil(() -> main.findViewById(R.id.dynamic_rv) != null && ((RecyclerView) main.findViewById(R.id.dynamic_rv)).getChildCount() == 1
                && ((RecyclerView) main.findViewById(R.id.circle_rv)).getChildCount() == 1);
        RecyclerView posts = main.findViewById(R.id.dynamic_rv), circles = main.findViewById(R.id.circle_rv);
        assertEquals("今天的晚霞", text(posts.getChildAt(0), R.id.tv_content));
        assertEquals("摄影圈", text(circles.getChildAt(0), R.id.circle_name));
        // Follows the post's author; the label change and the store's follow record are both
        // checked.
        click(posts.getChildAt(0).findViewById(R.id.tv_follow));
        waitUntil(() -> "已关注".equals(text(posts.getChildAt(0), R.id.tv_follow)));
        assertTrue(server.store.follows(me, other));
    }

    @Test
    public void publishesAnActivityAfterVisitingATypeAndJoinsOrChatsWithAnotherOnesTeam() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity find = play(main, R.id.llEntertainmentFragmentSeekJiYou);
        TabLayout tabs = ((EnhanceTabLayout) find.findViewById(R.id.enhance_tab_layout)).getTabLayout();
        waitUntil(() -> tabs.getTabCount() == 5);
        // From here a crash on this thread becomes an AssertionError, so the test fails instead of
        // the exception being lost.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { throw new AssertionError("the app crashed", e); });
        click(tabs.getTabAt(2).view); // 吃鸡: the pages beyond its neighbours lose their views
        // Returning to tab 0 makes the pager rebuild the page whose views were dropped; a crash
        // while rebuilding would trip the handler above.
        click(tabs.getTabAt(0).view);
        click(find.findViewById(R.id.img_relase));
        Activity types = next(find);
        RecyclerView grid = types.findViewById(R.id.recycle);
        // The type grid shows four types; the first one opens the condition screen.
        waitUntil(() -> grid.getChildCount() == 4);
        click(grid.getChildAt(0));
        Activity condition = next(types);
        ((TextView) condition.findViewById(R.id.et_signature)).setText("来个会玩的");
        // Picks the three-team option, which numberTeams of 3 on the stored activity confirms
        // below.
        click(condition.findViewById(R.id.tv_three_condition));
        click(condition.findViewById(R.id.tv_relese));
        // The condition screen finishing marks the publish as done; the find screen's first list
        // then reloads to the one new activity.
        waitUntil(condition::isFinishing);
        waitUntil(() -> firstList(find).getChildCount() == 1);
        // The store had no activities before, so index 0 is the one just published.
        JsonObject mine = server.store.table("activities").get(0);
        assertEquals("来个会玩的", str(mine, "name"));
        assertEquals(3, mine.get("numberTeams").getAsInt());

        // An activity with id 7 by the other user joins mine, so a freshly opened find screen
        // should list two rows.
        activity(7, other, "一起上分");
        Activity again = play(main, R.id.llEntertainmentFragmentSeekJiYou);
        waitUntil(() -> firstList(again) != null && firstList(again).getChildCount() == 2);
        RecyclerView list = firstList(again);
        // The order of the two rows is not asserted, so the other user's row is picked by its
        // text.
        View row = "一起上分".equals(text(list.getChildAt(0), R.id.tv_content)) ? list.getChildAt(0) : list.getChildAt(1);
        assertTrue(showsPicture(row.findViewById(R.id.image_use))); // 小红 has no portrait
        click(row.findViewById(R.id.line_zudui));
        // Confirms the team request in the dialog; an application from me must then land in the
        // store.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitUntil(() -> !server.store.table("applications").isEmpty());
        assertEquals(me, str(server.store.table("applications").get(0), "userId"));
        click(row.findViewById(R.id.line_chat));
        // The chat button opens a message screen titled with the other user's name.
        assertEquals("小红", ((MessageActivity) next(again)).getToolBar().getTitle().toString());
    }

    @Test
    public void scrollingToTheEndOfTheTeamsAddsTheNextPageBelowTheFirst() {
        // Twelve activities with ids 101 to 112; the first load shows 10 of them.
        for (int i = 1; i <= 12; i++) activity(100 + i, other, "队伍" + i);
        Activity find = play(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.llEntertainmentFragmentSeekJiYou);
        waitUntil(() -> firstList(find) != null && firstList(find).getAdapter().getItemCount() == 10);
        RecyclerView list = firstList(find);
        // Scrolling far past the end loads the next page, which adds the remaining 2 items.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // 队伍12 is still on top after scrolling back, so the second page went below the first
        // instead of replacing or preceding it.
        assertEquals("队伍12", text(list.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void myActivityShowsWhoAskedAndTakesThemIntoTheTeam() {
        activity(8, me, "周末开黑");
        // A pending application (status 0) from the other user to activity 8; accepting it below
        // should set status 1.
        server.store.table("applications").add(obj("activityId", "8", "userId", other, "status", 0));
        Activity find = play(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.llEntertainmentFragmentSeekJiYou);
        // img_chat opens the list of my own activities.
        click(find.findViewById(R.id.img_chat));
        Activity mine = next(find);
        waitUntil(() -> firstList(mine) != null && firstList(mine).getChildCount() == 1);
        click(firstList(mine).getChildAt(0));
        Activity detail = next(mine);
        RecyclerView asking = detail.findViewById(R.id.recycle_join), team = detail.findViewById(R.id.recycle_friend);
        waitUntil(() -> asking.getChildCount() == 1);
        assertEquals("周末开黑", text(detail.getWindow().getDecorView(), R.id.tv_content));
        // Tapping the applicant's name opens a dialog whose line_zudui button takes them into the
        // team.
        click(asking.getChildAt(0).findViewById(R.id.name));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.line_zudui));
        // Accepting moves the row from the asking list to the team list in one step, so both
        // counts are awaited together.
        waitUntil(() -> team.getChildCount() == 1 && asking.getChildCount() == 0);
        assertEquals("小红", text(team.getChildAt(0), R.id.name));
        assertEquals(1, server.store.table("applications").get(0).get("status").getAsInt());
    }

    @Test
    public void myActivitiesStayListedWhenThePhoneTurns() {
        activity(8, me, "周末开黑");
        Activity find = play(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.llEntertainmentFragmentSeekJiYou);
        click(find.findViewById(R.id.img_chat));
        // Builds the screen from the intent img_chat started and keeps the controller so the
        // activity can be recreated.
        ActivityController<FindContentActivity> turned = Robolectric.buildActivity(FindContentActivity.class,
                shadowOf(find).getNextStartedActivity()).setup();
        turned.recreate(); // as turning the phone does: the pager's pages come back from the saved state
        // After recreate the controller holds the new instance, so get returns the rebuilt screen,
        // not the first one.
        Activity mine = turned.get();
        waitUntil(() -> firstList(mine) != null && firstList(mine).getChildCount() == 1);
        assertEquals("周末开黑", text(firstList(mine).getChildAt(0), R.id.tv_content));
    }

    @Test
    public void theFilterScreenMarksThePickedOptions() {
        Activity find = play(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.llEntertainmentFragmentSeekJiYou);
        click(find.findViewById(R.id.img_screen));
        Activity filter = next(find);
        click(filter.findViewById(R.id.tv_two_condition));
        // A picked option takes the find_text_condition background and its group's default option
        // takes find_time_condition; the same check runs for team count, sex and city.
        assertEquals(R.drawable.find_text_condition, background(filter, R.id.tv_two_condition));
        assertEquals(R.drawable.find_time_condition, background(filter, R.id.tv_no_condition));
        click(filter.findViewById(R.id.tv_sex_boy));
        assertEquals(R.drawable.find_text_condition, background(filter, R.id.tv_sex_boy));
        assertEquals(R.drawable.find_time_condition, background(filter, R.id.tv_sex_all));
        click(filter.findViewById(R.id.tv_city));
        assertEquals(R.drawable.find_text_condition, background(filter, R.id.tv_city));
        assertEquals(R.drawable.find_time_condition, background(filter, R.id.tv_all_city));
    }

    @Test
    public void earlyWitnessOpensItsListsAndTheDateRangePicker() {
        Activity home = play(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.llEntertainmentFragmentEarlyWitness);
        // Checked without waiting, so this text must already be set when the screen is built.
        assertEquals("已有1,008人获得奖励", text(home.getWindow().getDecorView(), R.id.tvEarlyWitnessHomeActivityWinners));
        click(home.findViewById(R.id.tvEarlyWitnessActivityGo));
        Activity witness = next(home);
        RecyclerView list = witness.findViewById(R.id.rvEarlyWitnessFragment);
        waitUntil(() -> list.getChildCount() > 0);
        click(witness.findViewById(R.id.ivEarlyWitnessActivityRelease));
        // The release button shows the calendar as a popup, read back as the latest popup the
        // application shadow saw.
        PopupWindow calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView days = calendar.getContentView().findViewById(R.id.recyclerView);
        waitUntil(() -> days.getChildCount() > 0);
        // The first pick keeps the calendar open; day() runs again for the second pick because the
        // first redraws its cell with another color, and the second pick closes it.
        click(day(days));
        assertTrue(calendar.isShowing());
        click(day(days));
        assertTrue(!calendar.isShowing());
    }

    @Test
    public void pinsAFollowedCircleInMyCircles() {
        // Two followed circles, 旅行 then 音乐, both with order 100.
        follow(circle("旅行", other, ""));
        follow(circle("音乐", other, ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.tab_mine);
        // idle lets the tab switch finish before its my_circle entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.my_circle));
        Activity mine = next(main);
        RecyclerView list = mine.findViewById(R.id.recycleView);
        // Three rows: the title row (checked below) and the two followed circles.
        waitUntil(() -> list.getChildCount() == 3);
        View settings = mine.findViewById(R.id.iv_right);
        // The settings icon's parent must start at or right of the back icon's end, and the icon
        // must carry 设置.
        assertTrue(((View) settings.getParent()).getLeft() >= mine.findViewById(R.id.iv_left).getRight() && carries(settings, "设置"));
        assertEquals("我加入的圈子", text(list.getChildAt(0), R.id.tv_my_circle_title));
        click(mine.findViewById(R.id.iv_right));
        Activity setting = next(mine);
        ViewGroup drag = setting.findViewById(R.id.drag_list);
        waitUntil(() -> drag.getChildCount() == 3);
        // Child 2 of the drag list is 音乐; its top button pins it, and tv_right saves the new
        // order.
        click(drag.getChildAt(2).findViewById(R.id.iv_top));
        click(setting.findViewById(R.id.tv_right));
        // After saving, the list starts with a 置顶 title and 音乐 just below it.
        waitUntil(() -> "置顶".equals(text(list.getChildAt(0), R.id.tv_my_circle_title)));
        assertEquals("音乐", text(list.getChildAt(1), R.id.circle_title));
        // Follows were added 旅行 then 音乐, so index 1 is 音乐's row, whose order goes from 100 to 0.
        assertEquals(0, server.store.table("circleFollows").get(1).get("order").getAsInt());
    }

    @Test
    public void choosesTheCircleAPostGoesTo() {
        follow(circle("旅行", other, ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_release));
        Activity release = next(main);
        click(release.findViewById(R.id.circle_layout));
        Activity select = next(release);
        RecyclerView list = select.findViewById(R.id.recycleView);
        waitUntil(() -> list.getChildCount() == 1);
        // No result is handed back by hand here, so the picked name reaches the release screen
        // without backTo.
        click(list.getChildAt(0));
        assertEquals("旅行", text(release.getWindow().getDecorView(), R.id.circle_name));
    }

    @Test
    public void publishesIntoACircleFromItsPageOnTheHomeTab() {
        follow(circle("旅行", other, ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup mine = main.findViewById(R.id.my_quan_layout);
        // Waits until my_quan_layout holds two children; child 1 opens the followed circle's page.
        waitUntil(() -> mine.getChildCount() == 2);
        click(mine.getChildAt(1));
        Activity detail = next(main);
        waitUntil(() -> "旅行".equals(text(detail.getWindow().getDecorView(), R.id.circle_name)));
        click(detail.findViewById(R.id.tv_release));
        Activity release = next(detail);
        // The release screen opened from a circle's page already names that circle.
        assertEquals("旅行", text(release.getWindow().getDecorView(), R.id.circle_name));
        ((TextView) release.findViewById(R.id.etReleaseActivity)).setText("出发去旅行");
        click(release.findViewById(R.id.tvReleaseActivityTopSend));
        waitUntil(release::isFinishing);
        // Passes the release screen's result to the circle page, which then lists the new post.
        backTo(detail, release);
        RecyclerView posts = detail.findViewById(R.id.fl_dynamic).findViewById(R.id.recycle_word);
        waitUntil(() -> posts.getChildCount() == 1);
        detail.finish(); // back, as the system ends it (Robolectric's back press skips the screen's finish())
        // The home feed gets the circle page's result too and reloads to one post.
        backTo(main, detail);
        RecyclerView feed = main.findViewById(R.id.recycle_word);
        waitUntil(() -> feed.getChildCount() == 1);
    }

    @Test
    public void leavingACircleFromItsPageDropsItFromMyCircles() {
        follow(circle("旅行", other, ""));
        follow(circle("音乐", other, ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.my_circle));
        Activity mine = next(main);
        RecyclerView list = mine.findViewById(R.id.recycleView);
        waitUntil(() -> list.getChildCount() == 3);
        // Row 0 is the title, so row 1 is the first followed circle, 旅行.
        click(list.getChildAt(1));
        Activity detail = next(mine);
        waitUntil(() -> "已关注".equals(text(detail.getWindow().getDecorView(), R.id.text_focus)));
        // Tapping 已关注 leaves the circle; my circles list, still alive behind the page, drops to
        // the title and 音乐.
        click(detail.findViewById(R.id.text_focus));
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("音乐", text(list.getChildAt(1), R.id.circle_title));
    }

    @Test
    public void browsesCirclesByCategoryAndFollowsOne() {
        // Two circles in categories 2 and 3; only 篮球 should remain once its category is picked.
        String circle = circle("篮球", other, "2");
        circle("追剧", other, "3");
        FindCirclesAct find = Robolectric.setupActivity(FindCirclesAct.class);
        RecyclerView types = find.findViewById(R.id.circle_category_list), circles = find.findViewById(R.id.circle_recycleView);
        // Six category rows and both circles show before any category is picked.
        waitUntil(() -> types.getChildCount() == 6 && circles.getChildCount() == 2);
        click(types.getChildAt(3));
        waitUntil(() -> circles.getChildCount() == 1 && "篮球".equals(text(circles.getChildAt(0), R.id.circle_title)));
        click(circles.getChildAt(0).findViewById(R.id.text_focus));
        waitUntil(() -> "已关注".equals(text(circles.getChildAt(0), R.id.text_focus)) && !server.store.table("circleFollows").isEmpty());
        assertEquals(circle, str(server.store.table("circleFollows").get(0), "cycleId"));
    }

    @Test
    public void aCircleSearchWithoutHitsClearsTheLastHits() {
        circle("篮球", other, "2");
        FindCirclesAct find = Robolectric.setupActivity(FindCirclesAct.class);
        click(find.findViewById(R.id.iv_right));
        Activity search = next(find);
        TextView box = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.recycleView);
        // Setting the text alone starts a search; no search key is pressed.
        box.setText("篮球");
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        box.setText("钓鱼");
        // A search with no hits must both empty the list and show the no-content view with its
        // picture.
        waitUntil(() -> search.findViewById(R.id.rlNoContent).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(showsPicture(search.findViewById(R.id.ivNoContentImage)));
    }

    @Test
    public void myCirclesWithNoneFollowedShowTheNoContentPicture() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.my_circle));
        Activity mine = next(main);
        waitUntil(() -> mine.findViewById(R.id.rlNoContent).isShown());
        // With nothing followed, my circles shows the no-content view and its picture instead of
        // an empty list.
        assertTrue(showsPicture(mine.findViewById(R.id.ivNoContentImage)));
    }

    @Test
    public void createsACircleThatWaitsForReview() throws Exception {
        // Grants both storage permissions up front so picking a picture goes ahead without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FindCirclesAct find = Robolectric.setupActivity(FindCirclesAct.class);
        click(find.findViewById(R.id.tv_right));
        Activity create = next(find);
        // Starts the image picker, whose intent is answered by hand below.
        click(create.findViewById(R.id.circle_image_layout));
        File picture = new File(create.getCacheDir(), "circle.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 40 PNG in the cache directory serves as the picked and cropped picture.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with the file's path under select_result, after which the screen
        // starts the crop screen.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(picture.getPath()))));
        // Answers the crop screen with the same file as UCrop's output uri.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture)));
        // Waits until the latest dialog has closed before the title is filled in.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) create.findViewById(R.id.et_title)).setText("猫咪");
        click(create.findViewById(R.id.agree));
        click(create.findViewById(R.id.tv_right));
        waitUntil(create::isFinishing);
        Activity review = next(create);
        assertEquals(create.getString(R.string.circle_review), text(review.getWindow().getDecorView(), R.id.content));
        // The new circle goes to circleReviews only; circles stays empty until it is reviewed.
        assertEquals("猫咪", str(server.store.table("circleReviews").get(0), "name"));
        assertTrue(server.store.table("circles").isEmpty());
    }

    @Test
    public void showsAndEditsMyOwnCircle() {
        String circle = circle("读书会", me, "");
        server.store.table("posts").add(obj("id", server.store.nextId(), "userId", other, "cycleId", circle,
                "content", "推荐一本书", "paths", "", "dynamicType", 0, "community", "0", "createTime", "2024-01-01 10:00:00"));
        // The flag extra carries the circle's id.
        CirclesDetailAct detail = Robolectric.buildActivity(CirclesDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CirclesDetailAct.class).putExtra("flag", circle)).setup().get();
        waitUntil(() -> "读书会".equals(text(detail.getWindow().getDecorView(), R.id.circle_name)));
        RecyclerView posts = detail.findViewById(R.id.fl_dynamic).findViewById(R.id.recycle_word);
        waitUntil(() -> posts.getChildCount() == 1);
        click(detail.findViewById(R.id.tv_right));
        Activity edit = next(detail);
        ((TextView) edit.findViewById(R.id.et_notes)).setText("每周读一本");
        click(edit.findViewById(R.id.tv_right));
        // The circle page shows the new notes without backTo, and by then the edit screen has
        // finished.
        waitUntil(() -> "每周读一本".equals(text(detail.getWindow().getDecorView(), R.id.circle_info)));
        assertTrue(edit.isFinishing());
        assertEquals("每周读一本", str(server.store.table("circles").get(0), "notes"));
    }

    @Test
    public void circlePageKeepsItsPostsWhenThePhoneTurns() {
        String circle = circle("读书会", other, "");
        server.store.table("posts").add(obj("id", server.store.nextId(), "userId", other, "cycleId", circle,
                "content", "推荐一本书", "paths", "", "dynamicType", 0, "community", "0", "createTime", "2024-01-01 10:00:00"));
        // A post with an empty cycleId lies outside the circle, so the page must not list it.
        server.store.table("posts").add(obj("id", server.store.nextId(), "userId", other, "cycleId", "",
                "content", "圈外的动态", "paths", "", "dynamicType", 0, "community", "0", "createTime", "2024-01-01 11:00:00"));
        ActivityController<CirclesDetailAct> turned = Robolectric.buildActivity(CirclesDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CirclesDetailAct.class).putExtra("flag", circle)).setup();
        turned.recreate(); // as turning the phone does: the posts' page comes back from the saved state
        CirclesDetailAct detail = turned.get();
        waitUntil(() -> "读书会".equals(text(detail.getWindow().getDecorView(), R.id.circle_name)));
        ViewGroup page = detail.findViewById(R.id.fl_dynamic);
        RecyclerView posts = page.findViewById(R.id.recycle_word);
        waitUntil(() -> posts.getChildCount() == 1);
        // Exactly one child under fl_dynamic: the posts page restored from saved state, with no
        // second copy beside it.
        assertEquals(1, page.getChildCount());
        assertTrue(findText(posts.getChildAt(0), "推荐一本书") != null); // the circle's post, not the one outside
        // A new post of mine is stored, then an OK result with an empty intent for the release
        // screen makes the page reload to two posts.
        server.store.table("posts").add(obj("id", server.store.nextId(), "userId", me, "cycleId", circle,
                "content", "我也来推荐", "paths", "", "dynamicType", 0, "community", "0", "createTime", "2024-01-02 10:00:00"));
        click(detail.findViewById(R.id.tv_release));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        waitUntil(() -> posts.getChildCount() == 2);
    }

    /**
     * Adds a circle row under a fresh id and returns that id; the portrait path comes from it, so
     * id 5 gives cycle/5.png.
     */
    private String circle(String name, String owner, String typeId) {
        String id = server.store.nextId();
        server.store.table("circles").add(obj("id", id, "ownerId", owner, "createBy", owner, "name", name, "typeId", typeId,
                "portraitImage", "cycle/" + id + ".png", "backgroundImage", "", "notes", "", "addedNum", 0, "isHot", 0));
        return id;
    }

    /**
     * Seeds a team activity of type 1 with two teams and 24 hours, created now in milliseconds
     * while createTime stays fixed.
     */
    private void activity(int id, String owner, String name) {
        server.store.table("activities").add(obj("id", id, "userId", owner, "typeId", 1, "name", name, "address", "",
                "numberTeams", 2, "hours", 24, "createTime", "2024-01-01 10:00:00", "created", System.currentTimeMillis()));
    }

    /**
     * Order 100 is the value the pin test expects to drop to 0 when the circle is pinned.
     */
    private void follow(String circle) {
        server.store.table("circleFollows").add(obj("userId", me, "cycleId", circle, "order", 100));
    }

    /** The first day cell drawn as one still to pick (past days and picked ones are drawn otherwise). */
    private static View day(RecyclerView days) {
        // Returns null when no cell has that color; cells without text are skipped.
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView day = days.getChildAt(i).findViewById(R.id.tvCalendarRvDay);
            if (day != null && day.length() > 0 && day.getCurrentTextColor() == Color.parseColor("#AAD4FF")) return days.getChildAt(i);
        }
        return null;
    }

    /** The list of the pager's first page (the "全部" tab). */
    private static RecyclerView firstList(Activity find) {
        // Null while the pager has no page yet, so waits can poll until the first page exists.
        return ((ViewGroup) find.findViewById(R.id.vp_view)).getChildCount() == 0 ? null
                : ((ViewGroup) find.findViewById(R.id.vp_view)).getChildAt(0).findViewById(R.id.recycle);
    }

    /** Opens the play tab's entry (早见证 or 找队友). */
    private static Activity play(MainActivity main, int entry) {
        // Opens the play tab first, since the entries live on it.
        click(main.findViewById(R.id.tab_play));
        click(main.findViewById(entry));
        return next(main);
    }

    /** The finished screen's result goes back to the one that opened it, as the system does. */
    private static void backTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static Activity next(Activity from) {
        // peek leaves the intent in place, so getNextStartedActivity takes the same one after the
        // wait.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Builds whatever Activity class the intent's component names, so callers cast when
            // they need the exact type.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The drawable the view's background was made from. */
    private static int background(Activity a, int id) {
        // The shadow keeps the resource id the drawable was made from, so backgrounds compare as
        // ids.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        TextView v = root.findViewById(id);
        // Null when the view is missing, so waits that compare a literal with equals stay false
        // instead of throwing.
        return v == null ? null : v.getText().toString();
    }

    private static void click(View v) {
        // No wait before the click; idle then runs only tasks already due on the main looper, and
        // delayed ones are left to waitUntil.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) {
        // At most 400 rounds of 50 ms looper time plus 10 ms real sleep, giving background work
        // about 4 s of wall time and the looper 20 s.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
