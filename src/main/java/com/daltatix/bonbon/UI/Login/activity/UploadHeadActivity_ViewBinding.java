/*
 * Binds UploadHeadActivity's views and click handling. The constructor finds each required view in
 * source, casts it into the activity's field, and routes taps on Next, back and the avatar to
 * target.onClick through DebouncingOnClickListener, which ignores repeat taps in quick succession.
 * unbind clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.daltatix.bonbon.UI.Login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UploadHeadActivity_ViewBinding<T extends UploadHeadActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can remove their listeners.
   */
  private View view2131820887;

  private View view2131820780;

  private View view2131820769;

  @UiThread
  public UploadHeadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", ImageView.class);
    view2131820887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout gets no listener, so no view is stored for it.
    target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131820780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_civ, "field 'mMineCiv' and method 'onClick'");
    target.mMineCiv = Utils.castView(view, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    view2131820769 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnNext = null;
    target.mMain = null;
    target.mBack = null;
    target.mMineCiv = null;

    view2131820887.setOnClickListener(null);
    view2131820887 = null;
    view2131820780.setOnClickListener(null);
    view2131820780 = null;
    view2131820769.setOnClickListener(null);
    view2131820769 = null;

    // Nulling target marks the bindings cleared for the check at the top of unbind.
    this.target = null;
  }
}
