/*
 * Robolectric tests for one-to-one and group audio/video calls, run against the NimCloud instance
 * that setUp resets and signs "me" into. The calls() map stands for calls in progress: tests read
 * who placed a call and who it rings, and expect hang-up, back or a failed call to empty it. The
 * floating call window is tested by capturing the service intent a minimize click starts, building
 * and binding that service by hand, and reading the view it added through Robolectric's window
 * manager shadow. The group tests go from the group chat through the member picker to the call
 * screen and its add-member popup.
 */
package com.daltatix.bonbon.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.AppManager.DemoCache;
import com.daltatix.bonbon.IM.business.session.activity.MessageActivity;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.UI.chat.activity.AudioTeamMemberActivity;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.PermissionUtils;
import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nim.avchatkit.model.Member;
import com.netease.nim.avchatkit.recycler.RecyclerAdapter;
import com.netease.nim.avchatkit.service.FloatAudioWindowService;
import com.netease.nim.avchatkit.service.FloatVideoWindowService;
import com.netease.nim.avchatkit.teamavchat.activity.TeamAVChatActivity;
import com.netease.nim.avchatkit.teamavchat.item.AddMemberItem;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Calls: a 1:1 call out and in, its floating window, and a group call from a group chat. */
@RunWith(RobolectricTestRunner.class)
public class AVChatTest {
    /**
     * NimCloud.get() gives one shared instance, so setUp resets it before every test.
     */
    private final NimCloud cloud = NimCloud.get();

    @Before
    public void setUp() {
        // Reset comes first so calls and users from an earlier test are gone. Then both accounts
        // are registered, "me" logs in, and the app's cached account is set to match.
        cloud.reset();
        cloud.registerUser("me", "t1", "我", "");
        cloud.registerUser("peer", "t2", "小红", "");
        cloud.login("me", "t1", false);
        DemoCache.setAccount("me");
    }

