/*
 * Connects EarlyWitnessActivity to its layout by looking up four views by id and storing them in
 * the activity's fields. It also gives the back, mine and release icons click listeners that call
 * the activity's onClick. The icon views are kept here only so that unbind can detach their
 * listeners. unbind reverses all of this once, clearing fields and listeners so the views no
 * longer point at the activity.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.EnhanceTabLayout;

public class EarlyWitnessActivity_ViewBinding implements Unbinder {
  private EarlyWitnessActivity target;

  private View ivEarlyWitnessActivityBackView;

  private View ivEarlyWitnessActivityMineView;

  private View ivEarlyWitnessActivityReleaseView;

  @UiThread
  public EarlyWitnessActivity_ViewBinding(EarlyWitnessActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyWitnessActivity_ViewBinding(final EarlyWitnessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRlEarlyWitnessActivity = Utils.findRequiredViewAsType(source, R.id.rlEarlyWitnessActivity, "field 'mRlEarlyWitnessActivity'", RelativeLayout.class);
    target.mRlEarlyWitnessActivityTop = Utils.findRequiredViewAsType(source, R.id.rlEarlyWitnessActivityTop, "field 'mRlEarlyWitnessActivityTop'", RelativeLayout.class);
    target.mTlEarlyWitnessActivity = Utils.findRequiredViewAsType(source, R.id.tlEarlyWitnessActivity, "field 'mTlEarlyWitnessActivity'", EnhanceTabLayout.class);
    target.mVpEarlyWitnessActivity = Utils.findRequiredViewAsType(source, R.id.vpEarlyWitnessActivity, "field 'mVpEarlyWitnessActivity'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivEarlyWitnessActivityBack, "method 'onClick'");
    ivEarlyWitnessActivityBackView = view;
    // The debouncing listener drops further taps until clicks are re-enabled on the main thread,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEarlyWitnessActivityMine, "method 'onClick'");
    ivEarlyWitnessActivityMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEarlyWitnessActivityRelease, "method 'onClick'");
    ivEarlyWitnessActivityReleaseView = view;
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
    EarlyWitnessActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlEarlyWitnessActivity = null;
    target.mRlEarlyWitnessActivityTop = null;
    target.mTlEarlyWitnessActivity = null;
    target.mVpEarlyWitnessActivity = null;

    // The anonymous listeners capture the activity, so removing them breaks the reference from
    // these views back to it.
    ivEarlyWitnessActivityBackView.setOnClickListener(null);
    ivEarlyWitnessActivityBackView = null;
    ivEarlyWitnessActivityMineView.setOnClickListener(null);
    ivEarlyWitnessActivityMineView = null;
    ivEarlyWitnessActivityReleaseView.setOnClickListener(null);
    ivEarlyWitnessActivityReleaseView = null;
  }
}
