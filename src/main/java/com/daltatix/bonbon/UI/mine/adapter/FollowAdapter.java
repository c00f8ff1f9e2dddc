/*
 * Shows a list of users with a portrait, a nickname, a signature or time line and a follow button,
 * and passes head and follow-button taps to a CallBack as row positions. The two constructors
 * choose the mode. One records a friend id that decides how reverse-follow rows are worded. The
 * other turns on comment mode, which shows the creation day and the signature in separate views.
 * onCreateViewHolder builds only MyViewHolder, and onBindViewHolder hands all drawing to its
 * bindViewHolder. That method loads the portrait from a presigned OSS URL with Glide and picks the
 * follow button's text and style from the concerned status.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.bean.FollowBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;

import java.text.ParseException;
import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<FollowBean.DataBean.ListBean> mList;
    private CallBack mCallBack;
    /**
     * Compared with the signed-in user id only for status 2 outside comment mode. The comment-mode
     * constructor leaves it null.
     */
    private String mFriendId;
    /**
     * False when the friend-id constructor is used.
     */
    private boolean mCommentFollow;

    public FollowAdapter(Context mContext, List<FollowBean.DataBean.ListBean> mList,String friendId) {
        this.mContext = mContext;
        this.mList = mList;
        this.mFriendId = friendId;
    }

    public FollowAdapter(Context mContext, List<FollowBean.DataBean.ListBean> mList,boolean commentFollow) {
        this.mContext = mContext;
        this.mList = mList;
        this.mCommentFollow = commentFollow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_follow_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail, because onCreateViewHolder returns only MyViewHolder.
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        myViewHolder.bindViewHolder(position);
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
         * Views are found by id on every bind rather than cached in the holder. Most fields are
         * written in both branches, so a recycled row does not keep the previous user's text.
         */
        void bindViewHolder(int position){
            TextView tvFollow=itemView.findViewById(R.id.tvFollowActivityRvFollow);
            TextView tvSignatureTime=itemView.findViewById(R.id.signature_time);
            LinearLayout llFollow=itemView.findViewById(R.id.llFollowActivityRvFollow);
            TextView tvSignature=itemView.findViewById(R.id.tvSignature);
            // The portrait is turned into a presigned URL valid for 7 * 24 * 3600 = 604800
            // seconds, which is seven days. With a null portrait or a ClientException, the image
            // view shows the default head.
            ImageView ivHead=itemView.findViewById(R.id.clvFollowActivityRvHead);
            // Clearing cancels any portrait load still pending for the row's previous user, so a
            // late image cannot land on this row. The default head then shows until the new load
            // finishes.
            Glide.with(mContext).clear(ivHead);
            ivHead.setImageResource(R.mipmap.head_default);
            if (mList.get(position).getPortrait()!=null) {
                try {
                    String portrait = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mList.get(position).getPortrait(), Constants.bucket_name_TIME);
                            Glide.with(mContext)
                                    .load(new MyGlideUrl(portrait))
                                    .placeholder(R.mipmap.head_default)
                                    .into((ImageView)itemView.findViewById(R.id.clvFollowActivityRvHead));
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }
            // A null nickname leaves the name view empty.
            if (mList.get(position).getNickname()!=null){
                ((TextView)itemView.findViewById(R.id.tvFollowActivityRvName)).setText(mList.get(position).getNickname());
            }else {
                ((TextView)itemView.findViewById(R.id.tvFollowActivityRvName)).setText("");
            }
            if (mCommentFollow){
                // An empty createTime or a ParseException leaves signature_time empty.
                tvSignatureTime.setText("");
                if (!TextUtils.isEmpty(mList.get(position).getCreateTime())) {
                    try {

                        tvSignatureTime.setText(TimeUtil.getDay(mList.get(position).getCreateTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // In comment mode the signature gets its own view, which is removed from the
                // layout when the signature is empty.
                if (!TextUtils.isEmpty(mList.get(position).getSignature())) {
                    tvSignature.setVisibility(View.VISIBLE);
                    tvSignature.setText(mList.get(position).getSignature());
                }else {
                    tvSignature.setVisibility(View.GONE);
                }
            }else {
                // Outside comment mode the signature takes the time view instead. INVISIBLE keeps
                // that line's space when the signature is empty, and the separate signature view
                // is removed.
                if (!TextUtils.isEmpty(mList.get(position).getSignature())) {
                    tvSignatureTime.setVisibility(View.VISIBLE);
                    tvSignatureTime.setText(mList.get(position).getSignature());
                }else {
                    tvSignatureTime.setVisibility(View.INVISIBLE);
                }
                tvSignature.setVisibility(View.GONE);
            }
            // The follow button is hidden on the signed-in user's own row. getId() must not be
            // null, or equals throws.
            if (mList.get(position).getId().equals(SPUtil.getUserId())){
                llFollow.setVisibility(View.GONE);
            }else {
                llFollow.setVisibility(View.VISIBLE);
            }

            // Status 0 shows follow on yellow, and status 1 shows following in grey.
            if (mList.get(position).getConcernedStatus()==0){
                tvFollow.setText("关注");
                tvFollow.setTextColor(Color.parseColor("#1D1D1D"));
                tvFollow.setBackgroundResource(R.drawable.boader_yellow);
            }else if (mList.get(position).getConcernedStatus()==1){
                tvFollow.setText("已关注");
                tvFollow.setTextColor(Color.parseColor("#999999"));
                tvFollow.setBackgroundResource(R.drawable.boader_grey_e);
            }else if (mList.get(position).getConcernedStatus()==2){
                // For status 2, comment mode shows a plain follow button. Outside comment mode,
                // the grey followed label shows only when mFriendId differs from the signed-in id,
                // as on another user's list; otherwise the yellow follow button shows.
                // TextUtils.equals treats a null mFriendId as different from a non-null id.
                if (mCommentFollow){
                    tvFollow.setText("关注");
                    tvFollow.setTextColor(Color.parseColor("#1D1D1D"));
                    tvFollow.setBackgroundResource(R.drawable.boader_yellow);
                }else {
                    if (!TextUtils.equals(mFriendId,SPUtil.getUserId())){
                        tvFollow.setText("被关注");
                        tvFollow.setTextColor(Color.parseColor("#999999"));
                        tvFollow.setBackgroundResource(R.drawable.boader_grey_e);
                    }else {
                        tvFollow.setText("关注");
                        tvFollow.setTextColor(Color.parseColor("#1D1D1D"));
                        tvFollow.setBackgroundResource(R.drawable.boader_yellow);
                    }
                }
            }else {
                tvFollow.setText("互相关注");
                tvFollow.setTextColor(Color.parseColor("#1D1D1D"));
                tvFollow.setBackgroundResource(R.drawable.boader_w_e8);
            }

            // Both handlers capture the position from this bind and call mCallBack without a null
            // check. The head reports itemClick, and the follow area reports follow.
            itemView.findViewById(R.id.clvFollowActivityRvHead).setOnClickListener(view -> mCallBack.itemClick(position));
            llFollow.setOnClickListener(v -> mCallBack.follow(position));
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Positions passed here index mList as it was when the row was bound.
     */
    public interface CallBack {
        void itemClick(int i);

        void follow(int i);
    }
}
