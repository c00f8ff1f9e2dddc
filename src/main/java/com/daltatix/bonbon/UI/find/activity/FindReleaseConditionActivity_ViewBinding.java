/*
 * Binds FindReleaseConditionActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view under a root view and casts it into the matching activity field. For the ten
 * clickable views it also attaches a DebouncingOnClickListener that forwards to the activity's
 * onClick. Those views are kept in this object's own fields so that unbind can remove their
 * listeners. unbind clears every activity view field and listener and works once; a second call
 * finds target null and throws.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FindReleaseConditionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private FindReleaseConditionActivity target;

  /**
   * Kept only so that unbind can detach the listener from this view; each view field below plays
   * the same role for one of the other clickable views.
   */
  private View view7f0a02bc;

  private View view7f0a0870;

  private View view7f0a0863;

  private View view7f0a0892;

  private View view7f0a0888;

  private View view7f0a0845;

  private View view7f0a0842;

  private View view7f0a0866;

  private View view7f0a0867;

  private View view7f0a0893;

  @UiThread
  public FindReleaseConditionActivity_ViewBinding(FindReleaseConditionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindReleaseConditionActivity_ViewBinding(final FindReleaseConditionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    // castView fails with the same description if the found view is not an ImageView.
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view7f0a02bc = view;
    // DebouncingOnClickListener ignores a second click that lands before its posted reset runs on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relese, "field 'mTvRelese' and method 'onClick'");
    target.mTvRelese = Utils.castView(view, R.id.tv_relese, "field 'mTvRelese'", TextView.class);
    view7f0a0870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so each is found and typed in one step and not stored for
    // unbind.
    target.mEtSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mEtSignature'", EditText.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_condition, "field 'mTvNoCondition' and method 'onClick'");
    target.mTvNoCondition = Utils.castView(view, R.id.tv_no_condition, "field 'mTvNoCondition'", TextView.class);
    view7f0a0863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_condition, "field 'mTvTwoCondition' and method 'onClick'");
    target.mTvTwoCondition = Utils.castView(view, R.id.tv_two_condition, "field 'mTvTwoCondition'", TextView.class);
    view7f0a0892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_condition, "field 'mTvThreeCondition' and method 'onClick'");
    target.mTvThreeCondition = Utils.castView(view, R.id.tv_three_condition, "field 'mTvThreeCondition'", TextView.class);
    view7f0a0888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four_condition, "field 'mTvFourCondition' and method 'onClick'");
    target.mTvFourCondition = Utils.castView(view, R.id.tv_four_condition, "field 'mTvFourCondition'", TextView.class);
    view7f0a0845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five_condition, "field 'mTvFiveCondition' and method 'onClick'");
    target.mTvFiveCondition = Utils.castView(view, R.id.tv_five_condition, "field 'mTvFiveCondition'", TextView.class);
    view7f0a0842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_time, "field 'mTvOneTime' and method 'onClick'");
    target.mTvOneTime = Utils.castView(view, R.id.tv_one_time, "field 'mTvOneTime'", TextView.class);
    view7f0a0866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oneday_time, "field 'mTvOnedayTime' and method 'onClick'");
    target.mTvOnedayTime = Utils.castView(view, R.id.tv_oneday_time, "field 'mTvOnedayTime'", TextView.class);
    view7f0a0867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twoday_time, "field 'mTvTwodayTime' and method 'onClick'");
    target.mTvTwodayTime = Utils.castView(view, R.id.tv_twoday_time, "field 'mTvTwodayTime'", TextView.class);
    view7f0a0893 = view;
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
    FindReleaseConditionActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them in the activity
    // sees null.
    target.mImgBack = null;
    target.mTvRelese = null;
    target.mEtSignature = null;
    target.mRecycle = null;
    target.mTvNoCondition = null;
    target.mTvTwoCondition = null;
    target.mTvThreeCondition = null;
    target.mTvFourCondition = null;
    target.mTvFiveCondition = null;
    target.mTvOneTime = null;
    target.mTvOnedayTime = null;
    target.mTvTwodayTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view7f0a02bc.setOnClickListener(null);
    view7f0a02bc = null;
    view7f0a0870.setOnClickListener(null);
    view7f0a0870 = null;
    view7f0a0863.setOnClickListener(null);
    view7f0a0863 = null;
    view7f0a0892.setOnClickListener(null);
    view7f0a0892 = null;
    view7f0a0888.setOnClickListener(null);
    view7f0a0888 = null;
    view7f0a0845.setOnClickListener(null);
    view7f0a0845 = null;
    view7f0a0842.setOnClickListener(null);
    view7f0a0842 = null;
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
    view7f0a0867.setOnClickListener(null);
    view7f0a0867 = null;
    view7f0a0893.setOnClickListener(null);
    view7f0a0893 = null;
  }
}
