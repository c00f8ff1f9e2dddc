/*
 * Shows a fixed set of three game cards in a RecyclerView, each one built from parallel arrays
 * indexed by adapter position. getItemCount returns the length of srcIds, so titles, contents and
 * colorIds must each have at least that many entries. Only the first card reacts to taps: it
 * clears two red-dot counters in the local database and opens OnLineMatchActivity. That card's red
 * dot is shown only when the stored record of type 30 has a positive count. setShowRed stores a
 * flag and refreshes every card, but binding does not read that flag.
 */
package com.daltatix.bonbon.UI.play.onlinematch.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Model.bean.ViewRedBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.play.onlinematch.activity.OnLineMatchActivity;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.db.DaoUtils;

public class CardViewAdatper extends RecyclerView.Adapter<CardViewAdatper.MyViewHolder> {

    /*
        资源文件
     */
    private int[] srcIds = {R.mipmap.yl_yqyh, R.mipmap.yl_yqlh, R.mipmap.yl_hwqz};

    //背景颜色
    private int[] bgIds = {R.drawable.item_cardview_blue_bg, R.drawable.item_cardview_yellow_bg, R.drawable.item_cardview_red};
    /**
     * Indexed by position together with srcIds, contents and colorIds, so all four arrays must
     * stay in the same order.
     */
    private String[] titles = {"一期一会", "你画我猜", "连连看"};
    private String[] contents = {"新鲜好玩匹配\n陌生人加密通话", "敬请期待", "敬请期待"};
    private Context context;
    private int[] colorIds = {R.color.c_68D2E2, R.color.c_FFB129, R.color.c_E85D62};
    private boolean isShowRed;

    public CardViewAdatper(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // while the RecyclerView does the attaching itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cardview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // position selects from every parallel array; for example, position 1 gives the second
        // icon, the title "你画我猜" and the colour c_FFB129.
        holder.item_cardview_left_iv.setImageResource(srcIds[position]);
        holder.item_cardview_title_tv.setText(titles[position]);
        holder.item_cardview_content_tv.setText(contents[position]);
        if (position == 0) {
            // Queried on every bind, so the dot reflects the database state at the moment the card
            // is rebound.
            ViewRedBean bean = DaoUtils.getInstanceHomeRedManager().queryViewRedByType(30);
            if (bean != null && bean.getRedNumber() > 0) {
                holder.tv_msg_red.setVisibility(View.VISIBLE);
            } else {
                holder.tv_msg_red.setVisibility(View.INVISIBLE);
            }

        } else {
            // Cards other than the first never show a red dot.
            holder.tv_msg_red.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on positions 1 and 2 do nothing.
                if (position == 0) {

                    // Ignores taps that NoDoubleClickUtils reports as a repeat, so the activity is
                    // not started twice.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // The rebind runs on a later layout pass, after the clears below, so it reads
                    // the cleared count and hides the dot.
                    notifyItemChanged(position);
                    // Clears both type 3 and type 30, so the card's counter and the one behind it
                    // are reset together.
                    DaoUtils.getInstanceHomeRedManager().setRedClearByType(3);
                    DaoUtils.getInstanceHomeRedManager().setRedClearByType(30);
                    Intent intent = new Intent(context, OnLineMatchActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // Resolved through ContextCompat so the colour id becomes an actual colour value for the
        // card background.
        holder.card_view.setCardBackgroundColor(ContextCompat.getColor(context, colorIds[position]));
    }

    @Override
    public int getItemCount() {
        return srcIds.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_cardview_title_tv, item_cardview_content_tv;
        private ImageView item_cardview_left_iv;
        private LinearLayout item_cardview_right_ll;
        private CardView card_view;
        private View tv_msg_red;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            card_view = itemView.findViewById(R.id.card_view);
            item_cardview_left_iv = itemView.findViewById(R.id.item_cardview_left_iv);
            item_cardview_right_ll = itemView.findViewById(R.id.item_cardview_right_ll);
            item_cardview_title_tv = itemView.findViewById(R.id.item_cardview_title_tv);
            item_cardview_content_tv = itemView.findViewById(R.id.item_cardview_content_tv);
            tv_msg_red = itemView.findViewById(R.id.tv_msg_red);
        }
    }


    public boolean isShowRed() {
        return isShowRed;
    }

    public void setShowRed(boolean showRed) {
        isShowRed = showRed;
        // Rebinds all three cards, which also re-reads the red-dot record for the first card.
        notifyDataSetChanged();
    }
}
