/*
 * Tests online matching, from the find tab through the pairing and the timed match chat to its
 * history and do-not-disturb setting. Each test registers other users and signs in as a male user
 * through me(), then works on the server store, the local match-history database and the IM
 * client's message box. Screens are built from the Intent the previous screen recorded, through
 * next(). After each step, settle() lets HTTP replies from RxJava threads and delayed main-looper
 * posts land before the assertions.
 */
package com.daltatix.bonbon.play;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.IM.session.extension.SnapChatAttachment;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchChatActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchHistoryActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchSettingActivity;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.OnLineMatchActivity;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.chat.ChatTest;
import com.daltatix.bonbon.db.DaoUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Online match: a pairing with a waiting user, the 7-minute chat, a snap-chat picture, its end and choice, the history, do-not-disturb. */
public class OnlineMatchTest extends AppTest {

    @Test
    public void startingAMatchWithAWaitingUserOpensTheMatchChat() throws Exception {
        // A female user already in the match queue, wanting a partner of sex 1, which is the sex
        // me(1) gives the test user.
        JsonObject girl = user("13800000002", "小红", 2);
        server.store.table("matchQueue").add(obj("userId", str(girl, "id"), "sex", 2, "matchingSex", 1));
        me(1);
        // Sets the find_guide preference before the main screen is built.
        SPUtil.putString("find_guide", "find_guide");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.tab_find);
        settle();
        // carries comes from AppTest; here it checks that the find tab's iv view is tied to the
        // match entry.
        assertTrue(carries(main.findViewById(R.id.iv), "匹配"));
        main.findViewById(R.id.iv).performClick();
        OnLineMatchActivity online = Robolectric.buildActivity(OnLineMatchActivity.class, next(main)).setup().get();
        settle();
        assertTrue(carries(online.findViewById(R.id.online_start_iv), "开始匹配"));
        online.findViewById(R.id.online_want_tv).performClick();
        // Picks the girl option in the wanted-sex dialog and confirms, which saves matching sex 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.girl_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        assertEquals(2, SPUtil.getMatchingSex());
        settle();
        online.findViewById(R.id.online_start_iv).performClick();
        settle();

        MatchActivity matching = Robolectric.buildActivity(MatchActivity.class, next(online)).setup().get();
        settle();
        // Matching with a queued user opens the match chat directly, with the partner's id as the
        // account extra.
        Intent chat = next(matching);
        assertEquals(MatchChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(str(girl, "id"), chat.getStringExtra("account"));
        // The pairing is saved to the local history with the partner's sex.
        assertEquals(2, DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(str(girl, "id")).getSex());
        // Pairing takes the waiting user out of the queue.
        assertTrue(server.store.table("matchQueue").isEmpty());
    }

    @Test
    public void aMessageGoesToTheMatchedUserWhileTheCountdownRuns() throws Exception {
        JsonObject girl = user("13800000002", "小红", 2);
        me(1);
        MatchChatActivity chat = openChat(str(girl, "id"));
        TextView time = chat.findViewById(R.id.match_title_tv);
        // Keeps the title text to show that the countdown changes it between steps.
        String before = time.getText().toString();
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("你好");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        settle();
        assertNotEquals(before, time.getText().toString());
        // The message box is keyed by the partner's account and the P2P session type; the newest
        // message is last.
        List<IMMessage> sent = NimCloud.get().myBox().messages.get(NimCloud.key(str(girl, "id"), SessionTypeEnum.P2P));
        assertEquals("你好", sent.get(sent.size() - 1).getContent());
    }

    @Test
    public void aSnapChatPictureGoesToTheMatchedUser() throws Exception {
        String girl = str(user("13800000002", "小红", 2), "id");
        me(1);
        MatchChatActivity chat = openChat(girl);
        chat.findViewById(R.id.buttonMoreFuntionInText).performClick();
        ((ViewGroup) chat.findViewById(R.id.actionsLayout)).getChildAt(2).performClick();
        // Sends the picked-image result back as if the picker returned it, using ChatTest's
        // picked() Intent for a png.
        shadowOf(chat).receiveResult(next(chat), Activity.RESULT_OK, ChatTest.picked("png"));
        settle();
        // The picture is the first message in the conversation, since nothing else was sent.
        IMMessage sent = NimCloud.get().myBox().messages.get(NimCloud.key(girl, SessionTypeEnum.P2P)).get(0);
        assertEquals("阅后即焚消息", sent.getContent());
        assertEquals(MsgStatusEnum.success, sent.getStatus());
        assertTrue(((SnapChatAttachment) sent.getAttachment()).getPath().endsWith(".png"));
    }

    @Test
    public void theChatEndsAtSevenMinutesAndTheChoiceFollows() throws Exception {
        String girl = str(user("13800000002", "小红", 2), "id");
        me(1);
        MatchChatActivity chat = openChat(girl);
        MatchHistoryModel match = DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(girl);
        // Moves the stored start time back seven minutes, so the chat's elapsed time reaches its
        // limit.
        match.setCreateTime(match.getCreateTime() - 7 * 60 * 1000);
        DaoUtils.getInstanceMatchHistory().updateMatchHistoryModel(match);
        // Advances the main looper seven minutes so the countdown's delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        settle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.result_match_ll).getVisibility());
        // When the chat ends, the result panel is shown and the row holding the input field is
        // hidden.
        assertEquals(View.GONE, ((View) chat.findViewById(R.id.editTextMessage).getParent()).getVisibility());

        chat.findViewById(R.id.result_match_continue_iv).performClick();
        settle();
        // The continue choice is sent to the server as a matchChoices row with chatType "1".
        JsonObject choice = server.store.table("matchChoices").get(0);
        assertEquals(girl, str(choice, "targetId"));
        assertEquals("1", str(choice, "chatType"));
        // The same choice is kept locally as myState 1.
        assertEquals(1, DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(girl).getMyState());
    }

