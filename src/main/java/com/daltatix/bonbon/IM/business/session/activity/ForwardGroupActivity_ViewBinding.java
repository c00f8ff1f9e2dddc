/*
 * Connects ForwardGroupActivity's bound fields and its onClick handler to the views of its layout.
 * The constructor looks up each required id under the source view, assigns the six fields, and
 * routes clicks on the two buttons to onClick through debouncing listeners; unbind reverses all of
 * this. The views must already be in the source tree, since findRequiredView throws when an id is
 * missing.
 */
package com.daltatix.bonbon.IM.business.session.activity;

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

public class ForwardGroupActivity_ViewBinding implements Unbinder {
  private ForwardGroupActivity target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View dissView;

  private View commpanyView;

  @UiThread
  public ForwardGroupActivity_ViewBinding(ForwardGroupActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardGroupActivity_ViewBinding(final ForwardGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.diss, "field 'mDiss' and method 'onClick'");
    target.mDiss = Utils.castView(view, R.id.diss, "field 'mDiss'", TextView.class);
    dissView = view;
    // Debouncing drops a second tap that arrives before the first one has been handled, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    commpanyView = view;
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
    ForwardGroupActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiss = null;
    target.mCommpany = null;
    target.mEditSearch = null;
    target.mLinearLayoutMenu = null;
    target.mHorizonMenu = null;
    target.mRecycleQun = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    dissView.setOnClickListener(null);
    dissView = null;
    commpanyView.setOnClickListener(null);
    commpanyView = null;
  }
}
