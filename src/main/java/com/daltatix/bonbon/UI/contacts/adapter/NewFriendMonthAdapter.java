/*
 * Shows friend-application records as RecyclerView rows. Each row has the applicant's avatar and
 * nickname, the validation message, and a state button whose text and style follow the apply
 * state. Binding fills these views from a NewFriend.Bean and installs four click handlers. The
 * button posts an EventNewFriend on the default EventBus for states 1 and 2. The avatar opens the
 * user's page. The row opens a detail screen or the user page. The delete icon hands the bean to a
 * CallBack registered through setCallBack. ButterKnife fills the ViewHolder's fields when the
 * holder is built.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.event.EventNewFriend;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.NewFriendGroupDetailAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class NewFriendMonthAdapter extends BaseRecyclerAdapter<NewFriend.Bean> {

    public NewFriendMonthAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the inflated root gets layout params
        // from the RecyclerView without being added to it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_newfriend_month,
                parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final NewFriend.Bean bean, int position) {
        ViewHolder mHolder = (ViewHolder) holder;

        // Rows after the first get a 1dp top margin as a separator. The first row gets no top
        // margin.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) mHolder.mLlNewFriendActivityRv.getLayoutParams();
        if (position != 0) {
            //单位是px，对应每条item的间距
            param.setMargins(DensityUtil.dp2px(mContext, 0), DensityUtil.dp2px(mContext, 1), DensityUtil.dp2px(mContext, 0), 0);
        } else {
            // Both branches set the margin because holders are recycled. A holder that once showed
            // a later row would otherwise keep its 1dp top margin when reused for row 0.
            param.setMargins(DensityUtil.dp2px(mContext, 0), 0, DensityUtil.dp2px(mContext, 0), 0);
        }

        // The message is set on every bind so a reused holder never keeps another record's text.
        mHolder.mEtYanzheng.setText(bean.getApplication().getValidateMessage() );

        // A missing user or an empty nickname clears the name rather than leaving the previous
        // row's text in a reused holder.
        if (bean.getUser() != null && !TextUtils.isEmpty(bean.getUser().getNickname())) {
            mHolder.mName.setText(bean.getUser().getNickname());
        } else {
            mHolder.mName.setText("");
        }


        // presignConstrainedObjectURL can throw ClientException. When it does, the trace is
        // printed and the default head is shown.
        try {
            // The portrait is an object key. It is exchanged for a signed URL on the bucket from
            // OSSUtils.getBuckName(0), valid for Constants.bucket_name_TIME seconds.
            if (bean.getUser() != null && !TextUtils.isEmpty(bean.getUser().getPortrait())) {
                //OSS生成临时访问链接  以秒为单位
                String privateUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),
                        bean.getUser().getPortrait(), Constants.bucket_name_TIME);
                // Glide shows the default head as a placeholder until the signed image has loaded.
                Glide.with(mContext).load(new MyGlideUrl(privateUrl)).placeholder(R.mipmap.head_default).into((mHolder).mMineCiv);
            } else {
                mHolder.mMineCiv.setImageResource(R.mipmap.head_default);
            }
        } catch (ClientException e) {
            e.printStackTrace();
            mHolder.mMineCiv.setImageResource(R.mipmap.head_default);
        }

        // States 1 and 3 both read "Added" on a light border, 2 reads "Add" on yellow, 4 reads
        // "Rejected" and 5 reads "Expired" in grey. Any other value leaves mSure with whatever
        // text and style the recycled holder last had.
        switch (bean.getApplication().getApplyState()) {
            case 1:
                mHolder.mSure.setText("已添加");
                mHolder.mSure.setTextColor(Color.parseColor("#1D1D1D"));
                mHolder.mSure.setBackgroundResource(R.drawable.boader_w_e8);
                break;
            case 2:
                mHolder.mSure.setText("添加");
                mHolder.mSure.setTextColor(Color.parseColor("#1D1D1D"));
                mHolder.mSure.setBackgroundResource(R.drawable.boader_yellow);
                break;
            case 3:
                mHolder.mSure.setText("已添加");
                mHolder.mSure.setTextColor(Color.parseColor("#1D1D1D"));
                mHolder.mSure.setBackgroundResource(R.drawable.boader_w_e8);
                break;
            case 4:
                mHolder.mSure.setText("已拒绝");
                mHolder.mSure.setTextColor(Color.parseColor("#999999"));
                mHolder.mSure.setBackgroundResource(R.drawable.boader_grey_e);
                break;
            case 5:
                mHolder.mSure.setText("已过期");
                mHolder.mSure.setTextColor(Color.parseColor("#999999"));
                mHolder.mSure.setBackgroundResource(R.drawable.boader_grey_e);
                break;
        }

        //同意添加群聊
        mHolder.mSure.setOnClickListener(v -> {
            // Only states 1 and 2 post, and taps in states 3 to 5 are ignored. The event carries
            // the position captured at bind time plus the application's ids, message, remark and
            // group id.
            if (bean.getApplication().getApplyState() == 1 || bean.getApplication().getApplyState() == 2) {
                EventBus.getDefault().post(new EventNewFriend(position, bean.getApplication().getId(), bean.getApplication().getApplyId(), bean.getApplication().getAppliedId(),
                        bean.getApplication().getValidateMessage(), bean.getApplication().getRemark(), bean.getApplication().getGroupId()));
            }
        });

        /**
         * 跳到用户个人主页
         */
        mHolder.mMineCiv.setOnClickListener(v -> {
            // A record without a user has no id to open, so the tap does nothing.
            if (bean.getUser() == null) {
                return;
            }
            Intent intent = new Intent(mContext, UserIndexAct.class);
            intent.putExtra("flag", bean.getUser().getId());
            mContext.startActivity(intent);
        });

        /**
         * 跳到好友账户申请详情
         */
        mHolder.mLlNewFriendActivityRv.setOnClickListener(v -> {
            if (bean.getUser() == null) {
                return;
            }
            // States 1 and 2 open the detail screen, with the application ids, the profile fields,
            // the message and the state passed as extras. State 3 opens the user page. Other
            // states do nothing.
            if (bean.getApplication().getApplyState() == 1 || bean.getApplication().getApplyState() == 2) {
                Intent intent = new Intent(mContext, NewFriendGroupDetailAct.class);
                intent.putExtra("flag", "");
                intent.putExtra("id", bean.getApplication().getId());
                intent.putExtra("applyId", bean.getApplication().getApplyId());
                intent.putExtra("remark", bean.getApplication().getRemark());
                intent.putExtra("groupId", bean.getApplication().getGroupId());
                intent.putExtra("head", bean.getUser().getPortrait());
                intent.putExtra("name", bean.getUser().getNickname());
                intent.putExtra("sig", bean.getUser().getSignature());
                intent.putExtra("msg", bean.getApplication().getValidateMessage());
                intent.putExtra("state", bean.getApplication().getApplyState());
                mContext.startActivity(intent);
            } else if (bean.getApplication().getApplyState() == 3) {
                //已经添加好友，跳转用户中心
                Intent intent = new Intent(mContext, UserIndexAct.class);
                intent.putExtra("flag", bean.getUser().getId());
                mContext.startActivity(intent);
            }
        });

        /**
         * 删除申请记录
         */
        mHolder.mImgDelete.setOnClickListener(v -> {
            // With no callback set, delete taps are ignored. The adapter never removes the bean
            // itself, so that is left to the callback.
            if (mCallBack !=null)
            mCallBack.delete(bean);
        });
    }


    /**
     * These fields are package-visible so NewFriendMonthAdapter$ViewHolder_ViewBinding can assign
     * them. Their names must match the ones that class writes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.sure)
        TextView mSure;
        @BindView(R.id.et_yanzheng)
        TextView mEtYanzheng;
        @BindView(R.id.img_delete)
        ImageView mImgDelete;
        @BindView(R.id.llNewFriendActivityRv)
        LinearLayout mLlNewFriendActivityRv;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before onBindDefaultViewHolder reads any field, since it is what fills
            // the @BindView fields from itemView.
            ButterKnife.bind(this, itemView);    //注册view
        }
    }

    /**
     * This is null until setCallBack is called. It is read at tap time, so a callback set after
     * rows are bound still takes effect.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Receives the bean whose delete icon was tapped.
     */
    public interface CallBack {
        void delete(NewFriend.Bean bean);
    }
}
