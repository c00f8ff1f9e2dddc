/*
 * Wires SmsCodeAct to its layout. The constructor finds the phone label, code tip, code input and
 * send view in a source view and stores them in the activity's fields, and clicks on the send view
 * go to the activity's onClick. unbind nulls those fields and detaches the listener. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SmsCodeAct_ViewBinding implements Unbinder {
    private SmsCodeAct target;

    private View view2131362635;

    @UiThread
    public SmsCodeAct_ViewBinding(SmsCodeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmsCodeAct_ViewBinding(final SmsCodeAct target, View source) {
        this.target = target;

        View view;
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
        target.codeTip = Utils.findRequiredViewAsType(source, R.id.code_tip, "field 'codeTip'", TextView.class);
        target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
        // The send view is looked up once and reused both as the tvSms field and as the click
        // target, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onClick'");
        target.tvSms = Utils.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
        view2131362635 = view;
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
        SmsCodeAct target = this.target;
        // Unbinding twice throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNum = null;
        target.codeTip = null;
        target.etSms = null;
        target.tvSms = null;

        view2131362635.setOnClickListener(null);
        view2131362635 = null;
    }
}
