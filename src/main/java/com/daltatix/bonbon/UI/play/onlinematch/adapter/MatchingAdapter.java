package com.daltatix.bonbon.UI.play.onlinematch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TimeUtil;
import com.daltatix.bonbon.View.CircleProgressbar;
import com.daltatix.bonbon.db.DaoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Open matches, each row counting down from its creation time. Timers are stored by the holder's
 * text view hashCode, so a recycled holder's old timer is cancelled before a new one starts.
 */
public class MatchingAdapter extends RecyclerView.Adapter<MatchingAdapter.ViewHolder> {

    private Context mContext;
    private List<MatchHistoryModel> matchHistoryModels;

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private SparseArray<CountDownTimer> countDownCounters;

    public MatchingAdapter(Context mContext) {
        this.mContext = mContext;
        matchHistoryModels = new ArrayList<>();
        countDownCounters = new SparseArray<>();
    }

    public void setData(List<MatchHistoryModel> models) {
        if (models != null) matchHistoryModels = models;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_matching, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MatchHistoryModel matchHistoryModel = matchHistoryModels.get(position);
        // TextView does not override hashCode, so the key is the view's identity hash and stays
        // the same for the life of the holder.
        CountDownTimer timer = countDownCounters.get(holder.item_match_text_tv.hashCode());
        if (timer != null) {
            timer.cancel();
        }
        RecentContact recentContact = NIMClient.getService(MsgService.class)
                .queryRecentContact(matchHistoryModel.getAccount(), SessionTypeEnum.P2P);
        // An empty last message leaves the previous text in place and only hides the badge.
        if (recentContact != null && !TextUtils.isEmpty(recentContact.getContent())) {
            holder.item_match_text_tv.setText(recentContact.getContent());
            if (recentContact.getUnreadCount() > 0) {
                holder.tv_msg_red.setVisibility(View.VISIBLE);
            } else {
                holder.tv_msg_red.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tv_msg_red.setVisibility(View.INVISIBLE);
        }
        // Even positions get the bubble background and odd positions are transparent.
        if (position % 2 == 0) {
            holder.item_match_text_tv.setBackgroundResource(R.drawable.item_matching_bg);
        } else {
            holder.item_match_text_tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
        long overMinteus = System.currentTimeMillis() - matchHistoryModel.getCreateTime();
        // a match stays open for 7 minutes
        long times = 420000L - overMinteus;
        // Expired rows (times <= 0) and rows created in the future (times > 420000) get no timer.
        // Their progress views keep the values from whichever row last used this holder.
        if (times <= 420000L && times > 0) {
            CountDownTimer countDownTimer = new CountDownTimer(times, 1000) {
                @Override
                public void onTick(long l) {
                    holder.item_match_progress_tv.setText(TimeUtil.setTimeShow(l));
                    holder.item_match_progress_cp.setProgress((int) ((l / (float) 420000L) * 100));
                }

                @Override
                public void onFinish() {//主线程
                    try {
                        // On expiry the match is saved with myState 3 and isRed true, which the
                        // history list shows as waiting with a badge. The row is then removed from
                        // this list.
                        matchHistoryModel.setMyState(3);
                        matchHistoryModel.setIsRed(true);
                        DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(matchHistoryModel);
                        // the bound position goes stale once earlier rows are removed
                        int index = matchHistoryModels.indexOf(matchHistoryModel);
                        if (index >= 0) {
                            matchHistoryModels.remove(index);
                            notifyItemRemoved(index);
                        }
                    } catch (Exception e) {

                    }
                }
            }.start();
            // put replaces the entry for this holder. Finished timers stay in the map until they
            // are replaced.
            countDownCounters.put(holder.item_match_text_tv.hashCode(), countDownTimer);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NimUIKitImpl.startMatchChatSession(mContext, matchHistoryModel.getAccount());
            }
        });
    }

    @Override
    public int getItemCount() {
        return matchHistoryModels != null ? matchHistoryModels.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_match_text_tv;
        TextView item_match_progress_tv;
        CircleProgressbar item_match_progress_cp;
        View tv_msg_red;

        private ViewHolder(View itemView) {
            super(itemView);
            init(itemView);
        }


        private void init(View itemView) {
            item_match_text_tv = itemView.findViewById(R.id.item_match_text_tv);
            item_match_progress_tv = itemView.findViewById(R.id.item_match_progress_tv);
            item_match_progress_cp = itemView.findViewById(R.id.item_match_progress_cp);
            tv_msg_red = itemView.findViewById(R.id.tv_msg_red);
            item_match_progress_cp.setOutLineColor(Color.parseColor("#F8A81A"));
            item_match_progress_cp.setInCircleColor(Color.TRANSPARENT);
            item_match_progress_cp.setProgressColor(Color.parseColor("#F8A81A"));
            item_match_progress_cp.setProgressLineWidth(5);
            item_match_progress_cp.setProgressType(CircleProgressbar.ProgressType.COUNT_BACK);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Cancels every running timer but keeps the map entries. Timers hold the holder and the
     * adapter until they finish or are cancelled here.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            int key = countDownCounters.keyAt(i);
            CountDownTimer timer = countDownCounters.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
