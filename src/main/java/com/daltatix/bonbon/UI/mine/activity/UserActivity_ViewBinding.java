/*
 * Binds the views of the UserActivity layout to the activity's fields and sends clicks on seven
 * views to the activity's single onClick method, then undoes all of it in unbind. The constructor
 * looks up each id under source, casting where a typed field is filled, and keeps each clicked
 * view in its own field so that unbind can later detach its listener. unbind may run once after
 * construction: it nulls the activity's ten view fields, clears the seven listeners and drops the
 * target reference.
 */
package com.daltatix.bonbon.UI.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these seven fields holds one view that got a click listener in the constructor, kept
   * only so unbind can remove that listener again.
   */
  private View view2131821389;

  private View view2131821390;

  private View view2131821392;

  private View view2131821400;

  private View view2131821395;

  private View view2131821397;

  private View view2131821399;

  @UiThread
  public UserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLlUserActivity = Utils.findRequiredViewAsType(source, R.id.llUserActivity, "field 'mLlUserActivity'", LinearLayout.class);
    View view;
    // The head image is both a bound field and a click source, so a single lookup feeds the cast
    // field, the stored view and the listener.
    view = Utils.findRequiredView(source, R.id.civUserActivityHead, "field 'mCivUserActivityHead' and method 'onClick'");
    target.mCivUserActivityHead = Utils.castView(view, R.id.civUserActivityHead, "field 'mCivUserActivityHead'", CircleImageView.class);
    view2131821389 = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable runs,
    // so a quick double tap reaches onClick once; every listener passes the tapped view, so
    // onClick has to tell the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvUserActivityNickName = Utils.findRequiredViewAsType(source, R.id.tvUserActivityNickName, "field 'mTvUserActivityNickName'", TextView.class);
    target.mTvUserActivitySignatureEdit = Utils.findRequiredViewAsType(source, R.id.tvUserActivitySignatureEdit, "field 'mTvUserActivitySignatureEdit'", TextView.class);
    target.mTvUserActivityBirthday = Utils.findRequiredViewAsType(source, R.id.tvUserActivityBirthday, "field 'mTvUserActivityBirthday'", TextView.class);
    target.mTvUserActivityBonBon = Utils.findRequiredViewAsType(source, R.id.tvUserActivityBonBon, "field 'mTvUserActivityBonBon'", TextView.class);
    target.mTvUserActivityAddress = Utils.findRequiredViewAsType(source, R.id.tvUserActivityAddress, "field 'mTvUserActivityAddress'", TextView.class);
    // The view for rlNoContent is cast to RelativeLayout, so the mLlNoContent field in
    // UserActivity must be a type that can hold a RelativeLayout.
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    target.mTvNoContentTips = Utils.findRequiredViewAsType(source, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    // The six rows from here on are click targets only, with no bound field, which is why their
    // description strings name just the method.
    view = Utils.findRequiredView(source, R.id.llUserActivityNickName, "method 'onClick'");
    view2131821390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUserActivitySignature, "method 'onClick'");
    view2131821392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserActivityBirthday, "method 'onClick'");
    view2131821395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserActivityBonBon, "method 'onClick'");
    view2131821397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The code row's view is kept in view2131821399 and the address row's view in view2131821400;
    // unbind clears each of these fields by name, so the order of assignment has no effect.
    view = Utils.findRequiredView(source, R.id.llUserActivityCode, "method 'onClick'");
    view2131821399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserActivityAddress, "method 'onClick'");
    view2131821400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlUserActivity = null;
    target.mCivUserActivityHead = null;
    target.mTvUserActivityNickName = null;
    target.mTvUserActivitySignatureEdit = null;
    target.mTvUserActivityBirthday = null;
    target.mTvUserActivityBonBon = null;
    target.mTvUserActivityAddress = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Each listener is removed before its field is nulled, because the field is the only handle
    // this class has on that view; the anonymous listeners hold target, so leaving them on the
    // views would keep the activity reachable.
    view2131821389.setOnClickListener(null);
    view2131821389 = null;
    view2131821390.setOnClickListener(null);
    view2131821390 = null;
    view2131821392.setOnClickListener(null);
    view2131821392 = null;
    view2131821395.setOnClickListener(null);
    view2131821395 = null;
    view2131821397.setOnClickListener(null);
    view2131821397 = null;
    view2131821399.setOnClickListener(null);
    view2131821399 = null;
    view2131821400.setOnClickListener(null);
    view2131821400 = null;

    // Clearing target last is what makes any later unbind call hit the exception above.
    this.target = null;
  }
}
