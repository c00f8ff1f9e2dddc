/*
 * Robolectric tests that run the post features through the app's real screens: home feed tabs,
 * likes, collects, reports, deletes, comments and threads, video posts, publishing, articles,
 * forwarding, sharing, posters, topics, friend pickers, group invitations and places. setUp signs
 * in "me" and registers a friend, a followed user and a stranger. Tests seed posts and comments
 * straight into server.store tables, then check both what the screens show and what rows the store
 * holds afterwards. Screen changes are followed by popping the next started intent and building
 * that activity with next. waitUntil advances the main looper and sleeps a little real time, so
 * answers that come back on other threads can land.
 */
package com.daltatix.bonbon.center;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.ArticleActivity;
import com.daltatix.bonbon.UI.center.activity.ReportActivity;
import com.daltatix.bonbon.UI.center.activity.SelectMailActivity;
import com.daltatix.bonbon.UI.center.activity.SeletctMenmberActivity;
import com.daltatix.bonbon.UI.center.activity.WatchGruopActivity;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.UI.center.activity.ReleaseDynamicAct;
import com.daltatix.bonbon.UI.center.adapter.WordAdapter;
import com.daltatix.bonbon.UI.center.fragment.WordFragment;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.main.fragment.CenterFragment;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.View.MoreTextView;
import com.daltatix.bonbon.video.widget.AliyunVodPlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The post jobs, each from the screen the app opens them on, against the API stand-in. */
public class PostsTest extends AppTest {
    /**
     * Ids of the signed-in user and the three other accounts, set again before every test.
     */
    private String me, friend, star, stranger;

    /** The publish and forward screens show the keyboard from a 500 ms timer: it fires before the next test. */
    @After
    public void letTheKeyboardTimerFire() throws InterruptedException {
        // Real time is slept because the timer is measured against real time, not only the
        // looper's clock; the idle after it runs what the timer posted.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void signInWithAFriendAFollowedUserAndAStranger() {
        // signIn gives back the signed-in user's record; its "id" becomes me.
        me = str(signIn("13800000001", "我"), "id");
        friend = str(server.store.register("13800000002", "好友", "", "", null), "id");
        star = str(server.store.register("13800000003", "大V", "", "", null), "id");
        stranger = str(server.store.register("13800000004", "路人", "", "", null), "id");
        // friend is a friend of me, star is followed by me through a follows row, and stranger has
        // neither link; the feed tabs below are expected to tell them apart.
        server.store.addFriend(me, friend);
        server.store.table("follows").add(obj("userId", me, "targetId", star));
        // Every listed guide key gets a value before any screen is built.
        for (String guide : new String[]{"index_guide", "release_permission", "release_circle", "detail_guide"}) SPUtil.putString(guide, guide);
    }

    @Test
    public void homeFeedShowsAllPostsThenFriendsAndFollowedOnes() {
        // post() gives each new post a later createTime, so the feed is expected to list them
        // newest first: stranger, star, friend.
        post(friend, "好友的动态", "0");
        post(star, "大V的动态", "0");
        post(stranger, "路人的动态", "0");
        // A post with community "1" is expected to show in none of the three tabs.
        post(stranger, "路人只给好友看", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // By the test's expectations, page 0 is the all-posts feed, page 1 the followed feed and
        // page 2 the friends feed.
        List<WordFragment> pages = pages(main);
        waitUntil(() -> rows(pages.get(0)).size() == 3);
        assertEquals(List.of("路人的动态", "大V的动态", "好友的动态"), rows(pages.get(0)));

        // This tab is expected to show page 2 with only the friend's post.
        click(main.findViewById(R.id.rlCenterFragmentNearby));
        waitUntil(() -> rows(pages.get(2)).equals(List.of("好友的动态")));
        click(main.findViewById(R.id.rlCenterFragmentWord));
        click(main.findViewById(R.id.rlCenterFragmentWord));
        // After two taps on the word tab, the follow entry is expected to fill page 1 with only
        // the followed user's post.
        click(main.findViewById(R.id.follow_user));
        waitUntil(() -> rows(pages.get(1)).equals(List.of("大V的动态")));
    }

    @Test
    public void homeFeedComesBackWholeWhenThePhoneTurns() {
        post(friend, "好友的动态", "0");
        post(stranger, "路人的动态", "0");
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> rows(pages(turned.get()).get(0)).size() == 2);
        turned.recreate(); // as turning the phone does: the tabs and the feed's pages come back from the saved state
        MainActivity main = turned.get();
        // After the recreate, all three pages must be back, with the main feed holding both posts
        // and the friends page loaded again.
        waitUntil(() -> pages(main).size() == 3 && rows(pages(main).get(0)).size() == 2 && !rows(pages(main).get(2)).isEmpty());
        assertEquals(List.of("好友的动态"), rows(pages(main).get(2)));
        post(star, "大V的新动态", "0");
        // The post added after the recreate only shows once the time sort tap reloads the feed.
        click(main.findViewById(R.id.time_sort));
        waitUntil(() -> rows(pages(main).get(0)).size() == 3);
    }