    @Test
    public void theHistoryListsAnEndedMatchWithItsLastMessage() throws Exception {
        String girl = str(user("13800000002", "小红", 2), "id");
        me(1);
        MatchHistoryModel match = new MatchHistoryModel();
        match.setAccount(girl);
        // Starts the match eight minutes earlier, past the seven-minute chat, so it counts as
        // ended.
        match.setCreateTime(System.currentTimeMillis() - 8 * 60 * 1000);
        DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(match);
        // Puts a text in the conversation with the matched account, the message the history row
        // should show.
        NimCloud.get().sendText(girl, SPUtil.getAccid(), false, "下次再聊");
        settle();
        MatchHistoryActivity history = Robolectric.buildActivity(MatchHistoryActivity.class).setup().get();
        settle();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // One history row for the one stored match.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("下次再聊", ((TextView) list.getChildAt(0).findViewById(R.id.item_match_content_tv)).getText().toString());
    }

    @Test
    public void aRecycledHistoryRowKeepsNothingOfThePreviousRow() throws Exception {
        String girl = str(user("13800000002", "小红", 2), "id");
        String other = str(user("13800000003", "小兰", 2), "id");
        me(1);
        MatchHistoryModel match = new MatchHistoryModel();
        match.setAccount(girl);
        match.setSex(2);
        // The newer row has a sex and a tag list, so a row recycled for the older match must clear
        // both.
        match.setTables("[\"旅行\"]");
        match.setCreateTime(System.currentTimeMillis() - 8 * 60 * 1000);
        DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(match);
        MatchHistoryModel older = new MatchHistoryModel();
        older.setAccount(other);
        // The older match, a minute earlier, with no sex and no tags.
        older.setCreateTime(System.currentTimeMillis() - 9 * 60 * 1000);
        DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(older);
        NimCloud.get().sendText(girl, SPUtil.getAccid(), false, "下次再聊");
        settle();
        MatchHistoryActivity history = Robolectric.buildActivity(MatchHistoryActivity.class).setup().get();
        settle();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Position 0 holds the newer match, the one with the last message.
        View row = list.getChildAt(0);
        assertEquals("下次再聊", ((TextView) row.findViewById(R.id.item_match_content_tv)).getText().toString());
        // Rebinds that row's holder to position 1, the older match, as recycling would.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 1);
        assertEquals("", ((TextView) row.findViewById(R.id.item_match_content_tv)).getText().toString());
        assertFalse(row.findViewById(R.id.item_match_fl).isShown());
        // Nothing from the previous binding remains: empty text, the tag frame not shown, no sex
        // icon.
        assertNull(((ImageView) row.findViewById(R.id.item_match_sex_iv)).getDrawable());
    }

    @Test
    public void doNotDisturbIsSavedOnTheServerAndKeptForTheNextVisit() throws Exception {
        String girl = str(user("13800000002", "小红", 2), "id");
        me(1);
        MatchChatActivity chat = openChat(girl);
        chat.findViewById(R.id.image_set).performClick();
        MatchSettingActivity settings = Robolectric.buildActivity(MatchSettingActivity.class, next(chat)).setup().get();
        settle();
        // Turning on do-not-disturb adds a blacklist row with relationType "2" for the partner.
        settings.findViewById(R.id.match_no_message_msb).performClick();
        settle();
        JsonObject row = server.store.table("blacklist").get(0);
        assertEquals(girl, str(row, "targetId"));
        assertEquals("2", str(row, "relationType"));
        // The mute is kept in the local history too, where the next visit reads it.
        assertTrue(DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(girl).getIsMute());
    }

    private JsonObject user(String phone, String nickname, int sex) {
        // Registers the user in the store and sets sex on the store record, which is what matching
        // reads.
        JsonObject u = server.store.register(phone, nickname, "", "", null);
        u.addProperty("sex", sex);
        return u;
    }

    private void me(int sex) {
        // signIn comes from AppTest; sex is set on the returned record and in SPUtil, so server
        // and app agree.
        signIn("13800000001", "阿明").addProperty("sex", sex);
        SPUtil.setSex(sex);
    }

    /** The match chat as the app opens it (NimUIKitImpl.startMatchChatSession). */
    private MatchChatActivity openChat(String account) throws Exception {
        OnLineMatchActivity online = Robolectric.buildActivity(OnLineMatchActivity.class).setup().get();
        // Opens the chat through NimUIKitImpl, the same call the app uses, from an online match
        // screen.
        NimUIKitImpl.startMatchChatSession(online, account);
        MatchChatActivity chat = Robolectric.buildActivity(MatchChatActivity.class, next(online)).setup().get();
        settle();
        return chat;
    }

    private static Intent next(Activity activity) {
        // Takes and consumes the next recorded Intent; returns null when none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the HTTP replies (RxJava threads) and delayed posts on the main looper run. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 300 ms on the looper clock and 50 ms of real sleep: 3 s of looper time and
        // at least 0.5 s of real time, with no check of any condition.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
    }
}
