/*
 * Binds a MedalWallActivity to its layout. The constructor assigns the parent layout, top bar and
 * avatar image fields on the activity. It then sends clicks on the back icon and the badge
 * background to the activity's single onClick, which tells them apart by view id. Each listener is
 * a DebouncingOnClickListener, which suppresses rapid repeated clicks. unbind clears the fields,
 * detaches both listeners and nulls target, so calling it twice throws.
 */
package com.daltatix.bonbon.UI.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MedalWallActivity_ViewBinding<T extends MedalWallActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is what detects a repeated unbind.
     */
    protected T target;

    /**
     * Back icon view, kept so unbind can remove its listener.
     */
    private View view2131821104;

    /**
     * Badge background view, kept so unbind can remove its listener.
     */
    private View view2131821109;

    @UiThread
    public MedalWallActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type, and the quoted
        // text names the field in that error.
        target.mRlMedalWallActivityParent = Utils.findRequiredViewAsType(source, R.id.rlMedalWallActivityParent, "field 'mRlMedalWallActivityParent'", RelativeLayout.class);
        target.mRlMedalWallActivityTop = Utils.findRequiredViewAsType(source, R.id.rlMedalWallActivityTop, "field 'mRlMedalWallActivityTop'", RelativeLayout.class);
        target.mIvMedalWallActivityHead = Utils.findRequiredViewAsType(source, R.id.ivMedalWallActivityHead, "field 'mIvMedalWallActivityHead'", ImageView.class);

        view2131821104 = Utils.findRequiredView(source, R.id.ivMedalWallActivityBack, "method 'onClick'");
        view2131821104.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131821109 = Utils.findRequiredView(source, R.id.rlMedalWallActivityBadgeBg, "method 'onClick'");
        view2131821109.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlMedalWallActivityParent = null;
        target.mRlMedalWallActivityTop = null;
        target.mIvMedalWallActivityHead = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131821104.setOnClickListener(null);
        view2131821104 = null;
        view2131821109.setOnClickListener(null);
        view2131821109 = null;

        this.target = null;
    }
}
