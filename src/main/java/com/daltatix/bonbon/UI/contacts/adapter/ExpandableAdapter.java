/*
 * Grouped RecyclerView adapter for a collapsible contact list. Every group has a header showing
 * its name, count and an arrow; children appear only while the group's expand flag is set. The
 * group entities are shared state: the expand and collapse methods flip the flag and then notify,
 * and getChildrenCount reads the flag to decide how many rows exist. Tapping an avatar opens the
 * user's profile. Tapping a row asks the server about the friend relation and starts a chat only
 * when the reply allows it.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.ChildEntity;
import com.daltatix.bonbon.Model.ExpandableGroupEntity;
import com.daltatix.bonbon.Model.model.FriendOrNot;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;

/**
 * mGroups is stored by reference, so changes the caller makes to the list or its entities appear
 * after the next notify.
 */
public class ExpandableAdapter extends GroupedRecyclerViewAdapter {

    private ArrayList<ExpandableGroupEntity> mGroups;

    public ExpandableAdapter(Context context, ArrayList<ExpandableGroupEntity> groups) {
        super(context);
        this.mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report 0 children. An expanded group with a null child list also
        // reports 0, so it shows only its header.
        return isExpand(groupPosition) ? (mGroups.get(groupPosition).getChildren() == null ? 0 : mGroups.get(groupPosition).getChildren().size()) : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header and none has a footer, which is why the footer layout and
        // footer bind are never used.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.mail_expandable_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ExpandableGroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.name, entity.getName());
        holder.setText(R.id.number, entity.getNumber());
        ImageView ivState = (ImageView) holder.get(R.id.iv_state);
        if (entity.isExpand()) {
            // The arrow points in its layout direction when the group is expanded and is turned
            // 270 degrees when it is collapsed.
            ivState.setRotation(0);
        } else {
            ivState.setRotation(270);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final ChildEntity entity = mGroups.get(groupPosition).getChildren().get(childPosition);

        CircleImageView mineCiv = (CircleImageView) holder.itemView.findViewById(R.id.mine_civ);
        TextView name = (TextView) holder.itemView.findViewById(R.id.name);
        TextView tvOnline = (TextView) holder.itemView.findViewById(R.id.content);
        View line = holder.itemView.findViewById(R.id.viewChildLine);
        LinearLayout llChild = (LinearLayout) holder.itemView.findViewById(R.id.llChild);
        // The divider is visible on every child except the last. For a single child, position 0
        // takes the first branch, so its divider stays visible. All three branches apply the same
        // 12dp vertical padding.
        if (childPosition == 0) {
            line.setVisibility(View.VISIBLE);
            llChild.setPadding(0, DensityUtil.dp2px(mContext, 12), 0, DensityUtil.dp2px(mContext, 12));
        } else {
            if (childPosition == mGroups.get(groupPosition).getChildren().size() - 1) {
                line.setVisibility(View.INVISIBLE);
                llChild.setPadding(0, DensityUtil.dp2px(mContext, 12), 0, DensityUtil.dp2px(mContext, 12));
            } else {
                line.setVisibility(View.VISIBLE);
                llChild.setPadding(0, DensityUtil.dp2px(mContext, 12), 0, DensityUtil.dp2px(mContext, 12));
            }
        }
        name.setText(entity.getName());
        tvOnline.setText(entity.getSiangin());
        try {
            // The child's image value is signed as an object key in the bucket for index 0. On a
            // ClientException the default head image is loaded instead.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), entity.getImg(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(mineCiv);
        } catch (ClientException e) {
            e.printStackTrace();
            Glide.with(mContext).load(R.mipmap.head_default).into(mineCiv);
        }
        // The listener is replaced on every bind, so a recycled row always opens the profile of
        // its current child, passing the account id as the "flag" extra.
        mineCiv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserIndexAct.class);
            intent.putExtra("flag", entity.getAccid());
            mContext.startActivity(intent);
        });
        // A tap on the row first asks the server about the friend relation; the subscriber below
        // handles the reply and decides what happens.
        holder.itemView.setOnClickListener(v -> {
            // Each tap builds its own RetrofitHelper and sends one request, using the stored token
            // and user id plus the child's account id.
            RetrofitHelper retrofitHelper = new RetrofitHelper();
            retrofitHelper.startObservable(retrofitHelper.getFriendOrNot(SPUtil.getToken(),SPUtil.getUserId(),entity.getAccid()),new ResourceSubscriber<FriendOrNot>() {
                @Override
                public void onNext(FriendOrNot friendOrNot) {
                    // The outcome depends on the reply. With code 200 and a friend value of 0, a
                    // peer-to-peer session opens and the name is saved. With code 200 and any
                    // other value, a short toast is shown. Any other code toasts the server's
                    // message, and a network error shows a generic failure toast.
                    if(friendOrNot.getCode()== 200){
                        if(friendOrNot.getData().getFriendOrNot()==0){
                            SessionHelper.startP2PSession(mContext, entity.getAccid());
                            SPUtil.setIMName(entity.getName());
                        }else{
                            ToastUitl.showShort( "好友关系在建立，请稍等");
                        }
                    }else{
                        ToastUitl.showToastImg(friendOrNot.getMsg(), "toast_failed");
                    }
                }

                @Override
                public void onError(Throwable t) {
                    ToastUitl.showToastImg("网络异常，请稍后重试", "toast_failed");
                }

                @Override
                public void onComplete() {

                }
            });
        });
    }


    /**
     * Reads the flag stored on the entity, so the entity is the single source of truth for whether
     * a group is expanded.
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set before notifying, because getChildrenCount reads it while the list
     * refreshes. Without animation the whole list is refreshed.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        // Clearing the flag makes getChildrenCount return 0 for this group from now on.
        mGroups.get(groupPosition).setExpand(false);

        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

}
