/*
 * Binds ChangeNameAct's save button, name input and counter text by id and routes clicks on save,
 * back and clear to the activity's onClick. The three clickable views are kept in fields so that
 * unbind can detach their listeners and clear all bound fields. A second unbind throws.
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

public class ChangeNameAct_ViewBinding implements Unbinder {
  private ChangeNameAct target;

  private View saveView;

  private View backView;

  private View clearView;

  @UiThread
  public ChangeNameAct_ViewBinding(ChangeNameAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameAct_ViewBinding(final ChangeNameAct target, View source) {
    this.target = target;

    View view;
    // One lookup makes save both a typed field and a click source. A missing id throws with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text watcher from the activity's initView attaches to this EditText, so binding must
    // finish before initView runs.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvCooperationHin = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_hin, "field 'mTvCooperationHin'", TextView.class);
    // back and clear only need click handling, so neither gets a field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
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
    ChangeNameAct target = this.target;
    // Guards against a second unbind, since the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.mEtName = null;
    target.mTvCooperationHin = null;

    // Each listener is removed so that the views no longer refer to the activity through the
    // anonymous click classes.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
