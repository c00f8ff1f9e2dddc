/*
 * Binds SeletctMenmberActivity's views with ButterKnife. The constructor looks up each bound id
 * under a root view, assigns the activity's fields, and routes the close and done views to the
 * activity's onClick through debouncing listeners. It keeps those two views so unbind can clear
 * every field and detach the listeners, which can happen only once.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SeletctMenmberActivity_ViewBinding implements Unbinder {
  private SeletctMenmberActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0a01db;

  private View view7f0a0196;

  @UiThread
  public SeletctMenmberActivity_ViewBinding(SeletctMenmberActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeletctMenmberActivity_ViewBinding(final SeletctMenmberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.diss, "field 'mDiss' and method 'onClick'");
    target.mDiss = Utils.castView(view, R.id.diss, "field 'mDiss'", TextView.class);
    view7f0a01db = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    view7f0a0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
    target.mLinearLayoutMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenu, "field 'mLinearLayoutMenu'", LinearLayout.class);
    target.mHorizonMenu = Utils.findRequiredViewAsType(source, R.id.horizonMenu, "field 'mHorizonMenu'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeletctMenmberActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiss = null;
    target.mCommpany = null;
    target.mEditSearch = null;
    target.mRecycleQun = null;
    target.mLinearLayoutMenu = null;
    target.mHorizonMenu = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
  }
}
