/*
 * Group-management tests that run the team settings screens against the server store and NimCloud.
 * Each test starts from a fresh team called `tid`: `me` owns it, and `hong` and `gang` are members
 * who are not yet friends of `me`. `settings()` opens that team's chat and then its settings
 * screen. The tests then follow a sub-screen, hand any activity result back to the caller by hand,
 * and wait on server tables or NimCloud team state. The local `tap` waits out the app's double-tap
 * guard before clicking, and most steps that open a second screen from the same activity go
 * through it.
 */
package com.daltatix.bonbon.chat;

import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.IM.business.session.activity.MessageActivity;
import com.daltatix.bonbon.IM.session.extension.CardAttachment;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.SeletctMenmberActivity;
import com.daltatix.bonbon.UI.center.activity.ShareActivity;
import com.daltatix.bonbon.UI.center.activity.ShareSelectActivity;
import com.daltatix.bonbon.UI.center.activity.WatchGruopActivity;
import com.daltatix.bonbon.UI.chat.activity.AddMemberOwnerActivity;
import com.daltatix.bonbon.UI.chat.activity.AllNoticeActivity;
import com.daltatix.bonbon.UI.chat.activity.AnnouncementActivity;
import com.daltatix.bonbon.UI.chat.activity.AssignmentOwnerActivity;
import com.daltatix.bonbon.UI.chat.activity.ChatQunSetActivity;
import com.daltatix.bonbon.UI.chat.activity.CommentFollowActivity;
import com.daltatix.bonbon.UI.chat.activity.EditGroupNameActivity;
import com.daltatix.bonbon.UI.chat.activity.ForbiddenWordsOwnerActivity;
import com.daltatix.bonbon.UI.chat.activity.GroupAct;
import com.daltatix.bonbon.UI.chat.activity.GruopMemberOwnerActivity;
import com.daltatix.bonbon.UI.chat.activity.NoticeActivity;
import com.daltatix.bonbon.UI.chat.activity.SearchChatRecordActivity;
import com.daltatix.bonbon.UI.chat.activity.TeamManagerActivity;
import com.daltatix.bonbon.UI.chat.activity.TeamMemberActivity;
import com.daltatix.bonbon.UI.contacts.activity.GroupDetailAct;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.Zxing.activity.CaptureActivity;
import com.daltatix.bonbon.Zxing.activity.MyQRCodeActivity;
import com.daltatix.bonbon.Zxing.encoding.EncodingUtils;
import com.daltatix.bonbon.db.DaoUtils;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The group jobs: settings, members, owner management, history search, my groups, notices and fans. */
public class GroupTest extends ChatScreenTest {
    /**
     * `tid` is the id of the team created in `group()`. `hong` and `gang` are plain accounts, so
     * some tests must call addFriend before a friend list can show them.
     */
    private String me, hong, gang, tid;

    /**
     * Creates the team only after signing in, because `me` is passed as its owner. The list passes
     * `hong` and `gang` as the other members.
     */
    @Before
    public void group() {
        me = str(signIn("13800000001", "阿明"), "id");
        hong = str(server.store.register("13800000002", "小红", "", "", null), "id");
        gang = str(server.store.register("13800000003", "小刚", "", "", null), "id");
        tid = str(server.store.createTeam(me, "周末群", "", List.of(hong, gang)), "id");
    }

    /**
     * Reads NimCloud's current view of the team on each call, so the polled waits see changes as
     * they happen. The value is null once the team is gone.
     */
    private Team team() {
        return NimCloud.get().team(tid);
    }

    /** Clicks after the app's half-second double-tap guard. */
    private static void tap(Activity a, int id) {
        // Advances the main looper by 600 ms, 100 ms past the half-second guard, so that a click
        // soon after an earlier one is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(a, id);
    }

    /**
     * Opens the team chat, then its settings. Returns once the team's current name is on screen,
     * which shows that the settings have loaded.
     */
    private ChatQunSetActivity settings() {
        MessageActivity chat = chat(tid, true);
        click(chat, R.id.chat_setting);
        ChatQunSetActivity set = next(chat, ChatQunSetActivity.class);
        waitUntil(() -> shows(set, team().getName()));
        return set;
    }

