/*
 * Finds the four views of SearchMoreFriendActivity by id and stores them in its bound fields, then
 * clears those fields on unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root view. unbind may succeed only once, since a
 * second call throws.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class SearchMoreFriendActivity_ViewBinding implements Unbinder {
  private SearchMoreFriendActivity target;

  @UiThread
  public SearchMoreFriendActivity_ViewBinding(SearchMoreFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMoreFriendActivity_ViewBinding(SearchMoreFriendActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // field name is used in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMoreFriendActivity target = this.target;
    // target is nulled before the fields are cleared, so any repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed with the activity; the fields must not be
    // used after this point.
    target.refreshLayout = null;
    target.mTitle = null;
    target.mToolbar = null;
    target.mRecycleView = null;
  }
}
