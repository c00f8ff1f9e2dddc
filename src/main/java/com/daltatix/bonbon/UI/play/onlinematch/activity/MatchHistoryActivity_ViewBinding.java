/*
 * Connects MatchHistoryActivity's back button and recycler view fields to the views of its window.
 * Back-button clicks go through a debouncing listener to the activity's onClick, and unbind later
 * releases both fields and that listener.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.SlideRecyclerView;

public class MatchHistoryActivity_ViewBinding implements Unbinder {
  private MatchHistoryActivity target;

  private View backView;

  @UiThread
  public MatchHistoryActivity_ViewBinding(MatchHistoryActivity target) {
    // With no source view given, views are looked up from the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchHistoryActivity_ViewBinding(final MatchHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SlideRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchHistoryActivity target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycler_view = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
