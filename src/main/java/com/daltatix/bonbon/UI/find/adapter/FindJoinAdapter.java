/*
 * Lists the people who applied to an activity as rows with an avatar and a fixed link label, and
 * lets the viewer accept an applicant from a dialog. Binding signs each applicant's portrait key
 * with the OSS client into a URL for Glide. It also wires the label to showApplyDialog. From the
 * dialog the viewer can open the applicant's profile, send an approval through RetrofitHelper, or
 * close it.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.ApplyTeam;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.ActivieInfo;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ScreenUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.subscribers.ResourceSubscriber;

public class FindJoinAdapter extends BaseRecyclerAdapter<ActivieInfo.DataBean.ParticipantList2Bean> {

    public FindJoinAdapter(Context mcontext) {
        super(mcontext, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so it gets the parent's
        // layout params and RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_findfriend, parent, false));
    }

    @SuppressLint("Range")
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ActivieInfo.DataBean.ParticipantList2Bean model, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so the highlight and label are set again on every bind instead of
        // relying on the layout's defaults.
        viewHolder.mLineBg.setVisibility(View.VISIBLE);
        // mutate() gives this row its own drawable state, so the alpha change does not fade other
        // views that share the same background. 49 of 255 is about 19% opacity.
        viewHolder.mLineBg.getBackground().mutate().setAlpha(49);//0~255透明度值
        viewHolder.mName.setTextColor(mContext.getResources().getColor(R.color.c_64ACFF));
        viewHolder.mName.setText("查看");
        try {
            // The bucket comes from getBuckName(0) and the expiry from bucket_name_TIME. On
            // ClientException the trace is printed and no image load is started for this bind.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), model.getUserSimple().getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default)
                    .into(viewHolder.mMineCiv);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // Each bind replaces the listener, so a recycled holder always opens the dialog for the
        // item it currently shows.
        viewHolder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The nickname becomes the dialog title; true makes the dialog cancelable.
                showApplyDialog(mContext, true, model.getActivityId(), model.getUserSimple().getPortrait(),model.getUserSimple().getNickname(),model.getUserId());
            }
        });
    }

    /**
     * Opens a dialog for one applicant: the avatar row opens their profile, the accept row sends
     * approval, and the chat row only closes the dialog. Back and outside taps close it only when
     * cancelable is true.
     */
    public static final void showApplyDialog(final Context context, boolean cancelable, int id, String portrait, String nickname, String userId) {
        final Dialog dialog = new Dialog(context, R.style.dialog_common);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the root's layout params are ignored. The size
        // comes from setLayout at the end instead.
        RelativeLayout login = (RelativeLayout) mInflater.inflate(R.layout.find_dailog_view, null);
        LinearLayout lineHead = (LinearLayout) login.findViewById(R.id.line_head);
        LinearLayout lineZudui = (LinearLayout) login.findViewById(R.id.line_zudui);
        LinearLayout lineChat = (LinearLayout) login.findViewById(R.id.line_chat);
        CircleImageView imageUse = (CircleImageView) login.findViewById(R.id.image_use);
        RoundCornerImageView imageHead = (RoundCornerImageView) login.findViewById(R.id.image_head);
        TextView tvName = (TextView) login.findViewById(R.id.tv_name);
        try {
            // One signed URL feeds both the round avatar and the large header image. If signing
            // throws, neither image is loaded.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), portrait, Constants.bucket_name_TIME);
            Glide.with(context).load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default)
                    .into(imageUse);
            Glide.with(context).load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default)
                    .into(imageHead);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // nickname holds whatever name the caller passes, followed by the fixed title suffix.
        tvName.setText(nickname+"的申请书");
        lineHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The applicant's userId is passed under the extra key flag. The dialog closes
                // right after the activity is started.
                Intent intent = new Intent(context, UserIndexAct.class);
                intent.putExtra("flag", userId);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        lineZudui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity id is sent as a string together with userId and the fixed value 1.
                // The request also carries the stored token from SPUtil.getToken.
                ApplyTeam applyTeam=new ApplyTeam(id+"",userId,1);
                RetrofitHelper retrofitHelper=new RetrofitHelper();
                retrofitHelper.startObservable(retrofitHelper.getAgreeApplyTeam(SPUtil.getToken(),applyTeam), new ResourceSubscriber<SmsCode>() {
                    @Override
                    public void onNext(SmsCode smsCode) {
                        // Only code 200 counts as success. It shows the server message, lets the
                        // host refresh through the callback and closes the dialog. Any other code
                        // shows the message and leaves the dialog open for another try.
                        if (smsCode.getCode() == 200) {
                            ToastUitl.showToastImg(smsCode.getMsg(), "toast_success");
                            mCallBack.reshClick();
                            dialog.dismiss();
                        } else {
                            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Any error from the request stream shows a fixed failure toast and also
                        // leaves the dialog open.
                        ToastUitl.showToastImg("操作失败", "toast_failed");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

            }
        });
        lineChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog spans the screen width less 60 pixels, with its height wrapping the content.
        // For example, a width of 1080 gives 1020.
        int width = ScreenUtil.getScreenWidth(context);
        dialog.getWindow().setLayout(width - 60, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(login);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and must stay non-private so
     * the binding class can set them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.line_bg)
        LinearLayout mLineBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The field is static, so setCallBack on any FindJoinAdapter replaces the one callback that
     * every showApplyDialog call uses.
     */
    private static CallBack mCallBack;

    public interface CallBack {
        void reshClick();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
