/*
 * Shows circles in a RecyclerView; each row has an avatar, a name highlighted with the search
 * text, a member count, notes and a focus text. flag chooses between two layouts. An empty flag
 * shows the count, the notes and a concerned-state toggle whose clicks go to the listener. Any
 * other flag moves the notes into the count field and the count into the focus text, and sets no
 * click on that text. Data arrives through setData, addData and notifyItemData, and whole-row
 * clicks reach OnItemChildClickListener.onItemClick.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Context;
import android.graphics.Color;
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
import com.daltatix.bonbon.Util.StringFormatUtil;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so counts and appends work before any setData.
     */
    private List<CircleInfoBean> dataList;
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * An empty or null flag selects the full row with the toggle; any other value selects the
     * compact row.
     */
    private String flag;
    /**
     * Text to highlight in each name. setSearch does not notify, so the caller must refresh the
     * rows for a new value to show.
     */
    private String search;

    public CircleAdapter(Context mContext, String flag) {
        this.mContext = mContext;
        this.dataList = new ArrayList<>();
        this.flag = flag;
        // Stable ids come from getItemId, which hashes the item at the position.
        setHasStableIds(true);
    }

    /**
     * Keeps the caller's list itself rather than a copy. A null argument keeps the current data
     * but still refreshes every row.
     */
    public void setData(List<CircleInfoBean> data) {
        if (data != null) {
            this.dataList = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends in place to whichever list is current, including a list that was passed to setData,
     * then refreshes every row.
     */
    public void addData(List<CircleInfoBean> data) {
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void notifyItemData(CircleInfoBean data, int position) {
        // Replaces a row only when the item is non-null and the index is below the size. For
        // example, with 5 items, position 5 does nothing.
        if (data != null && position < dataList.size()) {
            dataList.set(position, data);
            notifyItemChanged(position);
        }
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id is the bean's hashCode, so it stays stable only as long as that bean's hashCode
        // does.
        return dataList.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Returns early only when the position exceeds the item count. For example, with 3 items,
        // position 4 returns here.
        if (position > getItemCount()) {
            return;
        }
        final CircleInfoBean circleInfoBean = dataList.get(position);
        //头像
        Glide.with(mContext).clear(holder.circleImage);
        // Clearing any pending Glide load and setting the default image first keeps a recycled row
        // from showing the previous circle's avatar, both while the new one loads and when there
        // is no portrait.
        holder.circleImage.setImageResource(R.mipmap.default_circle);
        // Only a non-null portraitImage key starts a network load.
        if (circleInfoBean != null && circleInfoBean.portraitImage != null) {

            try {
                // The stored key is turned into a signed URL for the bucket from
                // OSSUtils.getBuckName(0), valid for Constants.bucket_name_TIME, on every bind,
                // and then wrapped in MyGlideUrl for Glide.
                String portrait = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), circleInfoBean.portraitImage, Constants.bucket_name_TIME);
                MyGlideUrl glideUrl = new MyGlideUrl(portrait);
                Glide.with(mContext)
                        .load(glideUrl)
                        .placeholder(R.mipmap.default_circle)
                        .into(holder.circleImage);
            } catch (ClientException e) {
                // If signing fails the avatar shows the default image and the row still binds.
                e.printStackTrace();
            }
        }
        //圈名称
        StringFormatUtil formatUtil = new StringFormatUtil(mContext, circleInfoBean.name, search, R.color.c_5783A6).fillColor();
        // StringFormatUtil builds the name coloured with c_5783A6 from search; a null result falls
        // back to the plain name.
        if (formatUtil != null) {
            holder.circleTitle.setText(formatUtil.getResult());
        } else {
            holder.circleTitle.setText(circleInfoBean.name);
        }

        final TextView textFocus = holder.textFocus;
        // Full layout: the member count, the notes and the concerned toggle.
        if (TextUtils.isEmpty(flag)) {
            //人数
            if (circleInfoBean.addedNum == 0) {
                // INVISIBLE keeps the space the count takes, unlike the GONE used for empty notes
                // below.
                holder.circleNum.setVisibility(View.INVISIBLE);
            } else {
                holder.circleNum.setVisibility(View.VISIBLE);
                // For example, addedNum 12 shows 12 followed by the joined suffix.
                holder.circleNum.setText(circleInfoBean.addedNum + "人已加入");
            }
            //简介
            if (TextUtils.isEmpty(circleInfoBean.notes)) {
                holder.circleInfo.setVisibility(View.GONE);
            } else {
                holder.circleInfo.setVisibility(View.VISIBLE);
                holder.circleInfo.setText(circleInfoBean.notes);
            }
            //是否关注
            if (circleInfoBean.concerned) {
                textFocus.setText("已关注");
                textFocus.setTextColor(Color.parseColor("#999999"));
                textFocus.setBackgroundResource(R.drawable.boader_grey_e);
            } else {
                textFocus.setText("关注");
                textFocus.setTextColor(Color.parseColor("#1D1D1D"));
                textFocus.setBackgroundResource(R.drawable.boader_yellow);
            }
            // The listener is replaced on every bind, so a click reports the bean and position of
            // the current item rather than a recycled one.
            textFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onTextFocusClick(v, circleInfoBean, position);
                    }
                }
            });
        } else {
            // Compact layout: the notes take the count field, and the member count moves into the
            // focus text, restyled as grey 10sp text with no background.
            holder.circleInfo.setVisibility(View.GONE);
            if (TextUtils.isEmpty(circleInfoBean.notes)) {
                holder.circleNum.setVisibility(View.GONE);
            } else {
                holder.circleNum.setVisibility(View.VISIBLE);
                holder.circleNum.setText(circleInfoBean.notes);
            }
            textFocus.setBackground(null);
            textFocus.setTextColor(mContext.getResources().getColor(R.color.c_999999));
            textFocus.setTextSize(10);
            // Here a zero count removes the focus view with GONE rather than leaving blank space.
            if (circleInfoBean.addedNum == 0) {
                holder.textFocus.setVisibility(View.GONE);
            } else {
                holder.textFocus.setVisibility(View.VISIBLE);
                holder.textFocus.setText(circleInfoBean.addedNum + "人已加入");
            }
        }
        // Set on every bind in both layouts, so a row click reports the bean and position captured
        // at bind time.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is checked again at click time, so a row bound at position
                // 7 returns here if the list has shrunk to 5 items.
                if (position > getItemCount()) {
                    return;
                }
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemClick(circleInfoBean, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    /**
     * onTextFocusClick fires only in the empty-flag layout; onItemClick fires in both layouts.
     */
    public interface OnItemChildClickListener {

        void onTextFocusClick(View view, CircleInfoBean data, int position);

        void onItemClick(CircleInfoBean data, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.circle_image)
        RoundCornerImageView circleImage;
        @BindView(R.id.circle_title)
        TextView circleTitle;
        @BindView(R.id.circle_num)
        TextView circleNum;
        @BindView(R.id.text_focus)
        TextView textFocus;
        @BindView(R.id.circle_info)
        TextView circleInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