    @Test
    public void friendsFilterStaysOpenUntilAGroupIsTicked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rlCenterFragmentNearby));
        click(main.findViewById(R.id.friend_want_show));
        Dialog filter = dialog();
        waitUntil(() -> findText(filter.getWindow().getDecorView(), "所有分组") != null);
        // The all-groups entry is tapped once to untick it. Confirming with no group ticked is
        // expected to keep the dialog open and show a custom toast. A second tap ticks it again,
        // so the next confirm closes the dialog.
        tap(findText(filter.getWindow().getDecorView(), "所有分组"));
        click(filter.findViewById(R.id.tvWordFriendScreenPopSure));
        assertTrue(filter.isShowing());
        assertEquals("请至少选取一个分组", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        tap(findText(filter.getWindow().getDecorView(), "所有分组"));
        click(filter.findViewById(R.id.tvWordFriendScreenPopSure));
        assertFalse(filter.isShowing());
    }

    @Test
    public void likesCollectsReportsAndDeletesFromTheFeed() {
        // mine is posted later, so it is row 0 and the friend's post is row 1.
        String others = post(friend, "好友的动态", "0");
        String mine = post(me, "我的动态", "0");
        WordFragment feed = pages(Robolectric.buildActivity(MainActivity.class).setup().get()).get(0);
        waitUntil(() -> rows(feed).size() == 2);

        // Liking the friend's post is expected to store one praise row and show a count of "1".
        click(row(feed, 1).findViewById(R.id.llImageGive));
        waitUntil(() -> server.store.table("praises").size() == 1 && answered(feed));
        assertEquals("1", ((TextView) row(feed, 1).findViewById(R.id.text_give)).getText().toString());

        // Collect and report are reached through the post's more dialog. The first report reason,
        // tv, is expected to be stored as the report's content against the friend's post.
        click(row(feed, 1).findViewById(R.id.image_dialog));
        click(dialog().findViewById(R.id.collection_layout));
        waitUntil(() -> server.store.table("collects").size() == 1 && answered(feed));
        click(row(feed, 1).findViewById(R.id.image_dialog));
        click(dialog().findViewById(R.id.report_layout));
        click(dialog().findViewById(R.id.tv));
        waitUntil(() -> server.store.table("reports").size() == 1 && answered(feed));
        assertEquals(others, str(server.store.table("reports").get(0), "targetId"));
        assertEquals("标题党", str(server.store.table("reports").get(0), "content"));

        // Deleting is only offered on row 0, the user's own post; after the confirm, the feed and
        // the store are both expected to lose it.
        click(row(feed, 0).findViewById(R.id.image_dialog));
        click(dialog().findViewById(R.id.delete_layout));
        click(dialog().findViewById(R.id.tvRight));
        waitUntil(() -> rows(feed).equals(List.of("好友的动态")));
        assertEquals(null, server.store.table("posts").stream().filter(p -> str(p, "id").equals(mine)).findAny().orElse(null));
    }

    @Test
    public void shareSheetStopsListeningHoweverItCloses() {
        post(friend, "好友的动态", "0");
        WordFragment feed = pages(Robolectric.buildActivity(MainActivity.class).setup().get()).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        // The three ways the sheet can close: its cancel button, the area above it and the back
        // key.
        List<Consumer<Dialog>> closes = List.of(d -> click(d.findViewById(R.id.cancel)), d -> click(d.findViewById(R.id.view_top)), Dialog::onBackPressed);
        for (Consumer<Dialog> close : closes) {
            click(row(feed, 0).findViewById(R.id.image_dialog));
            Dialog sheet = dialog();
            close.accept(sheet);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isShowing());
            // After each close, the feed's dialogDynamicMore object is expected not to be
            // registered with EventBus any more.
            assertFalse(EventBus.getDefault().isRegistered(ReflectionHelpers.getField(feed, "dialogDynamicMore")));
        }
    }

    @Test
    public void likeOfAPostDeletedMeanwhileIsTakenBack() {
        String gone = post(friend, "好友的动态", "0");
        WordFragment feed = pages(Robolectric.buildActivity(MainActivity.class).setup().get()).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        // The count shown before the tap; it is expected to be unchanged once the server has
        // answered for a post it no longer holds.
        String likes = ((TextView) row(feed, 0).findViewById(R.id.text_give)).getText().toString();
        // The post is removed from the store only, so the feed still shows it when the like is
        // sent.
        server.store.table("posts").removeIf(p -> str(p, "id").equals(gone));

        tap(row(feed, 0).findViewById(R.id.llImageGive));
        waitUntil(() -> answered(feed));
        assertEquals(likes, ((TextView) row(feed, 0).findViewById(R.id.text_give)).getText().toString());
        // The item's own praised flag must also be back to false, not only the shown count.
        assertFalse(((DynamicBean.Dynamic) ((MultipleItem) ((WordAdapter) feed.recyclerView.getAdapter()).getData().get(0)).getData()).isPraisedByCurrentUser);
    }

    /** Opens a friend's post page and leaves the comment 沙发 on it. */
    private DetailActivity commentedPostPage() {
        String id = post(friend, "好友的动态", "0");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        RecyclerView list = detail.findViewById(R.id.rvDetailActivity);
        // The page is expected to hold two items before any comment exists; the new comment is
        // then expected at position 1.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        click(detail.findViewById(R.id.detail_page_do_comment));
        send(dialog(), "沙发");
        waitUntil(() -> "沙发".equals(text(row(list, 1), R.id.comment_item_content)));
        return detail;
    }

    @Test
    public void commentsRepliesAndDeletesOnThePostPage() {
        DetailActivity detail = commentedPostPage();
        RecyclerView list = detail.findViewById(R.id.rvDetailActivity);
        assertEquals("沙发", str(server.store.table("comments").get(0), "comment"));

        // A tap on the comment opens the reply box; the reply is expected to be stored with the
        // first comment's id as its parentId.
        click(row(list, 1).findViewById(R.id.comment_item_content));
        send(dialog(), "回复沙发");
        waitUntil(() -> server.store.table("comments").size() == 2);
        assertEquals(str(server.store.table("comments").get(0), "id"), str(server.store.table("comments").get(1), "parentId"));

        // For the user's own comment, menu item 0 deletes it. Deleting the top comment is expected
        // to empty the table, taking the reply with it.
        ListView menu = commentMenu(list);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        waitUntil(() -> server.store.table("comments").isEmpty());
    }

    @Test
    public void holdingACommentOpensItsMenuWithoutTheReplyBox() {
        DetailActivity detail = commentedPostPage();
        RecyclerView list = detail.findViewById(R.id.rvDetailActivity);

        // Row 1 is scrolled into view and laid out before the long press looks up its holder.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        longPress(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_item_content));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The comment dialog used earlier in the page is still the latest one, and it must not be
        // showing again.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void holdingACommentsPictureOpensItsMenuWithoutThePreview() {
        String id = post(friend, "好友的动态", "0");
        comment(id, friend, "0", "");
        // commentImage holds a JSON list of image paths, giving the seeded comment a picture.
        server.store.table("comments").get(0).addProperty("commentImage", "[{\"imgPath\":\"sea.png\",\"imgSort\":0}]");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        RecyclerView list = detail.findViewById(R.id.rvDetailActivity);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        longPress(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDetailActivityComment));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // A long press on the picture is expected to open the menu without starting any preview
        // screen.
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void commentsAgainAfterDeletingTheOnlyComment() {
        DetailActivity detail = commentedPostPage();
        RecyclerView list = detail.findViewById(R.id.rvDetailActivity);

        ListView menu = commentMenu(list);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        // The page's private mCanHttpLoad flag is also waited on, so the next comment isn't sent
        // while a request is still out.
        waitUntil(() -> server.store.table("comments").isEmpty() && (boolean) ReflectionHelpers.getField(detail, "mCanHttpLoad"));

        click(detail.findViewById(R.id.detail_page_do_comment));
        send(dialog(), "再来一条");
        waitUntil(() -> server.store.table("comments").size() == 1 && (boolean) ReflectionHelpers.getField(detail, "mCanHttpLoad"));
        assertEquals("再来一条", text(row(list, 1), R.id.comment_item_content));
    }

    @Test
    public void playsAVideoPostOpenedFromTheFeed() {
        post(friend, "好友的视频", "0");
        JsonObject video = server.store.table("posts").get(0);
        // dynamicType 1 with an mp4 path in paths turns the seeded post into a video post.
        video.addProperty("dynamicType", 1);
        video.addProperty("paths", "[{\"imgPath\":\"clip.mp4\",\"imgSort\":0}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WordFragment feed = pages(main).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        click(row(feed, 0).findViewById(R.id.llWordFragmentRv));
        Activity player = next(main);
        AliyunVodPlayerView view = player.findViewById(R.id.video_view);
        // The tapped video post is expected to open a screen that starts playing, with the post's
        // text in the first row of its list.
        waitUntil(view::isPlaying);
        RecyclerView list = player.findViewById(R.id.rv_dynamic_video);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("好友的视频", text(row(list, 0), R.id.zhuan_content));
    }

    @Test
    public void copiesTheOriginalTextOfAForwardedVideo() {
        String clip = "[{\"imgPath\":\"clip.mp4\",\"imgSort\":0}]";
        String video = post(friend, "好友的视频", "0");
        server.store.table("posts").get(0).addProperty("dynamicType", 1);
        server.store.table("posts").get(0).addProperty("paths", clip);
        String id = post(me, "转给大家看", "0");
        // The second post carries an originDynamic object pointing at the video, which makes it a
        // forward of it.
        server.store.table("posts").get(1).add("originDynamic", obj("originDynamicId", video, "originUserId", friend,
                "originUserNickname", "好友", "originDynamicContent", "好友的视频", "originDynamicPaths", clip, "dynamicType", 1));
        Activity player = Robolectric.buildActivity(DynamicVideoDetailActivity.class, new Intent().putExtra("dynamicId", id)).setup().get();
        RecyclerView list = player.findViewById(R.id.rv_dynamic_video);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        row(list, 0).findViewById(R.id.author_content).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Item 0 of the long-press menu is expected to be the copy action, and it must put the
        // original post's text on the clipboard.
        assertEquals("复制", menu.getAdapter().getItem(0));
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("好友的视频"));
    }

    @Test
    public void repliesInACommentsThread() {
        String id = post(friend, "好友的动态", "0");
        // The top comment has parentId "0"; both replies point at it.
        String top = comment(id, friend, "0", "沙发");
        String agree = comment(id, star, top, "同意");
        String also = comment(id, stranger, top, "我也是");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WordFragment feed = pages(main).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        click(row(feed, 0).findViewById(R.id.llWordFragmentRv));
        Activity detail = next(main);
        RecyclerView list = detail.findViewById(R.id.rvDetailActivity);
        // Replies are not expected to add rows, so the page still holds the post and the one top
        // comment.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("好友", text(row(list, 1), R.id.comment_item_userName));
        // Non-zero widths check that the name and time views were really laid out with room, not
        // only given text.
        assertTrue(row(list, 1).findViewById(R.id.comment_item_userName).getWidth() > 0);
        assertTrue(row(list, 1).findViewById(R.id.comment_item_time).getWidth() > 0);

        ListView menu = commentMenu(list);
        // On another user's comment, item 0 is expected to be the report action; reason tv1
        // reports the top comment.
        assertEquals("举报", menu.getAdapter().getItem(0));
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        click(dialog().findViewById(R.id.tv1));
        waitUntil(() -> server.store.table("reports").size() == 1);
        assertEquals(top, str(server.store.table("reports").get(0), "targetId"));

        click(row(list, 1).findViewById(R.id.llDetailActivityCommentMore));
        Activity thread = next(detail);
        RecyclerView replies = thread.findViewById(R.id.rvDetailCommentActivity);
        // The thread screen is expected to hold 4 items for the top comment and its two replies.
        waitUntil(() -> replies.getAdapter().getItemCount() == 4);
        assertTrue(row(replies, 0).findViewById(R.id.tvDetailCommentActivityRvTopName).getWidth() > 0);
        assertTrue(row(replies, 2).findViewById(R.id.tvDetailCommentActivityRvOtherTime).getWidth() > 0);
        row(replies, 3).findViewById(R.id.tvDetailCommentActivityRvOtherContent).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView replyMenu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        replyMenu.performItemClick(replyMenu.getAdapter().getView(0, null, replyMenu), 0, 0);
        click(dialog().findViewById(R.id.tv1));
        waitUntil(() -> server.store.table("reports").size() == 2);
        // The test accepts either order of the two replies: the reported id must belong to
        // whichever reply row 3 shows.
        assertEquals(text(row(replies, 3), R.id.tvDetailCommentActivityRvOtherContent).contains("我也是") ? also : agree,
                str(server.store.table("reports").get(1), "targetId"));
        click(thread.findViewById(R.id.tvDetailCommentActivityBottomReply));
        // A reply sent from the thread's bottom box is expected to hang off the top comment.
        send(dialog(), "楼上说得对");
        waitUntil(() -> server.store.table("comments").size() == 4);
        assertEquals(top, str(server.store.table("comments").get(3), "parentId"));
    }

    @Test
    public void publishesTextWithAPictureFromTheHomeTab() throws Exception {
        // Storage and camera permissions are granted up front, so the publish screen can go
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = picture();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WordFragment feed = pages(main).get(0);
        ReleaseDynamicAct release = release(main);
        ((TextView) release.findViewById(R.id.etReleaseActivity)).setText("今天天气不错");
        click(release.findViewById(R.id.select_emoji));
        // Opening emoji is expected to swap in the keyboard button and hide the emoji button.
        assertTrue(carries(release.findViewById(R.id.img_keyword), "键盘") && !release.findViewById(R.id.select_emoji).isShown());
        click(release.findViewById(R.id.select_img));
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        MediaFile chosen = new MediaFile();
        chosen.setPath(picture.getPath());
        ArrayList<MediaFile> files = new ArrayList<>(List.of(chosen));
        // The picker's answer is handed back by the test itself, as a list of MediaFile under
        // ImagePicker.EXTRA_SELECT_IMAGES.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_SELECT_IMAGES, files));
        click(release.findViewById(R.id.tvReleaseActivityTopSend));
        waitUntil(() -> !server.store.table("posts").isEmpty());
        JsonObject post = server.store.table("posts").get(0);
        assertEquals("今天天气不错", str(post, "content"));
        // The stored paths are expected to hold the uploaded picture, named with .png.
        assertTrue(str(post, "paths").contains(".png"));
        waitUntil(release::isFinishing);
        // The publish screen's result is passed back to the main activity by hand; the feed is
        // then expected to show the new post.
        shadowOf(main).receiveResult(release.getIntent(), shadowOf(release).getResultCode(), shadowOf(release).getResultIntent());
        waitUntil(() -> rows(feed).equals(List.of("今天天气不错")));
    }

    @Test
    public void keepsADraftWhenLeavingThePublishScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReleaseDynamicAct release = release(main);
        ((TextView) release.findViewById(R.id.etReleaseActivity)).setText("写了一半");
        click(release.findViewById(R.id.ivReleaseActivityTopBack));
        // tvRight in the leave dialog is expected to keep the draft, so the publish screen opened
        // next starts with the same text.
        click(dialog().findViewById(R.id.tvRight));
        assertTrue(release.isFinishing());
        ReleaseDynamicAct again = release(main);
        assertEquals("写了一半", ((TextView) again.findViewById(R.id.etReleaseActivity)).getText().toString());
    }

    @Test
    public void writesAnArticleWithAPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MediaFile chosen = new MediaFile();
        chosen.setPath(picture().getPath());
        ArticleActivity article = Robolectric.setupActivity(ArticleActivity.class);
        ((TextView) article.findViewById(R.id.etArticleActivityTitle)).setText("游记");
        EditText content = article.findViewById(R.id.etArticleActivityContent);
        content.setText("第一天");
        // The cursor is placed at the end of the text before the picture is picked. The stored
        // content is then expected to be a JSON array with the text first and the picture second,
        // carrying the title and an image URL ending in .png.
        content.setSelection(content.length());
        click(article.findViewById(R.id.llArticleActivityPictureSelect));
        Intent picker = shadowOf(article).getNextStartedActivityForResult().intent;
        shadowOf(article).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_SELECT_IMAGES, new ArrayList<>(List.of(chosen))));
        click(article.findViewById(R.id.tvArticleActivitySend));
        waitUntil(() -> !server.store.table("posts").isEmpty());
        JsonArray pieces = JsonParser.parseString(str(server.store.table("posts").get(0), "content")).getAsJsonArray();
        assertEquals(2, pieces.size());
        assertEquals("第一天", str(pieces.get(0).getAsJsonObject(), "content"));
        assertEquals("游记", str(pieces.get(1).getAsJsonObject(), "title"));
        assertTrue(str(pieces.get(1).getAsJsonObject(), "imageOssUrl").endsWith(".png"));
        waitUntil(article::isFinishing);
    }

    @Test
    public void forwardsAPostFromTheFeed() {
        String id = post(friend, "好友的动态", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WordFragment feed = pages(main).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        // The share button is expected to open a forward screen. Sending from it stores a second
        // post whose originDynamic points at the first.
        click(row(feed, 0).findViewById(R.id.llImageShare));
        Activity forward = next(main);
        ((TextView) forward.findViewById(R.id.etReleaseActivity)).setText("转给大家看");
        click(forward.findViewById(R.id.tvReleaseActivityTopSend));
        waitUntil(() -> server.store.table("posts").size() == 2);
        JsonObject post = server.store.table("posts").get(1);
        assertEquals("转给大家看", str(post, "content"));
        assertEquals(id, str(post.getAsJsonObject("originDynamic"), "originDynamicId"));
    }

    @Test
    public void sharesAPostIntoARecentChat() {
        post(friend, "好友的动态", "0");
        // A message from the friend gives the user a recent chat with them, which the share sheet
        // lists first.
        NimCloud.get().sendText(friend, me, false, "在吗");
        WordFragment feed = pages(Robolectric.buildActivity(MainActivity.class).setup().get()).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        click(row(feed, 0).findViewById(R.id.image_dialog));
        RecyclerView recent = dialog().findViewById(R.id.rv_share_recent_list);
        // Two children are expected: the recent chat and the more-friends entry.
        waitUntil(() -> recent.getChildCount() == 2);
        assertTrue(showsPicture(recent.getChildAt(1).findViewById(R.id.iv_share_more))); // 更多好友
        click(recent.getChildAt(0));
        click(dialog().findViewById(R.id.share_send_tv));
        // The friend's box is expected to hold the earlier text plus the shared post as a
        // DynamicAttachment.
        waitUntil(() -> messages(friend).size() == 2);
        assertEquals(com.daltatix.bonbon.IM.session.extension.DynamicAttachment.class, messages(friend).get(1).getAttachment().getClass());
    }

    @Test
    public void sharesAPostToAFriendFoundBySearch() {
        post(friend, "好友的动态", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity select = createChat(main);
        tap(select.findViewById(R.id.edit_search));
        Activity search = next(select);
        EditText keyword = search.findViewById(R.id.search_edit_et);
        keyword.setText("好友");
        // Search is run through the keyboard's search action, as the user would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycle_contract);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        tap(row(found, 0));
        tap(dialog().findViewById(R.id.share_send_tv));
        waitUntil(() -> messages(friend) != null && messages(friend).size() == 1);
        assertEquals(com.daltatix.bonbon.IM.session.extension.DynamicAttachment.class, messages(friend).get(0).getAttachment().getClass());
        assertTrue(search.isFinishing() && select.isFinishing()); // back on the feed the share began from
        assertFalse(main.isFinishing());
    }

    @Test
    public void sharesAPostToTheFriendPickedFromNarrowedSearchResults() {
        post(friend, "好友的动态", "0");
        List<String> people = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            // Phones end in 11 to 14; each new user is made a friend of me.
            people.add(str(server.store.register("1380000001" + i, "好人" + i, "", "", null), "id"));
            server.store.addFriend(me, people.get(i - 1));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity select = createChat(main);
        tap(select.findViewById(R.id.edit_search));
        Activity search = next(select);
        EditText keyword = search.findViewById(R.id.search_edit_et);
        keyword.setText("好");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycle_contract);
        waitUntil(() -> found.getAdapter().getItemCount() == 3);
        // The keyword is changed without running a search again. Row 0 is then expected to be the
        // first of the new friends, so the post reaches them and not the earlier friend.
        keyword.setText("好人");
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(found, 0));
        tap(dialog().findViewById(R.id.share_send_tv));
        waitUntil(() -> messages(people.get(0)) != null && messages(people.get(0)).size() == 1);
        assertTrue(messages(friend) == null || messages(friend).isEmpty());
    }

    @Test
    public void groupChatPickerTicksFriendsAfterTheSharePicker() {
        post(friend, "好友的动态", "0");
        NimCloud.get().sendText(friend, me, false, "在吗");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity select = createChat(main);
        waitUntil(() -> ((RecyclerView) select.findViewById(R.id.recycle_recent)).getAdapter().getItemCount() > 0);
        // The share picker is opened and left first; the group picker opened after it from the
        // message tab must still show tick boxes on its rows.
        tap(select.findViewById(R.id.back));
        click(main.findViewById(R.id.tab_message));
        click(main.findViewById(R.id.img_add));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_qun));
        RecyclerView recent = next(main).findViewById(R.id.recycle_recent);
        waitUntil(() -> recent.getAdapter().getItemCount() == 1);
        assertTrue(row(recent, 0).findViewById(R.id.check_select).isShown());
    }

    @Test
    public void posterCarriesAQrCodeOfThePostsAddress() throws Exception {
        post(friend, "好友的动态", "0");
        WordFragment feed = pages(Robolectric.buildActivity(MainActivity.class).setup().get()).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        DynamicBean.Dynamic shown = (DynamicBean.Dynamic) ((MultipleItem) ((WordAdapter) feed.recyclerView.getAdapter()).getData().get(0)).getData();
        // The poster's code is expected to hold the post's shared URL with ?id= and the post id
        // appended.
        String url = shown.getSharedUrl() + "?id=" + shown.id;
        click(otherShare(feed, "生成海报"));
        Activity posterScreen = next(feed.getActivity());
        Bitmap qr = ((BitmapDrawable) ((ImageView) posterScreen.findViewById(R.id.iv_dynamic_url_qr)).getDrawable()).getBitmap();
        // The bitmap's pixels are read into an int array, because ZXing's RGBLuminanceSource
        // decodes from that.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    @Test
    public void sharesAPostToQQ() {
        post(friend, "好友的动态", "0");
        WordFragment feed = pages(Robolectric.buildActivity(MainActivity.class).setup().get()).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        click(otherShare(feed, "QQ"));
        // This external share entry is expected to end in the failure toast.
        assertEquals("分享失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
    }

    @Test
    public void reportsAPostWithTheChosenReasons() {
        String id = post(friend, "好友的动态", "0");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("id", id)).setup().get();
        ((CheckBox) report.findViewById(R.id.box_se)).setChecked(true);
        ((CheckBox) report.findViewById(R.id.box_guang)).setChecked(true);
        click(report.findViewById(R.id.sure));
        waitUntil(report::isFinishing);
        // The two ticked reasons are expected to be joined with a comma, in the screen's order.
        assertEquals("色情宣传,垃圾广告", str(server.store.table("reports").get(0), "content"));
        assertEquals(id, str(server.store.table("reports").get(0), "targetId"));
    }

    @Test
    public void topicTappedInAFeedPostOpensItsPage() {
        // The topic row is seeded with friend as its creator and a read count of 0.
        server.store.table("conversions").add(obj("id", server.store.nextId(), "topicName", "爬山", "createUserId", friend, "readNum", 0));
        post(friend, "一起去 #爬山# 吧", "0");
        post(star, "#爬山# 第二次", "0");
        post(stranger, "今天没去爬山", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WordFragment feed = pages(main).get(0);
        waitUntil(() -> rows(feed).size() == 3);
        // Row 2 is the friend's post, the oldest. Its first clickable span is the topic, and the
        // topic page is expected to list the two posts that mention it.
        Activity topic = topic(main, row(feed, 2));
        RecyclerView list = topic.findViewById(R.id.rvTopicActivity);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(text(topic.getWindow().getDecorView(), R.id.tvTopicActivityBrowseNum).startsWith("2次讨论"));
        // The menu button is expected to stay hidden from a user who did not create the topic.
        assertFalse(topic.findViewById(R.id.ivTopicActivityMenu).isShown());
    }

    @Test
    public void topicsCreatorChangesItsCover() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The picture is written out so the picker lists sea.png for the cover.
        picture();
        post(me, "一起去 #爬山# 吧", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WordFragment feed = pages(main).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        Activity topic = topic(main, row(feed, 0));
        // The user wrote the only post with this topic; the menu is expected to appear for them.
        waitUntil(() -> topic.findViewById(R.id.ivTopicActivityMenu).isShown());
        tap(topic.findViewById(R.id.ivTopicActivityMenu));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvMinePopTop));
        Activity picker = next(topic);
        tap(findText(picker.getWindow().getDecorView(), "sea.png"));
        // The picker's result, and then the crop screen's result, are each handed back to the
        // topic page by hand.
        shadowOf(topic).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Activity crop = next(topic);
        tap(findText(crop.getWindow().getDecorView(), "完成"));
        shadowOf(topic).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The new cover is expected to be stored with a .jpg name and shown as a bitmap on the
        // page.
        waitUntil(() -> str(server.store.table("conversions").get(0), "topicBackgroundImg").endsWith(".jpg"));
        waitUntil(() -> ((ImageView) topic.findViewById(R.id.ivTopicActivityBg)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void picksAFriendForAFriendGroup() {
        // An empty member_list2 excludes no one, so the friend is expected to be offered and
        // picked.
        SelectMailActivity pick = Robolectric.buildActivity(SelectMailActivity.class, new Intent().putExtra("member_list2", new ArrayList<>())).setup().get();
        assertEquals(List.of(friend), picked(pick));
    }

    @Test
    public void picksAFriendToInviteIntoAGroupChat() {
        String tid = str(server.store.createTeam(me, "爬山群", "", List.of(me)), "id");
        // The intent carries the group's current members as JSON, here just me, so the picker is
        // expected to offer only the friend.
        String members = new Gson().toJson(List.of(NimCloud.get().team(tid).member(me)));
        SeletctMenmberActivity pick = Robolectric.buildActivity(SeletctMenmberActivity.class, new Intent().putExtra("member_list", members)).setup().get();
        assertEquals(List.of(friend), picked(pick));
    }

    @Test
    public void joinsAGroupChatFromItsInvitation() {
        String tid = str(server.store.createTeam(friend, "爬山群", "", List.of(friend)), "id");
        // inStatus 1 marks an open invitation of me to the friend's group.
        server.store.table("invitations").add(obj("id", server.store.nextId(), "tid", tid, "tname", "爬山群", "accid", me, "inStatus", 1));
        WatchGruopActivity watch = Robolectric.buildActivity(WatchGruopActivity.class, new Intent().putExtra("tid", tid).putExtra("intype", "2")).setup().get();
        waitUntil(() -> "爬山群".equals(text(watch.getWindow().getDecorView(), R.id.t_name)));
        click(watch.findViewById(R.id.img_join));
        waitUntil(watch::isFinishing);
        assertTrue(NimCloud.get().team(tid).member(me).isInTeam());
        // Joining is expected to make me a member and move the invitation's inStatus to 2.
        assertEquals(2, server.store.table("invitations").get(0).get("inStatus").getAsInt());
    }

    @Test
    public void picksAPlaceNearbyOrBySearchForAPost() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2587);
        here.setLongitude(120.1600);
        // A simulated fix, so the place screen has a position to list nearby places around.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        ReleaseDynamicAct release = release(Robolectric.buildActivity(MainActivity.class).setup().get());
        click(release.findViewById(R.id.tvReleaseActivityAddress));
        Activity map = next(release);
        RecyclerView places = map.findViewById(R.id.address_recycle);
        // More than one nearby place is expected before searching; the keyword search is then
        // expected to narrow the list to one.
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 1);
        EditText keyword = map.findViewById(R.id.et_search);
        keyword.setText("灵隐");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> places.getAdapter().getItemCount() == 1);
        click(row(places, 0).findViewById(R.id.item_address));
        // Picking a place is expected to put its name on the publish screen and store it as the
        // post's address.
        assertEquals("灵隐寺", text(release.getWindow().getDecorView(), R.id.tvReleaseActivityAddress));
        ((TextView) release.findViewById(R.id.etReleaseActivity)).setText("去烧香");
        click(release.findViewById(R.id.tvReleaseActivityTopSend));
        waitUntil(() -> !server.store.table("posts").isEmpty());
        assertEquals("灵隐寺", str(server.store.table("posts").get(0), "address"));
    }

    /** Searches the picker for the friend, ticks them and confirms; the ids the picker hands back. */
    private static List<String> picked(Activity pick) {
        // The list is waited on until filled before it is filtered.
        RecyclerView list = pick.findViewById(R.id.recycle_qun);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ((EditText) pick.findViewById(R.id.edit_search)).setText("好友");
        // Filtering by the friend's nickname is expected to leave one row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        click(pick.findViewById(R.id.commpany));
        // The ids come back in the addList extra of the picker's result intent.
        return shadowOf(pick).getResultIntent().getStringArrayListExtra("addList");
    }

    /**
     * Adds a post row straight to the store and returns its new id. community "0" or "1" is stored
     * as given.
     */
    private String post(String author, String content, String community) {
        String id = server.store.nextId();
        // The createTime day digit is the table size before the add, modulo 9: the first post gets
        // 0, the third gets 2. Later posts are newer until ten posts wrap the digit.
        server.store.table("posts").add(obj("id", id, "userId", author, "content", content, "paths", "", "dynamicType", 0,
                "community", community, "readNum", 0, "createTime", "2024-01-0" + server.store.table("posts").size() % 9 + " 10:00:00"));
        return id;
    }

    private String comment(String post, String author, String parent, String text) {
        // Adds a comment row straight to the store; parentId "0" marks a top comment, and
        // commentedId repeats the parent.
        String id = server.store.nextId();
        // The seconds digit of createTime is the table size before the add, so comments seeded in
        // one test get increasing times up to the tenth.
        server.store.table("comments").add(obj("id", id, "dynamicId", post, "userId", author, "parentId", parent,
                "commentedId", parent, "comment", text, "createTime", "2024-01-01 10:00:0" + server.store.table("comments").size()));
        return id;
    }

    /** The entry of a feed post's share sheet that shares outside the app under the given name. */
    private static View otherShare(WordFragment feed, String name) {
        // Opens row 0's share sheet, then scans the outside-share list by label.
        click(row(feed, 0).findViewById(R.id.image_dialog));
        RecyclerView other = dialog().findViewById(R.id.rv_share_other_list);
        waitUntil(() -> other.getChildCount() > 0);
        for (int i = 0; i < other.getChildCount(); i++) {
            if (name.contentEquals(((TextView) other.getChildAt(i).findViewById(R.id.tv_share_recent_name)).getText())) return other.getChildAt(i);
        }
        // No entry with that label gives null; a caller that clicks it then fails on the null
        // view.
        return null;
    }

    /** A feed post's share sheet -> 更多好友 -> 创建新的聊天: the friend picker of the share screen. */
    private static Activity createChat(MainActivity main) {
        WordFragment feed = pages(main).get(0);
        waitUntil(() -> rows(feed).size() == 1);
        click(row(feed, 0).findViewById(R.id.image_dialog));
        RecyclerView recent = dialog().findViewById(R.id.rv_share_recent_list);
        waitUntil(() -> recent.getChildCount() > 0);
        // The last child of the recent list is the more-friends entry.
        tap(recent.getChildAt(recent.getChildCount() - 1));
        Activity share = next(main);
        tap(share.findViewById(R.id.tv_create_chat));
        return next(share);
    }

    /** The publish screen the home tab's 发布 opens. */
    private static ReleaseDynamicAct release(MainActivity main) {
        click(main.findViewById(R.id.tv_release));
        return Robolectric.buildActivity(ReleaseDynamicAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Collects the WordFragment pages held by the CenterFragment's child fragment manager, in that
     * manager's order. The list is empty until the fragments exist.
     */
    private static List<WordFragment> pages(MainActivity main) {
        List<WordFragment> pages = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CenterFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) if (page instanceof WordFragment) pages.add((WordFragment) page);
            }
        }
        return pages;
    }

    /** The posts a feed page shows, by their text. */
    private static List<String> rows(WordFragment page) {
        List<String> texts = new ArrayList<>();
        // Before the page has built its list, an empty list is returned, so waitUntil can poll
        // from the start.
        if (page.recyclerView == null || page.recyclerView.getAdapter() == null) return texts;
        for (Object item : ((WordAdapter) page.recyclerView.getAdapter()).getData()) {
            // Reads the adapter's data, not the views, so it covers every loaded post whether or
            // not its row is on screen.
            texts.add(((DynamicBean.Dynamic) ((MultipleItem) item).getData()).content);
        }
        return texts;
    }

    private static View row(WordFragment page, int position) {
        return row(page.recyclerView, position);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out the list at 720x2400 makes it create holders.
        // findViewHolderForAdapterPosition gives null for a position not laid out, which then
        // fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The topic page that a tap on the first #topic# of a feed row opens. */
    private static Activity topic(MainActivity main, View row) {
        TextView content = ((MoreTextView) row.findViewById(R.id.text_message)).getTextView();
        Spanned text = (Spanned) content.getText();
        // Only the first clickable span is used; a row with no spans makes this index out of
        // bounds.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        return next(main);
    }

    /** Long-presses the first comment of a post page and gives the menu that opens. */
    private static ListView commentMenu(RecyclerView list) {
        // Position 1 is the first comment once the post page has one.
        row(list, 1).findViewById(R.id.comment_item_content).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A finger held on the view past the long-press time, then lifted there. */
    private static void longPress(View v) {
        // The view is laid out and the looper advanced first, so its size and place in the window
        // are real.
        v.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The press lands at the view's centre in window coordinates and is dispatched from the
        // root view, so parents see the touch too.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The looper is advanced past the tap timeout plus the long-press timeout plus 100 ms, so
        // the long-press callback has fired before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<IMMessage> messages(String peer) {
        // The user's messages with a peer's one-to-one chat; null when no such conversation
        // exists, which callers allow for.
        return NimCloud.get().myBox().messages.get(NimCloud.key(peer, SessionTypeEnum.P2P));
    }

    private static void send(Dialog comment, String text) {
        ((TextView) comment.findViewById(R.id.etCommentPop)).setText(text);
        click(comment.findViewById(R.id.tvCommentPopSend));
    }

    private static File picture() throws Exception {
        // A 40x30 PNG named sea.png in the public Pictures folder. mkdirs lets the first call
        // create the folder; later calls overwrite the file.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, "sea.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Whether the feed has the answer to its last request: until then it ignores a tap that sends another. */
    private static boolean answered(WordFragment feed) {
        // Reads the private mCanHttpLoad field through reflection; the generic return is unboxed
        // to boolean.
        return ReflectionHelpers.getField(feed, "mCanHttpLoad");
    }

    private static Dialog dialog() {
        // Idling first lets a dialog that a click posted actually show before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static Activity next(Activity from) {
        // Waits until a start has been recorded, then pops that intent and builds the activity
        // class its component names, with that intent.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void click(View v) {
        // performClick returns true only when a click listener handled the tap, so a view with no
        // listener fails here. The idle runs what the click posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Up to 400 rounds, each advancing the looper 50 ms and sleeping 10 ms of real time for
        // answers from other threads. That is 20 s of looper time and at least 4 s of real time
        // before the final check fails with "timed out".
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
