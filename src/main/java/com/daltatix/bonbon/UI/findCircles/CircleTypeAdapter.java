/*
 * Lists circle categories by name and highlights one selected row. setCheckPosition stores the
 * selected index and rebinds every row. onBindViewHolder gives the matching row a white
 * background, bold 13sp text and a leading marker icon. Every other row gets a grey background,
 * regular 12sp text and no icon. Clicks only report the view and position to OnItemClickListener,
 * so the caller must call setCheckPosition to move the highlight.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.R;

import java.util.List;

public class CircleTypeAdapter extends RecyclerView.Adapter<CircleTypeAdapter.ViewHolder> {
    private Context mContext;
    private List<CircleTypesBean> dataList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Defaults to 0, so the first row is highlighted before any setCheckPosition call; -1 clears
     * the highlight.
     */
    private int selectPosition;

    public CircleTypeAdapter(Context mContext, List<CircleTypesBean> dataList) {
        this.mContext = mContext;
        // The list is held by reference, so callers that change it must notify the adapter
        // themselves.
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CircleTypesBean circleTypesBean = dataList.get(position);
        holder.circleCategoryName.setText(circleTypesBean.name);
        // The position is captured at bind time; every setCheckPosition call rebinds all rows and
        // so refreshes these listeners.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        // The marker is loaded and sized on every bind, because setCompoundDrawables draws a
        // drawable only within bounds set on it explicitly.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.circle_type_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // -1 gives every row the unselected style; any other value highlights only the row whose
        // position equals it. For example, 2 highlights the third row, and an index past the end
        // highlights nothing.
        if (selectPosition != -1) {
            if (selectPosition == position) {
                holder.root.setBackgroundResource(R.color.white);
                holder.circleCategoryName.getPaint().setFakeBoldText(true);
                holder.circleCategoryName.setTextSize(13);
                holder.circleCategoryName.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.root.setBackgroundResource(R.color.c_F5F5F5);
                holder.circleCategoryName.getPaint().setFakeBoldText(false);
                holder.circleCategoryName.setTextSize(12);
                holder.circleCategoryName.setCompoundDrawables(null, null, null, null);
            }
        } else {
            holder.root.setBackgroundResource(R.color.c_F5F5F5);
            holder.circleCategoryName.getPaint().setFakeBoldText(false);
            holder.circleCategoryName.setTextSize(12);
            holder.circleCategoryName.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selected rows restyle.
     */
    public void setCheckPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView circleCategoryName;
        public final View root;

        public ViewHolder(View root) {
            super(root);
            circleCategoryName = root.findViewById(R.id.circleCategoryName);
            this.root = root;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
