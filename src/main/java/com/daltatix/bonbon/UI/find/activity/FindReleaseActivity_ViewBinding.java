/*
 * Binds FindReleaseActivity's back icon, title and grid to their fields and sends back clicks to
 * the activity's onClick; unbind clears the fields and the listener. A missing id or a wrong view
 * type makes binding fail and name the field.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FindReleaseActivity_ViewBinding implements Unbinder {
  private FindReleaseActivity target;

  private View backView;

  @UiThread
  public FindReleaseActivity_ViewBinding(FindReleaseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindReleaseActivity_ViewBinding(final FindReleaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // backView is kept so that unbind can detach the debouncing click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindReleaseActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRecycle = null;

    // Removing the listener stops the retained back view from calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
