/*
 * Renders friend search results, one SearchFriend.DataBean.FriendVo per row, in the
 * item_searchcontact layout. setSearch should be called before rows bind, because each bind passes
 * the search field to StringFormatUtil to colour it in the name line. The name line is the
 * friend's nickname, or the nickname followed by the remark in brackets when a remark exists. The
 * content line is the signature. The avatar URL is presigned through the app's OSS client before
 * Glide loads it.
 */
package com.daltatix.bonbon.UI.search.adapter;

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
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.StringFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchContactAdapter extends BaseRecyclerAdapter<SearchFriend.DataBean.FriendVo> {
    private String search;
ViewHolder viewHolder;
    public void setSearch(String search) {
        this.search = search;
    }

    public SearchContactAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_searchcontact, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchFriend.DataBean.FriendVo item, int position) {
        // The cast holds because onCreateDefaultViewHolder returns only this ViewHolder type.
        viewHolder = (ViewHolder) holder;
        SearchFriend.DataBean.FriendVo.FriendDo friend = item.getFriend();
        // TextUtils.isEmpty treats null and an empty remark alike, so only a non-empty remark
        // changes the name shown.
        if (TextUtils.isEmpty(item.getRemark())){
            // If fillColor returns null, the else branch shows the bare nickname instead of the
            // styled one.
            StringFormatUtil formatUtil=new StringFormatUtil(mContext,   friend.getNickname(),search, R.color.c_5783A6).fillColor();
            if (formatUtil!=null){
                viewHolder.mName.setText(formatUtil.getResult());
            }else {
                viewHolder.mName.setText(friend.getNickname());
            }

        }else {
            // The remark goes in brackets after the nickname; for example, nickname "nick" with
            // remark "work" becomes "nick(work）". The opening bracket is ASCII and the closing one
            // is full-width. The whole combined string is handed to the formatter with the search
            // text.
            StringFormatUtil formatUtil=new StringFormatUtil(mContext,   friend.getNickname()+"("+item.getRemark()+"）",search, R.color.c_5783A6).fillColor();
            if (formatUtil!=null){
                viewHolder.mName.setText(formatUtil.getResult());
            }else {
                // Same combined text as above, only unstyled, for when the formatter returns null.
                viewHolder.mName.setText(friend.getNickname()+"("+item.getRemark()+"）");
            }

        }
        // Written on every bind, so a recycled row never keeps the previous friend's signature.
        viewHolder.mContent.setText(friend.getSignature());
        try {
            // Signs the portrait key in bucket 0 for 7*24*60*60 = 604800 seconds, which is seven
            // days. On ClientException the trace is printed and the default avatar is shown.
            String url= App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),friend.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);

        } catch (ClientException e) {
            e.printStackTrace();
            // Clearing first cancels any Glide request still tied to this recycled view, so a late
            // image cannot replace the default avatar set on the next line.
            Glide.with(mContext).clear(viewHolder.mMineCiv);
            viewHolder.mMineCiv.setImageResource(R.mipmap.head_default);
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
