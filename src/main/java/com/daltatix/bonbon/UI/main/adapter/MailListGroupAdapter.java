/*
 * Shows group entries in a RecyclerView, each as a circular avatar with a name.
 * BaseRecyclerAdapter calls onCreateDefaultViewHolder to inflate item_mail_head and
 * onBindDefaultViewHolder to fill it from a TeamMinVo. A portrait key is turned into a presigned
 * URL through the shared App.oss client and loaded with Glide. An empty key or a signing failure
 * falls back to the default group avatar.
 */
package com.daltatix.bonbon.UI.main.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MailListGroupAdapter extends BaseRecyclerAdapter<SearchGroup.DataBean.TeamMinVo> {

    public MailListGroupAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so its layout params apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mail_head, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchGroup.DataBean.TeamMinVo data, int position) {
        // The cast holds because onCreateDefaultViewHolder creates only this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        vh.mTvName.setText(data.getName());

        // TextUtils.isEmpty treats both null and "" as empty, so either one skips signing.
        if (!TextUtils.isEmpty(data.getPortrait())) {
            try {
                // Signs the portrait object key in the bucket returned by OSSUtils.getBuckName(0),
                // with Constants.bucket_name_TIME as the constraint; a failure raises the
                // ClientException handled below.
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), data.getPortrait(), Constants.bucket_name_TIME);
                MyGlideUrl glideUrl = new MyGlideUrl(url);
                // The placeholder stays visible until Glide finishes loading.
                Glide.with(mContext).load(glideUrl)
                        .placeholder(R.mipmap.nim_avatar_group)
                        .into(vh.mMineCiv);
            } catch (ClientException e) {
                // On ClientException nothing is loaded, so the default group avatar is shown
                // instead.
                e.printStackTrace();
                vh.mMineCiv.setImageResource(R.mipmap.nim_avatar_group);
            }
        } else {
            // Setting the avatar explicitly is needed because rows are recycled; without it, a row
            // with no portrait would keep the previous row's image.
            vh.mMineCiv.setImageResource(R.mipmap.nim_avatar_group);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through MailListGroupAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
