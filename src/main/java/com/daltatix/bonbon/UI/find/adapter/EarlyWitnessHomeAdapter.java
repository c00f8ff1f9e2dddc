package com.daltatix.bonbon.UI.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.List;

public class EarlyWitnessHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private CallBack mCallBack;

    public EarlyWitnessHomeAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_early_witness_home_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.bindViewHolder(position);


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

        void bindViewHolder(int position) {
            //初始化控件
            RoundCornerImageView ivEarlyWitnessActivityRv = itemView.findViewById(R.id.ivEarlyWitnessActivityRv);
            // The cast requires the image to be the item layout's root, since only a RecyclerView
            // child carries RecyclerView.LayoutParams. The params object is then changed in place.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ivEarlyWitnessActivityRv.getLayoutParams();
            // Both branches set the margin because a recycled holder keeps the margin it had
            // before. Position 0 sits flush, and position 1 onward starts
            // DensityUtil.dp2px(mContext, 6) pixels further left.
            if (position == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(-DensityUtil.dp2px(mContext, 6), 0, 0, 0);
            }
            // Reset to the default image first; null entries skip loading and keep it.
            Glide.with(mContext).clear(ivEarlyWitnessActivityRv);
            ivEarlyWitnessActivityRv.setImageResource(R.mipmap.head_default);
            if (mList.get(position) != null) {
                try {
                    // Uses the same bucket and Constants.bucket_name_TIME argument as the avatars
                    // in DynamicAdapter. A ClientException leaves the default image set above.
                    String headUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mList.get(position), Constants.bucket_name_TIME);
                    Glide.with(mContext)
                            .load(new MyGlideUrl(headUrl))
                            .placeholder(R.mipmap.head_default)
                            .into(ivEarlyWitnessActivityRv);
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Stores the callback for later use; it is never called here.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void itemClick(int position);

    }
}
