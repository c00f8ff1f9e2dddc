package com.daltatix.bonbon.UI.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.MyViewHolder> {


    private Context context;
    private List<DynamicBean.Dynamic> dynamicList;
    /**
     * Null until setCallBack is called, and taps before then are ignored.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public DynamicAdapter(Context context, List<DynamicBean.Dynamic> dynamicList) {
        this.context = context;
        this.dynamicList = dynamicList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DynamicBean.Dynamic dynamic = dynamicList.get(position);
        // Each branch sets ivDynamic, so a recycled row does not keep an earlier cover, except
        // when a ClientException is caught below.
        if (!TextUtils.isEmpty(dynamic.paths)) {
            try {
                ArrayList<FilePaths.FilePathsBean> filePathsBeans = GsonUtil.fromJsonToListArray(dynamic.paths, FilePaths.FilePathsBean.class);
                // Only the first file is shown; an empty parsed list gets the default picture.
                if (filePathsBeans.size() > 0) {
                    String imgUrl = "";
                    if (dynamic.dynamicType == 0) {
                        // For a wrapping post the cover kind follows the original: original type 0
                        // gives a compressed image URL, type 1 a video cover. Without
                        // originDynamic, type 0 is treated as a plain photo post.
                        if (dynamic.originDynamic != null) {
                            if (dynamic.originDynamic.dynamicType == 0) {
                                imgUrl = OSSUtils.getCompressUrl(filePathsBeans.get(0).getImgPath(), filePathsBeans.get(0).getOssCompressRule());
                            } else if (dynamic.originDynamic.dynamicType == 1) {
                                imgUrl = OSSUtils.getVideoPicture(filePathsBeans.get(0).getImgPath(), filePathsBeans.get(0).getOssCompressRule());
                            }
                        } else {
                            imgUrl = OSSUtils.getCompressUrl(filePathsBeans.get(0).getImgPath(), filePathsBeans.get(0).getOssCompressRule());
                        }
                    } else if (dynamic.dynamicType == 1) {
                        // A video post always takes the cover of its first file.
                        imgUrl = OSSUtils.getVideoPicture(filePathsBeans.get(0).getImgPath(), filePathsBeans.get(0).getOssCompressRule());
                    }

                    Glide.with(context)
                            .load(new MyGlideUrl(imgUrl, true))
                            .placeholder(R.drawable.picture_default)
                            .into(holder.ivDynamic);
                } else {
                    holder.ivDynamic.setImageResource(R.drawable.picture_default);
                }
            } catch (ClientException e) {
                e.printStackTrace();
            }
        } else {
            holder.ivDynamic.setImageResource(R.drawable.picture_default);
        }
        if (!TextUtils.isEmpty(dynamic.content)) {
            holder.tvContent.setText(dynamic.content);
        } else {
            holder.tvContent.setText("");
        }
        if (dynamic.dynamicUser != null) {
            try {
                // The avatar needs a URL presigned for bucket OSSUtils.getBuckName(0), with
                // Constants.bucket_name_TIME passed as the last argument. A ClientException only
                // skips the avatar load, and the name and follow button are still bound after it.
                String headUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), dynamic.dynamicUser.portrait, Constants.bucket_name_TIME);
                Glide.with(context).load(new MyGlideUrl(headUrl)).placeholder(R.mipmap.head_default).into(holder.ivHead);
            } catch (ClientException e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(dynamic.dynamicUser.nickname)) {
                holder.tvName.setText(dynamic.dynamicUser.nickname);
            } else {
                // Cleared so a recycled row does not keep the previous poster's name.
                holder.tvName.setText("");
            }
            // Every case sets text, color and background together, so a recycled holder never
            // mixes the followed and unfollowed styles.
            if (dynamic.dynamicUser.concernedByCurrentUser) {
                holder.tvFollow.setText("已关注");
                holder.tvFollow.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
                holder.tvFollow.setBackgroundResource(R.drawable.boader_e_w10);
            } else {
                holder.tvFollow.setText("关注");
                holder.tvFollow.setTextColor(ContextCompat.getColor(context, R.color.c_1D1D1D));
                holder.tvFollow.setBackgroundResource(R.drawable.boader_yellow_w10);
            }
        } else {
            Glide.with(context).load(R.mipmap.head_default).into(holder.ivHead);
            holder.tvName.setText("");
            holder.tvFollow.setText("关注");
            holder.tvFollow.setTextColor(ContextCompat.getColor(context, R.color.c_1D1D1D));
            holder.tvFollow.setBackgroundResource(R.drawable.boader_yellow_w10);
        }
        holder.itemView.setOnClickListener(view -> {
            if (mCallBack != null) {
                // Passes the bound item itself, so the receiver need not look it up by index.
                mCallBack.itemClick(dynamic);
            }
        });
        holder.tvFollow.setOnClickListener(view -> {
            if (mCallBack != null) {
                // Reports the index captured when the row was bound, not the item.
                mCallBack.followClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Same three-row cap as a min: a list of 3 gives 3, a list of 10 gives 3.
        return dynamicList.size() <= 3 ? dynamicList.size() : 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView ivDynamic;
        private TextView tvContent;
        private RoundCornerImageView ivHead;
        private TextView tvName;
        private TextView tvFollow;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            ivDynamic = itemView.findViewById(R.id.iv_dynamic);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvFollow = itemView.findViewById(R.id.tv_follow);
        }
    }

    /**
     * Carries the two row taps: the row body reports its item, the follow button reports its
     * index.
     */
    public interface CallBack {
        void itemClick(DynamicBean.Dynamic dynamic);

        void followClick(int position);
    }
}
