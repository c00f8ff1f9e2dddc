/*
 * Shows visits grouped by day. Each outer row renders a date header from the group's time string
 * and holds a nested list of that day's visitors. Every bind builds a new UserAdapter over the
 * group's visitor list. UserAdapter reads mContext and mCallBack from the outer adapter, so a tap
 * on a visitor reaches the outer callback directly with that visitor's id. The header drops the
 * year when it equals the device's current year.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.VisitorBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<VisitorBean.DataBean.Visitor> mList;

    public VisitorAdapter(Context context, List<VisitorBean.DataBean.Visitor> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visitor, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        void bindViewHolder(final int position) {
            LinearLayout dayLayout = itemView.findViewById(R.id.day_layout);
            TextView day = itemView.findViewById(R.id.day);
            TextView time = itemView.findViewById(R.id.time);
            RecyclerView recyclerView = itemView.findViewById(R.id.recycle);

            // time is expected as "yyyy-MM-dd"
            String requestTime = mList.get(position).getTime();
            // The string must have at least three '-'-separated parts, or reading split[2] throws
            // ArrayIndexOutOfBoundsException. The parts are shown as they are, so any leading
            // zeros in month or day stay on screen.
            String[] split = requestTime.split("-");
            String year = split[0];
            String month = split[1];
            String dayStr = split[2];
            // The current year comes from the default Calendar at bind time. It is compared to the
            // year part as text, so a year part written any other way never matches.
            int yearNow = Calendar.getInstance().get(Calendar.YEAR);

            day.setText(dayStr);
            // With a year part equal to yearNow, the header shows month followed by 月. Otherwise
            // it shows year, 年, month and 月.
            if (TextUtils.equals(year, String.valueOf(yearNow))) {
                time.setText(month + "月");
            }else {
                time.setText(year + "年" + month + "月");
            }

            // A new layout manager and a new adapter are made on every bind. Nested lists are
            // never shared between rows, even when the outer holder is reused.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            UserAdapter userAdapter = new UserAdapter();
            // changeData only stores the reference and sends no notification. It runs before
            // setAdapter, so the first layout already reads the list.
            userAdapter.changeData(mList.get(position).getVisitorDOS());
            recyclerView.setAdapter(userAdapter);
        }
    }

    /**
     * This is a non-static inner class, so it needs the outer VisitorAdapter instance for mContext
     * and mCallBack.
     */
    public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * This stays null until changeData is called. getItemCount calls size() on it, so
         * changeData must run before the adapter is attached.
         */
        private List<VisitorBean.DataBean.Visitor.VisitorList> userList;

        public void changeData(List<VisitorBean.DataBean.Visitor.VisitorList> list) {
            userList = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With a null parent, the layout params on the item layout's root are not applied.
            // RecyclerView gives the row default params instead.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_visitor_user, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindViewHolder(position);
        }

        @Override
        public int getItemCount() {
            return userList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            void bindViewHolder(final int position) {
                TextView name = itemView.findViewById(R.id.name);
                TextView userInfo = itemView.findViewById(R.id.user_info);

                // getVisitUser() must be non-null for each entry. Only a non-null portrait is
                // signed and loaded into head_image, and a signing failure just prints the stack
                // trace.
                if (userList.get(position).getVisitUser().getPortrait() != null) {
                    String portrait = null;
                    try {
                        portrait = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), userList.get(position).getVisitUser().getPortrait(), Constants.bucket_name_TIME);
                        MyGlideUrl picture = new MyGlideUrl(portrait);
                        Glide.with(mContext).load(picture).placeholder(R.mipmap.head_default).into((CircleImageView) itemView.findViewById(R.id.head_image));
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }

                // The nickname and signature are set only when they are non-null. Otherwise the
                // text views are left untouched.
                if (userList.get(position).getVisitUser().getNickname() != null) {
                    name.setText(userList.get(position).getVisitUser().getNickname());
                }
                if (userList.get(position).getVisitUser().getSignature()!=null){
                    userInfo.setText(userList.get(position).getVisitUser().getSignature());
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read when the tap happens, from the entry at the bind-time
                        // position.
                        String userId = userList.get(position).getVisitUser().getId();
                        // mCallBack is called without a null check. setCallBack must therefore be
                        // called before any visitor row can be tapped.
                        mCallBack.itemClick(userId);
                    }
                });
            }
        }
    }

    /**
     * This single callback serves the outer adapter and every nested UserAdapter it creates.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * The callback receives the visited user's id, taken from getVisitUser().getId().
     */
    public interface CallBack {
        void itemClick(String userId);
    }
}
