/*
 * Looks up the four views SettingNewNotificationActivity displays and stores them in its fields,
 * then nulls them again on unbind. No listeners are attached, so unbind only has fields to clear.
 * The one-argument constructor roots the lookup at the window's decor view, so the content view
 * must already be set. A missing id or a wrong view type makes the lookup throw.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SettingNewNotificationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; checked so that a second unbind throws.
     */
    private SettingNewNotificationActivity target;

    @UiThread
    public SettingNewNotificationActivity_ViewBinding(SettingNewNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingNewNotificationActivity_ViewBinding(SettingNewNotificationActivity target, View source) {
        this.target = target;

        // Each lookup checks both presence and type, e.g. an ImageView at this id would throw
        // instead of being stored as a TextView.
        target.mTvSettingNewNotificationActivityExplainTitle = Utils.findRequiredViewAsType(source, R.id.tvSettingNewNotificationActivityExplainTitle, "field 'mTvSettingNewNotificationActivityExplainTitle'", TextView.class);
        target.mTvSettingNewNotificationActivityExplain = Utils.findRequiredViewAsType(source, R.id.tvSettingNewNotificationActivityExplain, "field 'mTvSettingNewNotificationActivityExplain'", TextView.class);
        target.mTvSettingNewNotificationActivityOperation = Utils.findRequiredViewAsType(source, R.id.tvSettingNewNotificationActivityOperation, "field 'mTvSettingNewNotificationActivityOperation'", TextView.class);
        target.mIvSettingNewNotificationActivityOperation = Utils.findRequiredViewAsType(source, R.id.ivSettingNewNotificationActivityOperation, "field 'mIvSettingNewNotificationActivityOperation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingNewNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the activity is released from this binder even if it is kept alive
        // after unbind.
        this.target = null;

        target.mTvSettingNewNotificationActivityExplainTitle = null;
        target.mTvSettingNewNotificationActivityExplain = null;
        target.mTvSettingNewNotificationActivityOperation = null;
        target.mIvSettingNewNotificationActivityOperation = null;
    }
}
