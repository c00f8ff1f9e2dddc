/*
 * Connects UnsealUserActivity to its layout. The constructor finds the phone field, SMS text, code
 * field and back button and stores them in the activity. Clicks on tv_sms, back and sure all go to
 * the activity's onClick. unbind clears the fields and all three listeners and may run only once.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class UnsealUserActivity_ViewBinding implements Unbinder {
  private UnsealUserActivity target;

  private View mTvSmsView;

  private View mBackView;

  private View mSureView;

  @UiThread
  public UnsealUserActivity_ViewBinding(UnsealUserActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnsealUserActivity_ViewBinding(final UnsealUserActivity target, View source) {
    this.target = target;

    View view;
    // Both text fields are only looked up and typed, because they take no clicks.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onClick'");
    target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
    mTvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sure has a click handler but no field in the activity, so only the view is kept here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    mSureView = view;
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
    UnsealUserActivity target = this.target;
    // Once target is null, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mTvSms = null;
    target.mEtSms = null;
    target.mBack = null;

    // All three held views lose their listeners, including sure, which has no activity field to
    // clear.
    mTvSmsView.setOnClickListener(null);
    mTvSmsView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSureView.setOnClickListener(null);
    mSureView = null;
  }
}