    @Test
    public void callShowsPeerAndHangUpEndsIt() {
        // startCall builds the call screen from the intent the kit itself starts, then idles, so
        // the outgoing call is already placed.
        AVChatActivity call = startCall("peer");
        assertEquals("小红", ((TextView) call.findViewById(R.id.avchat_name)).getText().toString());
        // Only one call has been placed, so the first value of the map is it.
        NimCloud.AVCall placed = cloud.calls().values().iterator().next();
        assertEquals("me", placed.from);
        assertEquals("peer", placed.to);

        // Hang-up is expected to finish the screen and remove the call from the map once posted
        // work has run.
        call.findViewById(R.id.avchat_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
        assertTrue(cloud.calls().isEmpty());
    }

    @Test
    public void leavingACallByBackEndsIt() {
        // Built through the controller, so the test can drive the later lifecycle steps itself.
        ActivityController<AVChatActivity> screen = Robolectric.buildActivity(AVChatActivity.class, callIntent("peer", AVChatType.AUDIO)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cloud.calls().size());

        screen.get().onBackPressed();
        // The screen is walked through pause, stop and destroy after back, as the system would;
        // the call is expected to be gone once posted work runs.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cloud.calls().isEmpty());
    }

    @Test
    public void callToUnknownAccountFailsAndCloses() {
        AVChatActivity call = startCall("nobody");
        assertTrue(call.isFinishing());
        // A call to an unregistered account is expected to close the screen and toast the failure
        // message formatted with code 404.
        assertEquals(call.getString(R.string.avchat_call_failed, 404), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomingCallIsAnsweredAndHangUpEndsItForBoth() {
        // callIn rings "me" from peer; the screen it starts is recorded on the application, not on
        // an activity, so it is read from the application's shadow.
        cloud.callIn("peer", AVChatType.VIDEO.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AVChatActivity call = Robolectric.buildActivity(AVChatActivity.class, ring).setup().get();
        assertEquals("小红", ((TextView) call.findViewById(R.id.avchat_name)).getText().toString());
        assertEquals(call.getString(R.string.avchat_incoming), ((TextView) call.findViewById(R.id.avchat_state)).getText().toString());

        // Answering is expected to switch the state text to connected and mark the stored call as
        // answered.
        call.findViewById(R.id.avchat_receive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(call.getString(R.string.avchat_connected), ((TextView) call.findViewById(R.id.avchat_state)).getText().toString());
        assertTrue(cloud.calls().values().iterator().next().answered);

        call.findViewById(R.id.avchat_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
        assertTrue(cloud.calls().isEmpty());
    }

    @Test
    public void minimizedCallFloatsAndItsWindowBringsTheCallBack() {
        // Overlay permission is granted, so the floating window can be added.
        ShadowSettings.setCanDrawOverlays(true);
        AVChatActivity call = startCall("peer");
        Intent bound = minimize(call);
        // Robolectric records a started service but does not run it, so the test builds the
        // service from the captured intent and binds it with that same intent.
        FloatAudioWindowService service = Robolectric.buildService(FloatAudioWindowService.class, bound).create().get();
        service.onBind(bound);
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The last view added to the window manager is taken as the floating window.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View window = views.get(views.size() - 1);
        window.findViewById(R.id.layout).performClick();
        assertEquals(AVChatActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outgoingCallAnsweredByThePeerIsConnectedAndItsFloatingWindowShowsTheCallTime() {
        ShadowSettings.setCanDrawOverlays(true);
        AVChatActivity call = startCall("peer");
        // The map's key is the chat id, which the callee ack event must carry to reach this call.
        long chatId = cloud.calls().keySet().iterator().next();
        // The peer answers: the service tells the caller, as the SDK's callee ack does.
        cloud.fire(NimCloud.CALLEE_ACK, new AVChatCalleeAckEvent(chatId, AVChatEventType.CALLEE_ACK_AGREE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(call.getString(R.string.avchat_connected), ((TextView) call.findViewById(R.id.avchat_state)).getText().toString());

        Intent bound = minimize(call);
        // The minimize intent is expected to tell the service that the call is already connected.
        assertTrue(bound.getBooleanExtra("isCallEstablished", false));
        Robolectric.buildService(FloatAudioWindowService.class, bound).create().get().onBind(bound);
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        assertEquals(View.VISIBLE, views.get(views.size() - 1).findViewById(R.id.avchat_audio_time).getVisibility());
    }

    @Test
    public void minimizedCallWithoutOverlayPermissionDoesNotCrash() {
        // Without overlay permission, onBind is expected still to return a binder rather than
        // throw.
        ShadowSettings.setCanDrawOverlays(false);
        AVChatActivity call = startCall("peer");
        Intent bound = minimize(call);
        FloatAudioWindowService service = Robolectric.buildService(FloatAudioWindowService.class, bound).create().get();
        assertNotNull(service.onBind(bound));
    }

    @Test
    public void minimizedVideoCallWithoutOverlayPermissionDoesNotCrash() {
        ShadowSettings.setCanDrawOverlays(false);
        AVChatActivity call = startCall("peer", AVChatType.VIDEO);
        Intent bound = minimize(call);
        FloatVideoWindowService service = Robolectric.buildService(FloatVideoWindowService.class, bound).create().get();
        assertNotNull(service.onBind(bound));
    }

    @Test
    public void overlayPermissionOpensItsSettingUntilGrantedThenRunsTheCallback() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        ShadowSettings.setCanDrawOverlays(false);
        // The first request, made without permission, is expected to open the overlay settings
        // screen and not run the callback. The second, made after permission is granted, is
        // expected to run it exactly once.
        PermissionUtils.getInstance(page).alertWindow(page, () -> answers.add("granted"));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page).getNextStartedActivity().getAction());
        assertTrue(answers.isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        PermissionUtils.getInstance(page).alertWindow(page, () -> answers.add("granted"));
        assertEquals(Arrays.asList("granted"), answers);
    }

    @Test
    public void draggingTheFloatingWindowDoesNotBringTheCallBack() {
        ShadowSettings.setCanDrawOverlays(true);
        AVChatActivity call = startCall("peer");
        Intent bound = minimize(call);
        Robolectric.buildService(FloatAudioWindowService.class, bound).create().get().onBind(bound);
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View window = views.get(views.size() - 1);
        // The window is given a 100x100 size and position, so touches at (20,20) fall inside it.
        window.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 100, 100);
        // The window follows the finger, so the finger stays at (20,20) in the window while it moves 200 px on screen.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN is at 100 and the later events at 300, so the finger travels 200 px on screen.
            // offsetLocation changes only the view-relative coordinates and leaves the raw ones at
            // the screen position.
            float screen = action == MotionEvent.ACTION_DOWN ? 100 : 300;
            MotionEvent event = MotionEvent.obtain(0, 0, action, screen, screen, 0);
            event.offsetLocation(20 - screen, 20 - screen);
            window.dispatchTouchEvent(event);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A drag is expected to start no activity, unlike the plain click in the test above.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void groupCallFromTheGroupChatRingsPickedMembersAndAddedOnes() {
        cloud.registerUser("pal", "t3", "小刚", "");
        // A group of me, peer and pal, so the picker has two other members to offer.
        String tid = cloud.createTeam("me", "群", null, Arrays.asList("peer", "pal"));
        // The session start is recorded on the application; the chat screen is built from that
        // intent.
        SessionHelper.startTeamSession(RuntimeEnvironment.getApplication(), tid);
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        chat.findViewById(com.daltatix.bonbon.R.id.buttonMoreFuntionInText).performClick();
        ViewGroup actions = chat.findViewById(com.daltatix.bonbon.R.id.actionsLayout);
        // The last entry of the chat's action panel is expected to start the call member picker.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        AudioTeamMemberActivity picker = Robolectric.buildActivity(AudioTeamMemberActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = picker.findViewById(com.daltatix.bonbon.R.id.recycle_qun);
        // Measuring and laying out the list makes it create its rows, which are clicked next.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        // Two rows are expected: peer and pal, without the caller.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first row is ticked; the call placed afterwards is expected to ring peer only.
        rows.getChildAt(0).performClick();
        picker.findViewById(com.daltatix.bonbon.R.id.commpany).performClick();

        TeamAVChatActivity screen = Robolectric.buildActivity(TeamAVChatActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NimCloud.AVCall rung = cloud.calls().values().iterator().next();
        assertEquals("me", rung.from);
        assertEquals("peer", rung.to);
        screen.findViewById(R.id.team_avchat_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup's content is laid out by hand so its list creates the rows clicked below.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        RecyclerView added = content.findViewById(R.id.recycle_qun);
        // Row 2 of the add list is ticked. Confirming is expected to close the popup, grow the
        // member list to 3 and ring one more account, for 2 calls in all.
        added.getChildAt(2).performClick();
        content.findViewById(R.id.commpany).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView members = screen.findViewById(R.id.team_avchat_members);
        assertEquals(3, members.getAdapter().getItemCount());
        assertTrue(!popup.isShowing());
        assertEquals(2, cloud.calls().size());
        // Hanging up the group call is expected to end every ring it started.
        screen.findViewById(R.id.team_avchat_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cloud.calls().isEmpty());
    }

    @Test
    public void leavingTheGroupCallByBackEndsItsRings() {
        String tid = cloud.createTeam("me", "群", null, Arrays.asList("peer"));
        // The group call screen is opened straight from an intent carrying the team id and the one
        // account to ring.
        ActivityController<TeamAVChatActivity> screen = Robolectric.buildActivity(TeamAVChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamAVChatActivity.class).putExtra(TeamAVChatActivity.KEY_TEAM_ID, tid)
                        .putStringArrayListExtra(TeamAVChatActivity.KEY_ACCOUNTS, new ArrayList<>(Arrays.asList("peer")))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cloud.calls().size());

        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cloud.calls().isEmpty());
    }

    @Test
    public void groupCallPickerRowReusedForAMemberWithTheSameAvatarShowsThatMembersName() {
        cloud.registerUser("pal", "t3", "小刚", "");
        String tid = cloud.createTeam("me", "群", null, Arrays.asList("peer", "pal"));
        AudioTeamMemberActivity picker = Robolectric.buildActivity(AudioTeamMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioTeamMemberActivity.class).putExtra("tid", tid)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = picker.findViewById(com.daltatix.bonbon.R.id.recycle_qun);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        String second = ((TextView) rows.getChildAt(1).findViewById(com.daltatix.bonbon.R.id.tv_team_member_name)).getText().toString();
        // The holder of row 0 is rebound to position 1, as a RecyclerView does when it reuses a
        // row. It must then show the same name row 1 shows, not keep its old text.
        RecyclerView.ViewHolder reused = rows.getChildViewHolder(rows.getChildAt(0));
        rows.getAdapter().bindViewHolder(reused, 1);
        assertEquals(second, ((TextView) reused.itemView.findViewById(com.daltatix.bonbon.R.id.tv_team_member_name)).getText().toString());
    }

    @Test
    public void removingARowOutsideTheAddMemberListNotifiesNoRemoval() {
        RecyclerAdapter adapter = new RecyclerAdapter();
        // One item in the adapter, so index 1 is past the end.
        adapter.setItems(Arrays.asList(new AddMemberItem(new Member(), null)));
        // The adapter is attached to a RecyclerView before the observer is registered below.
        new RecyclerView(RuntimeEnvironment.getApplication()).setAdapter(adapter);
        List<Integer> removed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        // Removing past the end is expected to return null, send no removal notice and leave the
        // count at 1.
        assertNull(adapter.removeItem(1));
        assertTrue(removed.isEmpty());
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Clicks minimize and returns the service intent the click started, so the caller can build
     * and bind that service.
     */
    private static Intent minimize(AVChatActivity call) {
        call.findViewById(R.id.avchat_minimize).performClick();
        return shadowOf(call).getNextStartedService();
    }

    private AVChatActivity startCall(String account) {
        return startCall(account, AVChatType.AUDIO);
    }

    /**
     * Idling after setup runs the work the call screen posts, so the call is placed before the
     * caller checks it.
     */
    private AVChatActivity startCall(String account, AVChatType type) {
        AVChatActivity call = Robolectric.buildActivity(AVChatActivity.class, callIntent(account, type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    /**
     * A throwaway activity lets the kit start its call screen normally; the intent it started is
     * returned so the test builds the screen exactly as the app would.
     */
    private static Intent callIntent(String account, AVChatType type) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AVChatKit.outgoingCall(page, account, "小红", type.getValue(), 1);
        return shadowOf(page).getNextStartedActivity();
    }
}
