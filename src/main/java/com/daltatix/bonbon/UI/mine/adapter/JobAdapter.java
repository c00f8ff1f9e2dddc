/*
 * Shows job entries as name rows in a RecyclerView and hands the whole tapped JobBean to an
 * optional listener. Each row is inflated from item_job, the same layout ContentAdapter uses, and
 * ButterKnife binds its views in the ViewHolder. onBindViewHolder sets the name and a click
 * handler for that position.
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

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.ViewHolder> {

    private List<JobBean> list;
    private MyClickListener myClickListener;

    public JobAdapter(List<JobBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //加载布局
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_job, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        JobBean jobBean = list.get(i);
        viewHolder.jobName.setText(jobBean.getName());
        // The listener is checked at tap time, so it may be set after binding. With no listener
        // set, taps are ignored.
        viewHolder.item.setOnClickListener(v -> {
            if (myClickListener != null)
                myClickListener.selectJob(jobBean);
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
     * Its fields are written by JobAdapter$ViewHolder_ViewBinding, so they cannot be private.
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
     * Receives the full bean, unlike the name-only callback in ContentAdapter.
     */
    public interface MyClickListener {
        void selectJob(JobBean job);
    }
}
