/*
 * Connects SmsCodeActivity to its layout. The constructor finds the back button, code input view
 * and SMS button, stores them in the activity, and sends clicks on back and the SMS button to the
 * activity's onClick. unbind clears these fields and listeners and may run only once.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.CustomerCodeView;

public class SmsCodeActivity_ViewBinding implements Unbinder {
  private SmsCodeActivity target;

  private View mBackView;

  private View mBtnSmsView;

  @UiThread
  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsCodeActivity_ViewBinding(final SmsCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code view is only looked up and cast. Its input-complete callback is wired by the
    // activity itself in initView, not here.
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", CustomerCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_sms, "field 'mBtnSms' and method 'onClick'");
    target.mBtnSms = Utils.castView(view, R.id.btn_sms, "field 'mBtnSms'", Button.class);
    mBtnSmsView = view;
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
    SmsCodeActivity target = this.target;
    // Nulling target first makes any second unbind call throw instead of clearing views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEditCode = null;
    target.mBtnSms = null;

    // The listeners are removed from the held views so that they stop referencing the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mBtnSmsView.setOnClickListener(null);
    mBtnSmsView = null;
  }
}
