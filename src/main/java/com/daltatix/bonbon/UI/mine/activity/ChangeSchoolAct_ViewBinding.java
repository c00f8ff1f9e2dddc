/*
 * Binds ChangeSchoolAct to its views with ButterKnife. The one-argument constructor uses the
 * window's decor view as the root. The two-argument one fills three text fields and gives five
 * views debouncing click listeners that call target.onClick. Each view with a listener is kept in
 * a field, so unbind can remove the listeners before clearing every reference.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

/**
 * Binds the school, major and start-date rows and their clicks, all sent to onClick.
 */
public class ChangeSchoolAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws.
   */
  private ChangeSchoolAct target;

  /**
   * Kept only so unbind can detach its listener; the four view fields below serve the same
   * purpose.
   */
  private View backView;

  private View layout_schoolView;

  private View layout_majorView;

  private View line_timeView;

  private View suerView;

  @UiThread
  public ChangeSchoolAct_ViewBinding(ChangeSchoolAct target) {
    // Searches the whole window, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSchoolAct_ViewBinding(final ChangeSchoolAct target, View source) {
    this.target = target;

    View view;
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // findRequiredView fails with the quoted description if the id is absent, so a missing row
    // stops binding at once.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores a second click until the first has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_school, "method 'onClick'");
    layout_schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_major, "method 'onClick'");
    layout_majorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_time, "method 'onClick'");
    line_timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suer, "method 'onClick'");
    suerView = view;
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
    ChangeSchoolAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws instead of touching the
    // views twice.
    this.target = null;

    target.mTvSchool = null;
    target.tvMajor = null;
    target.mTvTime = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    layout_schoolView.setOnClickListener(null);
    layout_schoolView = null;
    layout_majorView.setOnClickListener(null);
    layout_majorView = null;
    line_timeView.setOnClickListener(null);
    line_timeView = null;
    suerView.setOnClickListener(null);
    suerView = null;
  }
}
