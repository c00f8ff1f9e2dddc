/*
 * RecyclerView adapter that lists group entries, showing each group's name and one of two mark
 * images depending on the entry's click flag. It builds rows from item_setgroup through the base
 * adapter's default-holder hooks, and ButterKnife binds each row's views when the holder is
 * created.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.R;

public class CircleFenzuAdapter extends BaseRecyclerAdapter<Fenzu.DataBean> {


    public CircleFenzuAdapter(Context context) {
        // The second argument is passed to BaseRecyclerAdapter unchanged; its meaning lies in that
        // base class.
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_setgroup,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Fenzu.DataBean dataBean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvWordFriendScreenRvName.setText(dataBean.getGroupName());
        // Both branches set an image explicitly, because recycled rows would otherwise keep the
        // previous entry's mark.
        if(dataBean.isClick()){
            viewHolder.mIvWordFriendScreenRv.setImageResource(R.mipmap.circle_agreeed);
        }else{
            viewHolder.mIvWordFriendScreenRv.setImageResource(R.mipmap.circle_agree);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvWordFriendScreenRvName)
        TextView mTvWordFriendScreenRvName;
        @BindView(R.id.ivWordFriendScreenRv)
        ImageView mIvWordFriendScreenRv;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
