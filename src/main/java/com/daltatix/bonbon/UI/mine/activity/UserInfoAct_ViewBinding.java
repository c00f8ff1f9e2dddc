/*
 * Wires UserInfoAct's annotated fields and its back-button click to views looked up by id under a
 * root view. The one-argument constructor uses the window's decor view as that root. The other
 * constructor assigns every field, then attaches a debouncing listener that forwards clicks to
 * target.onClick. unbind undoes this by nulling each field and detaching the listener. After that,
 * the binding cannot be used again.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;

public class UserInfoAct_ViewBinding implements Unbinder {
    private UserInfoAct target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View view7f0a0349;

    @UiThread
    public UserInfoAct_ViewBinding(UserInfoAct target) {
        // Requires the activity's content to be set already, or the lookups below find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name when the id is missing or the
        // view is not of the given class.
        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundCornerImageView.class);
        target.mTvUserActivityNickName = Utils.findRequiredViewAsType(source, R.id.tvUserActivityNickName, "field 'mTvUserActivityNickName'", TextView.class);
        target.mTvUserActivitySignatureEdit = Utils.findRequiredViewAsType(source, R.id.tvUserActivitySignatureEdit, "field 'mTvUserActivitySignatureEdit'", TextView.class);
        target.llUserActivityBirthday = Utils.findRequiredViewAsType(source, R.id.llUserActivityBirthday, "field 'llUserActivityBirthday'", LinearLayout.class);
        target.mTvUserActivityBirthday = Utils.findRequiredViewAsType(source, R.id.tvUserActivityBirthday, "field 'mTvUserActivityBirthday'", TextView.class);
        target.mTvUserActivityBonBon = Utils.findRequiredViewAsType(source, R.id.tvUserActivityBonBon, "field 'mTvUserActivityBonBon'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.llUserActivityAddress = Utils.findRequiredViewAsType(source, R.id.llUserActivityAddress, "field 'llUserActivityAddress'", LinearLayout.class);
        target.mTvUserActivityAddress = Utils.findRequiredViewAsType(source, R.id.tvUserActivityAddress, "field 'mTvUserActivityAddress'", TextView.class);
        target.school_layout = Utils.findRequiredViewAsType(source, R.id.school_layout, "field 'school_layout'", LinearLayout.class);
        target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
        target.job_layout = Utils.findRequiredViewAsType(source, R.id.job_layout, "field 'job_layout'", LinearLayout.class);
        target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", TextView.class);
        target.emotion_layout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotion_layout'", LinearLayout.class);
        target.emotionContent = Utils.findRequiredViewAsType(source, R.id.emotion_content, "field 'emotionContent'", TextView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", RelativeLayout.class);
        target.mRvMyHomePageLabel = Utils.findRequiredViewAsType(source, R.id.rvMyHomePageLabel, "field 'mRvMyHomePageLabel'", FlowLayout.class);
        // Divider lines are taken as plain View, so no type check is made.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        // The description text names the method and appears only in the error thrown when the view
        // is absent.
        view = Utils.findRequiredView(source, R.id.ivMyHomePageBack, "method 'onClick'");
        view7f0a0349 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so rapid
        // taps call onBackPressedSupport once.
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
        UserInfoAct target = this.target;
        // A second call fails here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding counts as unbound even if a later step
        // throws.
        this.target = null;

        target.headImage = null;
        target.mTvUserActivityNickName = null;
        target.mTvUserActivitySignatureEdit = null;
        target.llUserActivityBirthday = null;
        target.mTvUserActivityBirthday = null;
        target.mTvUserActivityBonBon = null;
        target.sexTv = null;
        target.llUserActivityAddress = null;
        target.mTvUserActivityAddress = null;
        target.school_layout = null;
        target.schoolName = null;
        target.job_layout = null;
        target.jobName = null;
        target.emotion_layout = null;
        target.emotionContent = null;
        target.labelLayout = null;
        target.mRvMyHomePageLabel = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
        target.line4 = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        view7f0a0349.setOnClickListener(null);
        view7f0a0349 = null;

    }
}
