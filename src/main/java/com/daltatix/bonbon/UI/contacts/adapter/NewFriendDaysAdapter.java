/*
 * Shows a list of NewFriedsDays entries as rows with an avatar, a nickname and a validate message.
 * Rows are inflated from item_newfriend_month, and the inner ViewHolder fills its view fields
 * through ButterKnife. Each bind signs a time-limited address for the portrait object before Glide
 * loads it into the round avatar.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.bean.NewFriedsDays;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewFriendDaysAdapter extends BaseRecyclerAdapter<NewFriedsDays> {

    public NewFriendDaysAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself;
        // passing parent still gives the row its layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_newfriend_month, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, NewFriedsDays baseData, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mContent.setText(baseData.getValidateMessage());
        viewHolder.mName.setText(baseData.getNickname());
        try {
            // The portrait is an object key in the bucket returned by OSSUtils.getBuckName(0), and
            // the signed address expires after Constants.bucket_name_TIME.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), baseData.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default)
                    .into(viewHolder.mMineCiv);
        } catch (ClientException e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.sure)
        TextView mSure;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
