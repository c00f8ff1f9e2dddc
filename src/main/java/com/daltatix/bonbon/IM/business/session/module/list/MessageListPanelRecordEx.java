/*
 * Shows one chat's messages in a RecyclerView and pages through stored history with the IM SDK's
 * message query. The constructor and reload both go through load, which builds a fresh MsgAdapter
 * over the items list and then takes one of two paths: with no anchor it queries the newest page
 * older than now, and with an anchor it shows that message and pages newer ones on load-more. Each
 * query callback hands its page to the adapter's fetch-more or load-more completion and then fixes
 * the scroll position. Unless recordOnly is set, an SDK observer appends incoming messages of this
 * session while the panel lives, and onDestroy removes it.
 */
package com.daltatix.bonbon.IM.business.session.module.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.IM.business.session.module.Container;
import com.daltatix.bonbon.IM.common.ui.recyclerview.loadmore.MsgListFetchLoadMoreView;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a chat: the newest page of history first (or the page from an anchor
 * message on), older pages when scrolled to the top, messages received and sent while open.
 */
public class MessageListPanelRecordEx {
    private Container container;
    private final RecyclerView messageListView;
    private final LinearLayoutManager layoutManager;
    /**
     * Final and cleared in place on reload, so the observer and the paging lambdas always read the
     * same list that the current adapter was built over.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;
    /**
     * When true the panel only browses history: the constructor registers no receive observer, and
     * onDestroy has none to remove.
     */
    private final boolean recordOnly;

    private final Observer<List<IMMessage>> incomingMessageObserver = messages -> {
        boolean added = false;
        for (IMMessage message : messages) {
            // Keeps only messages whose session id and session type both match the current
            // container, so a batch from other chats causes no redraw or scroll.
            if (TextUtils.equals(message.getSessionId(), container.account) && message.getSessionType() == container.sessionType) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            // Items were appended to the list directly rather than through the adapter, so the
            // whole data set is redrawn, then the view jumps to the newest row.
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    };

    public MessageListPanelRecordEx(Context context, Container container, View rootView, IMMessage anchor,
                                    boolean recordOnly, boolean remote) {
        this.container = container;
        this.recordOnly = recordOnly;
        messageListView = rootView.findViewById(R.id.messageListView);
        layoutManager = new LinearLayoutManager(context);
        messageListView.setLayoutManager(layoutManager);
        if (!recordOnly) {
            // Passing true registers the observer; onDestroy passes false with this same observer
            // instance to unregister it.
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        }
        load(anchor);
    }

    /**
     * Switches to another session or anchor: the list is emptied and load builds a new adapter, so
     * paging starts over, and the observer's filter now reads the new container.
     */
    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        items.clear();
        load(anchor);
    }

    private void load(IMMessage anchor) {
        adapter = new MsgAdapter(messageListView, items, container);
        adapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        adapter.setLoadMoreView(new MsgListFetchLoadMoreView());
        // Scrolling to the top asks for the page older than the current first item.
        adapter.setOnFetchMoreListener(() -> query(items.get(0), QueryDirectionEnum.QUERY_OLD, false));
        messageListView.setAdapter(adapter);
        // Without an anchor, an empty message for this session at the current time serves as the
        // query point, so the first page is the newest history.
        if (anchor == null) {
            query(MessageBuilder.createEmptyMessage(container.account, container.sessionType, System.currentTimeMillis()),
                    QueryDirectionEnum.QUERY_OLD, true);
        } else {
            // Only an anchored list pages forward. Load-more asks for messages newer than the last
            // item, and the anchor itself appears at once without a query.
            adapter.setOnLoadMoreListener(() -> query(items.get(items.size() - 1), QueryDirectionEnum.QUERY_NEW, false));
            items.add(anchor);
            adapter.notifyDataSetChanged();
        }
    }

    private void query(IMMessage anchor, QueryDirectionEnum direction, boolean first) {
        // Page size comes from the kit options, and a page shorter than it marks the end in that
        // direction. For example, with a limit of 20, a result of 12 ends paging and a result of
        // 20 does not.
        int limit = NimUIKitImpl.getOptions().messageCountLoadOnce;
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, direction, limit, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // A failed request or a null result counts as an empty page. That page is
                        // shorter than any positive limit, so it ends paging in that direction.
                        List<IMMessage> messages = code == ResponseCode.RES_SUCCESS && result != null ? result : new ArrayList<>();
                        boolean end = messages.size() < limit;
                        // Newer pages go below the visible rows, so the scroll position is left
                        // alone and the method returns early.
                        if (direction == QueryDirectionEnum.QUERY_NEW) {
                            if (end) {
                                adapter.loadMoreEnd(messages, true);
                            } else {
                                adapter.loadMoreComplete(messages);
                            }
                            return;
                        }
                        if (end) {
                            adapter.fetchMoreEnd(messages);
                        } else {
                            adapter.fetchMoreComplete(messages);
                        }
                        // The first page scrolls to the newest message. An older page was inserted
                        // above, so scrolling to its size keeps the previous top row in view; for
                        // example, 20 fetched messages put the old first item at position 20.
                        if (first) {
                            scrollToBottom();
                        } else {
                            layoutManager.scrollToPositionWithOffset(messages.size(), 0);
                        }
                    }
                });
    }

    public void onMsgSend(IMMessage message) {
        adapter.add(message);
        scrollToBottom();
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public void setChattingBackground(String uriString, int color) {
        // A URI string is turned into a file path and decoded. If no drawable comes back, the
        // color is used, and a color of 0 leaves the current background unchanged.
        Drawable drawable = uriString == null ? null : Drawable.createFromPath(Uri.parse(uriString).getPath());
        if (drawable != null) {
            messageListView.setBackground(drawable);
        } else if (color != 0) {
            messageListView.setBackgroundColor(color);
        }
    }

    public void onDestroy() {
        if (!recordOnly) {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        }
    }

    private void scrollToBottom() {
        // Scrolls to the last adapter position, which holds the newest message.
        messageListView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
