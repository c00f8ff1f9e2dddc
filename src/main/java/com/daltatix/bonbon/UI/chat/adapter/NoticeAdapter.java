/*
 * Lists team invitations, showing the inviter's avatar and nickname, the team name, a status
 * button and a delete icon. The avatar comes from a presigned object URL made by the shared OSS
 * client and is loaded with Glide. Statuses 1, 2 and 3 each set their own text, color and
 * background, and only status 1 opens WatchGruopActivity when clicked. This adapter does not
 * delete anything itself: the delete icon hands the item to a CallBack registered through
 * setCallBack, and does nothing if none is set.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.TeamInvitation;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.WatchGruopActivity;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoticeAdapter extends BaseRecyclerAdapter<TeamInvitation.DataBean> {

    public NoticeAdapter(Context context) {
        super(context, 0);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notice,
                parent, false));
    }


    /**
     * Optional receiver for delete clicks; while it is null, the delete icon ignores taps.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Receives the invitation whose delete icon was tapped.
     */
    public interface CallBack {
        void delete(TeamInvitation.DataBean invitation);
    }

    /**
     * Holds the holder of the most recent bind; each bind overwrites it before reading any view
     * from it.
     */
    ViewHolder viewHolder;

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,
                                           final TeamInvitation.DataBean item, int position) {
        viewHolder = (ViewHolder) holder;
        // Without user info, the default avatar and an empty nickname are shown.
        if (item.getUserSimple()!=null) {
            // If signing throws ClientException, the trace is printed and the default avatar is
            // loaded, but the nickname is still set.
            try {
                // Signs the portrait object key in bucket getBuckName(0), valid for the time in
                // Constants.bucket_name_TIME, and the signed URL is wrapped in MyGlideUrl before
                // loading.
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),
                        item.getUserSimple().getPortrait(), Constants.bucket_name_TIME);//签名的有效时间为7天，自定义
                // head_default is shown as the placeholder until the signed image loads.
                Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default)
                        .into(viewHolder.mImgHead);

            } catch (ClientException e) {
                e.printStackTrace();
                Glide.with(mContext).load(R.mipmap.head_default).into(viewHolder.mImgHead);
            }
            viewHolder.mName.setText(item.getUserSimple().getNickname());
        } else {
            Glide.with(mContext).load(R.mipmap.head_default).into(viewHolder.mImgHead);
            viewHolder.mName.setText("");
        }
        viewHolder.mTName.setText(item.getTname());
        // Status 1 uses the #EB613D text color with the btn_chakan background. Statuses 2 and 3
        // share grey text and the guanzhu_button background and differ only in their text.
        if (item.getInStatus() == 1) {
            viewHolder.mTypeCha.setText("查看");
            viewHolder.mTypeCha.setTextColor(Color.parseColor("#EB613D"));
            viewHolder.mTypeCha.setBackgroundResource(R.drawable.btn_chakan);
        } else if (item.getInStatus() == 2) {
            viewHolder.mTypeCha.setText("已加入");
            viewHolder.mTypeCha.setTextColor(Color.parseColor("#898989"));
            viewHolder.mTypeCha.setBackgroundResource(R.drawable.guanzhu_button);
        } else if (item.getInStatus() == 3) {
            viewHolder.mTypeCha.setText("已拒绝");
            viewHolder.mTypeCha.setTextColor(Color.parseColor("#898989"));
            viewHolder.mTypeCha.setBackgroundResource(R.drawable.guanzhu_button);
        }
        // The status is read again from the captured item at click time, so only a row whose item
        // has status 1 navigates; every other status ignores the click.
        viewHolder.mTypeCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getInStatus() == 1) {//1邀约 2已操作 3拒绝
                    Intent intent = new Intent(mContext, WatchGruopActivity.class);
                    intent.putExtra("tid", item.getTid());
                    // The team id and an intype of "2" are passed as extras to the activity.
                    intent.putExtra("intype", "2");
                    mContext.startActivity(intent);
                }

            }
        });
        viewHolder.mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard makes a tap before setCallBack a no-op instead of a
                // NullPointerException.
                if (mCallBack != null) {
                    mCallBack.delete(item);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        CircleImageView mImgHead;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.t_name)
        TextView mTName;
        @BindView(R.id.type_cha)
        TextView mTypeCha;
        @BindView(R.id.img_delete)
        ImageView mImgDelete;
        @BindView(R.id.iv_play)
        ImageView iv_play;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
