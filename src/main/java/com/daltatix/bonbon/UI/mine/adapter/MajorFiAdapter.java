/*
 * Shows a list of MajorBean entries, each as a row with its name and a nested vertical list of its
 * classifications, which MajorSeAdapter draws. Tapping a classification turns it into JSON with
 * Gson and starts SelectSeMajorAct, passing the JSON under the "flag" extra. The context given at
 * construction serves both the layout managers and the activity start. setData swaps in a new list
 * and redraws every row.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.daltatix.bonbon.Model.bean.MajorBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.SelectSeMajorAct;

import java.util.List;

public class MajorFiAdapter extends RecyclerView.Adapter<MajorFiAdapter.ViewHolder> {

    private Context context;
    private List<MajorBean> list;

    /**
     * The context should be an Activity, because startActivity below adds no new-task flag.
     */
    public MajorFiAdapter(Context context, List<MajorBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given reference without copying it; notifyDataSetChanged rebinds all rows, and
     * each row builds a fresh nested adapter.
     */
    public void setData(List<MajorBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_first_major, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MajorBean majorBean = list.get(position);
        holder.fName.setText(majorBean.getName());
        // A new nested adapter and layout manager are made on every bind, so a recycled holder
        // drops the previous row's list and click listener.
        MajorSeAdapter adapter = new MajorSeAdapter(majorBean.getClassification());
        holder.recycle.setLayoutManager(new LinearLayoutManager(context));
        holder.recycle.setAdapter(adapter);
        adapter.setClickListener(classification -> {
            Intent intent = new Intent();
            // The receiver gets a JSON string rather than the object, so it must parse it back
            // into the same classification fields.
            intent.putExtra("flag", new Gson().toJson(classification));
            intent.setClass(context, SelectSeMajorAct.class);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or from setData, fails here; an empty list shows no
        // rows.
        return list.size();
    }

    /**
     * ButterKnife.bind fills these fields from the annotated ids, and the binding class writes
     * them directly, so they must not be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.f_name)
        TextView fName;
        @BindView(R.id.s_recycle)
        RecyclerView recycle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
