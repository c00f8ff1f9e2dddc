/*
 * Lists member entries from a QueryDetail response, each row showing the nickname and a circular
 * avatar. BaseRecyclerAdapter supplies each MemberListBean to onBindDefaultViewHolder, which sets
 * the name and loads the portrait through OSSUtils and Glide.
 */
package com.daltatix.bonbon.UI.chat.adapter;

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
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.QueryDetail;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/*群详情界面适配器*/
public class ChatQunAdapter extends BaseRecyclerAdapter<QueryDetail.DataBean.MemberListBean> {

    public ChatQunAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chatqun, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final QueryDetail.DataBean.MemberListBean bean, final int pos) {
        final ChatQunAdapter.ViewHolder viewHolder = (ChatQunAdapter.ViewHolder) holder;
        // The name is written before the avatar, so it shows even when the avatar load fails.
        viewHolder.mName.setText(bean.getNickname());
        try {
            // getCompressUrl can throw ClientException. In that case the avatar falls back to the
            // default head for this bind, and the error is printed.
            String compressUrl = OSSUtils.getCompressUrl(bean.getPortrait());
            // Glide loads the compressed url wrapped in MyGlideUrl and shows head_default while it
            // loads.
            Glide.with(mContext).load(new MyGlideUrl(compressUrl)).placeholder(R.mipmap.head_default).into(viewHolder. mMineCiv);
        } catch (ClientException e) {
            // Clearing the view cancels any load left from an earlier bind of this recycled row,
            // so a stale avatar cannot replace the default set next.
            Glide.with(mContext).clear(viewHolder.mMineCiv);
            viewHolder.mMineCiv.setImageResource(R.mipmap.head_default);
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;

        public ViewHolder(View view) {
            super(view);
            // Fills mMineCiv and mName from the inflated item_chatqun row.
            ButterKnife.bind(this, view);
        }
    }
}
