/*
 * Lists plain strings in item_job rows and reports the tapped string through selectMajor. The list
 * passed in is kept as the backing data, not copied, so changes to it need a notify call.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.R;

import java.util.List;

/**
 * The majors of one classification; a tap hands the major to the listener.
 */
public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.ViewHolder> {
    private final List<String> list;
    /**
     * Set after construction; while it is null, taps do nothing.
     */
    private MyClickListener myClickListener;

    public MajorAdapter(List<String> list) {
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
        // Read on every bind, so a recycled holder shows and reports its new row's string.
        String name = list.get(position);
        holder.name.setText(name);
        // A new listener replaces the old one on each bind, which keeps recycled rows from
        // reporting a stale name.
        holder.itemView.setOnClickListener(v -> {
            if (myClickListener != null) {
                myClickListener.selectMajor(name);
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
            name = itemView.findViewById(R.id.job_name);
        }
    }

    public interface MyClickListener {
        /**
         * Receives the displayed string itself, not its index.
         */
        void selectMajor(String name);
    }
}
