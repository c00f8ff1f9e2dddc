/*
 * Shows activity types as rows with a round icon and a type name. Each row is inflated from
 * item_find_relase, and ButterKnife binds its views in the holder's constructor. On each bind the
 * row shows the type name as text and loads the icon through Glide.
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

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.ActiveType;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindReleaseAdapter extends BaseRecyclerAdapter<ActiveType.DataBean> {
    public FindReleaseAdapter(Context mcontext) {
        super(mcontext, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_relase, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ActiveType.DataBean model, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvName.setText(model.getTypeName());
        // The icon URL is loaded as given, with no OSS signing, unlike the participant adapters.
        // The default head image shows while it loads.
        Glide.with(mContext).load(new MyGlideUrl(model.getIconUrl()))
                .placeholder(R.mipmap.head_default)
                .into(viewHolder.mImage);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        CircleImageView mImage;
        @BindView(R.id.tv_name)
        TextView mTvName;

        /**
         * ButterKnife fills mImage and mTvName here, so the fields are ready before any bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
