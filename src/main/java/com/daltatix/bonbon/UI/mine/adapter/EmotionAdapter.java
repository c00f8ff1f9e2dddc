/*
 * Shows each EmotionBean's content in the shared item_job row and calls the listener with that
 * text and the holder's current position. The list is kept as given, not copied, so whoever
 * changes it must call the notify methods.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Model.bean.EmotionBean;
import com.daltatix.bonbon.R;

import java.util.List;

/**
 * The relationship states; a tap hands the text and its position (the state code) to the listener.
 */
public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.ViewHolder> {
    private final List<EmotionBean> list;
    /**
     * Optional; taps are ignored while it is null.
     */
    private MyClickListener myClickListener;

    public EmotionAdapter(List<EmotionBean> list) {
        this.list = list;
    }

    public void setClickListener(MyClickListener listener) {
        this.myClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured in the click lambda so the row reports the same text it displays.
        String content = list.get(position).getContent();
        holder.name.setText(content);
        holder.itemView.setOnClickListener(v -> {
            if (myClickListener != null) {
                // getAdapterPosition gives the row's place at tap time rather than at bind time.
                // It can be NO_POSITION (-1) while the row is being removed, and that value is
                // passed on unchanged.
                myClickListener.select(content, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Uses the job_name id of item_job, the row layout this adapter shares with the other
            // lists.
            name = itemView.findViewById(R.id.job_name);
        }
    }

    public interface MyClickListener {
        void select(String content, int position);
    }
}
