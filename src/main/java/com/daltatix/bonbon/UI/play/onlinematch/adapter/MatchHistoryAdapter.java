/*
 * Lists past match records in a RecyclerView, each row combining a stored MatchHistoryModel with
 * the NIM recent-contact session for that record's account. Binding picks a state icon from the
 * record's two state fields, a sex icon, and one line of tag chips parsed from the record's JSON
 * tags. It also shows the last message text, its time and an unread dot taken from the recent
 * contact. Deleting a row removes the record from the local database, the session from NIM's
 * recent contacts and the item from the list. Tapping a row opens a match chat session unless both
 * states are 1; in that case it clears the record's red flag, saves the record and opens a normal
 * P2P session.
 */
package com.daltatix.bonbon.UI.play.onlinematch.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.TimeUtil;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;
import com.daltatix.bonbon.View.flowlayout.FlowLayoutAdapter;
import com.daltatix.bonbon.db.DaoUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchHistoryAdapter extends RecyclerView.Adapter<MatchHistoryAdapter.ViewHolder> {

    private Context mContext;
    private List<MatchHistoryModel> matchHistoryModels;

    public MatchingAdapter.OnItemClickListener itemClickListener;

    public void setItemClickListener(MatchingAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MatchHistoryAdapter(Context mContext) {
        this.mContext = mContext;
        // Starts with an empty list so that getItemCount and binding work before setData is
        // called.
        matchHistoryModels = new ArrayList<>();
    }

    public void setData(List<MatchHistoryModel> models) {
        // A null argument keeps the current list, but the view still refreshes. The list is held
        // by reference, so deletions made here also change the caller's list.
        if (models != null) matchHistoryModels = models;
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_match_history, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MatchHistoryModel matchHistoryModel = matchHistoryModels.get(position);
        // myState decides first, and only myState 1 looks at state. For example, myState 1 with
        // state 2 shows the fail icon, myState 4 shows the timeout icon, and any unknown value
        // shows the waiting icon.
        switch (matchHistoryModel.getMyState()) {
            case 1://开启
                switch (matchHistoryModel.getState()) {
                    case 1://我通过
                        holder.item_match_state_iv.setImageResource(R.mipmap.match_state_success_ic);
                        break;
                    case 2://我拒绝
                        holder.item_match_state_iv.setImageResource(R.mipmap.match_state_fail_ic);
                        break;
                    default://我待定
                        holder.item_match_state_iv.setImageResource(R.mipmap.match_state_wite_ic);
                        break;

                }
                break;
            case 2: //关闭 说明我过不了
                holder.item_match_state_iv.setImageResource(R.mipmap.match_state_fail_ic);
                break;
            case 3: //等待 说明我待定
                holder.item_match_state_iv.setImageResource(R.mipmap.match_state_wite_ic);
                break;
            case 4://超时 我待定
                holder.item_match_state_iv.setImageResource(R.mipmap.match_state_out_time_ic);
                break;
            default:
                holder.item_match_state_iv.setImageResource(R.mipmap.match_state_wite_ic);
                break;
        }
        // A sex other than 1 or 2 shows no image.
        switch (matchHistoryModel.getSex()) {
            case 1:
                holder.item_match_sex_iv.setImageResource(R.mipmap.sex_boy);
                break;
            case 2:
                holder.item_match_sex_iv.setImageResource(R.mipmap.sex_girl);
                break;
            default:
                holder.item_match_sex_iv.setImageDrawable(null);
                break;
        }
        // Holds a single background, so every chip gets that same drawable.
        List<Integer> lableBgIds = new ArrayList<>();
        lableBgIds.add(R.drawable.border_label_bg6);
        // Tags are stored as a JSON array of strings on the record and are parsed again on every
        // bind.
        List<String> listlables = GsonUtil.fromJsonToListArray(matchHistoryModel.getTables(), String.class);
        // With no tags, or JSON that yields nothing, the FlowLayout is hidden.
        if (listlables != null && listlables.size() > 0) {
            holder.item_match_fl.setVisibility(View.VISIBLE);
            FlowLayoutAdapter adapter = new FlowLayoutAdapter(listlables) {
                @Override
                public int getItemLayoutID(int position, Object obj) {
                    return R.layout.layout_item_match_lable;
                }

                @Override
                public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, Object obj) {
                    String lable = (String) obj;
                    TextView textView = (TextView) holder.getView(R.id.text);
                    textView.setText(lable);
                    // The random index lies in the range from 0 up to, but not including, the list
                    // size; with one entry it is always 0.
                    int random = (int) (Math.random() * lableBgIds.size());
                    textView.setBackgroundResource(lableBgIds.get(random));
                }

                @Override
                public void onItemClick(View view, int position, Object obj) {

                }
            };
            // Limits the chips to one line, so tags that do not fit are not shown.
            holder.item_match_fl.setMaxLines(1);
            holder.item_match_fl.setAdapter(adapter);
        } else {
            holder.item_match_fl.setVisibility(View.INVISIBLE);
        }

        // Looked up per bind by account as a one-to-one session; the result is null when no
        // session exists for that account.
        final RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(matchHistoryModel.getAccount(), SessionTypeEnum.P2P);

        if (recentContact != null) {
            // When content is empty, or there is no contact, the text and time are cleared.
            if (!TextUtils.isEmpty(recentContact.getContent())) {
                holder.item_match_content_tv.setText(recentContact.getContent());
            } else {
                holder.item_match_content_tv.setText("");
            }
            // The time comes from the recent contact's timestamp, formatted by TimeUtil for chat
            // display.
            holder.item_match_time_tv.setText(TimeUtil.getChatTime(recentContact.getTime()));
            // The dot shows when NIM reports unread messages or when the record's own isRed flag
            // is set.
            if (recentContact.getUnreadCount() > 0) {
                holder.item_match_red_tv.setVisibility(View.VISIBLE);
            } else {
                if (matchHistoryModel.getIsRed()) {//处理异常情况
                    holder.item_match_red_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.item_match_red_tv.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            holder.item_match_content_tv.setText("");
            holder.item_match_time_tv.setText("");
            if (matchHistoryModel.getIsRed()) {//处理异常情况
                holder.item_match_red_tv.setVisibility(View.VISIBLE);
            } else {
                holder.item_match_red_tv.setVisibility(View.INVISIBLE);
            }
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Deletes the local record first and then the NIM recent contact captured at bind
                // time for this row.
                DaoUtils.getInstanceMatchHistory().deleteMatchHistoryModel(matchHistoryModel);
                NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                // the bound position goes stale once earlier rows are removed
                int index = matchHistoryModels.indexOf(matchHistoryModel);
                matchHistoryModels.remove(matchHistoryModel);
                // indexOf returns -1 if the record was already removed, for example by a second
                // tap on a stale row, and then no removal is notified.
                if (index >= 0) {
                    notifyItemRemoved(index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Any myState other than 1, or state other than 1 below, opens the match chat
                // session instead of the normal P2P session.
                if (matchHistoryModel.getMyState() != 1) {//处理异常情况
                    NimUIKitImpl.startMatchChatSession(mContext, matchHistoryModel.getAccount());
                } else {
                    if (matchHistoryModel.getState() != 1) {//处理异常情况
                        NimUIKitImpl.startMatchChatSession(mContext, matchHistoryModel.getAccount());
                    } else {
                        // Clearing isRed and re-inserting saves the record, so the next bind hides
                        // the dot unless NIM reports unread messages.
                        matchHistoryModel.setIsRed(false);
                        DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(matchHistoryModel);
                        NimUIKit.startP2PSession(mContext, matchHistoryModel.getAccount());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing if the list is ever null.
        return matchHistoryModels != null ? matchHistoryModels.size() : 0;
    }

    /**
     * Looks up each row's views once per holder, so binding only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_match_time_tv;
        ImageView item_match_state_iv;
        ImageView item_match_sex_iv;
        FlowLayout item_match_fl;
        TextView item_match_content_tv;
        View item_match_red_tv;
        TextView tv_delete;

        private ViewHolder(View itemView) {
            super(itemView);
            init(itemView);
        }


        private void init(View itemView) {
            item_match_time_tv = itemView.findViewById(R.id.item_match_time_tv);
            item_match_state_iv = itemView.findViewById(R.id.item_match_state_iv);
            item_match_sex_iv = itemView.findViewById(R.id.item_match_sex_iv);
            item_match_fl = itemView.findViewById(R.id.item_match_fl);
            item_match_content_tv = itemView.findViewById(R.id.item_match_content_tv);
            item_match_red_tv = itemView.findViewById(R.id.item_match_red_tv);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }


    /**
     * Callback that receives the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
