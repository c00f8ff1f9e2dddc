/*
 * Shows industry details as rows in a RecyclerView and passes the name of a tapped row to an
 * optional listener. onCreateViewHolder inflates item_job, and the ViewHolder has ButterKnife fill
 * its views. onBindViewHolder then writes the name for that position and attaches a click handler.
 * The adapter keeps the caller's list by reference and reads it on every bind and count.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltatix.bonbon.Model.bean.JobBean;
import com.daltatix.bonbon.R;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    private List<JobBean.IndustryDetail> list;
    private MyClickListener myClickListener;

    public ContentAdapter(List<JobBean.IndustryDetail> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_job, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        JobBean.IndustryDetail jobBean = list.get(i);
        viewHolder.jobName.setText(jobBean.getName());
        // The handler captures this row's bean and checks the listener only when tapped, so a
        // listener set after binding still receives the tap; with none set, taps do nothing.
        viewHolder.item.setOnClickListener(v -> {
            if (myClickListener != null)
                myClickListener.selectJob(jobBean.getName());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Its two fields are written by the generated ViewBinding class through ButterKnife.bind, so
     * they cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.job_name)
        TextView jobName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the name text of the tapped row, not its bean.
     */
    public interface MyClickListener {
        void selectJob(String job);
    }
}
