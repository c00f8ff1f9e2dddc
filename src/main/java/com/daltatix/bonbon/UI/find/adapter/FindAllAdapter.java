/*
 * Shows team-up records in a RecyclerView through BaseRecyclerAdapter, one item_find_all row per
 * record. Each ViewHolder gets its views from ButterKnife.bind, which uses the matching
 * _ViewBinding class. onBindDefaultViewHolder then writes the record's nickname, sex icon, text,
 * type, relative time and team-size label into the row. It also loads the poster's avatar from a
 * presigned OSS URL into two image views and wires three click areas: the poster's profile, the
 * join action and a one-to-one chat. The join action is not handled here. It goes to the CallBack
 * that the owning screen registers through setCallBack, which must happen before any join area is
 * tapped.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.model.FindAll;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;

/**
 * function: 全部组队界面的适配器
 */
public class FindAllAdapter extends BaseRecyclerAdapter<FindAll.DataBean.RecordsBean> {
    /**
     * Receives join taps; it is set only through setCallBack and read only by the join click
     * listener.
     */
    private CallBack mCallBack;

    public FindAllAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // row views itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_all, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FindAll.DataBean.RecordsBean item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // setAlpha takes 0 to 255, so 90 leaves this view's background at roughly 35% opacity.
        viewHolder.mView.getBackground().setAlpha(90);
        //昵称
        viewHolder.mTvName.setText(item.getUserSimple().getNickname());
        //性别（男、女）
        if (item.getUserSimple().getSex() == 1){
            // Sex 1 shows the boy icon and 2 the girl icon. Any other value clears the background
            // with resource 0, so a recycled row does not keep the previous user's icon.
            viewHolder.mImgSex.setBackgroundResource(R.mipmap.sex_boy);
        }else if (item.getUserSimple().getSex() == 2){
            viewHolder.mImgSex.setBackgroundResource(R.mipmap.sex_girl);
        }else {
            viewHolder.mImgSex.setBackgroundResource(0);
        }
        //内容
        viewHolder.mTvContent.setText(item.getName());
        //类别
        viewHolder.mTvLei.setText(item.getActivityType().getTypeName());
        //创建时间
        try {
            // TimeUtil.getDay can throw ParseException on an unreadable createTime; the exception
            // is only printed, and mTvTime is not set for that bind.
            viewHolder.mTvTime.setText(TimeUtil.getDay(item.getCreateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //排位
        if (item.getCondition().getNumberTeams() == 0){
            viewHolder.mTvPai.setText("无限制");
        }else if (item.getCondition().getNumberTeams() == 2){
            viewHolder.mTvPai.setText("2人组");
        }else if (item.getCondition().getNumberTeams() == 3){
            viewHolder.mTvPai.setText("3人组");
        }else if (item.getCondition().getNumberTeams() == 4){
            viewHolder.mTvPai.setText("4人组");
        }else if (item.getCondition().getNumberTeams() == 5){
            viewHolder.mTvPai.setText("5人组");
        }
        //中间头像
        if (!TextUtils.isEmpty(item.getUserSimple().getPortrait())) {
            try {
                String url;
                // The OSS client signs a temporary URL for the portrait key in bucket
                // OSSUtils.getBuckName(0), valid for Constants.bucket_name_TIME. If signing throws
                // ClientException, neither image load below runs.
                url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), item.getUserSimple().getPortrait(), Constants.bucket_name_TIME);
                // The same signed URL feeds both mImage and mImageUse, each showing head_default
                // until the download finishes.
                Glide.with(mContext)
                        .load(new MyGlideUrl(url))
                        .placeholder(R.mipmap.head_default)
                        .into(viewHolder.mImage);

                Glide.with(mContext)
                        .load(new MyGlideUrl(url))
                        .placeholder(R.mipmap.head_default)
                        .into(viewHolder.mImageUse);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        } else {
            // With no portrait key, both image views get the default head directly and no URL is
            // signed.
            viewHolder.mImage.setImageResource(R.mipmap.head_default);
            viewHolder.mImageUse.setImageResource(R.mipmap.head_default);
        }
        //去个人详情
        viewHolder.mLineHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserIndexAct.class);
                // The "flag" extra carries the poster's user id to UserIndexAct.
                intent.putExtra("flag",item.getUserId());
                mContext.startActivity(intent);
            }
        });
        //加入组队
        viewHolder.mLineZudui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record's own id, not the poster's user id; a null mCallBack here
                // throws on tap.
                mCallBack.joinClick(item.getId());
            }
        });
        //聊一聊
        viewHolder.mLineChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a one-to-one session keyed by the poster's user id.
                SessionHelper.startP2PSession(mContext, item.getUserId());
            }
        });

    }


    //加入组队回调
    public interface CallBack {
        /**
         * id is the team-up record id from item.getId().
         */
        void joinClick(int id);
    }

    public void setCallBack(CallBack callBack){
        this.mCallBack = callBack;
    }


    /**
     * Fields are package-visible rather than private so the binding class can assign them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_use)
        CircleImageView mImageUse;
        @BindView(R.id.image)
        RoundCornerImageView mImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.img_sex)
        ImageView mImgSex;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_lei)
        TextView mTvLei;
        @BindView(R.id.tv_pai)
        TextView mTvPai;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.line_head)
        LinearLayout mLineHead;
        @BindView(R.id.line_zudui)
        LinearLayout mLineZudui;
        @BindView(R.id.line_chat)
        LinearLayout mLineChat;

        public ViewHolder(View view) {
            super(view);
            // Assigns every @BindView field through FindAllAdapter$ViewHolder_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

}
