/*
 * Feeds a RecyclerView with a mixed list where CircleTitleModel entries become section header rows
 * and CircleInfoBean entries become circle rows. getItemViewType picks the row kind from each
 * item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts holder
 * and item back to fill them. The flag given at construction decides whether a circle row is
 * clickable as a whole or shows a pin control, and both kinds of tap are reported through the
 * listener set by setOnItemClickListener.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.model.CircleTitleModel;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.List;

public class MyCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private String flag;
    /**
     * Raw list that may mix CircleTitleModel and CircleInfoBean objects; the reference is kept as
     * passed, not copied.
     */
    private List dataList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * View type codes returned by getItemViewType; any other item class gets the default type,
     * which onCreateViewHolder also treats as a circle row.
     */
    private static int HEAD = 1;
    private static int CIRCLE = 2;

    public MyCircleAdapter(Context mContext, String flag, List dataList) {
        this.mContext = mContext;
        this.flag = flag;
        this.dataList = dataList;
        // Stable ids let RecyclerView match rows across updates by getItemId, here the item's
        // hashCode widened to a long.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_circle_title, parent, false);
            return new ViewHolderTitle(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_circle, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof CircleTitleModel) {
            return HEAD;
        } else if (dataList.get(position) instanceof CircleInfoBean) {
            return CIRCLE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return dataList.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolderTitle) {
            ViewHolderTitle holderTitle = (ViewHolderTitle) viewHolder;
            CircleTitleModel titleModel = (CircleTitleModel) dataList.get(position);
            holderTitle.tv_my_circle_title.setText(titleModel.getTitle());
            // A header with sum 3 shows "(3)"; a zero or negative sum sets empty text, which also
            // clears text left by a recycled row.
            if (titleModel.getSum() > 0) {
                holderTitle.tv_my_circle_num.setText("(" + String.valueOf(titleModel.getSum()) + ")");
            } else {
                holderTitle.tv_my_circle_num.setText("");
            }
        } else {
            ViewHolder holder = (ViewHolder) viewHolder;
            CircleInfoBean circleInfoBean = (CircleInfoBean) dataList.get(position);

            // An empty or null flag hides the pin control's parent and makes the whole row report
            // onItemClick; any other flag shows the control and reports only onTopClick from it.
            if (TextUtils.isEmpty(flag)) {
                ((View) holder.iv_top.getParent()).setVisibility(View.GONE);
                // The lambda captures the position of this bind, and the listener field is read on
                // each tap, so it may be set after binding.
                holder.item.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                });
            } else {
                ((View) holder.iv_top.getParent()).setVisibility(View.VISIBLE);
                holder.iv_top.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onTopClick(position);
                    }
                });
            }
            // The portrait loads from a presigned OSS URL built from the bean's portraitImage key;
            // if signing throws ClientException the error is only printed and the image view is
            // left unchanged.
            if (circleInfoBean != null && circleInfoBean.portraitImage != null) {
                try {
                    String s = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), circleInfoBean.portraitImage, Constants.bucket_name_TIME);
                    Glide.with(mContext).load(new MyGlideUrl(s)).placeholder(R.mipmap.default_circle).into(holder.circleImage);
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            } else {
                // Clearing any pending Glide request first stops an earlier load for a recycled
                // row from replacing the default image set next.
                Glide.with(mContext).clear(holder.circleImage);
                holder.circleImage.setImageResource(R.mipmap.default_circle);
            }
            holder.circleTitle.setText(circleInfoBean.name);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holder for a circle row; ButterKnife.bind in the constructor fills its fields from the
     * item_my_circle layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.iv_top)
        ImageView iv_top;
        @BindView(R.id.circle_image)
        RoundCornerImageView circleImage;
        @BindView(R.id.circle_title)
        TextView circleTitle;
        @BindView(R.id.circle_num)
        TextView circleNum;
        @BindView(R.id.news_tip)
        ImageView newsTip;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderTitle extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my_circle_title)
        TextView tv_my_circle_title;
        @BindView(R.id.tv_my_circle_num)
        TextView tv_my_circle_num;

        public ViewHolderTitle(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callbacks for circle row taps; both receive the position captured when the row was bound.
     */
    public interface OnItemClickListener {

        void onItemClick(int postion);

        void onTopClick(int postion);
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
