/*
 * Feeds a grouped RecyclerView from a list of GroupEntity objects, where each group's header shows
 * its header text and each child row shows its name and a default avatar. Counts come straight
 * from the list, and a null group list or null child list counts as empty. A child's state chooses
 * between a button and a label, and the button's click only shows a toast.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.daltatix.bonbon.Model.ChildEntity;
import com.daltatix.bonbon.Model.GroupEntity;
import com.daltatix.bonbon.R;

import java.util.ArrayList;

/**
 * Shows each group as a header followed by its children. Every group reports a header and no
 * footer.
 */
public class GroupedListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Holds the caller's list itself, so later changes to it appear only after the adapter is
     * notified.
     */
    private ArrayList<GroupEntity> mGroups;

    public GroupedListAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ChildEntity> children = mGroups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never used for layout, because hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupEntity entity = mGroups.get(groupPosition);
        // Logs each header text under the tag "olj" every time a header is bound.
        Log.i("olj",entity.getHeader());
        holder.setText(R.id.tv_header, entity.getHeader());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChildEntity entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        // Every child gets the default avatar, whatever the entity holds.
        holder.setImageResource(R.id.mine_civ,R.mipmap.head_default);
        holder.setText(R.id.name, entity.getName());
        // State 0 shows the sure button and hides tv_yisure, and any other state does the reverse.
        // Both branches set both views, so recycled rows never keep stale visibility.
        if (entity.getState() == 0) {
            holder.get(R.id.sure).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_yisure).setVisibility(View.GONE);
        } else {
            holder.get(R.id.sure).setVisibility(View.GONE);
            holder.get(R.id.tv_yisure).setVisibility(View.VISIBLE);
        }
        // A new listener replaces the old one on each bind. It only shows a toast and changes no
        // data.
        holder.get(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "同意点击", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
