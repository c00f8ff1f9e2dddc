/*
 * Connects a PersonalityDressActivity to its views through ButterKnife. The constructor finds each
 * required view under the source root and stores it in the activity's fields. It routes clicks on
 * the back icon, the four dress images and the dress button to the activity's single onClick,
 * which tells them apart by view ID. The views that get listeners are also kept here so unbind can
 * detach them. Construction and unbind run on the UI thread, and unbind may run only once; after
 * it, every bound field in the activity is null.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class PersonalityDressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  private PersonalityDressActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's field holds the same view cast to
   * ImageView.
   */
  private View backView;

  private View imgDressOneView;

  private View imgDressTwoView;

  private View imgDressThreeView;

  private View imgDressFourView;

  private View btnDressView;

  @UiThread
  public PersonalityDressActivity_ViewBinding(PersonalityDressActivity target) {
    // Searches from the window's decor view, so every ID below may sit anywhere in the activity's
    // inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalityDressActivity_ViewBinding(final PersonalityDressActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, saved for unbind, then
    // given a listener.
    View view;
    target.mRlPersonalityDressActivityTop = Utils.findRequiredViewAsType(source, R.id.rlPersonalityDressActivityTop, "field 'mRlPersonalityDressActivityTop'", RelativeLayout.class);
    // Throws IllegalStateException quoting the description if the ID is absent, so a layout that
    // drops this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a repeated click that arrives in the same frame, so rapid
    // taps do not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dress_one, "field 'mImgDressOne' and method 'onClick'");
    target.mImgDressOne = Utils.castView(view, R.id.img_dress_one, "field 'mImgDressOne'", ImageView.class);
    imgDressOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dress_two, "field 'mImgDressTwo' and method 'onClick'");
    target.mImgDressTwo = Utils.castView(view, R.id.img_dress_two, "field 'mImgDressTwo'", ImageView.class);
    imgDressTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dress_three, "field 'mImgDressThree' and method 'onClick'");
    target.mImgDressThree = Utils.castView(view, R.id.img_dress_three, "field 'mImgDressThree'", ImageView.class);
    imgDressThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dress_four, "field 'mImgDressFour' and method 'onClick'");
    target.mImgDressFour = Utils.castView(view, R.id.img_dress_four, "field 'mImgDressFour'", ImageView.class);
    imgDressFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dress, "field 'mBtnDress' and method 'onClick'");
    target.mBtnDress = Utils.castView(view, R.id.btn_dress, "field 'mBtnDress'", Button.class);
    btnDressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background and the four dress views get no listeners, so unbind only has to clear their
    // fields.
    target.mImgBackgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'mImgBackgroud'", ImageView.class);
    target.mViewDressOne = Utils.findRequiredView(source, R.id.view_dress_one, "field 'mViewDressOne'");
    target.mViewDressTwo = Utils.findRequiredView(source, R.id.view_dress_two, "field 'mViewDressTwo'");
    target.mViewDressThree = Utils.findRequiredView(source, R.id.view_dress_three, "field 'mViewDressThree'");
    target.mViewDressFour = Utils.findRequiredView(source, R.id.view_dress_four, "field 'mViewDressFour'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalityDressActivity target = this.target;
    // Failing here stops a second unbind from calling setOnClickListener on views already set to
    // null, which would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlPersonalityDressActivityTop = null;
    target.mBack = null;
    target.mImgDressOne = null;
    target.mImgDressTwo = null;
    target.mImgDressThree = null;
    target.mImgDressFour = null;
    target.mBtnDress = null;
    target.mImgBackgroud = null;
    target.mViewDressOne = null;
    target.mViewDressTwo = null;
    target.mViewDressThree = null;
    target.mViewDressFour = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    imgDressOneView.setOnClickListener(null);
    imgDressOneView = null;
    imgDressTwoView.setOnClickListener(null);
    imgDressTwoView = null;
    imgDressThreeView.setOnClickListener(null);
    imgDressThreeView = null;
    imgDressFourView.setOnClickListener(null);
    imgDressFourView = null;
    btnDressView.setOnClickListener(null);
    btnDressView = null;
  }
}
