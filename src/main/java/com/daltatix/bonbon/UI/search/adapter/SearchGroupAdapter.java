/*
 * Renders group search results, one SearchGroup.DataBean.TeamMinVo per row, in the
 * item_searchcontact layout. Each bind passes the group name, the search text from setSearch and
 * the colour c_5783A6 to StringFormatUtil, and falls back to the plain name when fillColor returns
 * null. The group portrait is loaded from a presigned OSS URL, with the group placeholder shown
 * until it arrives. The content view is not written by this adapter.
 */
package com.daltatix.bonbon.UI.search.adapter;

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
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.StringFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchGroupAdapter extends BaseRecyclerAdapter<SearchGroup.DataBean.TeamMinVo> {
    private String search;
    ViewHolder viewHolder;

    public void setSearch(String search) {
        this.search = search;
    }

    public SearchGroupAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_searchcontact, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchGroup.DataBean.TeamMinVo item, int position) {
        // The cast depends on onCreateDefaultViewHolder, which creates only this ViewHolder.
        viewHolder = (ViewHolder) holder;
        // The plain name is written first. The branch below then replaces it with either the
        // styled result or the same plain name.
        viewHolder.mName.setText(item.getName());
        StringFormatUtil formatUtil=new StringFormatUtil(mContext,    item.getName(),search, R.color.c_5783A6).fillColor();
        if (formatUtil!=null){
            viewHolder.mName.setText(formatUtil.getResult());
        }else {
            viewHolder.mName.setText(item.getName());
        }
        try {
            // Signs the portrait key in bucket 0 for 604800 seconds, which is seven days. On
            // ClientException the trace is printed, any pending load is cleared and the group
            // placeholder is shown.
            String url= App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),item.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.nim_avatar_group).into(viewHolder.mMineCiv);

        } catch (ClientException e) {
            e.printStackTrace();
            Glide.with(mContext).clear(viewHolder.mMineCiv);
            viewHolder.mMineCiv.setImageResource(R.mipmap.nim_avatar_group);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.content)
        TextView mContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
