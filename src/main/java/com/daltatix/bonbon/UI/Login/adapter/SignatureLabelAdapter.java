/*
 * RecyclerView adapter that renders each Label.DataBean as a row with its name and a delete icon.
 * The adapter stores the caller's list reference and never changes it. A delete tap is only passed
 * to the CallBack registered through setCallBack, so the caller must remove the item and notify
 * the adapter. The first row gets a leading margin that the other rows do not have.
 */
package com.daltatix.bonbon.UI.Login.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltatix.bonbon.Model.bean.Label;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;

import java.util.List;

public class SignatureLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Label.DataBean> mList;
    private Context mContext;
    private CallBack mCallBack;

    public SignatureLabelAdapter(Context context, List<Label.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still taking layout params from the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_signature_label_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * Views are looked up on every bind rather than cached in the holder, because rows are
         * recycled and rebound.
         */
        void bindViewHolder(int position) {
            RelativeLayout rlSignatureLabel = itemView.findViewById(R.id.rlSignatureLabel);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSignatureLabel.getLayoutParams();
            // The else branch must reset the margin to 0, because a recycled holder that last
            // showed position 0 would otherwise keep the 16dp inset.
            if (position == 0) {
                layoutParams.setMarginStart(DensityUtil.dp2px(mContext, 16));
            } else {
                layoutParams.setMarginStart(DensityUtil.dp2px(mContext, 0));
            }

            TextView textView = itemView.findViewById(R.id.tvSignatureLabel);
            textView.setText(mList.get(position).getName());

            View deleteView = itemView.findViewById(R.id.ivSignatureLabelDelete);
            // The listener looks up the item at click time using the position captured at this
            // bind.
            deleteView.setOnClickListener(v -> {
                // If no callback has been set, tapping delete does nothing.
                if (mCallBack != null) {
                    mCallBack.delete(mList.get(position));
                }
            });
        }
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void delete(Label.DataBean dataBean);
    }
}
