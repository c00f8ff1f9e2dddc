/*
 * Lists the classifications of one major as rows, each showing its name. A click on a row goes to
 * the single MyClickListener set through setClickListener. The owner sets that listener after
 * creating the adapter, and clicks made while none is set are dropped. The list is kept as given
 * and is not modified here.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltatix.bonbon.Model.bean.MajorBean;
import com.daltatix.bonbon.R;

import java.util.List;

public class MajorSeAdapter extends RecyclerView.Adapter<MajorSeAdapter.ViewHolder> {
    private List<MajorBean.Classification> list;
    private MyClickListener myClickListener;

    /**
     * The list must be non-null, since getItemCount reads its size; an empty list gives no rows.
     */
    public MajorSeAdapter(List<MajorBean.Classification> list) {
        this.list = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MajorBean.Classification classification = list.get(position);
        holder.jobName.setText(classification.getName());
        // The listener field is read when the click happens, not at bind time, so a listener set
        // after the rows are bound still receives clicks.
        holder.item.setOnClickListener(v -> {
            if (myClickListener != null) {
                myClickListener.selectMajor(classification);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces any earlier listener; passing null turns click delivery off.
     */
    public void setClickListener(MajorSeAdapter.MyClickListener listener) {
        this.myClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.job_name)
        TextView jobName;
        @BindView(R.id.item)
        LinearLayout item;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the tapped classification object exactly as it is held in the list.
     */
    public interface MyClickListener {
        void selectMajor(MajorBean.Classification classification);
    }
}
