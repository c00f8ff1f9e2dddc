/*
 * Connects MatchSettingActivity's four clickable views to its fields and sends every click on them
 * through debouncing listeners to the activity's single OnClick method. Each view is kept so that
 * unbind can detach its listener later. unbind clears the activity fields and the listeners in one
 * pass and may be called only once.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MySwitchButton;

public class MatchSettingActivity_ViewBinding implements Unbinder {
  private MatchSettingActivity target;

  /**
   * Each view is kept apart from the activity field so its listener can still be removed in unbind
   * after that field has been set to null.
   */
  private View backView;

  private View matchNoMessageMsbView;

  private View matchReportRlView;

  private View matchDeleteTvView;

  @UiThread
  public MatchSettingActivity_ViewBinding(MatchSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchSettingActivity_ViewBinding(final MatchSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The switch's clicks go to the same OnClick as the other views, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.match_no_message_msb, "field 'match_no_message_msb' and method 'OnClick'");
    target.match_no_message_msb = Utils.castView(view, R.id.match_no_message_msb, "field 'match_no_message_msb'", MySwitchButton.class);
    matchNoMessageMsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_report_rl, "field 'match_report_rl' and method 'OnClick'");
    target.match_report_rl = Utils.castView(view, R.id.match_report_rl, "field 'match_report_rl'", RelativeLayout.class);
    matchReportRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_delete_tv, "field 'match_delete_tv' and method 'OnClick'");
    target.match_delete_tv = Utils.castView(view, R.id.match_delete_tv, "field 'match_delete_tv'", TextView.class);
    matchDeleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchSettingActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.match_no_message_msb = null;
    target.match_report_rl = null;
    target.match_delete_tv = null;

    backView.setOnClickListener(null);
    backView = null;
    matchNoMessageMsbView.setOnClickListener(null);
    matchNoMessageMsbView = null;
    matchReportRlView.setOnClickListener(null);
    matchReportRlView = null;
    matchDeleteTvView.setOnClickListener(null);
    matchDeleteTvView = null;
  }
}
