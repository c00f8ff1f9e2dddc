/*
 * Shows at most the first three posts of one circle, each as a cover image with its text.
 * onBindViewHolder parses the post's paths JSON and uses its first entry: type 0 builds an image
 * URL, type 1 builds a video cover URL and shows the play icon, both through OSSUtils before Glide
 * loads them. An empty or failed parse leaves the default picture. A tap on any row opens
 * CirclesDetailAct for the circleId given at construction, not for the tapped post.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.Model.bean.CircleDynamicBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleDynamicAdapter extends RecyclerView.Adapter<CircleDynamicAdapter.MyViewHolder> {


    private Context context;
    /**
     * Held by reference, and getItemCount reads its size on each call, so the caller must notify
     * the adapter after changing the list.
     */
    private List<CircleDynamicBean.CircleDynamic.Dynamic> cycleDynamic;
    /**
     * Sent as the "flag" extra by every row's click listener.
     */
    private String circleId;

    public CircleDynamicAdapter(Context context, List<CircleDynamicBean.CircleDynamic.Dynamic> cycleDynamic, String circleId) {
        this.context = context;
        this.cycleDynamic = cycleDynamic;
        this.circleId = circleId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_circle_dynamic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CircleDynamicBean.CircleDynamic.Dynamic dynamic = cycleDynamic.get(position);
        // Holders are recycled, so every branch sets the image; otherwise a row could keep the
        // picture of an earlier post.
        if (!TextUtils.isEmpty(dynamic.paths)) {
            try {
                ArrayList<FilePaths.FilePathsBean> filePathsBeans = GsonUtil.fromJsonToListArray(dynamic.paths, FilePaths.FilePathsBean.class);
                // Only the first file is used; a parsed list with no entries falls to the default
                // picture.
                if (filePathsBeans.size() > 0) {
                    String imgUrl = "";
                    if (dynamic.dynamicType == 0) {
                        // iv_play is set on each parse so a row recycled from a video post does
                        // not keep its play icon.
                        holder.iv_play.setVisibility(View.INVISIBLE);
                        imgUrl = OSSUtils.getCompressUrl(filePathsBeans.get(0).getImgPath(), filePathsBeans.get(0).getOssCompressRule());
                    } else if (dynamic.dynamicType == 1) {
                        holder.iv_play.setVisibility(View.VISIBLE);
                        imgUrl = OSSUtils.getVideoPicture(filePathsBeans.get(0).getImgPath(), filePathsBeans.get(0).getOssCompressRule());
                    } else {
                        holder.iv_play.setVisibility(View.INVISIBLE);
                    }
                    Glide.with(context)
                            .load(new MyGlideUrl(imgUrl, true))
                            .placeholder(R.drawable.picture_default)
                            .into(holder.circleDynamicImage);
                } else {
                    holder.circleDynamicImage.setImageResource(R.drawable.picture_default);
                }
            } catch (ClientException e) {
                e.printStackTrace();
                Glide.with(context).clear(holder.circleDynamicImage);
                holder.circleDynamicImage.setImageResource(R.drawable.picture_default);
            }
        } else {
            holder.circleDynamicImage.setImageResource(R.drawable.picture_default);
        }
        if (!TextUtils.isEmpty(dynamic.content)) {
            holder.circleDynamicContent.setText(dynamic.content);
        } else {
            // Cleared so a recycled row does not show an earlier post's text.
            holder.circleDynamicContent.setText("");
        }
        // The listener uses neither position nor dynamic, so each row starts the same screen.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("flag", circleId);
            intent.setClass(context, CirclesDetailAct.class);
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // Caps the rows at three: five posts bind only indexes 0 to 2, while two posts bind both.
        return cycleDynamic.size() <= 3 ? cycleDynamic.size() : 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView circleDynamicImage;
        TextView circleDynamicContent;
        ImageView iv_play;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        /**
         * The three lookups run once per holder, so binding only assigns data.
         */
        private void initView() {
            circleDynamicImage = itemView.findViewById(R.id.circle_dynamic_image);
            circleDynamicContent = itemView.findViewById(R.id.circle_dynamic_content);
            iv_play = itemView.findViewById(R.id.iv_play);
        }
    }
}
