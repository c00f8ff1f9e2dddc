/*
 * Lists circles in a RecyclerView. Each item_find_circle row shows the circle's head image, name,
 * notes and joined count, plus a nested three-column grid of that circle's dynamics. The head
 * image comes from a presigned OSS URL loaded with Glide, and the grid is filled by a fresh
 * CircleDynamicAdapter on each bind. Tapping a row opens CirclesDetailAct for that circle. The
 * list passed to the constructor is kept as the same reference, so changes the caller makes to it
 * appear once the adapter is notified.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.CircleDynamicBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.List;

public class FindCircleAdapter extends RecyclerView.Adapter<FindCircleAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's own list, read by both onBindViewHolder and getItemCount; it must not be null.
     */
    private List<CircleDynamicBean.CircleDynamic> circleDynamicList;

    public FindCircleAdapter(Context context, List<CircleDynamicBean.CircleDynamic> circleDynamicList) {
        this.context = context;
        this.circleDynamicList = circleDynamicList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final CircleDynamicBean.CircleDynamic circleDynamic = circleDynamicList.get(position);
        String url;
        try {
            // If signing throws ClientException, the exception is printed and circleHead is not
            // loaded for this bind.
            url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), circleDynamic.portraitImage, Constants.bucket_name_TIME);
            Glide.with(context).load(new MyGlideUrl(url)).placeholder(R.mipmap.default_circle)
                    .into(holder.circleHead);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty treats null and "" alike. Both cases write an empty string, so a
        // recycled row never shows the previous circle's name.
        if (!TextUtils.isEmpty(circleDynamic.name)) {
            holder.circleName.setText(circleDynamic.name);
        } else {
            holder.circleName.setText("");
        }
        if (!TextUtils.isEmpty(circleDynamic.notes)) {
            holder.circleInfo.setText(circleDynamic.notes);
        } else {
            holder.circleInfo.setText("");
        }
        // Only a positive count is shown; for example, 12 becomes "12人已进圈", while 0 or less blanks
        // the text.
        if (circleDynamic.addedNum > 0) {
            holder.circleNum.setText(circleDynamic.addedNum + "人已进圈");
        } else {
            holder.circleNum.setText("");
        }
        // Turning off nested scrolling lets the outer list handle scrolling, so the inner grid
        // lays out all its items instead of scrolling on its own.
        holder.circleDynamicRv.setLayoutManager(new GridLayoutManager(context, 3));
        holder.circleDynamicRv.setNestedScrollingEnabled(false);
        // A new adapter is built on every bind from this circle's dynamics and id, replacing
        // whatever grid the recycled row held.
        CircleDynamicAdapter circleDynamicAdapter = new CircleDynamicAdapter(context, circleDynamic.cycleDynamic, circleDynamic.id);
        holder.circleDynamicRv.setAdapter(circleDynamicAdapter);
        // The lambda captures the final circleDynamic, so a tap opens the circle bound most
        // recently to this row.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The "flag" extra carries the circle id to CirclesDetailAct.
            intent.putExtra("flag", circleDynamic.id);
            intent.setClass(context, CirclesDetailAct.class);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return circleDynamicList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView circleHead;
        private TextView circleName;
        private TextView circleNum;
        private TextView circleInfo;
        private RecyclerView circleDynamicRv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        /**
         * Views are looked up once per holder and reused on every later bind of that holder.
         */
        private void initView() {
            circleHead = itemView.findViewById(R.id.circle_head);
            circleName = itemView.findViewById(R.id.circle_name);
            circleNum = itemView.findViewById(R.id.circle_num);
            circleInfo = itemView.findViewById(R.id.circle_info);
            circleDynamicRv = itemView.findViewById(R.id.circle_dynamic_rv);
        }
    }
}
