/*
 * Lists Fenzu.DataBean groups with a check image and appends one "add" row after them, using two
 * view types. getItemViewType, onCreateViewHolder and onBindViewHolder all split on the same test,
 * position == list size. As a result, the cast in binding always matches the holder created for
 * that type. Group taps report their index through CallBack.groupClick, and the add row calls
 * addGroup. The adapter only reads each bean's isClick flag to pick the image; it never changes
 * selection itself.
 */
package com.daltatix.bonbon.View.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.R;

import java.util.List;

public class SelectGroupPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Fenzu.DataBean> mList;

    /**
     * View type ids; the two values only need to differ.
     */
    private static final int ADD = 1;
    private static final int GROUP = 2;

    public SelectGroupPopAdapter(Context context, List<Fenzu.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with two groups, positions 0 and 1 are GROUP and position 2, equal to the
        // size, is ADD. An empty list yields only the add row at position 0.
        if (position == mList.size()) {
            return ADD;
        } else {
            return GROUP;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ADD) {//添加
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_select_group_pop_layout_item_add, parent, false);
            return new AddViewHolder(view);
        } else {//列表
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_select_group_pop_layout_item_group, parent, false);
            return new GroupViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same test as getItemViewType, so each cast matches the holder created for that
        // view type.
        if (position == mList.size()) {
            AddViewHolder viewHolder = (AddViewHolder) holder;
            viewHolder.bindViewHolder(position);
        } else {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            viewHolder.bindViewHolder(position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra count is the add row.
        return mList.size() + 1;
    }

    public interface CallBack {
        void addGroup();

        void groupClick(int position);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    private CallBack mCallBack;

    /**
     * 分组
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        void bindViewHolder(int position) {
            TextView textView = itemView.findViewById(R.id.tvSelectGroupPopRv);
            ImageView imageView = itemView.findViewById(R.id.ivSelectGroupPopRv);
            textView.setText(mList.get(position).getGroupName());
            // Both images are set explicitly so a recycled row does not keep the previous group's
            // check state.
            if (mList.get(position).isClick()) {
                imageView.setImageResource(R.mipmap.select_check);
            } else {
                imageView.setImageResource(R.mipmap.select_no);
            }

            // The listener sits on the whole row container and captures the index at bind time.
            itemView.findViewById(R.id.rlSelectGroupPopRvGroup).setOnClickListener(v -> {
                if (mCallBack != null) {
                    mCallBack.groupClick(position);
                }
            });
        }
    }

    /**
     * 新增
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The position is not used; the add row only wires its text view to addGroup.
         */
        void bindViewHolder(int position) {
            itemView.findViewById(R.id.tvSelectGroupPopRvAdd).setOnClickListener(v -> {
                if (mCallBack != null) {
                    mCallBack.addGroup();
                }
            });
        }
    }
}
