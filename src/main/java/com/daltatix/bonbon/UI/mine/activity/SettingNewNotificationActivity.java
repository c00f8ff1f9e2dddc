/*
 * Explains how to enable new-message notifications for the publisher named in the launching
 * intent. The "publisher" extra is prefixed to two explanation strings. When it equals one of five
 * string resources, matching operation instructions are set and an animated image is loaded into
 * the image view with Glide. With no extra, only the toolbar title changes. A publisher that
 * matches none of the five gets the explanation texts but leaves the operation text and image as
 * laid out.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;

public class SettingNewNotificationActivity extends SimpleActivity {

    /**
     * These four fields are filled by SettingNewNotificationActivity_ViewBinding and must be
     * non-null when initEventAndData writes to them.
     */
    @BindView(R.id.tvSettingNewNotificationActivityExplainTitle)
    TextView mTvSettingNewNotificationActivityExplainTitle;
    @BindView(R.id.tvSettingNewNotificationActivityExplain)
    TextView mTvSettingNewNotificationActivityExplain;
    @BindView(R.id.tvSettingNewNotificationActivityOperation)
    TextView mTvSettingNewNotificationActivityOperation;
    @BindView(R.id.ivSettingNewNotificationActivityOperation)
    ImageView mIvSettingNewNotificationActivityOperation;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting_new_notification;
    }

    @Override
    protected void initEventAndData() {
        setToolBar("消息提醒设置");
        // Null when the extra is absent; every text view then keeps its layout default.
        String publisher = getIntent().getStringExtra("publisher");
        if (publisher != null) {
            mTvSettingNewNotificationActivityExplainTitle.setText(publisher + getString(R.string.new_notification_explain_title));
            mTvSettingNewNotificationActivityExplain.setText(publisher + getString(R.string.new_notification_explain));
            // The comparisons use localized string resources, so publisher must equal the resource
            // text in the current locale exactly; a value differing only in case matches nothing
            // and falls through every branch.
            if (publisher.equals(getString(R.string.huawei))) {
                mTvSettingNewNotificationActivityOperation.setText(getString(R.string.new_notification_explain_operation_huawei));
                // Glide.with(mContext) ties the image load to mContext's lifecycle, so the request
                // is dropped if the screen goes away first.
                Glide.with(mContext)
                        .load("https://media.example/newNotification/huawei_p30.gif")
                        .into(mIvSettingNewNotificationActivityOperation);
            } else if (publisher.equals(getString(R.string.xiaomi))) {
                mTvSettingNewNotificationActivityOperation.setText(getString(R.string.new_notification_explain_operation_xiaomi));
                Glide.with(mContext)
                        .load("https://media.example/newNotification/redmi_7a.gif")
                        .into(mIvSettingNewNotificationActivityOperation);
            } else if (publisher.equals(getString(R.string.oppo))) {
                mTvSettingNewNotificationActivityOperation.setText(getString(R.string.new_notification_explain_operation_oppo));
                Glide.with(mContext)
                        .load("https://media.example/newNotification/oppo_a5.gif")
                        .into(mIvSettingNewNotificationActivityOperation);
            } else if (publisher.equals(getString(R.string.vivo))) {
                mTvSettingNewNotificationActivityOperation.setText(getString(R.string.new_notification_explain_operation_vivo));
                Glide.with(mContext)
                        .load("https://media.example/newNotification/vivo_x23.gif")
                        .into(mIvSettingNewNotificationActivityOperation);
            } else if (publisher.equals(getString(R.string.samsung))) {
                mTvSettingNewNotificationActivityOperation.setText(getString(R.string.new_notification_explain_operation_samsung));
                Glide.with(mContext)
                        .load("https://media.example/newNotification/samsung_sm_g9350.gif")
                        .into(mIvSettingNewNotificationActivityOperation);
            }
        }
    }

}
