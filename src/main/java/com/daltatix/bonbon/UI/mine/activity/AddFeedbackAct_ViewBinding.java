/*
 * Butter Knife view binding for AddFeedbackAct. The constructor looks up five required views in
 * the source view and writes them into the activity's fields. It also wires the sure button to the
 * activity's onClick through a debouncing listener. unbind undoes this once, nulling those fields
 * and detaching the listener.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class AddFeedbackAct_ViewBinding implements Unbinder {
  private AddFeedbackAct target;

  private View sureView;

  @UiThread
  public AddFeedbackAct_ViewBinding(AddFeedbackAct target) {
    // With no source view given, views are searched from the activity window's decor view, so the
    // activity's layout has to be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFeedbackAct_ViewBinding(final AddFeedbackAct target, View source) {
    this.target = target;

    target.mEtSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mEtSignature'", EditText.class);
    target.mTvCooperationHin = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_hin, "field 'mTvCooperationHin'", TextView.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'imgNum'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.img_recycler, "field 'recycler'", RecyclerView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    // The button is kept in a field so unbind can remove its listener later.
    sureView = view;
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
    AddFeedbackAct target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSignature = null;
    target.mTvCooperationHin = null;
    target.imgNum = null;
    target.recycler = null;
    target.mEtPhone = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
