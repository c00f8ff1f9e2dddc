/*
 * Binds ReleaseCircleReviewAct's four view fields under a root view and sends clicks on back and
 * tv_show_circles to its onClick. unbind clears the fields and those two listeners.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ReleaseCircleReviewAct_ViewBinding implements Unbinder {
  private ReleaseCircleReviewAct target;

  private View backView;

  private View showCirclesView;

  @UiThread
  public ReleaseCircleReviewAct_ViewBinding(ReleaseCircleReviewAct target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCircleReviewAct_ViewBinding(final ReleaseCircleReviewAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat click arriving before the previous one has been
    // handled, so one tap leads to one finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_circles, "field 'showCircles' and method 'onClick'");
    target.showCircles = Utils.castView(view, R.id.tv_show_circles, "field 'showCircles'", TextView.class);
    showCirclesView = view;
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
    ReleaseCircleReviewAct target = this.target;
    // Throws on a second call, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.content = null;
    target.tv = null;
    target.showCircles = null;

    // Removing the listeners stops the views from keeping the closures that refer to the activity.
    backView.setOnClickListener(null);
    backView = null;
    showCirclesView.setOnClickListener(null);
    showCirclesView = null;
  }
}