    @Test
    public void ownerRenamesAnnouncesMutesAndTakesANickname() {
        ChatQunSetActivity set = settings();
        tap(set, R.id.rl_group_name);
        EditGroupNameActivity edit = next(set, EditGroupNameActivity.class);
        ((EditText) edit.findViewById(R.id.et_chat_team)).setText("登山群");
        click(edit, R.id.complete);
        waitUntil(() -> "登山群".equals(team().getName()) && shows(set, "登山群"));

        // The starting intent is peeked before `next` takes the activity, because the announcement
        // screen's result is later handed back to `set` against that same intent.
        tap(set, R.id.ll_announcement);
        Intent started = shadowOf(set).peekNextStartedActivity();
        AnnouncementActivity notice = next(set, AnnouncementActivity.class);
        ((EditText) notice.findViewById(R.id.et_signature)).setText("周六八点集合");
        tap(notice, R.id.sure);
        // Robolectric does not pass results between activities, so the result code and intent that
        // the announcement screen set are delivered to the settings screen by hand.
        shadowOf(set).receiveResult(started, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        waitUntil(() -> "周六八点集合".equals(team().getAnnouncement()));

        // One toggle of the mute switch must add exactly one row to the server's "teamMutes"
        // table.
        set.findViewById(R.id.check_message).performClick();
        waitUntil(() -> server.store.table("teamMutes").size() == 1);

        // The nickname reuses EditGroupNameActivity from a different row, and the change lands on
        // `me`'s member record.
        tap(set, R.id.seting);
        EditGroupNameActivity nick = next(set, EditGroupNameActivity.class);
        ((EditText) nick.findViewById(R.id.et_chat_team)).setText("明哥");
        click(nick, R.id.complete);
        waitUntil(() -> "明哥".equals(team().member(me).getTeamNick()));
    }

    @Test
    public void renameThatCannotReachTheServerSaysSo() {
        ChatQunSetActivity set = settings();
        tap(set, R.id.rl_group_name);
        EditGroupNameActivity edit = next(set, EditGroupNameActivity.class);
        ((EditText) edit.findViewById(R.id.et_chat_team)).setText("登山群");
        // A new RetrofitHelper is built after each `setHost`, both here and when the host is put
        // back below.
        RetrofitHelper.setHost("http://127.0.0.1:1/"); // nothing listens there: the request fails
        new RetrofitHelper();
        click(edit, R.id.complete);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The real host is restored as soon as the toast appears and before the assertions, so a
        // failing assertion cannot leave the client pointed at the dead port.
        RetrofitHelper.setHost(server.baseUrl());
        new RetrofitHelper();
        assertEquals("网络异常，请重试", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        assertEquals("周末群", team().getName());
    }

    @Test
    public void longAnnouncementOpensCutToFiftyCharacters() {
        // Six characters repeated 8 times give 48, and two more give exactly 50. The stored
        // announcement adds three characters, 53 in all, so the editor must open showing only the
        // first 50.
        String fifty = "周六八点集合".repeat(8) + "带伞";
        NimCloud.get().updateTeam(tid, TeamFieldEnum.Announcement, fifty + "和水壶");
        ChatQunSetActivity set = settings();
        tap(set, R.id.ll_announcement);
        AnnouncementActivity notice = next(set, AnnouncementActivity.class);
        EditText text = notice.findViewById(R.id.et_signature);
        waitUntil(() -> fifty.equals(text.getText().toString()));
    }

    @Test
    public void pinnedGroupLeadsTheRecentChatsAndItsHistoryClears() {
        server.store.addFriend(me, gang);
        NimCloud.get().sendText(gang, me, false, "在吗");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_message);
        View recents = main.findViewById(R.id.recycler_view);
        // Waits for the first row before opening settings, so the later count of two rows is known
        // to include the team.
        waitUntil(() -> rows(main, R.id.recycler_view) == 1);

        ChatQunSetActivity set = settings();
        View pin = set.findViewById(R.id.msb_top_message);
        pin.performClick();
        waitUntil(() -> rows(main, R.id.recycler_view) == 2 && shows(row(recents, 0), "周末群"));
        NimCloud.get().sendText(gang, me, false, "还在吗");
        waitUntil(() -> shows(row(recents, 0), "周末群") && shows(row(recents, 1), "小刚"));
        // The same pin switch is clicked again to unpin. `gang`'s chat then comes first again.
        pin.performClick();
        waitUntil(() -> shows(row(recents, 0), "小刚"));

        // Clears the history from the settings screen. After confirming, the team's session must
        // have no entry at all in the message box.
        tap(set, R.id.re_clean);
        confirm();
        assertTrue(NimCloud.get().myBox().messages.get(NimCloud.key(tid, SessionTypeEnum.Team)) == null);
    }

    @Test
    public void groupCardGoesAsQrCodeAndIntoAChat() {
        // Making `gang` a friend and receiving his message puts him in the share dialog's recent
        // list.
        server.store.addFriend(me, gang);
        NimCloud.get().sendText(gang, me, false, "在吗");
        ChatQunSetActivity set = settings();
        tap(set, R.id.iv_qr_code);
        MyQRCodeActivity qr = next(set, MyQRCodeActivity.class);
        assertTrue(shows(qr, "周末群"));

        tap(set, R.id.iv_share);
        RecyclerView recent = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_recent_list);
        waitUntil(() -> recent.getChildCount() > 0);
        // Waits out the tap guard before clicking the dialog row. This click goes to a view, so
        // the Activity `tap` cannot be used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        recent.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_send_tv).performClick();
        waitUntil(() -> NimCloud.get().myBox().messages.get(NimCloud.key(gang, SessionTypeEnum.P2P)).size() == 2);
        // Index 1 is the card, because index 0 is `gang`'s earlier text.
        IMMessage card = NimCloud.get().myBox().messages.get(NimCloud.key(gang, SessionTypeEnum.P2P)).get(1);
        assertEquals(tid, ((CardAttachment) card.getAttachment()).getId());
        MessageActivity chat = chat(gang, false);
        waitUntil(() -> shows(chat, "周末群"));
        // The chat must show the card with the team name and no "0%" text anywhere on the screen.
        assertFalse(shows(chat, "0%"));

        tap(set, R.id.iv_share);
        RecyclerView more = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share_recent_list);
        waitUntil(() -> more.getChildCount() > 1);
        // Clicks the last cell of the recent list, which must open ShareActivity. The wait above
        // ensures there is more than one cell, so this cell is not the recent chat used before.
        tap(more.getChildAt(more.getChildCount() - 1));
        ShareActivity share = next(set, ShareActivity.class);
        tap(share.findViewById(R.id.tv_create_chat));
        ShareSelectActivity select = next(share, ShareSelectActivity.class);
        View friends = select.findViewById(R.id.recycle_recent);
        // The picker starts with one collapsed header row. Expanding it must show `gang` at row 1.
        waitUntil(() -> rows(select, R.id.recycle_recent) == 1);
        tap(row(friends, 0).findViewById(R.id.flGroup));
        assertEquals("小刚", text(row(friends, 1), R.id.text_name));
        tap(row(friends, 1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_send_tv));
        waitUntil(() -> NimCloud.get().myBox().messages.get(NimCloud.key(gang, SessionTypeEnum.P2P)).size() == 3);
        // Finishing the share must close both screens of the share flow and leave the settings
        // screen open.
        assertTrue(share.isFinishing() && select.isFinishing()); // back on the settings the share began from
        assertFalse(set.isFinishing());

