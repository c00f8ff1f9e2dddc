/*
 * Fills a RecyclerView list of hot topics from ConversionByAll.DataBean items. Each row is
 * inflated from item_search_hottop and held in a ViewHolder whose fields ButterKnife binds.
 * onBindDefaultViewHolder then writes a one-based rank with a color picked by position, the topic
 * name, a line of discussion and view counts, and a background image. The image key becomes a
 * signed OSS URL that Glide loads; the default topic image is used when the key is empty or
 * signing fails.
 */
package com.daltatix.bonbon.UI.search.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.ConversionByAll;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

public class SearchHotTopicAdapter extends BaseRecyclerAdapter<ConversionByAll.DataBean> {

    /**
     * Overwritten on every bind, so it holds only the most recently bound holder; the bind method
     * works through this field rather than a local.
     */
    ViewHolder viewHolder;
    public SearchHotTopicAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, final int viewType) {



        // attachToRoot is false, so the parent's layout params apply but RecyclerView, not the
        // inflater, adds the row.
        return  new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_hottop,parent,false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,
                                                 final ConversionByAll.DataBean bean, final int position){
        viewHolder= (ViewHolder) holder;
        // The rank is position plus one, so the first row reads "1".
        viewHolder.mTvPositon.setText((position+1)+"");
        // Only positions 0, 1 and 2 get their own colors, and every later row shares a fourth one.
        // Each branch sets a color, so a recycled holder never keeps the previous row's color.
        if (position==0){
            viewHolder.mTvPositon.setTextColor( mContext.getResources().getColor(R.color.c_EB613D));
        }else if (position==1){
            viewHolder.mTvPositon.setTextColor( mContext.getResources().getColor(R.color.c_FFD762));
        }else if (position==2){
            viewHolder.mTvPositon.setTextColor( mContext.getResources().getColor(R.color.c_FF9857));
        }else {
            viewHolder.mTvPositon.setTextColor( mContext.getResources().getColor(R.color.c_DFDFDF));
        }
        viewHolder.mTvName.setText(bean.getTopicName());
        // With participateNum 12 and readNum 40 this reads "12次讨论   |   40次浏览".
        viewHolder.mTvContent.setText(bean.getParticipateNum()+"次讨论"+"   |   "+bean.getReadNum()+"次浏览");
        if (bean.getTopicBackgroundImg()!=null&& !TextUtils.isEmpty(bean.getTopicBackgroundImg())){
            try {
                // Signs the object key for the bucket from OSSUtils.getBuckName(0), with the
                // expiry from Constants.bucket_name_TIME, giving a URL Glide can fetch; this call
                // is the one that may throw ClientException.
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), bean.getTopicBackgroundImg(), Constants.bucket_name_TIME);
                // The default topic image stands in while the download runs.
                Glide.with(mContext)
                        .load(new MyGlideUrl(url)).placeholder(R.mipmap.img_topic_default)
                        .into(viewHolder.mIvHottopItem);

            } catch (ClientException e) {
                // If signing fails, the exception is printed, any earlier request for this row is
                // cleared and the default image is shown.
                e.printStackTrace();
                Glide.with(mContext).clear(viewHolder.mIvHottopItem);
                viewHolder.mIvHottopItem.setImageResource(R.mipmap.img_topic_default);
            }

        }else {
            viewHolder.mIvHottopItem.setImageResource(R.mipmap.img_topic_default);

        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_positon)
        TextView mTvPositon;
        @BindView(R.id.ivHottopItem)
        RoundCornerImageView mIvHottopItem;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
