package com.daltatix.bonbon.UI.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class EarlyWitnessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Only its size is used; the string values never reach the rows.
     */
    private List<String> mList;
    private CallBack mCallBack;

    public EarlyWitnessAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_early_witness_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.bindViewHolder(position);


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

        /**
         * Runs on every bind, so the lookups, layout manager, nested adapter and both listeners
         * are rebuilt each time a row comes into view.
         */
        void bindViewHolder(int position) {
            //初始化控件
            RoundCornerImageView ivEarlyWitnessFragmentRvHead = itemView.findViewById(R.id.ivEarlyWitnessFragmentRvHead);
            TextView tvEarlyWitnessFragmentRvName = itemView.findViewById(R.id.tvEarlyWitnessFragmentRvName);
            ImageView ivEarlyWitnessFragmentRvSex = itemView.findViewById(R.id.ivEarlyWitnessFragmentRvSex);
            TextView tvEarlyWitnessFragmentRvContent = itemView.findViewById(R.id.tvEarlyWitnessFragmentRvContent);
            TextView tvEarlyWitnessFragmentRvMoney = itemView.findViewById(R.id.tvEarlyWitnessFragmentRvMoney);
            TextView tvEarlyWitnessFragmentRvTime = itemView.findViewById(R.id.tvEarlyWitnessFragmentRvTime);
            ProgressBar pbEarlyWitnessFragmentRvPeopleNum = itemView.findViewById(R.id.pbEarlyWitnessFragmentRvPeopleNum);
            TextView tvEarlyWitnessFragmentRvPeopleNum = itemView.findViewById(R.id.tvEarlyWitnessFragmentRvPeopleNum);
            RecyclerView rvEarlyWitnessFragmentRv = itemView.findViewById(R.id.rvEarlyWitnessFragmentRv);
            TextView tvEarlyWitnessFragmentRvPeopleNumAlready = itemView.findViewById(R.id.tvEarlyWitnessFragmentRvPeopleNumAlready);
            //横向列表的占位数据
            ArrayList<String> list = new ArrayList<>();
            // Five entries make the nested strip lay out five slots.
            for (int i = 0; i < 5; i++) {
                list.add("");
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // Horizontal orientation lays the slots side by side in the row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvEarlyWitnessFragmentRv.setLayoutManager(layoutManager);
            EarlyWitnessHomeAdapter adapter = new EarlyWitnessHomeAdapter(mContext, list);
            // Turns off nested scrolling for the inner list so its scrolls are not dispatched to
            // nested-scrolling parents.
            rvEarlyWitnessFragmentRv.setNestedScrollingEnabled(false);
            rvEarlyWitnessFragmentRv.setAdapter(adapter);

            itemView.findViewById(R.id.llEarlyWitnessFragmentRv).setOnClickListener(v -> {
                // The lambda captures the bind-time position and checks mCallBack when tapped, so
                // a missing callback makes the tap do nothing.
                if (mCallBack != null) mCallBack.itemClick(position);
            });
            itemView.findViewById(R.id.tvEarlyWitnessFragmentRvParticipate).setOnClickListener(v -> {
                if (mCallBack != null) mCallBack.participate(position);
            });
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * itemClick fires for the row body and participate for the participate button, both with the
     * row index.
     */
    public interface CallBack {
        void itemClick(int position);

        void participate(int position);
    }
}