        tap(set, R.id.tv_name_group);
        GroupDetailAct detail = next(set, GroupDetailAct.class);
        waitUntil(() -> shows(detail, "周末群"));
    }

    @Test
    public void scanningAGroupsCodeJoinsIt() throws Exception {
        String other = str(server.store.createTeam(hong, "读书会", "", List.of(gang)), "id");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "team.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Renders a 400×400 black QR bitmap into a PNG file in the app's cache directory.
            EncodingUtils.createQRCode("2:" + other, 400, 400, Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        scan.findViewById(R.id.tv_album).performClick();
        // Answers the album request with the picture's file Uri, as the app expects from a gallery
        // result.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        WatchGruopActivity join = next(scan, WatchGruopActivity.class);
        waitUntil(() -> shows(join, "读书会"));
        tap(join, R.id.img_join);
        // The join screen finishes once the join is done, and the team must then list `me` as an
        // active member.
        waitUntil(join::isFinishing);
        assertTrue(NimCloud.get().team(other).member(me).isInTeam());
    }

    @Test
    public void memberLeavesTheGroup() {
        // This team is owned by `hong` with `me` as a plain member, so the settings show the leave
        // action instead of the owner actions.
        String other = str(server.store.createTeam(hong, "读书会", "", List.of(me, gang)), "id");
        MessageActivity chat = chat(other, true);
        click(chat, R.id.chat_setting);
        ChatQunSetActivity set = next(chat, ChatQunSetActivity.class);
        waitUntil(() -> shows(set, "读书会"));
        tap(set, R.id.tv_btn_out);
        confirm();
        waitUntil(set::isFinishing);
        // After leaving, `member(me)` still returns a record, but it is no longer marked as in the
        // team.
        assertFalse(NimCloud.get().team(other).member(me).isInTeam());
    }

    @Test
    public void ownerInvitesAFriendAndRemovesAMember() {
        // `li` is a friend of `me` but not in the team, which makes her the only account the
        // invite picker can offer.
        String li = str(server.store.register("13800000004", "小丽", "", "", null), "id");
        server.store.addFriend(me, li);
        ChatQunSetActivity set = settings();
        View grid = set.findViewById(R.id.recycle_view);
        // The grid has five cells: the three members plus two more. Cell 3 is the one that opens
        // the member picker.
        waitUntil(() -> rows(set, R.id.recycle_view) == 5);
        row(grid, 3).performClick();
        Intent pick = shadowOf(set).peekNextStartedActivity();
        SeletctMenmberActivity select = next(set, SeletctMenmberActivity.class);
        waitUntil(() -> rows(select, R.id.recycle_qun) == 1);
        // Expands the picker's single header row so that `li` appears at row 1.
        tap(row(select.findViewById(R.id.recycle_qun), 0).findViewById(R.id.flGroup));
        assertEquals("小丽", text(row(select.findViewById(R.id.recycle_qun), 1), R.id.text_name));
        row(select.findViewById(R.id.recycle_qun), 1).performClick();
        tap(select, R.id.commpany);
        // The picker's result is handed back by hand. The invite then shows up as one row in
        // "invitations" for `li`, not as a new member.
        shadowOf(set).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitUntil(() -> server.store.table("invitations").size() == 1);
        assertEquals(li, str(server.store.table("invitations").get(0), "accid"));

        tap(set, R.id.qun_more);
        TeamMemberActivity members = next(set, TeamMemberActivity.class);
        // Turns on delete mode, selects row 3 and deletes. `hong` must leave the team and the list
        // must drop by one row.
        waitUntil(() -> rows(members, R.id.rv_team_member) == 5);
        tap(members, R.id.iv_delete_team_member);
        row(members.findViewById(R.id.rv_team_member), 3).performClick();
        tap(members, R.id.delete);
        waitUntil(() -> !team().member(hong).isInTeam() && rows(members, R.id.rv_team_member) == 4);
    }

    @Test
    public void ownerMutesMembersSetsManagersAndHandsTheGroupOver() {
        // Changes the stored team's type before `settings()` runs, so every screen opened below
        // reads the changed team.
        server.store.table("teams").get(0).addProperty("type", 2);
        ChatQunSetActivity set = settings();
        tap(set, R.id.re_manager);
        GruopMemberOwnerActivity owner = next(set, GruopMemberOwnerActivity.class);
        tap(owner, R.id.re_forbidden_words);
        ForbiddenWordsOwnerActivity mutes = next(owner, ForbiddenWordsOwnerActivity.class);
        // Two rows are expected. Row 1's switch mutes `gang`. The activity-level `image_nomal`
        // click then uses the first view with that id and switches on the mute for the whole team.
        waitUntil(() -> rows(mutes, R.id.recycle_qun) == 2);
        row(mutes.findViewById(R.id.recycle_qun), 1).findViewById(R.id.image_nomal).performClick();
        waitUntil(() -> team().member(gang).isMute());
        click(mutes, R.id.image_nomal);
        waitUntil(() -> team().isAllMute());

        tap(owner, R.id.re_set_manager);
        TeamManagerActivity managers = next(owner, TeamManagerActivity.class);
        // One row before any manager exists. Tapping it opens a picker of two members, and row 0
        // makes `hong` a manager.
        waitUntil(() -> rows(managers, R.id.rv_team_manager) == 1);
        row(managers.findViewById(R.id.rv_team_manager), 0).performClick();
        AddMemberOwnerActivity add = next(managers, AddMemberOwnerActivity.class);
        waitUntil(() -> rows(add, R.id.recycle_qun) == 2);
        row(add.findViewById(R.id.recycle_qun), 0).performClick();
        waitUntil(() -> team().member(hong).getType() == TeamMemberType.Manager);
        // The manager screen is opened again so it reloads and shows two rows. Deleting row 0 and
        // confirming must turn `hong` back into a normal member.
        tap(owner, R.id.re_set_manager);
        TeamManagerActivity again = next(owner, TeamManagerActivity.class);
        waitUntil(() -> rows(again, R.id.rv_team_manager) == 2);
        click(again, R.id.iv_delete_team_manager);
        row(again.findViewById(R.id.rv_team_manager), 0).findViewById(R.id.iv_delete).performClick();
        confirm();
        waitUntil(() -> team().member(hong).getType() == TeamMemberType.Normal);

        tap(owner, R.id.re_assignment);
        AssignmentOwnerActivity assign = next(owner, AssignmentOwnerActivity.class);
        waitUntil(() -> rows(assign, R.id.recycle_qun) == 2);
        // Row 1 of the hand-over list is `gang`. After confirming, he becomes owner and `me`
        // becomes a normal member.
        row(assign.findViewById(R.id.recycle_qun), 1).performClick();
        confirm();
        waitUntil(() -> team().member(gang).getType() == TeamMemberType.Owner);
        assertEquals(TeamMemberType.Normal, team().member(me).getType());
    }

    @Test
    public void groupWithoutAvatarOpensItsSettings() {
        // The avatar argument is null here, while the other teams get "". The settings,
        // announcement and owner screens must all still open, and the owner screen must still be
        // open after the guard delay.
        String plain = str(server.store.createTeam(me, "读书会", null, List.of(hong, gang)), "id");
        MessageActivity chat = chat(plain, true);
        click(chat, R.id.chat_setting);
        ChatQunSetActivity set = next(chat, ChatQunSetActivity.class);
        waitUntil(() -> shows(set, "读书会"));
        tap(set, R.id.ll_announcement);
        AnnouncementActivity notice = next(set, AnnouncementActivity.class);
        waitUntil(() -> shows(notice, "读书会"));
        tap(set, R.id.re_manager);
        GruopMemberOwnerActivity owner = next(set, GruopMemberOwnerActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(owner.isFinishing());
    }

    @Test
    public void ownerChangesTheAvatarAndDissolvesTheGroup() throws Exception {
        // The read-storage permission is granted up front so that choosing a photo does not stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ChatQunSetActivity set = settings();
        tap(set, R.id.re_manager);
        GruopMemberOwnerActivity owner = next(set, GruopMemberOwnerActivity.class);
        tap(owner, R.id.re_edit_head);
        // Presses the photo button of the popup. Two results are then fed back in the order the
        // screens start: the picker's "select_result" path list, then the cropper's output Uri.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_btn_take_photo).performClick();
        File picture = new File(owner.getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(owner).receiveResult(shadowOf(owner).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(picture.getPath()))));
        shadowOf(owner).receiveResult(shadowOf(owner).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture)));
        // The upload is done once the server's team row has a non-empty "portrait".
        waitUntil(() -> !str(server.store.table("teams").get(0), "portrait").isEmpty());

        // Dissolving from the owner screen must close both that screen and the settings screen. It
        // must also remove the team from NimCloud and from the server.
        tap(owner, R.id.tv_btn_out);
        confirm();
        waitUntil(() -> owner.isFinishing() && set.isFinishing());
        assertTrue(team() == null && server.store.table("teams").isEmpty());
    }

    @Test
    public void historySearchShowsTheGroupsMessages() {
        // Puts a text from `hong` into the team session, which the record search must then show.
        NimCloud.get().sendText(hong, tid, true, "明早出发");
        ChatQunSetActivity set = settings();
        tap(set, R.id.rl_group_recode);
        SearchChatRecordActivity search = next(set, SearchChatRecordActivity.class);
        waitUntil(() -> shows(search, "明早出发"));
    }

    @Test
    public void myGroupsListOpensAGroupChat() {
        GroupAct groups = myGroups();
        // The groups list must have exactly the one team. Tapping it must start a screen whose
        // "account" extra is `tid`.
        waitUntil(() -> rows(groups, R.id.recycleView) == 1 && shows(groups, "周末群"));
        row(groups.findViewById(R.id.recycleView), 0).performClick();
        waitUntil(() -> shadowOf(groups).peekNextStartedActivity() != null);
        assertEquals(tid, shadowOf(groups).getNextStartedActivity().getStringExtra("account"));
    }

    @Test
    public void invitationAndFanShowInTheNotificationCentre() throws Exception {
        // Each account gets its own token, so every request runs as the user who makes it.
        String hongToken = str(server.store.signIn(server.store.user(hong)), "token");
        String gangToken = str(server.store.signIn(server.store.user(gang)), "token");
        String club = str(server.store.createTeam(hong, "读书会", "", List.of(gang)), "id");
        post(hongToken, "team/saveMembers", "{\"id\":\"" + club + "\",\"type\":2,\"userIds\":[\"" + me + "\"]}");
        post(gangToken, "concern/concern/" + me + "/1", "");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_message);
        View dot = main.findViewById(R.id.ivMessageCenterFragmentNoticeDot);
        assertTrue(dot.getVisibility() == View.VISIBLE);
        click(main, R.id.ivMessageCenterFragmentNotice);
        AllNoticeActivity centre = next(main, AllNoticeActivity.class);

        tap(centre, R.id.rlCommentFragmentNotice);
        NoticeActivity notices = next(centre, NoticeActivity.class);
        waitUntil(() -> rows(notices, R.id.recycler_view) == 1 && shows(notices, "读书会"));
        row(notices.findViewById(R.id.recycler_view), 0).findViewById(R.id.img_delete).performClick();
        confirm();
        // Deleting the only notice and confirming must empty the server's "invitations" table.
        waitUntil(() -> server.store.table("invitations").isEmpty());

        Application app = RuntimeEnvironment.getApplication();
        // Sends a push-notification broadcast with type "2" to the app's own package, which must
        // raise the fans count on the notice centre to "1".
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"2\"}"));
        waitUntil(() -> "1".equals(text(centre.getWindow().getDecorView(), R.id.tvCommentFragmentFansNum)));
        tap(centre, R.id.rlCommentFragmentFans);
        // Opening the fans list must reset the stored red-dot count for that same type to 0.
        assertEquals(0, DaoUtils.getInstanceHomeRedManager().queryJPushMessageRedCountByType("2"));
        CommentFollowActivity fans = next(centre, CommentFollowActivity.class);
        waitUntil(() -> rows(fans, R.id.rvCommentFollowActivity) == 1 && shows(fans, "小刚"));
        // The follow button on `gang`'s row makes `me` follow him back on the server.
        row(fans.findViewById(R.id.rvCommentFollowActivity), 0).findViewById(R.id.llFollowActivityRvFollow).performClick();
        waitUntil(() -> server.store.follows(me, gang));
    }
}
