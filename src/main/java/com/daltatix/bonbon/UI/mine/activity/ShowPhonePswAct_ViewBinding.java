/*
 * Wires ShowPhonePswAct to its layout. The constructor looks up the phone number label and the
 * next button in a source view, stores them in the activity's fields and forwards button clicks to
 * the activity's onClick, and unbind undoes all of this. The two constructors differ only in the
 * source view they search, and each binding can be unbound only once.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ShowPhonePswAct_ViewBinding implements Unbinder {
    private ShowPhonePswAct target;

    /**
     * Keeps the next button so that unbind can still detach its click listener after the
     * activity's field has been cleared.
     */
    private View view2131362832;

    @UiThread
    public ShowPhonePswAct_ViewBinding(ShowPhonePswAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowPhonePswAct_ViewBinding(final ShowPhonePswAct target, View source) {
        this.target = target;

        View view;
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        view2131362832 = view;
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
        ShowPhonePswAct target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNum = null;
        target.btnNext = null;

        view2131362832.setOnClickListener(null);
        view2131362832 = null;
    }
}
