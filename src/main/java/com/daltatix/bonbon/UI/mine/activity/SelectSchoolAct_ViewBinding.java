/*
 * Binds SelectSchoolAct's search field and list, and routes clicks on the clear and cancel views
 * to its onClick through DebouncingOnClickListener. The clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears everything once and throws if called again.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SelectSchoolAct_ViewBinding implements Unbinder {
  private SelectSchoolAct target;

  /**
   * Holds the clear view so that unbind can remove its listener.
   */
  private View view2131362170;

  /**
   * Holds the cancel view for the same reason.
   */
  private View view2131362077;

  @UiThread
  public SelectSchoolAct_ViewBinding(SelectSchoolAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolAct_ViewBinding(final SelectSchoolAct target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    view2131362170 = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards the view to
    // onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view2131362077 = view;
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
    SelectSchoolAct target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recycle = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131362170.setOnClickListener(null);
    view2131362170 = null;
    view2131362077.setOnClickListener(null);
    view2131362077 = null;
  }
}
