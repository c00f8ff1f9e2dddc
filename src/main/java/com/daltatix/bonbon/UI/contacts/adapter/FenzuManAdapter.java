/*
 * Shows Fenzu.DataBean rows, each with a group name and portrait, in the item_fenzu layout. The
 * base adapter calls onCreateDefaultViewHolder to inflate a row and onBindDefaultViewHolder to
 * fill it. Portraits load by handing Glide a presigned OSS URL. When flag is empty, each row shows
 * delete and move buttons whose clicks go to the CallBack given to setCallBack; otherwise both
 * buttons are hidden.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FenzuManAdapter extends BaseRecyclerAdapter<Fenzu.DataBean> {

    /**
     * An empty or null value turns on the delete and move buttons, and any other value hides them.
     * It is set only in the constructor.
     */
    private String flag;
    /**
     * This field is optional, and clicks are dropped while it is null. The listeners read it at
     * click time, so a callback set after binding still takes effect.
     */
    private CallBack mCallBack;


    public FenzuManAdapter(Context context,String flag) {
        super(context, 0);
        this.flag = flag;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fenzu, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Fenzu.DataBean bean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mName.setText(bean.getGroupName());
        // A row with no portrait key skips signing and shows the default head.
        if (!TextUtils.isEmpty(bean.getGroupPortrait())) {
            try {
                // Signs the portrait key in the bucket from OSSUtils.getBuckName(0) for
                // Constants.bucket_name_TIME. On ClientException the trace is printed and no load
                // starts.
                String s = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), bean.getGroupPortrait(), Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(s)).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);

            } catch (ClientException e) {
                e.printStackTrace();
            }
        } else {
            // Clearing first cancels any Glide request still running for this recycled view, so a
            // late image cannot overwrite the default head set next.
            Glide.with(mContext).clear(viewHolder.mMineCiv);
            viewHolder.mMineCiv.setImageResource(R.mipmap.head_default);
        }
        if(TextUtils.isEmpty(flag)){
            viewHolder.mDelete.setVisibility(View.VISIBLE);
            viewHolder.move.setVisibility(View.VISIBLE);
            // Listeners are set again on each bind, so the id sent to delete is this row's bean
            // and not one from an earlier use of the recycled view.
            viewHolder.mDelete.setOnClickListener(v -> {
                if(mCallBack!=null){
                    mCallBack.delete(bean.getId());
                }
            });
            viewHolder.move.setOnClickListener(v -> {
                if(mCallBack!=null){
                    mCallBack.move();
                }
            });
        }else {
            viewHolder.mDelete.setVisibility(View.GONE);
            viewHolder.move.setVisibility(View.GONE);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.delete)
        ImageView mDelete;
        @BindView(R.id.move)
        ImageView move;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setCallBack(CallBack callBack){
        this.mCallBack = callBack;
    }

    public interface CallBack{
        void delete(String id);
        void move();
    }
}
