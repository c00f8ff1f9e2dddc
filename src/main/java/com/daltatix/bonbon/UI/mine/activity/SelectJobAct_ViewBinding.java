/*
 * Binds SelectJobAct's title and list views from the layout and routes the left icon through a
 * debounced listener to onClick. unbind clears both fields and the listener, and throws if it is
 * called twice.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SelectJobAct_ViewBinding implements Unbinder {
  private SelectJobAct target;

  /**
   * Holds the iv_left view so that unbind can detach its listener.
   */
  private View view2131362701;

  @UiThread
  public SelectJobAct_ViewBinding(SelectJobAct target) {
    // Searches the window's decor view, so it must run after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectJobAct_ViewBinding(final SelectJobAct target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is of another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131362701 = view;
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
    SelectJobAct target = this.target;
    // target is nulled right after this check, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycle = null;

    // Detached so the released view keeps no listener that reaches the activity.
    view2131362701.setOnClickListener(null);
    view2131362701 = null;
  }
}
