/*
 * Connects ChangeBirthdayActivity's fields to its layout views by id and routes clicks on back,
 * confirm and the birthday row into the activity's onClick. The constructor looks up each view
 * under source and fails if one is missing or of the wrong type. It keeps the three clickable
 * views so that unbind can detach their listeners. unbind clears every bound field and may run
 * only once; a second call throws IllegalStateException.
 */
package com.daltatix.bonbon.UI.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ChangeBirthdayActivity_ViewBinding<T extends ChangeBirthdayActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewSuer;

  private View viewLineBirthday;

  @UiThread
  public ChangeBirthdayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener passes the clicked view on to onClick, which dispatches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suer, "field 'mSuer' and method 'onClick'");
    target.mSuer = Utils.castView(view, R.id.suer, "field 'mSuer'", TextView.class);
    viewSuer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The birthday and sign text views get no click handler, so no view reference is kept for
    // them.
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_birthday, "field 'mLineBirthday' and method 'onClick'");
    target.mLineBirthday = Utils.castView(view, R.id.line_birthday, "field 'mLineBirthday'", LinearLayout.class);
    viewLineBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'mTvXingzuo'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mSuer = null;
    target.mTvBirthday = null;
    target.mLineBirthday = null;
    target.mTvXingzuo = null;

    // Removing the listeners drops the anonymous classes' references to target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSuer.setOnClickListener(null);
    viewSuer = null;
    viewLineBirthday.setOnClickListener(null);
    viewLineBirthday = null;

    this.target = null;
  }
}
