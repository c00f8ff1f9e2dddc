/*
 * Shows every label in shown and marks the ones also in selected, matching by id rather than by
 * object. A tap toggles the label in selected, which is the caller's list and is changed in place.
 * The grid is then redrawn and the whole selection is passed to the callback as Gson JSON.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Model.bean.LabelNew.DataBean.LabelList;
import com.daltatix.bonbon.R;
import com.google.gson.Gson;
import com.daltatix.bonbon.Util.ToastUitl;

import java.util.List;

/**
 * 标签格子：点选或取消一个标签（最多10个），回调整个已选列表的 JSON
 */
public class TypeLabelAdapter extends RecyclerView.Adapter<TypeLabelAdapter.ViewHolder> {
    private final List<LabelList> selected;
    private final List<LabelList> shown;
    private CallBack callBack;

    public TypeLabelAdapter(List<LabelList> selected, List<LabelList> shown) {
        this.selected = selected;
        this.shown = shown;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A linear search by id, so a label counts as selected even when the selected entry is a
     * different object. Returns -1 when the label is absent. Entries in selected must have a
     * non-null id.
     */
    private int indexOf(LabelList label) {
        for (int i = 0; i < selected.size(); i++) if (selected.get(i).getId().equals(label.getId())) return i;
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_label, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LabelList label = shown.get(position);
        holder.name.setText(label.getName());
        // Recomputed on every bind so that a recycled cell does not keep an old selected state.
        holder.name.setSelected(indexOf(label) >= 0);
        holder.name.setOnClickListener(v -> {
            // Looked up again at tap time because selected may have changed since this row was
            // bound.
            int i = indexOf(label);
            if (i >= 0) {
                selected.remove(i);
            } else if (selected.size() >= 10) {
                ToastUitl.showShort("最多选择10个标签");
                return;
            } else {
                selected.add(label);
            }
            // Redraws the whole grid so every cell's state matches selected.
            notifyDataSetChanged();
            // Sends the full list after each change. For example, picking a third label sends a
            // JSON array of three objects.
            if (callBack != null) callBack.onSelect(new Gson().toJson(selected));
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.label_name);
        }
    }

    public interface CallBack {
        void onSelect(String selectionJson);
    }
}
