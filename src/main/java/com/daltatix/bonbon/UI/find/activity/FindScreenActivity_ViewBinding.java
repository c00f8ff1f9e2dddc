/*
 * Connects FindScreenActivity to its views. The constructor looks up each required id under a root
 * view, casts it into the activity's field, keeps its own reference to the view, and installs a
 * debouncing click listener that forwards to the activity's onClick. The sure id is wired to
 * onClick but has no field. unbind reverses all of this, clearing the activity's fields and every
 * listener, and may run only once per binding.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FindScreenActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private FindScreenActivity target;

  /**
   * These view fields keep one reference per clickable view, so unbind can detach each listener
   * even after the activity's own fields have been nulled.
   */
  private View view2131362018;

  private View view2131363939;

  private View view2131363986;

  private View view2131363976;

  private View view2131363948;

  private View view2131363909;

  private View view2131363906;

  private View view2131363961;

  private View view2131363962;

  private View view2131363963;

  private View view2131363852;

  private View view2131363870;

  /**
   * Uses the window's decor view as the search root. The activity's content must therefore already
   * be set before this runs; otherwise the lookups find nothing and throw.
   */
  @UiThread
  public FindScreenActivity_ViewBinding(FindScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindScreenActivity_ViewBinding(final FindScreenActivity target, View source) {
    this.target = target;

    // view is reused for every lookup, so each result is copied into its dedicated field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. castView then throws if the found view is not of the expected
    // class.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131362018 = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind replaces the listener with null. DebouncingOnClickListener drops clicks that arrive
    // before it re-enables itself on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_all, "field 'mTvSexAll' and method 'onClick'");
    target.mTvSexAll = Utils.castView(view, R.id.tv_sex_all, "field 'mTvSexAll'", TextView.class);
    view2131363939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_boy, "field 'mTvSexBoy' and method 'onClick'");
    target.mTvSexBoy = Utils.castView(view, R.id.tv_sex_boy, "field 'mTvSexBoy'", TextView.class);
    view2131363986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_girl, "field 'mTvSexGirl' and method 'onClick'");
    target.mTvSexGirl = Utils.castView(view, R.id.tv_sex_girl, "field 'mTvSexGirl'", TextView.class);
    view2131363976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_condition, "field 'mTvNoCondition' and method 'onClick'");
    target.mTvNoCondition = Utils.castView(view, R.id.tv_no_condition, "field 'mTvNoCondition'", TextView.class);
    view2131363948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_condition, "field 'mTvTwoCondition' and method 'onClick'");
    target.mTvTwoCondition = Utils.castView(view, R.id.tv_two_condition, "field 'mTvTwoCondition'", TextView.class);
    view2131363909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_condition, "field 'mTvThreeCondition' and method 'onClick'");
    target.mTvThreeCondition = Utils.castView(view, R.id.tv_three_condition, "field 'mTvThreeCondition'", TextView.class);
    view2131363906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four_condition, "field 'mTvFourCondition' and method 'onClick'");
    target.mTvFourCondition = Utils.castView(view, R.id.tv_four_condition, "field 'mTvFourCondition'", TextView.class);
    view2131363961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five_condition, "field 'mTvFiveCondition' and method 'onClick'");
    target.mTvFiveCondition = Utils.castView(view, R.id.tv_five_condition, "field 'mTvFiveCondition'", TextView.class);
    view2131363962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_city, "field 'mTvAllCity' and method 'onClick'");
    target.mTvAllCity = Utils.castView(view, R.id.tv_all_city, "field 'mTvAllCity'", TextView.class);
    view2131363963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view2131363852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity has no field for sure, so only the click listener is attached here.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view2131363870 = view;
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
    FindScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields stops the activity from holding its views after unbind. Methods
    // such as setTvSex would then throw NullPointerException if called.
    target.mBack = null;
    target.mTvSexAll = null;
    target.mTvSexBoy = null;
    target.mTvSexGirl = null;
    target.mTvNoCondition = null;
    target.mTvTwoCondition = null;
    target.mTvThreeCondition = null;
    target.mTvFourCondition = null;
    target.mTvFiveCondition = null;
    target.mTvAllCity = null;
    target.mTvCity = null;

    // Listeners are removed through the saved references because the activity's fields were
    // already cleared above. Removing them also drops each listener's hold on the activity.
    view2131362018.setOnClickListener(null);
    view2131362018 = null;
    view2131363939.setOnClickListener(null);
    view2131363939 = null;
    view2131363986.setOnClickListener(null);
    view2131363986 = null;
    view2131363976.setOnClickListener(null);
    view2131363976 = null;
    view2131363948.setOnClickListener(null);
    view2131363948 = null;
    view2131363909.setOnClickListener(null);
    view2131363909 = null;
    view2131363906.setOnClickListener(null);
    view2131363906 = null;
    view2131363961.setOnClickListener(null);
    view2131363961 = null;
    view2131363962.setOnClickListener(null);
    view2131363962 = null;
    view2131363963.setOnClickListener(null);
    view2131363963 = null;
    view2131363852.setOnClickListener(null);
    view2131363852 = null;
    view2131363870.setOnClickListener(null);
    view2131363870 = null;
  }
}
