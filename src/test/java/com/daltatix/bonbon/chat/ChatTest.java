/*
 * End-to-end chat tests that drive the real screens against the in-process server store and the
 * NimCloud message box. Each test signs in as `me` and registers two friends, then taps through an
 * activity and polls with waitUntil until the message box, the server tables or the laid-out views
 * reach the expected state. The private helpers `messages`, `send`, `friendList` and
 * `forwardOfANewMessageToHong` read stored messages or reach a screen, so each test body holds
 * only its steps and checks. The public `picked` builds an image-picker result that other tests
 * can reuse, and `first` finds the first view of a given class by depth-first search.
 */
package com.daltatix.bonbon.chat;

import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.daltatix.bonbon.IM.business.session.activity.ForwardFriendActivity;
import com.daltatix.bonbon.IM.business.session.activity.ForwardMessageActivity;
import com.daltatix.bonbon.IM.business.session.activity.MessageActivity;
import com.daltatix.bonbon.IM.business.session.activity.StickersActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.SelectContactActivity;
import com.daltatix.bonbon.UI.chat.fragment.FriendFragment;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.main.fragment.MessageFra;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.xzh.imagepicker.bean.MediaFile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The chat jobs of the IM kit: 1:1 chat, emoji, a picture, recent chats, forward, stickers, a new group. */
public class ChatTest extends ChatScreenTest {
    /**
     * Account ids returned by the server store: `me` is the signed-in user, and `hong` and `gang`
     * are friends added in `friends()`.
     */
    private String me, hong, gang;

    /**
     * Signs in before registering the friends, because `friend` links each new account to `me` and
     * so needs `me` to be set already.
     */
    @Before
    public void friends() {
        me = str(signIn("13800000001", "阿明"), "id");
        hong = friend("13800000002", "小红");
        gang = friend("13800000003", "小刚");
    }

    /**
     * Registers an account with empty optional fields, makes it a friend of `me` on the server,
     * and returns the new account's id.
     */
    private String friend(String phone, String name) {
        String id = str(server.store.register(phone, name, "", "", null), "id");
        server.store.addFriend(me, id);
        return id;
    }

    /**
     * Reads the messages stored for one session key. If the box has no entry yet, it returns a new
     * empty list, so callers can test `isEmpty()` or `size()` while polling without checking for
     * null.
     */
    private static List<IMMessage> messages(String session, SessionTypeEnum type) {
        List<IMMessage> list = NimCloud.get().myBox().messages.get(NimCloud.key(session, type));
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Types into the chat's input box and presses send, the same steps a user takes.
     */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText(text);
        click(chat, R.id.buttonSendMessage);
    }

    /**
     * Checks both directions of a 1:1 chat: the sent text reaches the stored session, and a reply
     * injected into the box appears on screen next to the sent message.
     */
    @Test
    public void textReachesFriendAndReplyShows() {
        MessageActivity chat = chat(hong, false);
        send(chat, "周末去爬山吗");
        // Waits for a stored message and also for its status to become success, so the content
        // check below runs on a message that has finished sending.
        waitUntil(() -> !messages(hong, SessionTypeEnum.P2P).isEmpty() && messages(hong, SessionTypeEnum.P2P).get(0).getStatus() == MsgStatusEnum.success);
        assertEquals("周末去爬山吗", messages(hong, SessionTypeEnum.P2P).get(0).getContent());

        // Injects a text from `hong` to `me`. The `false` marks a person-to-person session, while
        // the group tests pass `true` with a team id.
        NimCloud.get().sendText(hong, me, false, "好呀");
        waitUntil(() -> shows(chat, "好呀"));
        // By the time the reply is shown, the earlier sent message must still be on screen in the
        // same list.
        assertTrue(shows(chat, "周末去爬山吗"));
    }

    /**
     * Opens the emoji panel, picks the first emoji cell and sends it without typing anything.
     */
    @Test
    public void emojiFromThePickerIsTypedAndSent() {
        MessageActivity chat = chat(hong, false);
        click(chat, R.id.emoji_button);
        // Only the first GridView in the picker is used, and it is clicked at position 0, so the
        // test depends on which emoji comes first in that grid.
        first(chat.findViewById(R.id.emoticon_picker_view), GridView.class).performItemClick(null, 0, 0);
        click(chat, R.id.buttonSendMessage);
        waitUntil(() -> messages(hong, SessionTypeEnum.P2P).size() == 1);
        assertEquals("😀", messages(hong, SessionTypeEnum.P2P).get(0).getContent());
    }

