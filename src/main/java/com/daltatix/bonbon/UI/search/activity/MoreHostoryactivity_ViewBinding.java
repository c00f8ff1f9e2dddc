/*
 * Binds the four views a MoreHostoryactivity needs (title, toolbar, counter text and list) into
 * its fields by id. Construction fails at once if any of them is absent or has the wrong type.
 * unbind clears the fields again so the activity no longer holds its views, and a binding can be
 * unbound only once.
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

import com.daltatix.bonbon.R;

public class MoreHostoryactivity_ViewBinding implements Unbinder {
  private MoreHostoryactivity target;

  @UiThread
  public MoreHostoryactivity_ViewBinding(MoreHostoryactivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreHostoryactivity_ViewBinding(MoreHostoryactivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreHostoryactivity target = this.target;
    // A second call throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mTvNumber = null;
    target.mRecycleView = null;
  }
}
