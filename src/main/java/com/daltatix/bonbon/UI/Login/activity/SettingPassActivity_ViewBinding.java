/*
 * Connects SettingPassActivity to its layout. The constructor finds the back button, password
 * field, pass_xian icon and next button under the given root view and stores them in the
 * activity's fields. Clicks on the three clickable views all go to the activity's single onClick,
 * which tells them apart by id. unbind reverses all of this and may run only once per binding.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SettingPassActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; it is set to null on unbind, which marks
   * this binding as used up.
   */
  private SettingPassActivity target;

  /**
   * The clickable views are held here as well, so their listeners can still be removed after the
   * activity's own fields are cleared.
   */
  private View mBackView;

  private View mPassXianView;

  private View mBtnNextView;

  @UiThread
  public SettingPassActivity_ViewBinding(SettingPassActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPassActivity_ViewBinding(final SettingPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener filters rapid repeated clicks and forwards the view to onClick,
    // where the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field is only looked up and cast, because it has no click handler.
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_xian, "field 'mPassXian' and method 'onClick'");
    target.mPassXian = Utils.castView(view, R.id.pass_xian, "field 'mPassXian'", ImageView.class);
    mPassXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", ImageView.class);
    mBtnNextView = view;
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
    SettingPassActivity target = this.target;
    // A second call to unbind fails here instead of passing silently, because target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEtPass = null;
    target.mPassXian = null;
    target.mBtnNext = null;

    // Removing the listeners ensures the held views no longer reference the activity through the
    // anonymous classes.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mPassXianView.setOnClickListener(null);
    mPassXianView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
