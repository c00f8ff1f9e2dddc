/*
 * ButterKnife binding for ShareFriendActivity. The constructor looks up each required view under a
 * root view, stores the typed ones in the activity's fields and wires four clickable views to the
 * activity's single onClick. Those four views are also kept here so that unbind can detach their
 * listeners. unbind then nulls the activity fields and can succeed only once per binding.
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

public class ShareFriendActivity_ViewBinding implements Unbinder {
  private ShareFriendActivity target;

  private View commpanyView;

  private View backView;

  private View selectFriendView;

  private View selectGroupView;

  @UiThread
  public ShareFriendActivity_ViewBinding(ShareFriendActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendActivity_ViewBinding(final ShareFriendActivity target, View source) {
    this.target = target;

    View view;
    // The commpany view is both the mCommpany field and a click source, so it is looked up once
    // and then cast to TextView. findRequiredView throws if the id is absent, and the message
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    commpanyView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLinearLayoutMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutMenu, "field 'mLinearLayoutMenu'", LinearLayout.class);
    target.share_num = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'share_num'", TextView.class);
    target.mHorizonMenu = Utils.findRequiredViewAsType(source, R.id.horizonMenu, "field 'mHorizonMenu'", HorizontalScrollView.class);
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
    target.recycleRecent = Utils.findRequiredViewAsType(source, R.id.recycle_recent, "field 'recycleRecent'", RecyclerView.class);
    target.recentLayout = Utils.findRequiredViewAsType(source, R.id.recent_layout, "field 'recentLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back, select_friend and select_group are click-only: no activity field receives them, only
    // this binding's own view references.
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
    ShareFriendActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of
    // touching views that were already released.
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

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back to the activity.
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
