/*
 * Backs an AdapterView of circles for a settings screen, reading every row from circleList while
 * topList is kept beside it. setData swaps in new lists, but only the non-empty ones, and then
 * redraws. getView draws a row flagged isEmpty as the empty layout. Any other row shows its image
 * and name plus either the top control or the delete and move controls, chosen by its order value.
 * exchange reorders circleList and topList in step. Clicks reach an OnChildClickListener as
 * positions into circleList.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyCircleTopAdapter extends BaseAdapter {
    private Context mContext;
    private List<CircleInfoBean> circleList;
    private List<CircleInfoBean> topList;
    private OnChildClickListener mOnChildClickListener;

    public MyCircleTopAdapter(Context mContext) {
        this.mContext = mContext;
        circleList = new ArrayList<>();
        topList = new ArrayList<>();
    }

    /**
     * An empty incoming list leaves the previous one in place, so empty lists can never clear the
     * view. A null list fails on isEmpty. The caller's list object is kept by reference, so later
     * changes by the caller show after the next notify.
     */
    public void setData(List<CircleInfoBean> circleList,List<CircleInfoBean> topList) {
        if(!circleList.isEmpty()) this.circleList = circleList;
        setTopList(topList);
        notifyDataSetChanged();
    }

    /**
     * Keeps the same rule as setData for an empty list, but does not call notifyDataSetChanged;
     * setData does that afterwards.
     */
    public void setTopList(List<CircleInfoBean> topList) {
        if(!topList.isEmpty()) this.topList = topList;
    }

    public List<CircleInfoBean> getTopList(){
        return topList;
    }


    private CircleInfoBean getCircle(int position) {
        return circleList.get(position);
    }

    /**
     * Returns false when to is not less than topList.size(). Indices found in circleList are also
     * used to swap topList, so both lists must hold those indices. Example: with topList of size
     * 3, to = 4 is rejected and nothing changes.
     */
    public boolean exchange(int from, int to) {
        int topNum = topList.size();
        if(to >= topNum) {
            //不能排到普通圈子的后面
            return false;
        }
        CircleInfoBean fromBean = getCircle(from);
        CircleInfoBean toBean = getCircle(to);
        int fromCircleNum = circleList.indexOf(fromBean);
        int toCircleNum = circleList.indexOf(toBean);
        boolean isExchange = false;
        if (fromCircleNum != -1 && toCircleNum != -1) {
            isExchange = true;
            Collections.swap(circleList, fromCircleNum, toCircleNum);
            Collections.swap(topList, fromCircleNum, toCircleNum);
        }
        if (isExchange) {
            notifyDataSetChanged();
        }
        return isExchange;
    }

    @Override
    public int getCount() {
        return circleList.size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        // Ids are plain positions, so the id of a given circle changes when exchange moves it.
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are inflated once and then recycled, with the ViewHolder kept in the tag. Because a
        // view can carry state from an earlier row, each branch below sets every visibility it
        // uses.
        if(convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext,R.layout.item_circle_setting,null);
            viewHolder.ll_circle = convertView.findViewById(R.id.ll_circle);
            viewHolder.iv_delete = convertView.findViewById(R.id.iv_delete);
            viewHolder.iv_top = convertView.findViewById(R.id.iv_top);
            viewHolder.circleImage = convertView.findViewById(R.id.circle_image);
            viewHolder.circleTitle = convertView.findViewById(R.id.circle_title);
            viewHolder.ll_circle_empty = convertView.findViewById(R.id.ll_circle_empty);
            viewHolder.iv_move = convertView.findViewById(R.id.iv_move);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        CircleInfoBean bean = getCircle(position);
        if(bean.isEmpty){
            //添加按钮
            viewHolder.ll_circle.setVisibility(View.GONE);
            viewHolder.ll_circle_empty.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ll_circle_empty.setVisibility(View.GONE);
            viewHolder.ll_circle.setVisibility(View.VISIBLE);
            if(bean != null && bean.portraitImage != null){
                try {
                    // Links are signed for 604800 seconds, which is 7 days. On ClientException the
                    // image view shows the default circle image.
                    String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), bean.portraitImage, Constants.bucket_name_TIME);
                    Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.default_circle).into(viewHolder.circleImage);
                } catch (ClientException e) {
                    e.printStackTrace();
                    viewHolder.circleImage.setImageResource(R.mipmap.default_circle);
                }
            }
            viewHolder.circleTitle.setText(bean.name);
            //是否是置顶
            ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // A row whose order is not 100 shows delete and move, and a row whose order is 100
            // shows only the top control. Visibility is set on the parents of iv_top and
            // iv_delete, so their whole containers hide or show.
            if(bean.order != 100){
                ((View) viewHolder.iv_top.getParent()).setVisibility(View.GONE);
                ((View) viewHolder.iv_delete.getParent()).setVisibility(View.VISIBLE);
                viewHolder.iv_move.setVisibility(View.VISIBLE);
                // The lambda captures the position of this bind. The listener is set again on
                // every bind, so a recycled view always reports its current row.
                viewHolder.iv_delete.setOnClickListener(v -> {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onDeleteClick(position);
                    }
                });
            }else {
                viewHolder.iv_move.setVisibility(View.GONE);
                ((View) viewHolder.iv_top.getParent()).setVisibility(View.VISIBLE);
                ((View) viewHolder.iv_delete.getParent()).setVisibility(View.GONE);
                viewHolder.iv_top.setOnClickListener(v -> {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onTopClick(position);
                    }
                });
            }
        }

        return convertView;
    }

    /**
     * Holds the row views found once per inflated layout, so rebinding a recycled view skips
     * findViewById.
     */
    public class ViewHolder{
        LinearLayout ll_circle;
        ImageView iv_delete,iv_top,iv_move;
        RoundCornerImageView circleImage;
        TextView circleTitle;
        View ll_circle_empty;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        mOnChildClickListener = onChildClickListener;
    }

    /**
     * Both callbacks receive the getView position, which indexes circleList.
     */
    public interface OnChildClickListener {
        void onTopClick(int position);
        void onDeleteClick(int position);
    }
}
