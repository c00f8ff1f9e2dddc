/*
 * Binds SelectContactActivity's views with ButterKnife. The constructor finds each required view
 * by id under the source view and assigns it to the target's fields, and it sends clicks on diss
 * and commpany to target.onClick. Those two views are kept in fields so unbind can detach their
 * listeners. unbind clears every bound field and can succeed only once per binding.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SelectContactActivity_ViewBinding implements Unbinder {
  private SelectContactActivity target;

  private View view7f0a01db;

  private View view7f0a0196;

  @UiThread
  public SelectContactActivity_ViewBinding(SelectContactActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContactActivity_ViewBinding(final SelectContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.diss, "field 'mDiss' and method 'onClick'");
    target.mDiss = Utils.castView(view, R.id.diss, "field 'mDiss'", ImageView.class);
    view7f0a01db = view;
    // The debouncing listener drops a rapid repeat click, so one tap on diss or commpany reaches
    // onClick once.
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
    target.mHorizonMenu = Utils.findRequiredViewAsType(source, R.id.horizonMenu, "field 'mHorizonMenu'", HorizontalScrollView.class);
    target.mLinearLayoutMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenu, "field 'mLinearLayoutMenu'", LinearLayout.class);
    target.mRecycleGroup = Utils.findRequiredViewAsType(source, R.id.recycle_group, "field 'mRecycleGroup'", RecyclerView.class);
    target.ll_recent_contact = Utils.findRequiredViewAsType(source, R.id.ll_recent_contact, "field 'll_recent_contact'", LinearLayout.class);
    target.recycleRecent = Utils.findRequiredViewAsType(source, R.id.recycle_recent, "field 'recycleRecent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContactActivity target = this.target;
    // target is nulled below, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiss = null;
    target.mCommpany = null;
    target.mEditSearch = null;
    target.mHorizonMenu = null;
    target.mLinearLayoutMenu = null;
    target.mRecycleGroup = null;
    target.ll_recent_contact = null;
    target.recycleRecent = null;

    // The listeners are removed so the views stop referring to the unbound activity.
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
  }
}