    /**
     * The first cell of the actions panel starts the image picker. The test answers that picker
     * with a fake result and expects an image message to send successfully and a thumbnail to
     * appear in the chat.
     */
    @Test
    public void pictureFromTheActionsPanelIsSentAndShown() throws Exception {
        MessageActivity chat = chat(hong, false);
        click(chat, R.id.buttonMoreFuntionInText);
        ((ViewGroup) chat.findViewById(R.id.actionsLayout)).getChildAt(0).performClick();
        // Robolectric does not run the picker activity, so the started intent is answered by hand
        // with `picked("png")`.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, picked("png"));
        waitUntil(() -> messages(hong, SessionTypeEnum.P2P).size() == 1 && messages(hong, SessionTypeEnum.P2P).get(0).getStatus() == MsgStatusEnum.success);
        assertTrue(messages(hong, SessionTypeEnum.P2P).get(0).getAttachment() instanceof ImageAttachment);
        // `shows(chat, "")` is called for its side effect: it measures and lays out the decor
        // view, which lets the thumbnail view exist before `findViewById` looks for it.
        waitUntil(() -> shows(chat, "") && chat.findViewById(R.id.message_item_thumb_thumbnail) != null);
    }

    /** The image picker's answer: one new picture of the given format. */
    public static Intent picked(String format) throws Exception {
        // A temp file with the requested extension, so that the app sees a file name that matches
        // its contents.
        File image = File.createTempFile("picked", "." + format);
        // Writes a 4×4 RGB image in `format` through ImageIO. The format names used here, such as
        // "png" and "gif", each match the file's extension.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), format, image);
        MediaFile picked = new MediaFile();
        picked.setPath(image.getPath());
        ArrayList<MediaFile> list = new ArrayList<>();
        list.add(picked);
        // Returns the result under the "selectItems" extra as an ArrayList holding exactly one
        // MediaFile.
        return new Intent().putExtra("selectItems", list);
    }

    /**
     * Sends a video that has a duration but no picture size, and expects it to be sent as a video
     * attachment.
     */
    @Test
    public void soundOnlyVideoFromTheActionsPanelIsSent() throws Exception {
        MessageActivity chat = chat(hong, false);
        click(chat, R.id.buttonMoreFuntionInText);
        ((ViewGroup) chat.findViewById(R.id.actionsLayout)).getChildAt(0).performClick();
        // An .mp4 holding sound only: the device reads its length, but no picture width or height.
        File video = File.createTempFile("picked", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Registers a duration of 3000 with the shadow retriever and no width or height, which
        // gives the sound-only case.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        MediaFile picked = new MediaFile();
        picked.setPath(video.getPath());
        ArrayList<MediaFile> list = new ArrayList<>(List.of(picked));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("selectItems", list));
        waitUntil(() -> messages(hong, SessionTypeEnum.P2P).size() == 1 && messages(hong, SessionTypeEnum.P2P).get(0).getStatus() == MsgStatusEnum.success);
        assertTrue(messages(hong, SessionTypeEnum.P2P).get(0).getAttachment() instanceof VideoAttachment);
    }

