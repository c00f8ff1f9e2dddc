/*
 * Shows activity records in a RecyclerView through BaseRecyclerAdapter, one item_findcontent row
 * each. The ViewHolder gets its views from ButterKnife and, right after that, stores the spot
 * image that the layout defines. onBindDefaultViewHolder uses that stored drawable to reset rows
 * other than the first. It also loads the activity type's small icon, sets the relative creation
 * time, builds a title from the type name and team-size suffix, fills in the content and shows or
 * hides the finished badge.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.model.ActiveList;
import com.daltatix.bonbon.R;

import java.text.ParseException;

public class FindContentAdapter extends BaseRecyclerAdapter<ActiveList.DataBean.RecordsBean> {

    public FindContentAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for layout params; RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_findcontent, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ActiveList.DataBean.RecordsBean item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Only the first row is given the large spot image. Other positions get back the spot
        // image the layout defines.
        if (position == 0) {
            viewHolder.mImageSpot.setImageResource(R.mipmap.find_bigspot);
        } else {
            viewHolder.mImageSpot.setImageDrawable(viewHolder.mDefaultSpot);
        }
        // getMiniUrl is handed to Glide as is, with no OSS signing step.
        Glide.with(mContext).load(item.getActivityType().getMiniUrl()).into(viewHolder.mImgHead);
        //创建时间
        try {
            // On ParseException the trace is printed and mTvTime is not set for this bind.
            viewHolder.mTvTime.setText(TimeUtil.getDay(item.getCreateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //标题
        if (item.getCondition().getNumberTeams() == 0) {
            viewHolder.mTvTitle.setText(item.getActivityType().getTypeName() + "(无限制)");
        } else if (item.getCondition().getNumberTeams() == 2) {
            viewHolder.mTvTitle.setText(item.getActivityType().getTypeName() + "(2人组)");
        } else if (item.getCondition().getNumberTeams() == 3) {
            viewHolder.mTvTitle.setText(item.getActivityType().getTypeName() + "(3人组)");
        } else if (item.getCondition().getNumberTeams() == 4) {
            viewHolder.mTvTitle.setText(item.getActivityType().getTypeName() + "(4人组)");
        } else if (item.getCondition().getNumberTeams() == 5) {
            viewHolder.mTvTitle.setText(item.getActivityType().getTypeName() + "(5人组)");
        }
        //内容
        viewHolder.mTvContent.setText(item.getName());
        //是否完成
        if (item.isIsFinished()) {
            viewHolder.mImgFinish.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mImgFinish.setVisibility(View.GONE);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_spot)
        ImageView mImageSpot;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.img_head)
        ImageView mImgHead;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.img_finish)
        ImageView mImgFinish;
        /**
         * Kept so that later binds can restore the original spot image after position 0 has
         * replaced it.
         */
        private final android.graphics.drawable.Drawable mDefaultSpot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must come after ButterKnife.bind, which is what assigns mImageSpot, and before
            // any bind changes the image.
            mDefaultSpot = mImageSpot.getDrawable();
        }
    }

}
