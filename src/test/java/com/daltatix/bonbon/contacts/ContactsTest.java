/*
 * Drives the contacts screens end to end under Robolectric, against an in-process server whose
 * store the tests seed and inspect directly and against NimCloud for friend, team and
 * system-message state. Before each test, users() signs in one user, me, and registers a second,
 * wang. Each test then clicks through activities, reaching the next screen with next, and uses
 * waitUntil to wait for lists that load asynchronously. It asserts on rendered rows and on store
 * tables or NimCloud. The click that starts a screen always comes before the next call that picks
 * that screen up.
 */
package com.daltatix.bonbon.contacts;

import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.SelectMailActivity;
import com.daltatix.bonbon.UI.center.activity.SeleteContactActivity;
import com.daltatix.bonbon.UI.chat.activity.GroupAct;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.contacts.activity.AddFriendAct;
import com.daltatix.bonbon.UI.contacts.activity.AddGroupAct;
import com.daltatix.bonbon.UI.contacts.activity.EditFenzuActivity;
import com.daltatix.bonbon.UI.contacts.activity.EditQunActivity;
import com.daltatix.bonbon.UI.contacts.activity.FenzuDetailAct;
import com.daltatix.bonbon.UI.contacts.activity.FenzuManagerAct;
import com.daltatix.bonbon.UI.contacts.activity.FindGroupAct;
import com.daltatix.bonbon.UI.contacts.activity.FindPersonAct;
import com.daltatix.bonbon.UI.contacts.activity.FindPersonGroupAct;
import com.daltatix.bonbon.UI.contacts.activity.GroupDetailAct;
import com.daltatix.bonbon.UI.contacts.activity.GroupNoticeAct;
import com.daltatix.bonbon.UI.contacts.activity.NewFriendActivity;
import com.daltatix.bonbon.UI.contacts.activity.NewFriendSettingAct;
import com.daltatix.bonbon.UI.contacts.activity.TeamJoinActivity;
import com.daltatix.bonbon.UI.findCircles.ReleaseCircleReviewAct;
import com.daltatix.bonbon.Util.SPUtil;
import com.google.gson.JsonObject;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inherits server, signIn, post and the view helpers from ScreenTest; me and wang hold the store
 * ids of the two users that every test starts with.
 */
public class ContactsTest extends ScreenTest {
    private String me;
    private String wang;

    /**
     * Runs before each test: me is signed in and is the user the screens act for, while wang is
     * only registered; both ids are read from the "id" field of the returned JSON.
     */
    @Before
    public void users() {
        me = str(signIn("13800000001", "我"), "id");
        wang = str(server.store.register("13800000002", "小王", "", "", null), "id");
    }

