/*
 * Binds SelectSeMajorAct's title and list views and sends clicks on iv_left through a debouncing
 * listener to its onClick. The iv_left view is kept in view2131362701 so that unbind can detach
 * the listener. unbind clears the fields and throws on a second call.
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

public class SelectSeMajorAct_ViewBinding implements Unbinder {
  private SelectSeMajorAct target;

  private View view2131362701;

  @UiThread
  public SelectSeMajorAct_ViewBinding(SelectSeMajorAct target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSeMajorAct_ViewBinding(final SelectSeMajorAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // findRequiredView throws if iv_left is absent from the layout, and its message names the
    // onClick method.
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
    SelectSeMajorAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycle = null;

    // Removing the listener releases the reference that the anonymous listener holds to the
    // activity.
    view2131362701.setOnClickListener(null);
    view2131362701 = null;
  }
}