    /**
     * NATIVE graphics mode makes `draw` write real pixels into the bitmap, so the colour check
     * below can read back the badge's red.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recentChatShowsUnreadAndOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NimCloud.get().sendText(gang, me, false, "在吗");
        NimCloud.get().sendText(gang, me, false, "明天见");
        View root = main.getWindow().getDecorView(), badge = root.findViewById(R.id.tv_message_un_count);
        // Two injected texts from `gang` must add up to an unread badge of "2" on the main screen.
        waitUntil(() -> "2".equals(text(root, R.id.tv_message_un_count)));
        // Draws the whole window into an ARGB bitmap the size of the decor view, then samples a
        // pixel two pixels in from the badge's left edge at half its height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        badge.getLocationInWindow(at);
        // Beside the number the badge's red shows: the bottom bar is not drawn over it.
        assertEquals(ContextCompat.getColor(main, R.color.c_ED2020), shot.getPixel(at[0] + 2, at[1] + badge.getHeight() / 2));
        // Switches to the Messages tab. The recent-chat row must show the last text and the same
        // unread count of 2.
        click(main, R.id.tab_message);
        View list = friendList(main);
        waitUntil(() -> shows(list, "明天见") && shows(list, "2"));

        // Row 0 is `gang`'s chat, the only recent one. Tapping it must start MessageActivity with
        // his id under "account".
        row(list, 0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(gang, opened.getStringExtra("account"));
        open(MessageActivity.class, opened);
        // Opening that chat must bring the session's stored unread count down to 0.
        waitUntil(() -> NimCloud.get().myBox().recents.get(NimCloud.key(gang, SessionTypeEnum.P2P)).getUnreadCount() == 0);
    }

    /** The FriendFragment of the Messages tab (MessageFra -> MessageCenterFragment -> FriendFragment). */
    private static View friendList(MainActivity main) {
        // Searches three levels of fragment managers: the top-level MessageFra, then each of its
        // child pages, then each page's children, and returns the first FriendFragment's view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFra) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    for (Fragment inner : page.getChildFragmentManager().getFragments()) {
                        if (inner instanceof FriendFragment) return inner.getView();
                    }
                }
            }
        }
        // Fails the test if no FriendFragment exists at that depth.
        throw new AssertionError("no recent chats list");
    }

    /**
     * Forwards a new message to two friends picked from the search results. `gang` ends up with
     * the forwarded copy, and `hong` has two messages: the original and its forward.
     */
    @Test
    public void messageForwardsToPickedFriends() {
        ForwardMessageActivity forward = forwardOfANewMessageToHong();

        click(forward, R.id.re_selete_friend);
        ForwardFriendActivity pick = next(forward, ForwardFriendActivity.class);
        // Waits for the picker list to load before filtering, so the rows clicked below are the
        // filtered ones.
        waitUntil(() -> rows(pick, R.id.recycle_qun) > 0);
        ((EditText) pick.findViewById(R.id.edit_search)).setText("小");
        // The filter keeps both friends, so rows 0 and 1 are the two picks. The first `commpany`
        // click confirms the picker and the second confirms the forward screen.
        row(pick.findViewById(R.id.recycle_qun), 0).performClick();
        row(pick.findViewById(R.id.recycle_qun), 1).performClick();
        click(pick, R.id.commpany);
        click(forward, R.id.commpany);

        waitUntil(() -> messages(gang, SessionTypeEnum.P2P).size() == 1);
        assertEquals("看这个", messages(gang, SessionTypeEnum.P2P).get(0).getContent());
        // Two messages for `hong` show that she was one of the forward's targets as well as the
        // original recipient.
        assertEquals(2, messages(hong, SessionTypeEnum.P2P).size());
    }

    /**
     * In the forward picker, friends are grouped under one collapsed header row. Tapping the
     * header's name must expand it to three rows and mark the header selected.
     */
    @Test
    public void forwardPickerOpensAFriendGroupAtATapOnItsHeader() {
        ForwardMessageActivity forward = forwardOfANewMessageToHong();
        click(forward, R.id.re_selete_friend);
        ForwardFriendActivity pick = next(forward, ForwardFriendActivity.class);
        View list = pick.findViewById(R.id.recycle_qun);
        // Exactly one row before the tap: the collapsed header.
        waitUntil(() -> rows(pick, R.id.recycle_qun) == 1);
        tap(row(list, 0).findViewById(R.id.name));
        assertTrue(rows(pick, R.id.recycle_qun) == 3 && row(list, 0).findViewById(R.id.iv_state).isSelected());
        // The order of the two friend rows under the header is not assumed, so the row whose name
        // matches `gang` is chosen by its text.
        View friend = "小刚".equals(text(row(list, 1), R.id.text_name)) ? row(list, 1) : row(list, 2);
        tap(friend.findViewById(R.id.check_select));
        click(pick, R.id.commpany);
        click(forward, R.id.commpany);
        waitUntil(() -> messages(gang, SessionTypeEnum.P2P).size() == 1);
    }

    /** Sends 看这个 in the chat with 小红, long-presses it and picks the menu's last item, 转发: the forward screen. */
    private ForwardMessageActivity forwardOfANewMessageToHong() {
        // The first `shows` wait lays out the message item, so `message_item_content` exists to be
        // long-pressed.
        MessageActivity chat = chat(hong, false);
        send(chat, "看这个");
        waitUntil(() -> shows(chat, "看这个"));
        chat.findViewById(R.id.message_item_content).performLongClick();
        ListView menu = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Clicks the last position of the long-press menu's ListView, which is taken to be the
        // forward item.
        menu.performItemClick(null, menu.getCount() - 1, 0);
        return next(chat, ForwardMessageActivity.class);
    }

    /**
     * Opens the sticker manager from the second tab of the emoji picker, adds a GIF that the
     * server stores under "expressions", then deletes it after confirming.
     */
    @Test
    public void stickerAddedAndDeletedFromThePicker() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Building MainActivity makes StickerManager categories load. The picker's sticker tab
        // needs them, so the test waits until they are non-empty.
        waitUntil(() -> !com.daltatix.bonbon.IM.business.session.emoji.StickerManager.getInstance().getCategories().isEmpty());
        MessageActivity chat = chat(hong, false);
        click(chat, R.id.emoji_button);
        ViewGroup picker = chat.findViewById(R.id.emoticon_picker_view);
        // The picker's child 1 holds the tab buttons and child 0 the pages. The test clicks tab 1.
        ViewGroup tabs = (ViewGroup) picker.getChildAt(1);
        tabs.getChildAt(1).performClick();
        // Forces measure and layout so that the page GridView has child views to click.
        shows(chat, "");
        GridView page = (GridView) ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(0);
        page.getChildAt(0).findViewById(R.id.sticker_thumb_image).performClick();
        StickersActivity stickers = next(chat, StickersActivity.class);

        // Before the upload there is one row. After it, there are two rows and one server record.
        // The delete button of row 1 then removes that record again.
        waitUntil(() -> rows(stickers, R.id.recycle) == 1);
        row(stickers.findViewById(R.id.recycle), 0).findViewById(R.id.ivReleaseActivityRvPhoto).performClick();
        shadowOf(stickers).receiveResult(shadowOf(stickers).getNextStartedActivity(), Activity.RESULT_OK, picked("gif"));
        waitUntil(() -> server.store.table("expressions").size() == 1 && rows(stickers, R.id.recycle) == 2);

        row(stickers.findViewById(R.id.recycle), 1).findViewById(R.id.llReleaseActivityRvPhotoDelete).performClick();
        confirm();
        waitUntil(() -> server.store.table("expressions").isEmpty() && rows(stickers, R.id.recycle) == 1);
    }

    /**
     * Creates a group from the "+" popup on the Messages tab with the two searched friends. The
     * server must hold one three-member team, and the next screen must open with that team's id.
     */
    @Test
    public void groupCreatedFromTheMessagesTabOpensItsChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_message);
        click(main, R.id.img_add);
        // The popup is reached through the application shadow's latest PopupWindow, because it is
        // not part of the activity's view tree.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_qun).performClick();
        SelectContactActivity select = next(main, SelectContactActivity.class);
        waitUntil(() -> rows(select, R.id.recycle_group) > 0);
        ((EditText) select.findViewById(R.id.edit_search)).setText("小");
        // After filtering, the first row must be `hong`. Rows 0 and 1 are then picked.
        assertEquals("小红", text(row(select.findViewById(R.id.recycle_group), 0), R.id.text_name));
        row(select.findViewById(R.id.recycle_group), 0).performClick();
        row(select.findViewById(R.id.recycle_group), 1).performClick();
        click(select, R.id.commpany);

        waitUntil(() -> server.store.table("teams").size() == 1);
        Team team = NimCloud.get().team(str(server.store.table("teams").get(0), "id"));
        // Three members: `me` as creator plus the two picked friends.
        assertEquals(3, team.getMemberCount());
        // The next activity may start after an asynchronous reply, so the test peeks until it is
        // there before reading its "account" extra.
        waitUntil(() -> shadowOf(select).peekNextStartedActivity() != null);
        assertEquals(team.getId(), shadowOf(select).getNextStartedActivity().getStringExtra("account"));
    }

    /**
     * Depth-first, pre-order search: `v` itself is checked first, then each child subtree in index
     * order. Returns null when nothing in the tree is an instance of `type`.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
