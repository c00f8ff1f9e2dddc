/*
 * Binds the tab labels, indicators and ViewPager of a MyDynamicActivity from the layout and sends
 * clicks on the three tab rows to its onClick, which tells them apart by view id. The three row
 * views are kept in fields only so unbind can detach their listeners; unbind may run once, and a
 * second call throws.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MyDynamicActivity_ViewBinding implements Unbinder {
  private MyDynamicActivity target;

  private View view7f090f17;

  private View view7f090ee3;

  private View view7f090fb4;

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicActivity_ViewBinding(final MyDynamicActivity target, View source) {
    this.target = target;

    // Plain View fields need no type check, while the TextView and ViewPager lookups also fail if
    // the found view has another class; a missing id fails in both cases.
    target.mViewWordDynamic = Utils.findRequiredView(source, R.id.viewWordDynamic, "field 'mViewWordDynamic'");
    target.mTvWordDynamic = Utils.findRequiredViewAsType(source, R.id.tvWordDynamic, "field 'mTvWordDynamic'", TextView.class);
    target.mViewFriendDynamic = Utils.findRequiredView(source, R.id.viewFriendDynamic, "field 'mViewFriendDynamic'");
    target.mTvFriendDynamic = Utils.findRequiredViewAsType(source, R.id.tvFriendDynamic, "field 'mTvFriendDynamic'", TextView.class);
    target.mViewPrivateDynamic = Utils.findRequiredView(source, R.id.viewPrivateDynamic, "field 'mViewPrivateDynamic'");
    target.mTvPrivateDynamic = Utils.findRequiredViewAsType(source, R.id.tvPrivateDynamic, "field 'mTvPrivateDynamic'", TextView.class);
    target.mVpMyHomePage = Utils.findRequiredViewAsType(source, R.id.vpMyHomePage, "field 'mVpMyHomePage'", ViewPager.class);
    // The rows are bound for clicks only and have no field on the activity; all three share one
    // handler.
    view7f090f17 = Utils.findRequiredView(source, R.id.rlWordDynamic, "method 'onClick'");
    view7f090f17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f090ee3 = Utils.findRequiredView(source, R.id.rlFriendDynamic, "method 'onClick'");
    view7f090ee3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f090fb4 = Utils.findRequiredView(source, R.id.rlPrivateDynamic, "method 'onClick'");
    view7f090fb4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first lets a repeated call fail at the check above instead of touching
    // cleared fields.
    this.target = null;

    target.mViewWordDynamic = null;
    target.mTvWordDynamic = null;
    target.mViewFriendDynamic = null;
    target.mTvFriendDynamic = null;
    target.mViewPrivateDynamic = null;
    target.mTvPrivateDynamic = null;
    target.mVpMyHomePage = null;

    // Listeners are detached so the row views stop holding the activity through the anonymous
    // classes.
    view7f090f17.setOnClickListener(null);
    view7f090f17 = null;
    view7f090ee3.setOnClickListener(null);
    view7f090ee3 = null;
    view7f090fb4.setOnClickListener(null);
    view7f090fb4 = null;
  }
}
