/*
 * Shows a list of PoiItem places, each row with the place title and snippet text. The selection
 * marker appears only on the first row, and only when flag is null or empty. A tap on a row sends
 * its position to the listener registered through setOnclick.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.daltatix.bonbon.R;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<PoiItem> list;
    private MyClickListener mListener;
    /**
     * Any non-empty value hides the marker on every row. Null or empty shows it on row 0 only.
     */
    private String flag;

    public AddressAdapter(Context context, List<PoiItem> list, String flag) {
        this.mContext = context;
        // Only the reference is stored, and getItemCount reads its current size. After changing
        // the list, the caller must call a notify method.
        this.list = list;
        this.flag = flag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bindViewHolder(position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Views are looked up on every bind rather than kept in fields of the holder.
         */
        void bindViewHolder(int pos) {
            TextView address_title = itemView.findViewById(R.id.address_title);
            TextView address_road = itemView.findViewById(R.id.address_road);
            ImageView select = itemView.findViewById(R.id.select);
            RelativeLayout item_address = itemView.findViewById(R.id.item_address);

            //item数据显示
            PoiItem poiItem = list.get(pos);
            address_title.setText(poiItem.getTitle());
            address_road.setText(poiItem.getSnippet());
            // Example: with flag "" the marker is VISIBLE at pos 0 and GONE at pos 3. With flag
            // "x" it is GONE at both. Every branch sets visibility explicitly, so a recycled row
            // never keeps an old marker.
            if (!TextUtils.isEmpty(flag)) {
                select.setVisibility(View.GONE);
            } else {
                if (pos == 0) {
                    select.setVisibility(View.VISIBLE);
                }else {
                    select.setVisibility(View.GONE);
                }
            }

            //item点击回调
            item_address.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.select(pos);
                }
            });
        }
    }

    //点击事件回调接口
    public interface MyClickListener {
        void select(int pos);
    }

    /**
     * Passing null clears the listener, and later clicks are then ignored.
     */
    public void setOnclick(MyClickListener listener) {
        mListener = listener;
    }
}
