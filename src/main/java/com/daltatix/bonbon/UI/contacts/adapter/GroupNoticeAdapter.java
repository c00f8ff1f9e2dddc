/*
 * Shows team system messages in a RecyclerView, with one row per SystemMessage from the base
 * adapter's item list. Binding depends on whether the sender is the signed-in user. If it is, the
 * row shows the team's name and icon, fetched asynchronously, plus a read-only status label. If
 * not, it shows the sender's name and avatar, and a pending request gets an approve button.
 * Approving calls the team service, records the message as passed in the system-message service
 * and in the local item, and redraws that row through markPassed. Images load either straight from
 * an address containing "https" or from a presigned URL built by App.oss.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.TeamJoinActivity;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupNoticeAdapter extends BaseRecyclerAdapter<SystemMessage> {

    public GroupNoticeAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int position) {
        // Inflates with parent but attachToRoot false, so the layout params come from the
        // RecyclerView and the RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_notice, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final SystemMessage message, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Only the row at position 0 shows the tip view, so it acts as a heading above the list.
        if (position == 0) {
            viewHolder.tip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tip.setVisibility(View.GONE);
        }
        viewHolder.mEtYanzheng.setText(message.getContent());//验证信息
        // The message is stored as a tag, so the async team callback can tell whether this holder
        // still shows the same message when the result arrives.
        viewHolder.mName.setTag(message);
        if (message.getFromAccount().equals(SPUtil.getUserId())) {//自己申请 的群
            // The team is fetched asynchronously, so its name and icon are set after binding. On
            // failure, an exception or a null team, those views keep the cleared defaults.
            viewHolder.mName.setText("");
            viewHolder.mMineCiv.setImageResource(R.mipmap.head_default);
            NIMClient.getService(TeamService.class).queryTeam(message.getTargetId()).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team team) {
                    // A recycled holder may have been rebound to another message before the query
                    // returns, and in that case the stale team is dropped.
                    if (team == null || viewHolder.mName.getTag() != message) {
                        return;
                    }
                    try {
                        viewHolder.mName.setText(team.getName());
                        // Any string containing "https" also contains "http", so this branch is
                        // taken only when the icon contains "https". A value such as a bare object
                        // key goes to the presign branch instead.
                        if (team.getIcon().contains("http") && team.getIcon().contains("https")) {
                            Glide.with(mContext).load(new MyGlideUrl(team.getIcon())).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
                        } else {
                            // Builds a time-limited URL for the icon as an object key in the
                            // bucket from OSSUtils.getBuckName(0), valid for
                            // Constants.bucket_name_TIME. Any exception here or above, including
                            // one from a null icon, is only printed, and the placeholder image
                            // stays.
                            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), team.getIcon(), Constants.bucket_name_TIME);
                            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
            viewHolder.mSure.setClickable(false);//不可点击

            // Status values 1 to 4 each get a fixed label, text color and background. Every other
            // value, 0 included, falls to the yellow waiting label.
            switch (message.getStatus().getValue()) {
                case 1:
                    viewHolder.mSure.setText("已同意");
                    viewHolder.mSure.setTextColor(Color.parseColor("#1D1D1D"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_w_e8);
                    break;
                case 2:
                    viewHolder.mSure.setText("已拒绝");
                    viewHolder.mSure.setTextColor(Color.parseColor("#999999"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_grey_e);
                    break;
                case 3:
                    viewHolder.mSure.setText("已忽略");
                    viewHolder.mSure.setTextColor(Color.parseColor("#999999"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_grey_e);//背景
                    break;
                case 4:
                    viewHolder.mSure.setText("已过期");
                    viewHolder.mSure.setTextColor(Color.parseColor("#999999"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_grey_e);
                    break;
                default:
                    viewHolder.mSure.setText("等待中");
                    viewHolder.mSure.setTextColor(Color.parseColor("#1D1D1D"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_yellow);
                    break;
            }
        } else {//他人请求自己 的群
            // The name and avatar come from the UI kit's user info provider for the sender's
            // account, not from the message itself.
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
            viewHolder.mName.setText(userInfo.getName());
            try {
                // Same rule as for team icons: only a value containing "https" loads directly.
                // Anything else is presigned, and failures are printed and leave the placeholder.
                if (userInfo.getAvatar().contains("http") && userInfo.getAvatar().contains("https")) {
                    Glide.with(mContext).load(new MyGlideUrl(userInfo.getAvatar())).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
                } else {
                    String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), userInfo.getAvatar(), Constants.bucket_name_TIME);
                    Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same mapping as above, except that the default case shows a clickable approve label.
            // Each case sets clickability itself, so a recycled holder does not keep the previous
            // row's state.
            switch (message.getStatus().getValue()) {
                case 1:
                    viewHolder.mSure.setText("已同意");
                    viewHolder.mSure.setClickable(false);//不可点击
                    viewHolder.mSure.setTextColor(Color.parseColor("#1D1D1D"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_w_e8);
                    break;
                case 2:
                    viewHolder.mSure.setText("已拒绝");
                    viewHolder.mSure.setClickable(false);//不可点击
                    viewHolder.mSure.setTextColor(Color.parseColor("#999999"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_grey_e);
                    break;
                case 3:
                    viewHolder.mSure.setText("已忽略");
                    viewHolder.mSure.setClickable(false);//不可点击
                    viewHolder.mSure.setTextColor(Color.parseColor("#999999"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_grey_e);//背景
                    break;
                case 4:
                    viewHolder.mSure.setText("已过期");
                    viewHolder.mSure.setClickable(false);//不可点击
                    viewHolder.mSure.setTextColor(Color.parseColor("#999999"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_grey_e);
                    break;
                default:
                    viewHolder.mSure.setText("同意");
                    viewHolder.mSure.setClickable(true);//可点击
                    viewHolder.mSure.setTextColor(Color.parseColor("#1D1D1D"));
                    viewHolder.mSure.setBackgroundResource(R.drawable.boader_yellow);
                    break;
            }
        }
        // Approval is sent only while the status value is 0 and the request is from another user.
        // Otherwise a click does nothing.
        viewHolder.mSure.setOnClickListener(v -> {
            if (message.getStatus().getValue() == 0 && !message.getFromAccount().equals(SPUtil.getUserId())) {
                // Approves the sender's application to the team given by the message's target id.
                NIMClient.getService(TeamService.class).passApply(message.getTargetId(), message.getFromAccount()).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // The status is written to the system-message service and also onto the
                        // in-memory item. The service call alone would not change what the list
                        // shows.
                        NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), SystemMessageStatus.passed);
                        ToastUitl.showToastImg("成功", "toast_success");
                        // The item is looked up by its current index in the list.
                        markPassed(message);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 808 is handled exactly like success: the status is saved as passed,
                        // a success toast is shown and the row is redrawn.
                        if (code == 808) {
                            NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), SystemMessageStatus.passed);
                            ToastUitl.showToastImg("成功", "toast_success");
                            markPassed(message);
                        } else {
                            // Code 809 also saves the status as passed and redraws the row, but
                            // shows a failure toast that includes the code. Every other code only
                            // shows the code in a toast and leaves the status unchanged.
                            if (code == 809) {
                                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), SystemMessageStatus.passed);
                                markPassed(message);
                                ToastUitl.showToastImg("操作失败，对反已经在群中了" + code, "toast_failed");
                            } else {
                                ToastUitl.showToastImg("操作失败，code=" + code, "toast_failed");
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // On an exception only a short toast with the throwable's text is shown,
                        // and the status is not changed.
                        ToastUitl.showShort("操作失败，exception=" + throwable.toString());
                    }
                });
            }
        });
        // The avatar always opens the profile of the message's sender, even on rows where it shows
        // the team icon, and passes the account under the extra "flag".
        viewHolder.mMineCiv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserIndexAct.class);
            intent.putExtra("flag", message.getFromAccount());
            mContext.startActivity(intent);
        });

        // A tap anywhere on the row opens the team join screen with the whole message under the
        // extra "SystemMessage".
        viewHolder.layout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TeamJoinActivity.class);
            intent.putExtra("SystemMessage", message);
            mContext.startActivity(intent);
        });
    }

    /**
     * Finds the row from the message object instead of the position captured at bind time. If the
     * message is no longer in mItems, indexOf returns -1 and nothing is updated or redrawn.
     */
    private void markPassed(SystemMessage message) {
        int index = mItems.indexOf(message);
        if (index >= 0) {
            mItems.get(index).setStatus(SystemMessageStatus.passed);
            notifyItemChanged(index);
        }
    }

    /**
     * Inner holder whose package-private fields are filled by the generated ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tip)
        TextView tip;
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.sure)
        TextView mSure;
        @BindView(R.id.et_yanzheng)
        TextView mEtYanzheng;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
