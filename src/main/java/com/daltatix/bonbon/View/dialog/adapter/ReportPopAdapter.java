/*
 * Shows an array of report reasons as text rows and reports the tapped index through CallBack.
 * While binding, the first row hides its divider. The last row gets the bottom-radius ripple
 * background, and every other row gets the zero-radius one. The array is kept by reference, and
 * its length sets the row count.
 */
package com.daltatix.bonbon.View.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.R;

public class ReportPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private String[] mList;

    public ReportPopAdapter(Context context, String[] list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_report_pop_layout_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return mList.length;
    }

    /**
     * Receives the index into the array given to the constructor.
     */
    public interface CallBack {
        void onClick(int position);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    private CallBack mCallBack;

    /**
     * 自定义View
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }

        void bindViewHolder(int position) {
            View line = itemView.findViewById(R.id.viewReportPop);
            // For example, with three entries, position 0 has no divider and positions 1 and 2
            // show it. Only position 2 takes the last-row background. A single entry is both first
            // and last.
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // Both branches set a background on every bind because a recycled row may have been
            // the last row before.
            if (position == mList.length - 1) {
                itemView.findViewById(R.id.tvReportPopRv).setBackgroundResource(R.drawable.ripple_bg_white_bottom_radius10);
            } else {
                itemView.findViewById(R.id.tvReportPopRv).setBackgroundResource(R.drawable.ripple_bg_white_radius0);
            }

            TextView textView = itemView.findViewById(R.id.tvReportPopRv);
            textView.setText(mList[position]);

            // The listener captures the position at bind time, so a new array needs a notify
            // before the indices match again.
            textView.setOnClickListener(v -> {
                if (mCallBack != null) {
                    mCallBack.onClick(position);
                }
            });
        }
    }
}
