/*
 * Connects a FeedbackActivity to its inflated layout. The constructor finds the text field and the
 * counter label and assigns them to the activity, then routes clicks on the back and confirm views
 * to the activity's onClick. unbind undoes every step, and a second call throws because target is
 * already null.
 */
package com.daltatix.bonbon.UI.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is what detects a repeated unbind.
     */
    protected T target;

    /**
     * Kept so unbind can remove the back view's listener.
     */
    private View view2131820780;

    /**
     * Kept so unbind can remove the confirm view's listener.
     */
    private View view2131820773;

    @UiThread
    public FeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type, and
        // the quoted text names the field in that error.
        target.mEtSignature = (EditText) Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mEtSignature'", EditText.class);
        target.mTvCooperationHin = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_cooperation_hin, "field 'mTvCooperationHin'", TextView.class);

        view2131820780 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
        view2131820780.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131820773 = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
        view2131820773.setOnClickListener(new DebouncingOnClickListener() {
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
        // Guards against a second unbind, which would otherwise try to detach listeners that are
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtSignature = null;
        target.mTvCooperationHin = null;

        view2131820780.setOnClickListener(null);
        view2131820780 = null;
        view2131820773.setOnClickListener(null);
        view2131820773 = null;

        this.target = null;
    }
}
