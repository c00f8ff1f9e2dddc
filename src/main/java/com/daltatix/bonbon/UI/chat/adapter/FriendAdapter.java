/*
 * Shows recent contacts in a multi-type list that registers only one item type, so every contact
 * is drawn with TeamRecentViewHolder2 and nim_recent_contact_list_item. Item keys combine session
 * type and contact id. A RecentContactsCallback is stored and returned through getCallback.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daltatix.bonbon.IM.business.recent.RecentContactsCallback;
import com.daltatix.bonbon.IM.business.recent.holder.TeamRecentViewHolder2;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;
import com.daltatix.bonbon.R;

import java.util.List;

public class FriendAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> {

    interface ViewType{
        int VIEW_TYPE_TEAM = 2;
    }
    private RecentContactsCallback callback;

    public FriendAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView, data);

        addItemType(ViewType.VIEW_TYPE_TEAM, R.layout.nim_recent_contact_list_item, TeamRecentViewHolder2.class);
    }

    @Override
    protected String getItemKey(RecentContact recentContact) {
        // Keys on both session type and contact id, so the same id under two session types gives
        // two distinct keys; a type value of 1 and contact id abc gives the key 1_abc.
        return recentContact.getSessionType().getValue() + "_" + recentContact.getContactId();
    }

    @Override
    protected int getViewType(RecentContact item) {
         // Every item maps to the team type, the only type the constructor registers.
         return ViewType.VIEW_TYPE_TEAM;
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }
}
