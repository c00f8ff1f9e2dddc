/*
 * Connects MineFragment's annotated fields to views in its inflated layout and routes clicks on
 * fifteen views to the fragment's OnClick method; unbind reverses both. The constructor looks up
 * each view with the required-lookup helpers, which throw if the id is absent or the view has the
 * wrong type. Three views are both stored on the fragment and clickable, so each is found once,
 * cast, stored and given a listener. The other twelve are kept only in this object's fields so
 * unbind can detach their listeners. Each listener is a DebouncingOnClickListener, which ignores
 * repeated taps that arrive in quick succession.
 */
package com.daltatix.bonbon.UI.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private MineFragment target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener; the names are
     * used as they stand.
     */
    private View view7f0a08e5;
    private View view7f0a0587;
    private View view7f0a0237;
    private View view7f0a039e;
    private View view7f0a039a;
    private View view7f0a08ac;
    private View view7f0a05a6;
    private View view7f0a024a;
    private View view7f0a0233;
    private View view7f0a04c4;
    private View view7f0a04c7;
    private View view7f0a04c5;
    private View view7f0a04c6;
    private View view7f0a069b;
    private View view7f0a0270;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each lookup; whatever it holds is copied into a per-view field before the
        // next lookup replaces it.
        View view;
        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundCornerImageView.class);
        target.textViewNickName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textViewNickName'", TextView.class);
        target.textViewBonCode = Utils.findRequiredViewAsType(source, R.id.bon_code, "field 'textViewBonCode'", TextView.class);
        target.relativeDynamicNum = Utils.findRequiredViewAsType(source, R.id.relative_dynamic_num, "field 'relativeDynamicNum'", TextView.class);
        target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
        target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
        // The message names both the field and the method, so a missing view reports every use
        // that depends on it.
        view = Utils.findRequiredView(source, R.id.visitor_num, "field 'visitorNum' and method 'OnClick'");
        target.visitorNum = Utils.castView(view, R.id.visitor_num, "field 'visitorNum'", TextView.class);
        view7f0a08e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself so OnClick can choose its branch by the view's
                // id.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout' and method 'OnClick'");
        target.recommendLayout = Utils.castView(view, R.id.recommend_layout, "field 'recommendLayout'", RelativeLayout.class);
        view7f0a0587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'OnClick'");
        target.feedbackLayout = Utils.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", RelativeLayout.class);
        view7f0a0237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Click-only views are not assigned to the fragment; only this class keeps a reference to
        // them.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'OnClick'");
        view7f0a039e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'OnClick'");
        view7f0a039a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info, "method 'OnClick'");
        view7f0a08ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_dynamic, "method 'OnClick'");
        view7f0a05a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_layout, "method 'OnClick'");
        view7f0a024a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fans_layout, "method 'OnClick'");
        view7f0a0233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_circle, "method 'OnClick'");
        view7f0a04c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_photos, "method 'OnClick'");
        view7f0a04c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collection, "method 'OnClick'");
        view7f0a04c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_comment, "method 'OnClick'");
        view7f0a04c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_layout, "method 'OnClick'");
        view7f0a069b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_layout, "method 'OnClick'");
        view7f0a0270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws instead of failing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if a later step fails this binding already counts as
        // unbound.
        this.target = null;

        // Nulls only the nine fields the constructor assigned. The fragment must not touch these
        // views after unbinding.
        target.headImage = null;
        target.textViewNickName = null;
        target.textViewBonCode = null;
        target.relativeDynamicNum = null;
        target.followNum = null;
        target.fansNum = null;
        target.visitorNum = null;
        target.recommendLayout = null;
        target.feedbackLayout = null;

        // Each anonymous listener captures the fragment, so removing the listeners stops the views
        // from keeping the fragment reachable after unbinding.
        view7f0a08e5.setOnClickListener(null);
        view7f0a08e5 = null;
        view7f0a0587.setOnClickListener(null);
        view7f0a0587 = null;
        view7f0a0237.setOnClickListener(null);
        view7f0a0237 = null;
        view7f0a039e.setOnClickListener(null);
        view7f0a039e = null;
        view7f0a039a.setOnClickListener(null);
        view7f0a039a = null;
        view7f0a08ac.setOnClickListener(null);
        view7f0a08ac = null;
        view7f0a05a6.setOnClickListener(null);
        view7f0a05a6 = null;
        view7f0a024a.setOnClickListener(null);
        view7f0a024a = null;
        view7f0a0233.setOnClickListener(null);
        view7f0a0233 = null;
        view7f0a04c4.setOnClickListener(null);
        view7f0a04c4 = null;
        view7f0a04c7.setOnClickListener(null);
        view7f0a04c7 = null;
        view7f0a04c5.setOnClickListener(null);
        view7f0a04c5 = null;
        view7f0a04c6.setOnClickListener(null);
        view7f0a04c6 = null;
        view7f0a069b.setOnClickListener(null);
        view7f0a069b = null;
        view7f0a0270.setOnClickListener(null);
        view7f0a0270 = null;
    }
}
