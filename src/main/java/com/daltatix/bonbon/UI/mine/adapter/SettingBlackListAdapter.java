/*
 * Lists blocked users. Each row has a portrait, a nickname, a delete control and a divider that
 * only the first row hides. Every row is bound straight from the shared list. Taps on the portrait
 * or on delete are passed to an optional CallBack with the row's position, so removing a user is
 * left to the caller. The list is kept by reference, so after changing it the caller must notify
 * the adapter for rows to match.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import java.util.List;

public class SettingBlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list, not a copy. getItemCount reads its size on each call.
     */
    private List<Blacklist.DataBean.BlackList> mList;

    public SettingBlackListAdapter(Context context, List<Blacklist.DataBean.BlackList> list){
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_setting_black_list_item,parent,false);
        SettingBlackListAdapter.MyViewHolder myViewHolder = new SettingBlackListAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        SettingBlackListAdapter.MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Views are looked up with findViewById on every bind. Each field is then set on both
         * branches, because holders are reused across rows.
         */
        void bindViewHolder(final int position) {
            ImageView ivHead = itemView.findViewById(R.id.ivSettingBlackListRvHead);
            TextView tvName = itemView.findViewById(R.id.tvSettingBlackListRvName);
            TextView ivDelete = itemView.findViewById(R.id.ivSettingBlackListRvDelete);
            View viewLine = itemView.findViewById(R.id.viewSettingBlackListRv);
            // Only row 0 hides its divider. The divider is set visible explicitly on the else
            // branch, so a reused holder that was once row 0 shows its line again.
            if (position==0){
                viewLine.setVisibility(View.GONE);
            }else {
                viewLine.setVisibility(View.VISIBLE);
            }

            // Only a non-null portrait is signed and loaded. Otherwise the head view shows the
            // default picture.
            Glide.with(mContext).clear(ivHead);
            // The clear on the line before cancels any load started for this holder's previous
            // row. Together with this reset, a reused holder whose new row has no portrait shows
            // the default head instead of an earlier picture.
            ivHead.setImageResource(R.mipmap.head_default);
            if (mList.get(position).getPortrait() != null) {
                String portrait = null;
                try {
                    // If signing fails, the default head set above stays in place.
                    portrait = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mList.get(position).getPortrait(), Constants.bucket_name_TIME);
                    MyGlideUrl picture = new MyGlideUrl(portrait);
                    Glide.with(mContext).load(picture).placeholder(R.mipmap.head_default).into(ivHead);
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }
            // A null nickname clears the text view.
            if (mList.get(position).getNickname() != null) {
                tvName.setText(mList.get(position).getNickname());
            } else {
                tvName.setText("");
            }
            // Both listeners capture the bind-time position. It stays current only until rows
            // shift without being rebound.
            ivHead.setOnClickListener(v -> {
                if (mCallBack!=null){
                    mCallBack.headClick(position);
                }
            });
            ivDelete.setOnClickListener(v -> {
                if (mCallBack!=null){
                    mCallBack.deleteBlackList(position);
                }
            });
        }
    }

    /**
     * The callback is null until setCallBack is called. Until then, both click handlers above do
     * nothing.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack){
        mCallBack = callBack;
    }

    /**
     * Each position indexes into the list passed to the constructor.
     */
    public interface CallBack{
        void headClick(int position);

        void deleteBlackList(int position);
    }

}
