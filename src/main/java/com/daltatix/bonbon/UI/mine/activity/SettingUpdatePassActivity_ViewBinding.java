/*
 * Wires SettingUpdatePassActivity's ten view fields from a root view. It sends clicks on four of
 * them (the SMS button, phone hint text, back icon and confirm button) to the activity's single
 * onClick, which tells them apart by id. Each clickable view is kept in its own field so unbind
 * can detach its listener. unbind nulls the fields and listeners, and a second call throws.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SettingUpdatePassActivity_ViewBinding implements Unbinder {
    private SettingUpdatePassActivity target;

    /**
     * One field per clickable view; each exists only so unbind can remove that view's listener.
     */
    private View view2131363799;
    private View view2131363561;
    private View view2131362018;
    private View view2131363815;

    @UiThread
    public SettingUpdatePassActivity_ViewBinding(SettingUpdatePassActivity target) {
        // The decor view covers the whole content tree, so the layout must be set before this runs
        // or required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingUpdatePassActivity_ViewBinding(final SettingUpdatePassActivity target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        // Fetched as a plain View so one reference serves the typed field, the unbind field and
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onClick'");
        target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
        view2131363799 = view;
        // Debouncing filters rapid repeat taps, which keeps one burst of taps from sending several
        // SMS requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.mEtPassAgain = Utils.findRequiredViewAsType(source, R.id.etpass_again, "field 'mEtPassAgain'", EditText.class);
        target.mLlSettingUpdatePassPhone = Utils.findRequiredViewAsType(source, R.id.llSettingUpdatePassPhone, "field 'mLlSettingUpdatePassPhone'", LinearLayout.class);
        // The hint text is clickable too; its taps raise the activity's mClickNum.
        view = Utils.findRequiredView(source, R.id.tvSettingUpdatePassPhone, "field 'mTvSettingUpdatePassPhone' and method 'onClick'");
        target.mTvSettingUpdatePassPhone = Utils.castView(view, R.id.tvSettingUpdatePassPhone, "field 'mTvSettingUpdatePassPhone'", TextView.class);
        view2131363561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        view2131362018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPassTitle = Utils.findRequiredViewAsType(source, R.id.tv_pass_title, "field 'mTvPassTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
        target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
        view2131363815 = view;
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
        SettingUpdatePassActivity target = this.target;
        // Guards against unbinding twice, which would otherwise call setOnClickListener on null
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mTvSms = null;
        target.mEtSms = null;
        target.mEtPassword = null;
        target.mEtPassAgain = null;
        target.mLlSettingUpdatePassPhone = null;
        target.mTvSettingUpdatePassPhone = null;
        target.mBack = null;
        target.mTvPassTitle = null;
        target.mSure = null;

        // Removing listeners releases the anonymous classes that capture target, so the activity
        // is not held through its views.
        view2131363799.setOnClickListener(null);
        view2131363799 = null;
        view2131363561.setOnClickListener(null);
        view2131363561 = null;
        view2131362018.setOnClickListener(null);
        view2131362018 = null;
        view2131363815.setOnClickListener(null);
        view2131363815 = null;
    }
}
