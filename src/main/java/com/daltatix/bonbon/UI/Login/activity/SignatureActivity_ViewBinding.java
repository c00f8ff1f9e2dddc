/*
 * Connects SignatureActivity's annotated fields and its onClick method to the views of an inflated
 * layout. The constructor looks up each required view by id and assigns it to the target, then
 * wires the back, save and change buttons to target.onClick; unbind undoes every step. The binding
 * keeps the three button references itself so it can detach their listeners later.
 */
package com.daltatix.bonbon.UI.Login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SignatureActivity_ViewBinding<T extends SignatureActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the back button's listener; view2131821349 and view2131821293 do the
   * same for save and change.
   */
  private View view2131821348;

  private View view2131821349;

  private View view2131821293;

  @UiThread
  public SignatureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.viewConstraint = Utils.findRequiredViewAsType(source, R.id.view_constraint, "field 'viewConstraint'", ConstraintLayout.class);
    target.mRvSignatureSelect = Utils.findRequiredViewAsType(source, R.id.rvSignatureSelect, "field 'mRvSignatureSelect'", RecyclerView.class);
    target.checkLabel1 = Utils.findRequiredViewAsType(source, R.id.check_label1, "field 'checkLabel1'", CheckBox.class);
    target.checkLabel2 = Utils.findRequiredViewAsType(source, R.id.check_label2, "field 'checkLabel2'", CheckBox.class);
    target.checkLabel3 = Utils.findRequiredViewAsType(source, R.id.check_label3, "field 'checkLabel3'", CheckBox.class);
    target.checkLabel4 = Utils.findRequiredViewAsType(source, R.id.check_label4, "field 'checkLabel4'", CheckBox.class);
    target.checkLabel5 = Utils.findRequiredViewAsType(source, R.id.check_label5, "field 'checkLabel5'", CheckBox.class);
    target.checkLabel6 = Utils.findRequiredViewAsType(source, R.id.check_label6, "field 'checkLabel6'", CheckBox.class);
    target.checkLabel7 = Utils.findRequiredViewAsType(source, R.id.check_label7, "field 'checkLabel7'", CheckBox.class);
    target.checkLabel8 = Utils.findRequiredViewAsType(source, R.id.check_label8, "field 'checkLabel8'", CheckBox.class);
    target.checkLabel9 = Utils.findRequiredViewAsType(source, R.id.check_label9, "field 'checkLabel9'", CheckBox.class);
    target.checkLabel10 = Utils.findRequiredViewAsType(source, R.id.check_label10, "field 'checkLabel10'", CheckBox.class);
    target.mTvSignatureTips = Utils.findRequiredViewAsType(source, R.id.tvSignatureTips, "field 'mTvSignatureTips'", TextView.class);
    target.mPbSignature = Utils.findRequiredViewAsType(source, R.id.pbSignature, "field 'mPbSignature'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131821348 = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onClick only once, for example sending a single save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131821349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onClick'");
    view2131821293 = view;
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
    T target = this.target;
    // A second call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewConstraint = null;
    target.mRvSignatureSelect = null;
    target.checkLabel1 = null;
    target.checkLabel2 = null;
    target.checkLabel3 = null;
    target.checkLabel4 = null;
    target.checkLabel5 = null;
    target.checkLabel6 = null;
    target.checkLabel7 = null;
    target.checkLabel8 = null;
    target.checkLabel9 = null;
    target.checkLabel10 = null;
    target.mTvSignatureTips = null;
    target.mPbSignature = null;

    // Listeners are removed so the buttons no longer reach the activity through this binding.
    view2131821348.setOnClickListener(null);
    view2131821348 = null;
    view2131821349.setOnClickListener(null);
    view2131821349 = null;
    view2131821293.setOnClickListener(null);
    view2131821293 = null;

    this.target = null;
  }
}
