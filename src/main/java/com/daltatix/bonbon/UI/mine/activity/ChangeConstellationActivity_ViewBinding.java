/*
 * Connects ChangeConstellationActivity's fields to its layout views by id and routes clicks on
 * back and confirm into the activity's onClick. Each lookup fails if the view is missing or of the
 * wrong type. The two clickable views are kept so that unbind can detach their listeners. The
 * three radio groups are only bound here; the activity attaches their listeners itself in
 * initView. unbind may run only once.
 */
package com.daltatix.bonbon.UI.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ChangeConstellationActivity_ViewBinding<T extends ChangeConstellationActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewCommpany;

  @UiThread
  public ChangeConstellationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    viewBack = view;
    // The clicked view is passed on to onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commpany, "field 'mCommpany' and method 'onClick'");
    target.mCommpany = Utils.castView(view, R.id.commpany, "field 'mCommpany'", TextView.class);
    viewCommpany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio groups get no click handler here, so they are bound as fields only and no view
    // reference is kept for them.
    target.mRadioOne = Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'mRadioOne'", RadioGroup.class);
    target.mRadioTwo = Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'mRadioTwo'", RadioGroup.class);
    target.mRadioThree = Utils.findRequiredViewAsType(source, R.id.radio_three, "field 'mRadioThree'", RadioGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.mCommpany = null;
    target.mRadioOne = null;
    target.mRadioTwo = null;
    target.mRadioThree = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommpany.setOnClickListener(null);
    viewCommpany = null;

    this.target = null;
  }
}
