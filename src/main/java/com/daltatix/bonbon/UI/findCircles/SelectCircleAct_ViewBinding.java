/*
 * Connects SelectCircleAct's annotated fields and click handler to views found under a given root,
 * and undoes the connection on unbind. The one-argument constructor uses the window's decor view
 * as that root. All three clickable views route to the same onClick, which tells them apart by id.
 * Each listener is a DebouncingOnClickListener, so taps are filtered here as well as inside
 * onClick. unbind may run only once; it clears the fields and listeners so the views stop
 * referring to the activity.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SelectCircleAct_ViewBinding implements Unbinder {
  private SelectCircleAct target;

  private View ivLeftView;

  private View searchView;

  private View noSelectCircleView;

  @UiThread
  public SelectCircleAct_ViewBinding(SelectCircleAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCircleAct_ViewBinding(final SelectCircleAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_select_circle, "method 'onClick'");
    noSelectCircleView = view;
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
    SelectCircleAct target = this.target;
    // A second unbind fails at once, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    noSelectCircleView.setOnClickListener(null);
    noSelectCircleView = null;
  }
}
