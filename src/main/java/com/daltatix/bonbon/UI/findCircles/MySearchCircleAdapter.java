/*
 * RecyclerView adapter for search results, drawn from a list the caller owns. MySearchCircleAct
 * passes infoList, changes it, and then calls notifyDataSetChanged or notifyItemChanged. Each bind
 * first resets the recycled row: two labels are hidden, any Glide load is cleared and the default
 * image is shown. The portrait is then loaded through a presigned OSS URL. Row taps report the
 * bound position to a single OnItemClickListener.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.List;

public class MySearchCircleAdapter extends RecyclerView.Adapter<MySearchCircleAdapter.ViewHolder> {
    private Context mContext;
    private List<CircleInfoBean> dataList;
    private OnItemClickListener mOnItemClickListener;

    public MySearchCircleAdapter(Context mContext, List<CircleInfoBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged through getItemId.
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_circle_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id is the bean's hashCode, so beans with equal hashCodes get the same id.
        return dataList.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CircleInfoBean bean = dataList.get(position);
        holder.text_focus.setVisibility(View.GONE);
        holder.txt_bot.setVisibility(View.GONE);
        // Clearing cancels any Glide request still pending for this recycled view, so an image
        // meant for an earlier row cannot arrive after the default image is set.
        Glide.with(mContext).clear(holder.circleImage);
        holder.circleImage.setImageResource(R.mipmap.default_circle);
        if(bean != null && bean.portraitImage != null){
            try {
                // Links are signed for 604800 seconds, which is 7 days. On ClientException the
                // image view shows the default circle image.
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), bean.portraitImage, Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.default_circle).into(holder.circleImage);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }
        holder.circleTitle.setText(bean.name);
        // INVISIBLE rather than GONE keeps the notes line's space in the layout when a circle has
        // no notes.
        if(TextUtils.isEmpty(bean.notes)){
            holder.circleInfo.setVisibility(View.INVISIBLE);
        }else {
            holder.circleInfo.setVisibility(View.VISIBLE);
            holder.circleInfo.setText(bean.notes);
        }
        // The lambda captures the position of this bind, and the activity uses it to index
        // infoList.
        holder.item.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.circle_image)
        RoundCornerImageView circleImage;
        @BindView(R.id.circle_title)
        TextView circleTitle;
        @BindView(R.id.circle_num)
        TextView circleInfo;
        @BindView(R.id.text_focus)
        TextView text_focus;
        @BindView(R.id.circle_info)
        TextView txt_bot;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // MySearchCircleAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
