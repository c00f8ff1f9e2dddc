/*
 * Shows past feedback entries in a RecyclerView and passes the tapped row's position to a
 * CallBack. Each row is inflated from item_history_feedback and has a status label, one creation
 * time view and the content. ButterKnife fills the ViewHolder's views when the holder is created,
 * and onBindViewHolder writes one entry into them. An unknown status clears the label, so a
 * recycled row does not keep earlier text. The callback must be set before any tap.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltatix.bonbon.Model.bean.FeedbackBean;
import com.daltatix.bonbon.R;

import java.util.List;

public class HistoryFeedbackAdapter extends RecyclerView.Adapter<HistoryFeedbackAdapter.ViewHolder> {

    /**
     * Read only to fetch the status colors.
     */
    private Context mContext;
    /**
     * Kept by reference, and read directly by getItemCount and every bind.
     */
    private List<FeedbackBean.Feedback> mList;
    private CallBack mCallBack;

    public HistoryFeedbackAdapter(Context context, List<FeedbackBean.Feedback> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_feedback, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        FeedbackBean.Feedback feedback = mList.get(i);
        // Status 0 shows waiting for reply in red, and 2 shows completed. Any other value shows
        // no status text.
        if (feedback.getStatus() == 0) {
            viewHolder.status.setText("等待回复");
            viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.c_ED2020));
        } else if (feedback.getStatus() == 2) {
            viewHolder.status.setText("已完成");
            viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.c_1D1D1D));
        } else {
            viewHolder.status.setText("");
        }
        // The creation time is shown as received, with no formatting.
        viewHolder.time1.setText(feedback.getCreateTime());
        viewHolder.content.setText(feedback.getContent());
        // Passes the position i captured at bind time and calls mCallBack without a null check.
        viewHolder.item.setOnClickListener(v -> mCallBack.itemClick(i));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.time1)
        TextView time1;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be called before the first tap on a row.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void itemClick(int i);
    }
}
