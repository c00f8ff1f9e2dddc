/*
 * Binds a SettingBlackListActivity's views from a root view into its fields and sends taps on the
 * no-content tip text to the activity's onClick. unbind undoes both steps. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 * Each lookup throws if its id is missing or the view has the wrong type. unbind works once: it
 * clears the target, the fields and the listener, and a second call throws.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class SettingBlackListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private SettingBlackListActivity target;

    /**
     * Holds the tip view that received the click listener, so unbind can detach the listener after
     * the activity's field is already cleared.
     */
    private View view2131363561;

    @UiThread
    public SettingBlackListActivity_ViewBinding(SettingBlackListActivity target) {
        // The decor view holds the whole content tree, so every required id is searched there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingBlackListActivity_ViewBinding(final SettingBlackListActivity target, View source) {
        this.target = target;

        View view;
        target.mLlSettingBlackList = Utils.findRequiredViewAsType(source, R.id.llSettingBlackList, "field 'mLlSettingBlackList'", LinearLayout.class);
        target.mSrlSettingBlackList = Utils.findRequiredViewAsType(source, R.id.srlSettingBlackList, "field 'mSrlSettingBlackList'", SmartRefreshLayout.class);
        target.mRvSettingBlackList = Utils.findRequiredViewAsType(source, R.id.rvSettingBlackList, "field 'mRvSettingBlackList'", RecyclerView.class);
        target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
        target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
        // Fetched as a plain View first so the same reference can be cast into the field, stored
        // for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
        target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
        view2131363561 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to
        // target.onClick, so one burst of taps reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingBlackListActivity target = this.target;
        // Makes a second unbind fail loudly instead of nulling fields on an activity that may be
        // reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlSettingBlackList = null;
        target.mSrlSettingBlackList = null;
        target.mRvSettingBlackList = null;
        target.mLlNoContent = null;
        target.mIvNoContentImage = null;
        target.mTvNoContentTips = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        view2131363561.setOnClickListener(null);
        view2131363561 = null;
    }
}
