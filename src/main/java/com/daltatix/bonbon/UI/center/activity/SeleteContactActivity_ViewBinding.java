/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up each
 * required view by id, casts it into the matching activity field, and gives diss and commpany a
 * debouncing listener that forwards to onClick. unbind clears the fields, detaches both listeners
 * and drops the target.
 */
package com.daltatix.bonbon.UI.center.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SeleteContactActivity_ViewBinding<T extends SeleteContactActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the commpany field below serves the same
   * purpose.
   */
  private View dissClickView;

  private View commpanyClickView;

  @UiThread
  public SeleteContactActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout must already be in
    // place when this constructor runs.
    view = Utils.findRequiredView(source, R.id.diss, "field 'mDiss' and method 'onClick'");
    target.mDiss = Utils.castView(view, R.id.diss, "field 'mDiss'", TextView.class);
    dissClickView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still pending, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    commpanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLinearLayoutMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenu, "field 'mLinearLayoutMenu'", LinearLayout.class);
    target.mHorizonMenu = Utils.findRequiredViewAsType(source, R.id.horizonMenu, "field 'mHorizonMenu'", HorizontalScrollView.class);
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second call to unbind throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDiss = null;
    target.mCommpany = null;
    target.mEditSearch = null;
    target.mLinearLayoutMenu = null;
    target.mHorizonMenu = null;
    target.mRecycleQun = null;

    // Detaching the listeners breaks their reference to the activity through target.
    dissClickView.setOnClickListener(null);
    dissClickView = null;
    commpanyClickView.setOnClickListener(null);
    commpanyClickView = null;

    this.target = null;
  }
}
