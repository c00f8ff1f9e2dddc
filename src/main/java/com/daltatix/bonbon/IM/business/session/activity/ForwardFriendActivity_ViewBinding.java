/*
 * ButterKnife binding for ForwardFriendActivity: the constructor finds each view by id under the
 * source view, casts it, stores it in the activity's fields, and routes taps on the two buttons to
 * the activity's onClick. unbind clears those fields and listeners and detaches the target, and it
 * can run only once.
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

public class ForwardFriendActivity_ViewBinding implements Unbinder {
  private ForwardFriendActivity target;

  private View viewDiss;

  private View viewCommpany;

  @UiThread
  public ForwardFriendActivity_ViewBinding(ForwardFriendActivity target) {
    // The window's decor view is used as the root, so ids are searched across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardFriendActivity_ViewBinding(final ForwardFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names the field and method
    // involved so the error message points at them.
    view = Utils.findRequiredView(source, R.id.diss, "field 'mDiss' and method 'onClick'");
    target.mDiss = Utils.castView(view, R.id.diss, "field 'mDiss'", TextView.class);
    // A reference is kept so unbind can remove the listener later.
    viewDiss = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    viewCommpany = view;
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
    ForwardFriendActivity target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiss = null;
    target.mCommpany = null;
    target.mEditSearch = null;
    target.mLinearLayoutMenu = null;
    target.mHorizonMenu = null;
    target.mRecycleQun = null;

    // Clearing the listeners stops these views from keeping the activity reachable through the
    // click callbacks.
    viewDiss.setOnClickListener(null);
    viewDiss = null;
    viewCommpany.setOnClickListener(null);
    viewCommpany = null;
  }
}
