/*
 * RecyclerView adapter for a friend list. Each row shows a display name and a round avatar, and
 * the secondary text line is always hidden. The name is taken from the remark, then the friend's
 * nickname, then left empty. The avatar comes from a time-limited signed OSS URL loaded by Glide,
 * with the default head image whenever there is no portrait key or signing fails.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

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
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsNameAdapter extends BaseRecyclerAdapter<FriendGroup.DataBean.FriendItemsBean> {


    public ContactsNameAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contract_name, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FriendGroup.DataBean.FriendItemsBean dataBean, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // A null item leaves the recycled row exactly as it was last bound.
        if(dataBean!=null){
            FriendGroup.DataBean.FriendDo friendDo = dataBean.getFriend();
            // Example of the name order: with remark "Li" and nickname "lee" the row shows "Li";
            // with an empty remark it shows "lee"; if both are empty, or the friend is null, the
            // text is set to "" so no stale name remains.
            if(!TextUtils.isEmpty(dataBean.getRemark())){
                viewHolder.mName.setText(dataBean.getRemark());
            }else if(friendDo!=null&&!TextUtils.isEmpty(friendDo.getNickname())){
                viewHolder.mName.setText(friendDo.getNickname());
            }else{
                viewHolder.mName.setText("");
            }

            // Hidden on every bind, so this adapter never shows the content line even though the
            // holder binds it.
            viewHolder.mContent.setVisibility(View.GONE);

            if(friendDo!=null&&!TextUtils.isEmpty(friendDo.getPortrait())){
                try {
                    // The portrait value is used as the object key in the bucket returned for
                    // index 0, and the signed link expires after Constants.bucket_name_TIME. The
                    // placeholder covers the wait while Glide loads.
                    String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), friendDo.getPortrait(), Constants.bucket_name_TIME);
                    Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
                } catch (ClientException e) {
                    // A signing failure is logged and the default head image is shown.
                    e.printStackTrace();
                    viewHolder.mMineCiv.setImageResource(R.mipmap.head_default);
                }
            }else{
                viewHolder.mMineCiv.setImageResource(R.mipmap.head_default);
            }

        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.content)
        TextView mContent;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