    /**
     * Works on whatever dialog was shown last, so it must be called right after the click that
     * opens the name dialog; it fills the nickname field and presses that dialog's confirm button.
     */
    private static void sure(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etSetNickNamePop)).setText(text);
        d.findViewById(R.id.tvSetNickNamePopSure).performClick();
    }

    /**
     * Scans the friends table in order and returns the first row whose userId and friendId match,
     * or null if none does; direction matters, so friendRow(me, wang) is me's row for wang.
     */
    private JsonObject friendRow(String user, String friend) {
        for (JsonObject f : server.store.table("friends")) if (user.equals(str(f, "userId")) && friend.equals(str(f, "friendId"))) return f;
        return null;
    }

    @Test
    public void addsRenamesMovesIntoAndDeletesAFriendGroup() {
        server.store.addFriend(me, wang);
        FenzuManagerAct manager = open(FenzuManagerAct.class, new Intent());
        click(manager, R.id.tv_add_fen);
        sure("同学");
        // The group list loads asynchronously, so the test waits for the single new row; index 0
        // of friendGroups is the new group because the table starts empty.
        waitUntil(() -> rows(manager, R.id.rvSearchDynamicActivityHotTopic) == 1);
        JsonObject group = server.store.table("friendGroups").get(0);
        assertEquals("同学", str(group, "groupName"));

        click(manager, R.id.edit);
        EditFenzuActivity edit = next(manager, EditFenzuActivity.class);
        waitUntil(() -> rows(edit, R.id.rvSearchDynamicActivityHotTopic) == 1);
        row(edit.findViewById(R.id.rvSearchDynamicActivityHotTopic), 0).performClick();
        sure("老同学");
        // Waits on the group row from the store until its name reads the new value, since the
        // rename request finishes after the dialog closes.
        waitUntil(() -> "老同学".equals(str(group, "groupName")));

        row(manager.findViewById(R.id.rvSearchDynamicActivityHotTopic), 0).performClick();
        FenzuDetailAct detail = next(manager, FenzuDetailAct.class);
        click(detail, R.id.move_friend);
        // peekNextStartedActivity does not consume the intent, so the same Intent can be passed
        // back to receiveResult once the picker has finished.
        Intent pick = shadowOf(detail).peekNextStartedActivity();
        SelectMailActivity select = next(detail, SelectMailActivity.class);
        View friends = select.findViewById(R.id.recycle_qun);
        // Row 1 is the group heading; tapping its flGroup expands it, which adds the friend at
        // index 2.
        waitUntil(() -> rows(select, R.id.recycle_qun) == 2);
        assertEquals("我的好友", text(row(friends, 1), R.id.name));
        // Checks that the heading label is laid out with a real width and not collapsed to zero.
        assertTrue(row(friends, 1).findViewById(R.id.name).getWidth() > 0);
        tap(row(friends, 1).findViewById(R.id.flGroup));
        assertEquals("小王", text(row(friends, 2), R.id.text_name));
        row(friends, 2).performClick();
        click(select, R.id.commpany);
        // Robolectric does not route activity results between activities, so the picker's result
        // code and intent are delivered to detail by hand.
        shadowOf(detail).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitUntil(() -> rows(detail, R.id.rvSearchDynamicActivityHotTopic) == 1);
        // The move succeeded when me's friend row for wang carries the group's id.
        assertEquals(str(group, "id"), str(friendRow(me, wang), "groupId"));

        click(detail, R.id.btn_delete);
        // tvRight in the latest dialog confirms the deletion; the detail screen then finishes and
        // the friendGroups table is empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        waitUntil(detail::isFinishing);
        assertTrue(server.store.table("friendGroups").isEmpty());
    }

    @Test
    public void acceptsAFriendRequestAndSetsTheRemark() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_message));
        // Posted with wang's token, so wang is the applicant and me is the target; the request
        // arrives while the main screen is open, which drives the red dot checked next.
        post(str(server.store.signIn(server.store.user(wang)), "token"), "friends/saveApplication",
                "{\"appliedId\":\"" + me + "\",\"validateMessage\":\"我是小王\",\"applyState\":2}");
        waitUntil(() -> main.findViewById(R.id.tv_chat_msg_red).isShown());
        tap(main.findViewById(R.id.friend_layout));
        draw(main); // the pager scrolls to the friends page
        assertTrue(main.findViewById(R.id.tv_msg_count).isShown());
        tap(main.findViewById(R.id.iv_new_friend));
        NewFriendActivity list = next(main, NewFriendActivity.class);
        waitUntil(() -> rows(list, R.id.recycle_view) == 1);
        View row = row(list.findViewById(R.id.recycle_view), 0);
        assertEquals("我是小王", text(row, R.id.et_yanzheng));
        tap(row.findViewById(R.id.sure));
        // A started activity, the remark screen, marks the end of the accept; only then are the
        // store and NimCloud checked for the friendship.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertTrue(server.store.areFriends(me, wang));
        assertTrue(NimCloud.get().isFriend(me, wang));

        NewFriendSettingAct setting = next(list, NewFriendSettingAct.class);
        ((EditText) setting.findViewById(R.id.et_remarks)).setText("王同学");
        tap(setting.findViewById(R.id.sure));
        waitUntil(setting::isFinishing);
        assertEquals("王同学", str(friendRow(me, wang), "remark"));
        // After the remark is saved, the accepted row's button changes its label to the accepted
        // state.
        assertEquals("已添加", text(row(list.findViewById(R.id.recycle_view), 0), R.id.sure));
        tap(list.findViewById(R.id.back));
        View friends = main.findViewById(R.id.recycle_view);
        // Returning to main reloads the friend list with one collapsed group row; the name and
        // count are joined with a space so that a single assert covers both.
        waitUntil(() -> rows(main, R.id.recycle_view) == 1);
        assertEquals("我的好友 1", text(row(friends, 0), R.id.name) + " " + text(row(friends, 0), R.id.number));
        // The group opens with a tap, and again if the list reloads (shut) after it: the friend is shown under the remark.
        waitUntil(() -> {
            if (rows(main, R.id.recycle_view) == 1) tap(row(friends, 0));
            return rows(main, R.id.recycle_view) == 2 && "王同学".equals(text(row(friends, 1), R.id.name));
        });
    }

    @Test
    public void aSecondAcceptWhileTheFirstIsOnItsWayKeepsTheFirstApplicant() throws Exception {
        // Both wang and li apply to me, so the new-friend list has two rows to accept.
        String li = str(server.store.register("13800000003", "小李", "", "", null), "id");
        for (String from : List.of(wang, li)) {
            post(str(server.store.signIn(server.store.user(from)), "token"), "friends/saveApplication",
                    "{\"appliedId\":\"" + me + "\",\"validateMessage\":\"你好\",\"applyState\":2}");
        }
        NewFriendActivity list = open(NewFriendActivity.class, new Intent());
        waitUntil(() -> rows(list, R.id.recycle_view) == 2);
        View first = row(list.findViewById(R.id.recycle_view), 0);
        View second = row(list.findViewById(R.id.recycle_view), 1);
        // The first row's name is read before any click, because accepting may rebind the rows.
        String name = text(first, R.id.name);
        first.findViewById(R.id.sure).performClick();
        second.findViewById(R.id.sure).performClick(); // before the first accept is answered
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the first started activity; its "name" extra must belong to
        // the first applicant even though the second accept was pressed before the first one was
        // answered.
        assertEquals(name, shadowOf(list).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void sendsAFriendRequestToAUserFoundBySearch() {
        FindPersonGroupAct add = open(FindPersonGroupAct.class, new Intent());
        click(add, R.id.search_layout);
        FindPersonAct find = next(add, FindPersonAct.class);
        search(find, R.id.edit_search, "小王");
        waitUntil(() -> rows(find, R.id.recycle_view) == 1);
        View row = row(find.findViewById(R.id.recycle_view), 0);
        assertEquals("加好友", text(row, R.id.tvSend));
        row.findViewById(R.id.tvSend).performClick();
        AddFriendAct request = next(find, AddFriendAct.class);
        ((EditText) request.findViewById(R.id.msg)).setText("你好");
        click(request, R.id.sure);
        waitUntil(request::isFinishing);
        // Index 0 is the only application, because the table starts empty in this test.
        JsonObject a = server.store.table("applications").get(0);
        assertEquals(Arrays.asList(me, wang, "你好"), Arrays.asList(str(a, "applyId"), str(a, "appliedId"), str(a, "validateMessage")));
    }

    @Test
    public void theTargetsPrivacySettingsRuleTheSearchAndTheRequest() throws Exception {
        // Wang changes his own privacy settings through user/update before me searches; the
        // outcomes that follow show the effect: the phone search shows only the empty view, the
        // name search finds him, and the request makes them friends at once.
        post(str(server.store.signIn(server.store.user(wang)), "token"), "user/update", "{\"verification\":0,\"addMethod\":1}");
        FindPersonGroupAct add = open(FindPersonGroupAct.class, new Intent());
        click(add, R.id.search_layout);
        FindPersonAct find = next(add, FindPersonAct.class);
        search(find, R.id.edit_search, "13800000002");
        waitUntil(() -> find.findViewById(R.id.wu_search).getVisibility() == View.VISIBLE);
        search(find, R.id.edit_search, "小王");
        waitUntil(() -> rows(find, R.id.recycle_view) == 1);
        row(find.findViewById(R.id.recycle_view), 0).findViewById(R.id.tvSend).performClick();
        AddFriendAct request = next(find, AddFriendAct.class);
        click(request, R.id.sure);
        waitUntil(request::isFinishing);
        // No application step is needed here: one press of sure makes them friends in both the
        // store and NimCloud.
        assertTrue(server.store.areFriends(me, wang) && NimCloud.get().isFriend(me, wang));
    }

    @Test
    public void findsAGroupSeesItsDetailAndAppliesToJoin() {
        // Wang creates the team with li, so it has two members and me is not one of them.
        String tid = str(server.store.createTeam(wang, "读书会", "", List.of(str(server.store.register("13800000003", "小李", "", "", null), "id"))), "id");
        FindPersonGroupAct add = open(FindPersonGroupAct.class, new Intent());
        // tv_group is clicked first so that search_layout then opens FindGroupAct rather than
        // FindPersonAct.
        click(add, R.id.tv_group);
        click(add, R.id.search_layout);
        FindGroupAct find = next(add, FindGroupAct.class);
        search(find, R.id.edit_search, "读书");
        waitUntil(() -> rows(find, R.id.recycle_view) == 1);
        View row = row(find.findViewById(R.id.recycle_view), 0);
        row.findViewById(R.id.layout).performClick();
        GroupDetailAct detail = next(find, GroupDetailAct.class);
        // Two member rows match the "2人" count asserted below.
        waitUntil(() -> rows(detail, R.id.recycle_view) == 2);
        assertEquals("读书会", text(detail.getWindow().getDecorView(), R.id.tv_name_group));
        assertEquals("2人", text(detail.getWindow().getDecorView(), R.id.number));

        click(detail, R.id.add_group);
        AddGroupAct apply = next(detail, AddGroupAct.class);
        ((EditText) apply.findViewById(R.id.et_group)).setText("想加入");
        click(apply, R.id.company);
        waitUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent review = shadowOf(apply).getNextStartedActivity();
        assertEquals(ReleaseCircleReviewAct.class.getName(), review.getComponent().getClassName());
        assertEquals("addGroup", review.getStringExtra("flag"));
        // Applying only leads to the review screen with flag addGroup; me must not be in the team
        // yet, and the check passes whether there is no member record or one that is not in the
        // team.
        assertFalse(NimCloud.get().team(tid).member(me) != null && NimCloud.get().team(tid).member(me).isInTeam());
    }

    @Test
    public void acceptsOneJoinRequestAndRefusesAnother() {
        String li = str(server.store.register("13800000003", "小李", "", "", null), "id");
        String tid = str(server.store.createTeam(me, "读书会", "", List.of(li)), "id");
        // Puts a join request from wang for team tid into me's NimCloud box, as if wang had
        // applied.
        NimCloud.get().systemMessage(me, SystemMessageType.ApplyJoinTeam, wang, tid, "我是小王");
        GroupAct groups = myGroups();
        click(groups, R.id.group_msg);
        GroupNoticeAct notices = next(groups, GroupNoticeAct.class);
        waitUntil(() -> rows(notices, R.id.recycleView) == 1);
        row(notices.findViewById(R.id.recycleView), 0).findViewById(R.id.layout).performClick();
        TeamJoinActivity join = next(notices, TeamJoinActivity.class);
        click(join, R.id.accept_tv);
        waitUntil(() -> NimCloud.get().team(tid).member(wang) != null);
        assertTrue(NimCloud.get().team(tid).member(wang).isInTeam());
        // system.get(0) is the request just accepted, because it is the only one in the box.
        assertEquals(SystemMessageStatus.passed, NimCloud.get().myBox().system.get(0).getStatus());

        String zhao = str(server.store.register("13800000004", "小赵", "", "", null), "id");
        // The second request appears at row 0 and at system.get(0), so both the notice list and
        // the box put the newest first; refusing it sets declined and adds no member.
        NimCloud.get().systemMessage(me, SystemMessageType.ApplyJoinTeam, zhao, tid, "我是小赵");
        click(groups, R.id.group_msg);
        GroupNoticeAct again = next(groups, GroupNoticeAct.class);
        waitUntil(() -> rows(again, R.id.recycleView) == 2);
        row(again.findViewById(R.id.recycleView), 0).findViewById(R.id.layout).performClick();
        TeamJoinActivity refuse = next(again, TeamJoinActivity.class);
        click(refuse, R.id.refuse_tv);
        waitUntil(() -> NimCloud.get().myBox().system.get(0).getStatus() == SystemMessageStatus.declined);
        assertEquals(null, NimCloud.get().team(tid).member(zhao));
    }

    @Test
    public void listsEveryJoinRequest() {
        String tid = str(server.store.createTeam(me, "读书会", "", List.of(wang)), "id");
        List<String> names = List.of("小李", "小赵", "小孙", "小周");
        for (int i = 0; i < names.size(); i++) {
            // Phone numbers 13800000010 to 13800000013 are built by appending i, so they do not
            // clash with the users created in users().
            String from = str(server.store.register("1380000001" + i, names.get(i), "", "", null), "id");
            NimCloud.get().systemMessage(me, SystemMessageType.ApplyJoinTeam, from, tid, "我是" + names.get(i));
        }
        GroupAct groups = myGroups();
        click(groups, R.id.group_msg);
        GroupNoticeAct notices = next(groups, GroupNoticeAct.class);
        waitUntil(() -> rows(notices, R.id.recycleView) == 4);
        // Row 3 holds the earliest request, li's, which matches newest-first order across four
        // rows.
        assertEquals("我是小李", text(row(notices.findViewById(R.id.recycleView), 3), R.id.et_yanzheng));
    }

    @Test
    public void createsAGroupChatWithTheChosenFriends() {
        String li = str(server.store.register("13800000003", "小李", "", "", null), "id");
        server.store.addFriend(me, wang);
        server.store.addFriend(me, li);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_message);
        View add = main.findViewById(R.id.llMessageCenterFragmentTop).findViewById(R.id.img_add);
        assertTrue(add.isShown() && carries(add, "添加") && carries(main.findViewById(R.id.ivMessageCenterFragmentNotice), "通知"));
        add.performClick();
        // The add icon opens a popup window, and add_gruop inside it starts the contact picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_gruop).performClick();
        SeleteContactActivity pick = next(main, SeleteContactActivity.class);
        waitUntil(() -> rows(pick, R.id.recycle_qun) > 0);
        ((EditText) pick.findViewById(R.id.edit_search)).setText("小");
        waitUntil(() -> rows(pick, R.id.recycle_qun) == 2);
        row(pick.findViewById(R.id.recycle_qun), 0).performClick();
        row(pick.findViewById(R.id.recycle_qun), 1).performClick();
        click(pick, R.id.commpany);
        // backTo returns to main, and EditQunActivity is then picked up as started from main, not
        // from pick.
        backTo(main, pick);
        EditQunActivity create = next(main, EditQunActivity.class);
        // "3人" counts the two chosen friends plus me; NimCloud must report the same three members
        // once the team is created.
        assertEquals("3人", text(create.getWindow().getDecorView(), R.id.tv_group_number));
        ((EditText) create.findViewById(R.id.et_name)).setText("周末局");
        click(create, R.id.tv_create_team);
        waitUntil(() -> !server.store.table("teams").isEmpty());
        JsonObject team = server.store.table("teams").get(0);
        assertEquals("周末局", str(team, "name"));
        assertEquals(3, NimCloud.get().team(str(team, "id")).getMemberCount());
    }

    @Test
    public void listsFriendsByGroupAndOpensAChat() throws Exception {
        String li = str(server.store.register("13800000003", "小李", "", "", null), "id");
        server.store.addFriend(me, wang);
        server.store.addFriend(me, li);
        // Posted with the signed-in token, so the group and the move belong to me; only wang is
        // moved, which leaves li in the other group.
        post(SPUtil.getToken(), "group/save", "{\"groupName\":\"同学\"}");
        String gid = str(server.store.table("friendGroups").get(0), "id");
        post(SPUtil.getToken(), "friends/updateFriend", "{\"friendIds\":[\"" + wang + "\"],\"groupId\":\"" + gid + "\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_message);
        View plus = main.findViewById(R.id.img_add);
        int[] at = new int[2];
        plus.getLocationOnScreen(at);
        // The add icon must be square and must end within the width of the decor view.
        assertTrue(plus.getWidth() == plus.getHeight() && at[0] + plus.getWidth() <= main.getWindow().getDecorView().getWidth());
        click(main, R.id.friend_layout);
        View top = main.findViewById(R.id.llMailListFragmentTop);
        assertTrue(carries(top.findViewById(R.id.iv_new_friend), "新朋友") && carries(top.findViewById(R.id.img_search), "搜索")
                && carries(top.findViewById(R.id.add_friend), "添加"));
        // Two group rows are shown, with the custom group first and the other group second.
        waitUntil(() -> rows(main, R.id.recycle_view) == 2);
        View list = main.findViewById(R.id.recycle_view);
        assertEquals("同学", text(row(list, 0), R.id.name));
        assertEquals("我的好友", text(row(list, 1), R.id.name));
        row(list, 0).performClick();
        // Tapping the first group expands it, so wang appears at index 1, directly under its
        // heading.
        waitUntil(() -> rows(main, R.id.recycle_view) == 3);
        assertEquals("小王", text(row(list, 1), R.id.name));
        row(list, 1).performClick();
        // Tapping the friend must start an activity; which one it is is not checked.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    }
}
