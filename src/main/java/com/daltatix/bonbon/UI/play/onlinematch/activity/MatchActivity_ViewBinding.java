/*
 * Connects MatchActivity's view fields to the layout's views and sends back-button clicks to its
 * onClick. unbind reverses this: it clears the fields and the listener, and a second call throws.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  private View view7f0a00e2;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(final MatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when R.id.back is absent, and the message names both the field and
    // the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Keeps the clicked view so unbind can remove its listener.
    view7f0a00e2 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before delegating to
    // MatchActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.match_result_tv = Utils.findRequiredViewAsType(source, R.id.match_result_tv, "field 'match_result_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.match_time_ll = Utils.findRequiredViewAsType(source, R.id.match_time_ll, "field 'match_time_ll'", LinearLayout.class);
    target.match_result_next_tv = Utils.findRequiredViewAsType(source, R.id.match_result_next_tv, "field 'match_result_next_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.match_result_tv = null;
    target.time_tv = null;
    target.match_time_ll = null;
    target.match_result_next_tv = null;

    // Removes the listener so the view no longer calls into the activity.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
  }
}
