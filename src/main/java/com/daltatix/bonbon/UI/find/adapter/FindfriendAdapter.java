/*
 * Shows an activity's participants as rows with a round avatar and a nickname, reusing the
 * item_findfriend row layout. Each bind sets the nickname text and signs the portrait key through
 * the OSS client into a URL that Glide loads. These rows set no click handling.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.ActivieInfo;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindfriendAdapter extends BaseRecyclerAdapter<ActivieInfo.DataBean.ParticipantListBean> {

    public FindfriendAdapter(Context mcontext) {
        super(mcontext, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_findfriend, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ActivieInfo.DataBean.ParticipantListBean model, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The nickname is shown as given, where FindJoinAdapter shows a fixed label in the same
        // view.
        viewHolder.mName.setText(model.getUserSimple().getNickname());
        try {
            // The portrait key is signed into a URL valid for 604800 seconds (7 days). On
            // ClientException the default avatar is loaded instead.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), model.getUserSimple().getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default)
                    .into(viewHolder.mMineCiv);
        } catch (ClientException e) {
            e.printStackTrace();
            // The default is loaded explicitly, so a recycled holder does not keep a previous
            // participant's avatar after a failed signing.
            Glide.with(mContext).load(R.mipmap.head_default).into(viewHolder.mMineCiv);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
