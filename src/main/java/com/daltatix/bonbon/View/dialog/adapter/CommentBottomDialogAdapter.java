/*
 * Shows a list of photo paths or URLs as thumbnails, each with a delete control. Each image is
 * loaded with Glide, and taps are passed to CallBack. The adapter keeps the list reference it is
 * given rather than a copy. The caller therefore edits that list and notifies the adapter, and
 * each row reads its entry by position when it is bound.
 */
package com.daltatix.bonbon.View.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.R;

import java.util.List;

public class CommentBottomDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mList;

    public CommentBottomDialogAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_comment_bottom_dialog_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * click receives the row position and the tapped ImageView. delete receives the list entry
     * itself, so the caller can remove it by value.
     */
    public interface CallBack {
        void click(int position, View v);
        void delete(String path);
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

        /**
         * Views are looked up on every bind, and the listeners capture the position at bind time.
         * After the list changes, the adapter must be notified so that rows are rebound with their
         * current positions.
         */
        void bindViewHolder(int position) {
            ImageView iv = itemView.findViewById(R.id.ivCommentBottomDialogRvPhoto);
            LinearLayout linearLayout = itemView.findViewById(R.id.llCommentBottomDialogRvDelete);
            // The string is handed straight to Glide, which accepts local paths and URLs alike.
            Glide.with(mContext).load(mList.get(position)).into(iv);
            iv.setOnClickListener(v -> {
                if (mCallBack != null) {
                    mCallBack.click(position, v);
                }
            });
            linearLayout.setOnClickListener(v -> {
                if (mCallBack != null) {
                    mCallBack.delete(mList.get(position));
                }
            });
        }
    }
}
