package com.daltatix.bonbon.UI.chat.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.daltatix.bonbon.Base.SimpleFragment;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.activity.CommentCommentActivity;
import com.daltatix.bonbon.UI.chat.activity.CommentFollowActivity;
import com.daltatix.bonbon.UI.chat.activity.CommentZanActivity;

/**
 * Entry screen for the comment, follow and like lists, each with its own dot view. The dot views
 * are static so the static setDot methods can toggle them without a fragment instance.
 */
public class CommentFragment extends SimpleFragment {

    /**
     * True from initEventAndData until onDestroyView.
     */
    public static boolean isForeground = false;

    /**
     * These are null while no view exists, before the first and after onDestroyView. The setDot
     * methods check for null for that reason.
     */
    private static TextView mTvCommentFragmentCommentNum;
    private static TextView mTvCommentFragmentFansNum;
    private static TextView mTvCommentFragmentZanNum;

    private Intent mIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initEventAndData() {
        isForeground = true;

        mTvCommentFragmentCommentNum = ((TextView) mView.findViewById(R.id.tvCommentFragmentCommentNum));
        mTvCommentFragmentFansNum = ((TextView) mView.findViewById(R.id.tvCommentFragmentFansNum));
        mTvCommentFragmentZanNum = ((TextView) mView.findViewById(R.id.tvCommentFragmentZanNum));

        // Dots start from the MessageCenterFragment flags, because setDotVisible does nothing
        // while these views are null.
        if (MessageCenterFragment.mTvCommentFragmentComment) {
            mTvCommentFragmentCommentNum.setVisibility(View.VISIBLE);
        }
        if (MessageCenterFragment.mTvCommentFragmentFans) {
            mTvCommentFragmentFansNum.setVisibility(View.VISIBLE);
        }
        if (MessageCenterFragment.mTvCommentFragmentZan) {
            mTvCommentFragmentZanNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type codes are "1" comment, "2" fans, "3" like, the same codes used by setDotVisible and
     * setDotGone. The about-me id matches no case, so its click only clears notifications.
     */
    @OnClick({R.id.tvCommentFragmentComment
            , R.id.tvCommentFragmentFans
            , R.id.tvCommentFragmentZan
            , R.id.tvCommentFragmentAboutMe})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommentFragmentComment:
                mIntent = new Intent(mContext, CommentCommentActivity.class);
                startActivity(mIntent);
                setDotGone("1");
                break;
            case R.id.tvCommentFragmentFans:
                mIntent = new Intent(mContext, CommentFollowActivity.class);
                startActivity(mIntent);
                setDotGone("2");
                break;
            case R.id.tvCommentFragmentZan:
                mIntent = new Intent(mContext, CommentZanActivity.class);
                startActivity(mIntent);
                setDotGone("3");
                break;
        }

        // Every click here clears all of the app's JPush notifications, not only those of one
        // list.
        JPushInterface.clearAllNotifications(mContext);
    }

    /**
     * Any type other than "1", "2" or "3" is ignored.
     */
    public static void setDotVisible(String type) {
        switch (type) {
            case "1":
                if (mTvCommentFragmentCommentNum != null) {
                    mTvCommentFragmentCommentNum.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                if (mTvCommentFragmentFansNum != null) {
                    mTvCommentFragmentFansNum.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                if (mTvCommentFragmentZanNum != null) {
                    mTvCommentFragmentZanNum.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public static void setDotGone(String type) {
        switch (type) {
            case "1":
                if (mTvCommentFragmentCommentNum != null) {
                    mTvCommentFragmentCommentNum.setVisibility(View.GONE);
                }
                break;
            case "2":
                if (mTvCommentFragmentFansNum != null) {
                    mTvCommentFragmentFansNum.setVisibility(View.GONE);
                }
                break;
            case "3":
                if (mTvCommentFragmentZanNum != null) {
                    mTvCommentFragmentZanNum.setVisibility(View.GONE);
                }
                break;
        }

        // The message center's dot is hidden only when all three dot views exist, all are GONE,
        // and the message center is in the foreground.
        if (mTvCommentFragmentCommentNum != null
                && mTvCommentFragmentFansNum != null
                && mTvCommentFragmentZanNum != null
                && mTvCommentFragmentCommentNum.getVisibility() == View.GONE
                && mTvCommentFragmentFansNum.getVisibility() == View.GONE
                && mTvCommentFragmentZanNum.getVisibility() == View.GONE
                && MessageCenterFragment.isForeground) {
            MessageCenterFragment.setDotGone();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the flag is already false while the view is being torn down.
        isForeground = false;
        mTvCommentFragmentCommentNum = null;
        mTvCommentFragmentFansNum = null;
        mTvCommentFragmentZanNum = null;
        super.onDestroyView();
    }
}
