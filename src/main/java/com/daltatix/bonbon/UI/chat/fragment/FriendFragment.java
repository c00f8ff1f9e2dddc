/*
 * Lists the recent conversations from the NIM message service, pinned ones first and the rest
 * newest first. A tap opens a team or one-to-one session. load rebuilds the items list from a
 * synchronous query and re-sorts it; it runs on every resume and on every change the
 * recent-contact observer reports. Pin and unpin arrive as EventBus events that set or clear a tag
 * on the contact and save it back. Both subscriptions begin in onCreateView and end in
 * onDestroyView.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.IM.common.CommonUtil;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.event.EventMsgDown;
import com.daltatix.bonbon.Model.event.EventMsgTop;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.FriendAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The recent chats: pinned ones first, then the latest; a tap opens the chat. */
public class FriendFragment extends Fragment {
    /**
     * The tag value that marks a contact as pinned. It is set, cleared and tested only through
     * CommonUtil.
     */
    private static final long TAG_TOP = 1;
    /**
     * The adapter is built on this same list, so load refills it in place rather than replacing
     * it.
     */
    private final List<RecentContact> items = new ArrayList<>();
    private FriendAdapter adapter;
    /**
     * Ignores the changed contacts it receives and reloads everything. It is kept as a field so
     * the same instance can be unregistered later.
     */
    private final Observer<List<RecentContact>> recentObserver = recents -> load();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_friend, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FriendAdapter(recyclerView, items);
        adapter.setCallback(recent -> {
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                SessionHelper.startTeamSession(getActivity(), recent.getContactId());
            } else {
                SessionHelper.startP2PSession(getActivity(), recent.getContactId());
            }
        });
        recyclerView.setAdapter(adapter);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        EventBus.getDefault().register(this);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing false with the same observer undoes the registration made in onCreateView.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        EventBus.getDefault().unregister(this);
    }

    /** Pin or unpin from the chat settings: the tag is kept in the recent contact. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTop(EventMsgTop event) {
        CommonUtil.addTag(event.getData(), TAG_TOP);
        NIMClient.getService(MsgService.class).updateRecent(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDown(EventMsgDown event) {
        // Clearing the tag and saving the contact makes the next load sort it by time again.
        CommonUtil.removeTag(event.getData(), TAG_TOP);
        NIMClient.getService(MsgService.class).updateRecent(event.getData());
    }

    private void load() {
        items.clear();
        items.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        // Pinned contacts come before unpinned ones, then the larger time comes first. For
        // example, A pinned at 100, with B at 300 and C at 200 unpinned, sorts as A, B, C.
        Collections.sort(items, (a, b) -> {
            boolean topA = CommonUtil.isTagSet(a, TAG_TOP);
            boolean topB = CommonUtil.isTagSet(b, TAG_TOP);
            return topA != topB ? (topA ? -1 : 1) : Long.compare(b.getTime(), a.getTime());
        });
        adapter.notifyDataSetChanged();
    }
}
