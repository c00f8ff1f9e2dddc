/*
 * Connects AddGroupAct's bound fields and click handler to views in its layout. The constructor
 * looks up the message field and counter text, then routes clicks on back, company and clear to
 * the single onClick method through debouncing listeners. unbind undoes all of this: it removes
 * the listeners and clears every stored view and target reference so the activity can be released.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class AddGroupAct_ViewBinding implements Unbinder {
  private AddGroupAct target;

  private View view7f0a00e2;

  private View view7f0a0197;

  private View view7f0a017a;

  @UiThread
  public AddGroupAct_ViewBinding(AddGroupAct target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupAct_ViewBinding(final AddGroupAct target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or has another view type, naming
    // the field in the message.
    target.mEtGroup = Utils.findRequiredViewAsType(source, R.id.et_group, "field 'mEtGroup'", EditText.class);
    target.mTvCooperationHin = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_hin, "field 'mTvCooperationHin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a00e2 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on submit leads to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "method 'onClick'");
    view7f0a0197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    view7f0a017a = view;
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
    AddGroupAct target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtGroup = null;
    target.mTvCooperationHin = null;

    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a0197.setOnClickListener(null);
    view7f0a0197 = null;
    view7f0a017a.setOnClickListener(null);
    view7f0a017a = null;
  }
}
