/*
 * Binds ReleaseCircleAct's annotated fields to views under a root view and sends clicks on five
 * views to the activity's onClick. unbind undoes this once, clearing the fields and the listeners.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TEditText;
import com.daltatix.bonbon.View.RoundCornerImageView;

public class ReleaseCircleAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value marks the bindings as cleared.
   */
  private ReleaseCircleAct target;

  private View tvRightView;

  private View agreeView;

  private View agreementView;

  private View ivLeftView;

  private View circleImageLayoutView;

  @UiThread
  public ReleaseCircleAct_ViewBinding(ReleaseCircleAct target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCircleAct_ViewBinding(final ReleaseCircleAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a second click that arrives before the previous one has been
    // handled, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.circle_txt = Utils.findRequiredViewAsType(source, R.id.circle_txt, "field 'circle_txt'", TextView.class);
    target.circle_img = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circle_img'", RoundCornerImageView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_release = Utils.findRequiredViewAsType(source, R.id.et_release, "field 'et_release'", TEditText.class);
    target.content_num = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'content_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left and circle_image_layout have no field on the activity, so only the View is kept
    // here, to clear its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_image_layout, "method 'onClick'");
    circleImageLayoutView = view;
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
    ReleaseCircleAct target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at views after unbinding.
    target.title = null;
    target.tv_right = null;
    target.circle_txt = null;
    target.circle_img = null;
    target.et_title = null;
    target.et_release = null;
    target.content_num = null;
    target.agree = null;
    target.agreement = null;

    // Each kept view drops its listener, whose closure refers to the activity, and then the
    // reference itself is cleared.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    circleImageLayoutView.setOnClickListener(null);
    circleImageLayoutView = null;
  }
}
