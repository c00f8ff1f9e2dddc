/*
 * Exercises the profile screens: home pages, profile editing, labels, follow and fan lists,
 * visitors, own posts, collections, praises, comment notices, the photo wall, feedback and friend
 * settings. They run under Robolectric against the in-process server. setUp signs in me and
 * registers other before every test. Most tests then add rows straight into store tables such as
 * follows, posts or collects, open a screen, and wait for the expected text or store change. Each
 * later screen is built from the intent the previous one recorded. click idles the main looper
 * after a tap, while waitUntil also advances looper time and sleeps so server replies can land.
 */
package com.daltatix.bonbon.mine;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.IM.session.extension.CardAttachment;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.ForwardDynamicAct;
import com.daltatix.bonbon.UI.contacts.activity.AddFriendAct;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.mine.activity.AddFeedbackAct;
import com.daltatix.bonbon.UI.mine.activity.AllLabelNewAct;
import com.daltatix.bonbon.UI.mine.activity.ChangeNameAct;
import com.daltatix.bonbon.UI.mine.activity.EditInfoAct;
import com.daltatix.bonbon.UI.mine.activity.FeedbackAct;
import com.daltatix.bonbon.UI.mine.activity.FeedbackDetailAct;
import com.daltatix.bonbon.UI.mine.activity.FeedbackHistoryAct;
import com.daltatix.bonbon.UI.mine.activity.FollowActivity;
import com.daltatix.bonbon.UI.mine.activity.MsgTypeAct;
import com.daltatix.bonbon.UI.mine.activity.MyCollectionActivity;
import com.daltatix.bonbon.UI.mine.activity.MyDynamicActivity;
import com.daltatix.bonbon.UI.mine.activity.MyPhotoActivity;
import com.daltatix.bonbon.UI.mine.activity.MyZanActivity;
import com.daltatix.bonbon.UI.mine.activity.ReportNextActivity;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.mine.activity.UserSettingAct;
import com.daltatix.bonbon.UI.mine.activity.UserUpdateSignatureActivity;
import com.daltatix.bonbon.UI.mine.activity.VisitorAct;
import com.daltatix.bonbon.Util.SPUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.xzh.imagepicker.bean.MediaFile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class MineTest extends AppTest {
    /**
     * me is the signed-in user and other a second registered user. Tests read fields of me after a
     * screen saves, for example the nickname, and expect to see the server's changes through this
     * object.
     */
    private JsonObject me, other;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with exactly these two users.
        me = signIn("13800000011", "小明同学");
        other = server.store.register("13800000012", "小红同学", "", "", null);
    }

    @Test
    public void ownHomePageShowsMyPosts() {
        // Community "0" is the public channel in these tests, and post adds the row directly to
        // the store.
        post(me, "今天天气真好", "0");
        // A follow row from other to me gives me exactly one fan, which is the count checked
        // below.
        server.store.table("follows").add(obj("userId", str(other, "id"), "targetId", str(me, "id")));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.tab_mine);
        // Idles the looper so the newly selected tab's content attaches before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> "1".equals(text(main, R.id.fans_num)));
        click(main.findViewById(R.id.user_info));
        UserIndexAct page = Robolectric.buildActivity(UserIndexAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> hasText(page.findViewById(R.id.vpMyHomePage), "今天天气真好"));
        assertEquals("小明同学", text(page, R.id.tvMyHomePageName));
        assertEquals("1", text(page, R.id.tvMyHomePageFansNum));
        // Draws the page and taps the friend-posts tab. The loop then runs queued main-looper
        // tasks one at a time and fails after 1000, which catches a page that keeps scheduling its
        // own layout.
        draw(page);
        page.findViewById(R.id.rlFriendDynamic).performClick();
        for (int i = 0; !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            assertTrue("the page keeps laying itself out", i < 1000);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void anotherUsersPageFollowsAndAddsFriend() {
        // Passing other's id as flag opens that user's page instead of my own.
        UserIndexAct page = Robolectric.buildActivity(UserIndexAct.class,
                new Intent().putExtra("flag", str(other, "id"))).setup().get();
        waitUntil(() -> "小红同学".equals(text(page, R.id.tvMyHomePageName)));
        // Cancels the dialog shown when the page opens so the follow button can be tapped.
        ShadowDialog.getLatestDialog().cancel();
        click(page.findViewById(R.id.follow));
        waitUntil(() -> "已关注".equals(text(page, R.id.tv_follow)));
        assertTrue(server.store.follows(str(me, "id"), str(other, "id")));
        // Opening another user's page records exactly one row in visits.
        assertEquals(1, server.store.table("visits").size());
        click(page.findViewById(R.id.add_friend));
        AddFriendAct add = Robolectric.buildActivity(AddFriendAct.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ((TextView) add.findViewById(R.id.msg)).setText("我是小明");
        click(add.findViewById(R.id.sure));
        waitUntil(add::isFinishing);
        // The add-friend request is stored as the first applications row, with the typed greeting
        // as its validateMessage.
        JsonObject apply = server.store.table("applications").get(0);
        assertEquals(str(other, "id"), str(apply, "appliedId"));
        assertEquals("我是小明", str(apply, "validateMessage"));
    }

    @Test
    public void sharingThePageOfAUserWhoLeftDoesNothing() {
        // The user is removed before the page opens. The page then shows a toast, and sharing must
        // not leave a dialog showing.
        server.store.removeUser(str(other, "id"));
        UserIndexAct page = Robolectric.buildActivity(UserIndexAct.class,
                new Intent().putExtra("flag", str(other, "id"))).setup().get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        tap(page.findViewById(R.id.iv_right2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unfollowingAndDeletingAFriendLeavesTheAddFriendButton() {
        // Seeds both friendship and follow, so the settings screen can both unfollow and delete.
        server.store.addFriend(str(me, "id"), str(other, "id"));
        server.store.table("follows").add(obj("userId", str(me, "id"), "targetId", str(other, "id")));
        UserIndexAct page = Robolectric.buildActivity(UserIndexAct.class,
                new Intent().putExtra("flag", str(other, "id"))).setup().get();
        waitUntil(() -> "小红同学".equals(text(page, R.id.tvMyHomePageName)));
        ShadowDialog.getLatestDialog().cancel();
        assertTrue(carries(page.findViewById(R.id.iv_right), "更多") && carries(page.findViewById(R.id.iv_right2), "分享"));
        click(page.findViewById(R.id.iv_right));
        Intent open = shadowOf(page).getNextStartedActivity();
        // The settings screen is kept open while the share, unfollow and delete steps run, and its
        // result is passed back to the page at the end.
        UserSettingAct settings = Robolectric.buildActivity(UserSettingAct.class, open).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A third user becomes my friend and exchanges a message with me. That gives the share
        // dialog a recent conversation to list.
        String gang = str(server.store.register("13800000013", "小刚", "", "", null), "id");
        server.store.addFriend(str(me, "id"), gang);
        NimCloud.get().sendText(gang, str(me, "id"), false, "在吗");
        click(settings.findViewById(R.id.share_friend));
        RecyclerView recent = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_recent_list);
        waitUntil(() -> recent.getChildCount() > 0);
        // Lets timed work posted by the share dialog run before its first row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(recent.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_send_tv));
        List<IMMessage> chat = NimCloud.get().myBox().messages.get(NimCloud.key(gang, SessionTypeEnum.P2P));
        // The conversation holds the earlier text plus the shared card, so two messages means the
        // card was sent.
        waitUntil(() -> chat.size() == 2);
        CardAttachment card = (CardAttachment) chat.get(1).getAttachment();
        // The card must carry other's id, nickname and bonCode. The three are joined into one
        // string so a single comparison checks them all.
        assertEquals(str(other, "id") + "小红同学" + str(other, "bonCode"), card.getId() + card.getName() + card.getNumber());
        click(settings.findViewById(R.id.follow_layout));
        // tvRight is the confirm button of the confirmation dialog, here for unfollowing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitUntil(() -> !server.store.follows(str(me, "id"), str(other, "id")));
        click(settings.findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitUntil(settings::isFinishing);
        // Hands the settings screen's result back to the page. The page then switches its bottom
        // bar to show add-friend, since the friendship is gone.
        shadowOf(page).receiveResult(open, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlMyHomePageBottom).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.add_friend).getVisibility());
    }

    @Test
    public void editedNameSignatureAndBirthdayAreSaved() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.user_info));
        UserIndexAct page = Robolectric.buildActivity(UserIndexAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> "小明同学".equals(text(page, R.id.tvMyHomePageName)));
        // tap, unlike click, doesn't idle here; the edit screen is built from the recorded intent
        // straight away.
        tap(page.findViewById(R.id.iv_right));
        EditInfoAct edit = Robolectric.buildActivity(EditInfoAct.class, shadowOf(page).getNextStartedActivity()).setup().get();
        tap(edit.findViewById(R.id.llUserActivityNickName));
        ChangeNameAct name = Robolectric.buildActivity(ChangeNameAct.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        ((TextView) name.findViewById(R.id.et_name)).setText("甜心"); // two characters: four GBK units
        tap(name.findViewById(R.id.save));
        waitUntil(name::isFinishing);
        assertEquals("甜心", str(me, "nickname"));
        assertEquals("甜心", text(edit, R.id.tvUserActivityNickName));

        click(edit.findViewById(R.id.rlUserActivitySignature));
        UserUpdateSignatureActivity sign = Robolectric.buildActivity(UserUpdateSignatureActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        ((TextView) sign.findViewById(R.id.et_signature)).setText("认真生活");
        click(sign.findViewById(R.id.company));
        waitUntil(sign::isFinishing);
        assertEquals("认真生活", str(me, "signature"));

        click(edit.findViewById(R.id.llUserActivityBirthday));
        // Saves the date dialog without changing it, and the test expects 1999-01-01. The screen
        // shows the date after a zodiac prefix.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
        waitUntil(() -> "1999-01-01".equals(str(me, "birthday")));
        assertEquals("摩羯座—1999-01-01", text(edit, R.id.tvUserActivityBirthday));
    }

    @Test
    public void labelsPickedAreSaved() {
        // An empty JSON array as selectLabel means no label starts selected.
        AllLabelNewAct labels = Robolectric.buildActivity(AllLabelNewAct.class, new Intent().putExtra("selectLabel", "[]")).setup().get();
        RecyclerView grid = labels.findViewById(R.id.recycleView);
        waitUntil(() -> grid.getChildCount() > 0);
        // Reads the name shown in the first cell before tapping it, so the check does not depend
        // on which labels the server returns.
        String picked = ((TextView) findText(grid.getChildAt(0), "")).getText().toString();
        click(grid.getChildAt(0));
        click(labels.findViewById(R.id.tv_right));
        waitUntil(labels::isFinishing);
        // The pick must reach both the server's user labels and the locally saved label list.
        assertEquals(picked, str(server.store.vo(me).getAsJsonArray("labelList").get(0).getAsJsonObject(), "name"));
        assertEquals(picked, SPUtil.getLabel().get(0).getName());
    }

    @Test
    public void fansListFollowsBack() {
        server.store.table("follows").add(obj("userId", str(other, "id"), "targetId", str(me, "id")));
        // In this screen type 1 lists fans, while the follow-list test below uses type 0.
        FollowActivity fans = Robolectric.buildActivity(FollowActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = fans.findViewById(R.id.rvFollowActivity);
        waitUntil(() -> hasText(list, "小红同学"));
        click(list.getChildAt(0).findViewById(R.id.llFollowActivityRvFollow));
        // Tapping the row's follow control makes me follow other back.
        waitUntil(() -> server.store.follows(str(me, "id"), str(other, "id")));
    }

    @Test
    public void visitorsAreListedByDay() {
        // The visit is stamped with the current time, so it falls into today's group.
        server.store.table("visits").add(obj("userId", str(me, "id"), "visitorId", str(other, "id"), "time", System.currentTimeMillis()));
        VisitorAct visitors = Robolectric.setupActivity(VisitorAct.class);
        waitUntil(() -> hasText(visitors.findViewById(R.id.recycleView), "小红同学"));
    }

    @Test
    public void myPostsAreSplitByChannel() {
        post(me, "给大家看的", "0");
        // Community "-1" is the private channel, shown only after switching with rlPrivateDynamic.
        post(me, "只给自己看的", "-1");
        MyDynamicActivity mine = Robolectric.setupActivity(MyDynamicActivity.class);
        View pager = mine.findViewById(R.id.vpMyHomePage);
        waitUntil(() -> hasText(pager, "给大家看的"));
        click(mine.findViewById(R.id.rlPrivateDynamic));
        waitUntil(() -> hasText(pager, "只给自己看的"));
    }

    @Test
    public void myPostsStaySplitByChannelWhenThePhoneTurns() {
        post(me, "给大家看的", "0");
        post(me, "只给自己看的", "-1");
        ActivityController<MyDynamicActivity> turned = Robolectric.buildActivity(MyDynamicActivity.class).setup();
        // After recreation the pager's fragments are restored from saved state. The test then
        // checks that each one still shows only its own channel.
        turned.recreate(); // as turning the phone does: the pager's pages come back from the saved state
        MyDynamicActivity mine = turned.get();
        // Pages 0 and 2 are the public and private tabs, and page() returns null until a page
        // exists.
        waitUntil(() -> hasText(page(mine, 0), "给大家看的") && hasText(page(mine, 2), "只给自己看的"));
        assertFalse(hasText(page(mine, 0), "只给自己看的") || hasText(page(mine, 2), "给大家看的"));
        click(mine.findViewById(R.id.rlPrivateDynamic));
        // Tapping the private tab must move the restored pager to item 2.
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.vpMyHomePage)).getCurrentItem());
    }

    @Test
    public void collectionsListCollectedPosts() {
        JsonObject p = post(other, "值得收藏的一条", "0");
        // A collects row links me to other's post, which is what the collection list shows.
        server.store.table("collects").add(obj("userId", str(me, "id"), "dynamicId", str(p, "id")));
        MyCollectionActivity collections = Robolectric.setupActivity(MyCollectionActivity.class);
        waitUntil(() -> hasText(collections.findViewById(R.id.rvMyCollectionActivity), "值得收藏的一条"));
    }

    @Test
    public void aCollectedPostWhoseAuthorLeftCanBeForwarded() {
        JsonObject p = post(other, "作者已注销的一条", "0");
        server.store.table("collects").add(obj("userId", str(me, "id"), "dynamicId", str(p, "id")));
        // The author is removed after the collect row exists. The list must still show the post,
        // and forwarding must still start.
        server.store.removeUser(str(other, "id"));
        MyCollectionActivity collections = Robolectric.setupActivity(MyCollectionActivity.class);
        RecyclerView list = collections.findViewById(R.id.rvMyCollectionActivity);
        waitUntil(() -> hasText(list, "作者已注销的一条"));
        tap(list.getChildAt(0).findViewById(R.id.llImageShare));
        Intent forward = shadowOf(collections).getNextStartedActivity();
        assertEquals(ForwardDynamicAct.class.getName(), forward.getComponent().getClassName());
        // The forward screen receives the collected post's id as originDynamicId.
        assertEquals(str(p, "id"), forward.getStringExtra("originDynamicId"));
    }

    @Test
    public void praisedPostsAreListed() {
        JsonObject p = post(other, "值得点赞的一条", "0");
        // Praise type 0 targets a post.
        server.store.table("praises").add(obj("userId", str(me, "id"), "targetId", str(p, "id"), "type", 0));
        MyZanActivity praised = Robolectric.setupActivity(MyZanActivity.class);
        waitUntil(() -> hasText(praised.findViewById(R.id.rvMyZanActivity), "值得点赞的一条"));
    }

    @Test
    public void aPraisedForwardOfATextPostIsListed() {
        JsonObject p = post(other, "原文只有字", "0");
        JsonObject forward = post(other, "转发一下", "0");
        // The forward has no pictures of its own, and its origin is a text-only post with empty
        // originDynamicPaths.
        forward.addProperty("paths", "");
        forward.add("originDynamic", obj("originDynamicId", str(p, "id"), "originUserId", str(other, "id"),
                "originUserNickname", "小红同学", "originDynamicContent", "原文只有字", "originDynamicPaths", ""));
        server.store.table("praises").add(obj("userId", str(me, "id"), "targetId", str(forward, "id"), "type", 0));
        MyZanActivity praised = Robolectric.setupActivity(MyZanActivity.class);
        waitUntil(() -> hasText(praised.findViewById(R.id.rvMyZanActivity), "转发一下"));
    }

    @Test
    public void commentNoticesShowWhoCommentedOnWhat() {
        JsonObject p = post(me, "今天天气真好", "0");
        // parentId "0" makes this a top-level comment on my post.
        server.store.table("comments").add(obj("id", "c1", "dynamicId", str(p, "id"), "userId", str(other, "id"), "parentId", "0",
                "comment", "是啊适合出去玩", "createTime", "2024-05-01 11:00:00"));
        // flag "0" opens the comment-notice list, which must show the commenter, the comment and
        // the post it was made on.
        MsgTypeAct notices = Robolectric.buildActivity(MsgTypeAct.class, new Intent().putExtra("flag", "0")).setup().get();
        View list = notices.findViewById(R.id.recycleView);
        waitUntil(() -> hasText(list, "是啊适合出去玩"));
        assertTrue(hasText(list, "小红同学") && hasText(list, "今天天气真好"));
    }

    @Test
    public void photoWallAddsAndDeletes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyPhotoActivity photos = Robolectric.setupActivity(MyPhotoActivity.class);
        RecyclerView grid = photos.findViewById(R.id.rvMyPhotoActivity);
        // The grid starts with one cell, which is the add cell.
        waitUntil(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0).findViewById(R.id.llMyHomePagePhotoItemAdd));
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selectItems", new ArrayList<>(List.of(picture(photos, "wall.png")))));
        // Two cells means one photo plus the add cell, and the store holds one photo row.
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals(1, server.store.table("photos").size());
        // A long press on the photo asks for deletion; tvRight confirms it.
        grid.getChildAt(0).findViewById(R.id.ivMyHomePagePhotoItem).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitUntil(() -> grid.getChildCount() == 1);
        assertTrue(server.store.table("photos").isEmpty());
    }

    @Test
    public void feedbackIsSentAndItsAnswerRead() {
        FeedbackAct feedback = Robolectric.setupActivity(FeedbackAct.class);
        click(feedback.findViewById(R.id.add_feedback));
        AddFeedbackAct add = Robolectric.buildActivity(AddFeedbackAct.class, shadowOf(feedback).getNextStartedActivity()).setup().get();
        ((TextView) add.findViewById(R.id.et_signature)).setText("希望增加夜间模式");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13800000011");
        click(add.findViewById(R.id.sure));
        waitUntil(add::isFinishing);
        // Sending finishes the add screen. The feedback list then has to show the new entry.
        waitUntil(() -> hasText(feedback.findViewById(R.id.recycleView), "希望增加夜间模式"));

        JsonObject row = server.store.table("feedback").get(0);
        // Marks the stored row as answered directly in the store, so the history and detail
        // screens have a reply to show.
        row.addProperty("status", 2);
        row.addProperty("replyContent", "已经在做了");
        click(feedback.findViewById(R.id.tv_right));
        FeedbackHistoryAct history = Robolectric.buildActivity(FeedbackHistoryAct.class, shadowOf(feedback).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recycleView);
        // A single history row, the feedback just sent, which opens the detail screen.
        waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        FeedbackDetailAct detail = Robolectric.buildActivity(FeedbackDetailAct.class, shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals("已经在做了", text(detail, R.id.reply_content));
    }

    @Test
    public void friendSettingsSaveRemarkAndReportTheUser() {
        server.store.addFriend(str(me, "id"), str(other, "id"));
        UserSettingAct settings = Robolectric.buildActivity(UserSettingAct.class, new Intent().putExtra("isFriend", true)
                .putExtra("id", str(other, "id"))).setup().get();
        // Waits for the settings screen's dialog to close before any tap.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(settings.findViewById(R.id.nick_name_layout));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((TextView) remark.findViewById(R.id.etSetNickNamePop)).setText("红红");
        // The remark is saved on my row in friends, the one whose userId is me.
        click(remark.findViewById(R.id.tvSetNickNamePopSure));
        waitUntil(() -> "红红".equals(text(settings, R.id.nick_name)));
        assertEquals("红红", str(server.store.table("friends").stream()
                .filter(f -> str(f, "userId").equals(str(me, "id"))).findFirst().get(), "remark"));

        click(settings.findViewById(R.id.report));
        RecyclerView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvReportPop);
        // Picks the second reason in the report popup. The test expects it to be filed with the
        // content 辱骂骚扰.
        click(reasons.getChildAt(1).findViewById(R.id.tvReportPopRv));
        ReportNextActivity report = Robolectric.buildActivity(ReportNextActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        click(report.findViewById(R.id.sure));
        waitUntil(report::isFinishing);
        JsonObject filed = server.store.table("reports").get(0);
        assertEquals(str(other, "id"), str(filed, "targetId"));
        assertEquals("辱骂骚扰", str(filed, "content"));
    }

    @Test
    public void aNicknameInUseIsRefused() {
        // flag carries the current nickname. Typing other's nickname must be refused with a toast,
        // leaving my nickname unchanged and the screen open.
        ChangeNameAct name = Robolectric.buildActivity(ChangeNameAct.class, new Intent().putExtra("flag", "小明同学")).setup().get();
        ((TextView) name.findViewById(R.id.et_name)).setText("小红同学");
        click(name.findViewById(R.id.save));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("小明同学", str(me, "nickname"));
        assertTrue(!name.isFinishing());
    }

    @Test
    public void unfollowingInMyFollowListDropsTheRow() {
        server.store.table("follows").add(obj("userId", str(me, "id"), "targetId", str(other, "id")));
        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class, new Intent().putExtra("type", 0)).setup().get();
        RecyclerView list = follows.findViewById(R.id.rvFollowActivity);
        waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.llFollowActivityRvFollow));
        // Unfollowing from my follow list asks for confirmation; after it, the row leaves the
        // list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitUntil(() -> list.getChildCount() == 0);
        assertTrue(!server.store.follows(str(me, "id"), str(other, "id")));
    }

    @Test
    public void aPictureTakenOutAfterABadPhoneIsNotSentWithTheFeedback() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AddFeedbackAct add = Robolectric.setupActivity(AddFeedbackAct.class);
        RecyclerView pictures = add.findViewById(R.id.img_recycler);
        // The only cell at first is the add-picture cell.
        waitUntil(() -> pictures.getChildCount() == 1);
        click(pictures.getChildAt(0).findViewById(R.id.ivReleaseActivityRvPhoto));
        ArrayList<MediaFile> chosen = new ArrayList<>(List.of(picture(add, "first.png"), picture(add, "second.png")));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("selectItems", chosen));
        // Three cells are the two chosen pictures plus the add cell.
        waitUntil(() -> pictures.getChildCount() == 3);
        ((TextView) add.findViewById(R.id.et_signature)).setText("闪退了");
        ((TextView) add.findViewById(R.id.et_phone)).setText("123");
        click(add.findViewById(R.id.sure));
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Deletes the picture in the second cell. The later send must then carry exactly one
        // image.
        click(pictures.getChildAt(1).findViewById(R.id.iv_delete));
        waitUntil(() -> pictures.getChildCount() == 2);
        ((TextView) add.findViewById(R.id.et_phone)).setText("13800000011");
        click(add.findViewById(R.id.sure));
        waitUntil(add::isFinishing);
        // The stored images field is a JSON array string, so it is parsed to count its entries.
        assertEquals(1, JsonParser.parseString(str(server.store.table("feedback").get(0), "images")).getAsJsonArray().size());
    }

    @Test
    public void feedbackWithABadPhoneIsNotSent() {
        AddFeedbackAct add = Robolectric.setupActivity(AddFeedbackAct.class);
        ((TextView) add.findViewById(R.id.et_signature)).setText("闪退了");
        ((TextView) add.findViewById(R.id.et_phone)).setText("123");
        // The bad phone is rejected at once: no dialog stays open, nothing is stored, and the
        // screen stays open.
        click(add.findViewById(R.id.sure));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(server.store.table("feedback").isEmpty() && !add.isFinishing());
    }

    /**
     * Adds a post row for author to the store with a fresh id, dynamicType 0, zero reads and a
     * fixed creation time. community picks the channel, "0" or "-1" in these tests. The row is
     * returned so tests can use its id or change it.
     */
    JsonObject post(JsonObject author, String content, String community) {
        JsonObject p = obj("id", server.store.nextId(), "userId", str(author, "id"), "content", content,
                "dynamicType", 0, "community", community, "readNum", 0, "createTime", "2024-05-01 10:00:00");
        server.store.table("posts").add(p);
        return p;
    }

    /** A small PNG in the screen's cache, as the picker hands it back. */
    static MediaFile picture(Activity a, String name) throws Exception {
        // Writes a 40x40 PNG into the screen's cache. Only its path is set on the MediaFile that
        // is returned.
        File picture = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaFile file = new MediaFile();
        file.setPath(picture.getPath());
        return file;
    }

    /** The view of the pager's page at the position (null until it has one). */
    static View page(FragmentActivity a, int position) {
        // androidx FragmentPagerAdapter tags its fragments as android:switcher:<pager
        // id>:<position>. Looking up that tag finds the fragment even after the activity has been
        // recreated.
        Fragment page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpMyHomePage + ":" + position);
        return page == null ? null : page.getView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Accepts null, so it can be polled while page() still returns no view.
     */
    static boolean hasText(View v, String text) {
        return v != null && findText(v, text) != null;
    }

    /**
     * Idles the main looper after the click so work posted by it runs before the next step.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock too) and lets the server thread work until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        // At most 400 rounds of 50 ms looper time, plus 10 ms real sleep each. That is about 20 s
        // simulated and 4 s of real time before the timeout assertion fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checks the condition again after the loop, so running out of rounds fails with "timed
        // out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
