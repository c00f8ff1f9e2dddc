package com.daltatix.bonbon.UI.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.event.EventNoticeMessage;
import com.daltatix.bonbon.Model.event.EventRed;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.fragment.MessageCenterFragment;
import com.daltatix.bonbon.UI.mine.activity.MsgTypeAct;
import com.daltatix.bonbon.db.DaoUtils;
import com.daltatix.bonbon.db.HomeRedManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllNoticeActivity extends SimpleActivity {


    private Intent mIntent;
    private  TextView tvCommentFragmentNoticeTips;
    private  TextView tvCommentFragmentNoticeNum;
    private  TextView tvCommentFragmentZanTips;
    private static TextView mTvCommentFragmentZanNum;
    private  TextView tvCommentFragmentCommentTips;
    private static TextView mTvCommentFragmentCommentNum;
    private TextView tvCommentFragmentFansTips;
    private static TextView mTvCommentFragmentFansNum;
    private  TextView tvForwardNum;
    private  TextView tvForwardTips;
    /**
     * 数据库操作对象
     */

    private HomeRedManager homeRedManager;
    public static boolean isForeground=false;

    @Override
    protected int getLayout() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initEventAndData() {
        isForeground = true;
        setToolBar("通知中心");
        DaoUtils.getInstanceHomeRedManager().setRedClearByType(1);
        DaoUtils.getInstanceHomeRedManager().setRedClearByType(10);
        this.homeRedManager = DaoUtils.getInstanceHomeRedManager();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvCommentFragmentNoticeTips = (TextView) findViewById(R.id.tvCommentFragmentNoticeTips);
        tvCommentFragmentNoticeNum = (TextView) findViewById(R.id.tvCommentFragmentNoticeNum);
        tvCommentFragmentZanTips = (TextView) findViewById(R.id.tvCommentFragmentZanTips);
         mTvCommentFragmentZanNum = (TextView) findViewById(R.id.tvCommentFragmentZanNum);
         tvCommentFragmentCommentTips = (TextView) findViewById(R.id.tvCommentFragmentCommentTips);
         mTvCommentFragmentCommentNum = (TextView) findViewById(R.id.tvCommentFragmentCommentNum);
         tvForwardTips = (TextView) findViewById(R.id.tvForwardTips);
         tvForwardNum = (TextView) findViewById(R.id.tvForwardNum);
         tvCommentFragmentFansTips = (TextView) findViewById(R.id.tvCommentFragmentFansTips);
         mTvCommentFragmentFansNum = (TextView) findViewById(R.id.tvCommentFragmentFansNum);


    }


    @Override
    protected void onResume() {
        super.onResume();
        initRed();
    }

    private void initRed() {
        if (this.homeRedManager.queryJPushMessageRedCountByType("5") > 0) {
            this.tvCommentFragmentNoticeTips.setText("你有新通知");
            this.tvCommentFragmentNoticeNum.setVisibility(View.VISIBLE);
            this.tvCommentFragmentNoticeNum.setText(String.valueOf(this.homeRedManager.queryJPushMessageRedCountByType("5")));
        } else {
            this.tvCommentFragmentNoticeTips.setText("无新通知");
            this.tvCommentFragmentNoticeNum.setVisibility(View.INVISIBLE);
        }
        if (this.homeRedManager.queryJPushMessageRedCountByType("3") > 0) {
            this.tvCommentFragmentZanTips.setText("你有新的赞");
            this.mTvCommentFragmentZanNum.setText(String.valueOf(this.homeRedManager.queryJPushMessageRedCountByType("3")));
            this.mTvCommentFragmentZanNum.setVisibility(View.VISIBLE);
        } else {
            this.tvCommentFragmentZanTips.setText("无新通知");
            this.mTvCommentFragmentZanNum.setVisibility(View.INVISIBLE);
        }
        if (this.homeRedManager.queryJPushMessageRedCountByType("1") > 0) {
            this.tvCommentFragmentCommentTips.setText("你有新的评论");
            this.mTvCommentFragmentCommentNum.setText(String.valueOf(this.homeRedManager.queryJPushMessageRedCountByType("1")));
            this.mTvCommentFragmentCommentNum.setVisibility(View.VISIBLE);
        } else {
            this.tvCommentFragmentCommentTips.setText("无新通知");
            this.mTvCommentFragmentCommentNum.setVisibility(View.INVISIBLE);
        }

        if (this.homeRedManager.queryJPushMessageRedCountByType("4") > 0) {
            this.tvForwardTips.setText("你有动态被转发");
            this.tvForwardNum.setText(String.valueOf(this.homeRedManager.queryJPushMessageRedCountByType("4")));
            this.tvForwardNum.setVisibility(View.VISIBLE);
        } else {
            this.tvForwardTips.setText("无新通知");
            this.tvForwardNum.setVisibility(View.INVISIBLE);
        }

        if (this.homeRedManager.queryJPushMessageRedCountByType("2") > 0) {
            this.tvCommentFragmentFansTips.setText("你有新的粉丝");
            this.mTvCommentFragmentFansNum.setVisibility(View.VISIBLE);
            this.mTvCommentFragmentFansNum.setText(String.valueOf(this.homeRedManager.queryJPushMessageRedCountByType("2")));
            return;
        }
        this.tvCommentFragmentFansTips.setText("无新通知");
        this.mTvCommentFragmentFansNum.setVisibility(View.INVISIBLE);
    }


    @OnClick({R.id.rlCommentFragmentNotice, R.id.rlCommentFragmentZan, R.id.rlCommentFragmentComment, R.id.rlForward, R.id.rlCommentFragmentFans})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rlCommentFragmentNotice://通知
                mIntent = new Intent(mContext,NoticeActivity.class);
                startActivity(mIntent);
                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType("5");
                break;
            case R.id.rlCommentFragmentZan://赞
                getIntent(MsgTypeAct.class, "2");
                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType("3");
                break;
            case R.id.rlCommentFragmentComment://评论
                getIntent(MsgTypeAct.class, "0");
                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType("1");
                break;
            case R.id.rlCommentFragmentFans://关注我
                   mIntent = new Intent(mContext,CommentFollowActivity.class);
                   startActivity(mIntent);
                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType("2");
                break;
            case R.id.rlForward://转发
                getIntent(MsgTypeAct.class, "3");
                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType("4");
                break;
        }
        JPushInterface.clearAllNotifications(mContext);


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynNoticeMessage(EventNoticeMessage event) {
        initRed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynRedCount(EventRed event) {
        initRed();
    }

    /** A push of type "1" comment, "2" fan, "3" like arrived while this screen is in front. */
    public static void setDotVisible(String type) {
        TextView num = dot(type);
        if (num != null) {
            num.setVisibility(View.VISIBLE);
        }
    }

    /** When no dot is left here, the message centre hides its own. */
    public static void setDotGone(String type) {
        TextView num = dot(type);
        if (num != null) {
            num.setVisibility(View.GONE);
        }
        if (mTvCommentFragmentCommentNum != null && mTvCommentFragmentCommentNum.getVisibility() != View.VISIBLE
                && mTvCommentFragmentFansNum.getVisibility() != View.VISIBLE
                && mTvCommentFragmentZanNum.getVisibility() != View.VISIBLE && MessageCenterFragment.isForeground) {
            MessageCenterFragment.setDotGone();
        }
    }

    private static TextView dot(String type) {
        return "1".equals(type) ? mTvCommentFragmentCommentNum : "2".equals(type) ? mTvCommentFragmentFansNum
                : "3".equals(type) ? mTvCommentFragmentZanNum : null;
    }

    @Override
    public void onDestroy() {
        isForeground = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
