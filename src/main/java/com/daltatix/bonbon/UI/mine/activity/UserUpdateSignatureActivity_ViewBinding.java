/*
 * Wires the signature screen's views. The constructor looks up the edit field and counter by id
 * and attaches click forwarders to the back, company and clear views, all routed to the activity's
 * single onClick. unbind then reverses each step.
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

public class UserUpdateSignatureActivity_ViewBinding implements Unbinder {
  private UserUpdateSignatureActivity target;

  private View view2131362018;

  private View view2131362170;

  private View view2131362199;

  @UiThread
  public UserUpdateSignatureActivity_ViewBinding(UserUpdateSignatureActivity target) {
    // With no root given, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUpdateSignatureActivity_ViewBinding(final UserUpdateSignatureActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, naming the field
    // in the message.
    target.mEtSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mEtSignature'", EditText.class);
    target.mTvCooperationHin = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_hin, "field 'mTvCooperationHin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131362018 = view;
    // The debouncing listener guards against a fast double tap firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "method 'onClick'");
    view2131362199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    view2131362170 = view;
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
    UserUpdateSignatureActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSignature = null;
    target.mTvCooperationHin = null;

    // The views are kept in fields only so their listeners can be removed here.
    view2131362018.setOnClickListener(null);
    view2131362018 = null;
    view2131362170.setOnClickListener(null);
    view2131362170 = null;
    view2131362199.setOnClickListener(null);
    view2131362199 = null;
  }
}
