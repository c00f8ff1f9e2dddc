/*
 * Binds SeleteFriendActivity's views to its fields and routes four buttons to its onClick through
 * ButterKnife, then releases all of them in unbind. The constructor must run before the activity
 * reads any bound field, and unbind may run only once.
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

public class SeleteFriendActivity_ViewBinding implements Unbinder {
  private SeleteFriendActivity target;

  private View commpanyView;

  private View backView;

  private View selectFriendView;

  private View selectGroupView;

  @UiThread
  public SeleteFriendActivity_ViewBinding(SeleteFriendActivity target) {
    // Binds against the window's decor view, so every id below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeleteFriendActivity_ViewBinding(final SeleteFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without the commpany view fails at
    // bind time rather than later on click.
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    commpanyView = view;
    // DebouncingOnClickListener drops clicks arriving right after another, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class, failing if the layout holds a different
    // widget type for the id.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLinearLayoutMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenu, "field 'mLinearLayoutMenu'", LinearLayout.class);
    target.share_num = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'share_num'", TextView.class);
    target.mHorizonMenu = Utils.findRequiredViewAsType(source, R.id.horizonMenu, "field 'mHorizonMenu'", HorizontalScrollView.class);
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
    target.recycleRecent = Utils.findRequiredViewAsType(source, R.id.recycle_recent, "field 'recycleRecent'", RecyclerView.class);
    target.recentLayout = Utils.findRequiredViewAsType(source, R.id.recent_layout, "field 'recentLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back and select buttons get click listeners only; the activity keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_friend, "method 'onClick'");
    selectFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both select buttons route to the same onClick, which sends each of them to friendData.
    view = Utils.findRequiredView(source, R.id.select_group, "method 'onClick'");
    selectGroupView = view;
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
    SeleteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommpany = null;
    target.mEditSearch = null;
    target.mLinearLayoutMenu = null;
    target.share_num = null;
    target.mHorizonMenu = null;
    target.mRecycleQun = null;
    target.recycleRecent = null;
    target.recentLayout = null;
    target.title = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the activity.
    commpanyView.setOnClickListener(null);
    commpanyView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectFriendView.setOnClickListener(null);
    selectFriendView = null;
    selectGroupView.setOnClickListener(null);
    selectGroupView = null;
  }
}
