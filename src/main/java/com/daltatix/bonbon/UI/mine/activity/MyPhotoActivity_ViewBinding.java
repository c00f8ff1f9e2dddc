/*
 * Binds MyPhotoActivity's views by id and connects the retry tip's click to the activity's
 * onClick. The two-argument constructor does the work. Each lookup is required, so a missing or
 * wrongly typed view fails at bind time. The tip view gets a debouncing listener that drops rapid
 * repeat clicks. The one-argument form searches from the window's decor view. unbind clears every
 * bound field and the listener.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.ImageView;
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

public class MyPhotoActivity_ViewBinding implements Unbinder {
    private MyPhotoActivity target;

    private View viewTvNoContentTips;

    @UiThread
    public MyPhotoActivity_ViewBinding(MyPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPhotoActivity_ViewBinding(final MyPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.mSrlMyPhotoActivity = Utils.findRequiredViewAsType(source, R.id.srlMyPhotoActivity, "field 'mSrlMyPhotoActivity'", SmartRefreshLayout.class);
        target.mRvMyPhotoActivity = Utils.findRequiredViewAsType(source, R.id.rvMyPhotoActivity, "field 'mRvMyPhotoActivity'", RecyclerView.class);
        target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
        target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
        target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
        // Kept so unbind can detach the listener after the activity's own field has been cleared.
        viewTvNoContentTips = view;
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
        MyPhotoActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSrlMyPhotoActivity = null;
        target.mRvMyPhotoActivity = null;
        target.mLlNoContent = null;
        target.mIvNoContentImage = null;
        target.mTvNoContentTips = null;

        viewTvNoContentTips.setOnClickListener(null);
        viewTvNoContentTips = null;
    }
}
