/*
 * Connects ForwardMessageActivity's annotated fields and its onClick handler to views in its
 * layout. The constructor finds each view by id in the source view and fails with a message naming
 * the field if the view is missing or has the wrong type. It then stores the view on the activity
 * and, for the four clickable views, installs a listener that calls onClick. unbind clears those
 * fields and listeners so the activity no longer holds the views, and it may run only once.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ForwardMessageActivity_ViewBinding implements Unbinder {
  private ForwardMessageActivity target;

  /**
   * The four clickable views are also kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View mDissView;

  private View mCommpanyView;

  private View mReSeleteFriendView;

  private View mReSeleteGroupView;

  @UiThread
  public ForwardMessageActivity_ViewBinding(ForwardMessageActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardMessageActivity_ViewBinding(final ForwardMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.diss, "field 'mDiss' and method 'onClick'");
    target.mDiss = Utils.castView(view, R.id.diss, "field 'mDiss'", TextView.class);
    mDissView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the work it posted after the previous click, which filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    mCommpanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a click handler are looked up and cast in one call.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLinearLayoutMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenu, "field 'mLinearLayoutMenu'", LinearLayout.class);
    target.mHorizonMenu = Utils.findRequiredViewAsType(source, R.id.horizonMenu, "field 'mHorizonMenu'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.re_selete_friend, "field 'mReSeleteFriend' and method 'onClick'");
    target.mReSeleteFriend = Utils.castView(view, R.id.re_selete_friend, "field 'mReSeleteFriend'", RelativeLayout.class);
    mReSeleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_selete_group, "field 'mReSeleteGroup' and method 'onClick'");
    target.mReSeleteGroup = Utils.castView(view, R.id.re_selete_group, "field 'mReSeleteGroup'", RelativeLayout.class);
    mReSeleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardMessageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiss = null;
    target.mCommpany = null;
    target.mEditSearch = null;
    target.mLinearLayoutMenu = null;
    target.mHorizonMenu = null;
    target.mReSeleteFriend = null;
    target.mReSeleteGroup = null;
    target.mRecycleQun = null;

    // Each clickable view's listener is removed so the view no longer refers to the activity
    // through it.
    mDissView.setOnClickListener(null);
    mDissView = null;
    mCommpanyView.setOnClickListener(null);
    mCommpanyView = null;
    mReSeleteFriendView.setOnClickListener(null);
    mReSeleteFriendView = null;
    mReSeleteGroupView.setOnClickListener(null);
    mReSeleteGroupView = null;
  }
}
